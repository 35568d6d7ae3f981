/*
 * Passes each finished task, whatever its outcome, to a ResultListener on the given executor. The
 * only check is that the listener is still non-null under lock.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class CompletionForwarder<TResult> implements OnCompleteListener<TResult> {

    public final Object lock = new Object();

    public final Executor executor;

    @Nullable
    @GuardedBy("lock")
    public ResultListener<TResult> listener;

    public CompletionForwarder(Executor executor, ResultListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        synchronized (lock) {
            if (this.listener == null) {
                return;
            }
        }
        // The executor call comes after the lock is released, so an inline executor never runs the
        // listener while the lock is held.
        this.executor.execute(new CompletionNotifyRunnable(this, task, 6, null));
    }
}
