package listener;

/**
 * A screen that can read its live values again.
 */
public interface RefreshListener {
    void refresh();
}
