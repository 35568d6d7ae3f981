package app.tasks;

/**
 * Called when a task is canceled.
 */
public interface CancelListener {
    void onCanceled();
}
