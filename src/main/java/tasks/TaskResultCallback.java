package tasks;

import callbacks.CompletionCallback;

import completion.Completer;

import results.TaskResult;

/**
 * Settles a Completer once: a non-null exception fails it; otherwise it completes with the result
 * fixed at construction.
 */
public final class TaskResultCallback implements CompletionCallback {
    public final Completer callback;
    public final TaskResult result;

    public TaskResultCallback(Completer callback, TaskResult result) {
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
