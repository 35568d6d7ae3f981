package app.tasks;

/**
 * The producer's side of a Task: completes a, once, with a result, a failure or a cancel.
 */
public final class TaskCompletionSource<TResult> {

    public final Task<TResult> a = new Task<>();

    /** Fails a; an already complete task stays as it is. */
    public final boolean q(Exception exception) {
        return a.trySetException(exception);
    }

    /** Completes a with result; an already complete task stays as it is. */
    public final boolean r(TResult result) {
        return a.trySetResult(result);
    }

    /** Cancels a; an already complete task stays as it is. */
    public final boolean s() {
        return a.trySetCanceled();
    }

    /** Completes a with result; a second completion is an error. */
    public final void setResult(TResult result) {
        if (!r(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /** Fails a with exception; a second completion is an error. */
    public final void setException(Exception exception) {
        if (!q(exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
