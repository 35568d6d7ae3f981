/*
 * Runs a Continuation on a finished task and settles resultSource with the outcome. onComplete
 * only schedules a ContinuationRunnable on the executor, passing this object and the task.
 * onSuccess, onFailure and onCanceled map a result, an exception or a cancellation onto
 * trySetResult, trySetException and trySetCanceled.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class ContinuationForwarder<TResult, TContinuationResult> implements
        SuccessListener<TContinuationResult>,
        FailureListener,
        CancelListener,
        OnCompleteListener {

    public final Executor executor;

    public final Continuation<TResult, TContinuationResult> function;

    public final TaskCompletionSource<TContinuationResult> resultSource;

    public ContinuationForwarder(Executor executor, Continuation<TResult, TContinuationResult> function, TaskCompletionSource<TContinuationResult> resultSource) {
        this.executor = executor;
        this.function = function;
        this.resultSource = resultSource;
    }

    @Override
    public final void onComplete(Task task) {
        // No outcome check is made here: every task goes to the runnable, whatever its state.
        this.executor.execute(new ContinuationRunnable(this, task));
    }

    @Override
    public final void onCanceled() {
        // A canceled continuation goes to trySetCanceled() of resultSource.
        this.resultSource.trySetCanceled();
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        this.resultSource.trySetResult(result);
    }

    @Override
    public final void onFailure(Exception exception) {
        this.resultSource.trySetException(exception);
    }
}
