/*
 * Delivers a successful task to its SuccessListener through SuccessNotifyRunnable on the given
 * executor.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * Forwards a task only when isSuccessful() is true and a listener is still set; other outcomes are
 * ignored.
 */
public final class SuccessForwarder<TResult> implements OnCompleteListener<TResult> {

    public final Object lock = new Object();

    public final Executor executor;

    @Nullable
    @GuardedBy("lock")
    public SuccessListener<? super TResult> listener;

    public SuccessForwarder(Executor executor, SuccessListener<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // Failed and canceled tasks return here without touching the lock or the executor.
        if (task.isSuccessful()) {
            // The lock covers only the null check, so an executor that runs the runnable inline
            // does not run it while the lock is held.
            synchronized (lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new SuccessNotifyRunnable(this, task));
        }
    }
}
