package tasks;

import callbacks.CompletionCallback;

import app.tasks.TaskCompletionSource;

import results.TaskResult;

/**
 * Settles a TaskCompletionSource once: a non-null exception fails it; otherwise it completes with the result
 * fixed at construction.
 */
public final class TaskResultCallback implements CompletionCallback {
    public final TaskCompletionSource callback;
    public final TaskResult result;

    public TaskResultCallback(TaskCompletionSource callback, TaskResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void onComplete(Exception exception) {
        if (exception != null) {
            callback.setException(exception);
        } else {
            callback.setResult(result);
        }
    }
}
