/*
 * Runs a failure callback for the forwarder, passing the exception of the task given at
 * construction.
 */
package app.tasks;

/** Kind 3: hands a failed task's exception to the forwarder's listener, if still set. */
public final class FailureNotifyRunnable implements Runnable {
    public final FailureForwarder forwarder;
    public final Task task;
    public final int kind;

    public FailureNotifyRunnable(FailureForwarder forwarder, Task task, int kind) {
        this.forwarder = forwarder;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FailureListener listener;
        // The listener is copied under the forwarder's lock and called outside it, so the callback
        // never holds that lock.
        synchronized (forwarder.lock) {
            listener = forwarder.listener;
        }
        if (listener != null) {
            // getException is read at run time; a task that has not failed gives null here.
            listener.onFailure(task.getException());
        }
    }
}
