/*
 * Runs a completion callback for the forwarder, passing the task given at construction whatever
 * its outcome.
 */
package app.tasks;

/** Kind 6: hands the finished task to the forwarder's listener, if still set. */
public final class CompletionNotifyRunnable implements Runnable {
    public final CompletionForwarder forwarder;
    public final Task task;
    public final int kind;
    public final Object extra;

    public CompletionNotifyRunnable(CompletionForwarder forwarder, Task task, int kind, Object extra) {
        this.forwarder = forwarder;
        this.task = task;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public final void run() {
        ResultListener listener;
        // The listener is copied under the forwarder's lock and called only after the lock is
        // released, so the listener's own work never runs while that lock is held.
        synchronized (forwarder.lock) {
            listener = forwarder.listener;
        }
        if (listener != null) {
            listener.onComplete(task);
        }
    }
}
