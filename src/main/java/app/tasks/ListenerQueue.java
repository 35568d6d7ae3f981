package app.tasks;

import java.util.ArrayDeque;

import javax.annotation.concurrent.GuardedBy;

/**
 * A thread-safe queue of {@link OnCompleteListener} callbacks.
 * Registered listeners are notified exactly once, in the order they
 * were added.
 * <p>
 * <b>Threading Model:</b>
 * <ul>
 *   <li>Registration: Listeners may be enqueued from any thread.</li>
 *   <li>Execution: Listeners are drained serially by the first thread
 *       that triggers notification; a concurrent drain call returns
 *       immediately.</li>
 *   <li>Thread Safety: Internal state is guarded by a dedicated lock object.</li>
 * </ul>
 */
public final class ListenerQueue<TResult> {

    public final Object lock = new Object();

    @GuardedBy("lock")
    public ArrayDeque pendingListeners;

    @GuardedBy("lock")
    public boolean draining;

    /**
     * Adds a listener to be notified on the next drain.
     */
    public final void enqueue(OnCompleteListener<TResult> listener) {
        synchronized (this.lock) {
            if (this.pendingListeners == null) {
                this.pendingListeners = new ArrayDeque();
            }

            this.pendingListeners.add(listener);
        }
    }

    public final void drain(Task<TResult> task) {
        synchronized (this.lock) {
            if (this.pendingListeners == null || this.draining) {
                return;
            }

            this.draining = true;
        }

        OnCompleteListener nextListener;

        while (true) {
            synchronized (this.lock) {
                // Polling and clearing draining share one lock, so a listener enqueued after the
                // final poll is run by the next drain call.
                nextListener = (OnCompleteListener) this.pendingListeners.poll();
                if (nextListener == null) {
                    this.draining = false;
                    return;
                }
            }
            // Called outside the lock, so a listener may enqueue more listeners without
            // deadlocking.
            nextListener.onComplete(task);
        }
    }
}
