package app.tasks;

/**
 * The producer's side of a Task: completes task, once, with a result, a failure or a cancel.
 */
public final class TaskCompletionSource<TResult> {

    public final Task<TResult> task = new Task<>();

    /** Fails task; an already complete task stays as it is. */
    public final boolean trySetException(Exception exception) {
        return task.trySetException(exception);
    }

    /** Completes task with result; an already complete task stays as it is. */
    public final boolean trySetResult(TResult result) {
        return task.trySetResult(result);
    }

    /** Cancels task; an already complete task stays as it is. */
    public final boolean trySetCanceled() {
        return task.trySetCanceled();
    }

    /** Completes task with result; a second completion is an error. */
    public final void setResult(TResult result) {
        if (!trySetResult(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /** Fails task with exception; a second completion is an error. */
    public final void setException(Exception exception) {
        if (!trySetException(exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
