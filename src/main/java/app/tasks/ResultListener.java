package app.tasks;

/**
 * Called with the finished task, whatever its outcome.
 */
public interface ResultListener<TResult> {
    void onComplete(Task<TResult> task);
}
