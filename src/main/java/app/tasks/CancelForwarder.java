package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * Hands a task to its listener on executor, but only when the task's isCanceled() is true and a
 * listener is still set.
 */
public final class CancelForwarder<TResult> implements OnCompleteListener<TResult> {

    public final Object lock = new Object();

    public final Executor executor;

    @Nullable
    @GuardedBy("lock")
    public CancelListener listener;

    public CancelForwarder(Executor executor, CancelListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        if (task.isCanceled()) {
            synchronized (lock) {
                if (this.listener == null) {
                    return;
                }
            }
            // Runs outside lock, so the callback never executes while lock is held.
            this.executor.execute(new CancelNotifyRunnable(this, 1));
        }
    }
}
