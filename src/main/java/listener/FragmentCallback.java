package listener;

/**
 * A fragment that its host can call back.
 */
public interface FragmentCallback {
    void onCallback();
}
