/*
 * Sends a failed task to its FailureListener by way of FailureNotifyRunnable on the given
 * executor.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * Forwards a task only when both isSuccessful() and isCanceled() are false and a listener is still
 * set.
 */
public final class FailureForwarder<TResult> implements OnCompleteListener<TResult> {

    public final Object lock = new Object();

    public final Executor executor;

    @Nullable
    @GuardedBy("lock")
    public FailureListener listener;

    public FailureForwarder(Executor executor, FailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // Both flags must be false; for example, a task with isSuccessful false and isCanceled
        // true is skipped here.
        if (!task.isSuccessful() && !task.isCanceled()) {
            // Only the null check holds the lock, and the executor call comes after the lock is
            // released, so the listener never runs inside it.
            synchronized (lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new FailureNotifyRunnable(this, task, 3));
        }
    }
}
