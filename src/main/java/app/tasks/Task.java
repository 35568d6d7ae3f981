package app.tasks;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * The outcome of some work: completed once, with a result, a failure or a cancel. Listeners and
 * continuations wait in a ListenerQueue that is drained on completion, or at once when they are
 * added to a completed task.
 */
public final class Task<TResult> {

    public final Object lock = new Object();

    public final ListenerQueue<TResult> listeners = new ListenerQueue<>();

    @GuardedBy("lock")
    public boolean complete;

    @GuardedBy("lock")
    public boolean canceled;

    @Nullable
    @GuardedBy("lock")
    public TResult result;

    @Nullable
    @GuardedBy("lock")
    public Exception exception;

    /** True when the task completed by a cancel. */
    public final boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    /** True when the task completed with a result. */
    public final boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    /** The result of a successful task; a failed one throws its exception wrapped. */
    public final TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new IllegalStateException(exception);
            }
            return result;
        }
    }

    /** The failure, or null when the task has not failed. */
    @Nullable
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /** Runs continuation on executor once this task completes; its outcome completes the task returned. */
    public final <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor, Continuation<TResult, TContinuationResult> continuation) {
        TaskCompletionSource<TContinuationResult> source = new TaskCompletionSource<>();
        add(new ContinuationForwarder<>(executor, continuation, source));
        return source.task;
    }

    public final Task<TResult> addOnSuccessListener(Executor executor, SuccessListener<? super TResult> listener) {
        return add(new SuccessForwarder<>(executor, listener));
    }

    public final Task<TResult> addOnFailureListener(Executor executor, FailureListener listener) {
        return add(new FailureForwarder<TResult>(executor, listener));
    }

    public final Task<TResult> addOnCanceledListener(Executor executor, CancelListener listener) {
        return add(new CancelForwarder<TResult>(executor, listener));
    }

    public final Task<TResult> addOnCompleteListener(Executor executor, ResultListener<TResult> listener) {
        return add(new CompletionForwarder<>(executor, listener));
    }

    /** Queues forwarder; on a completed task the queue is drained at once. */
    private Task<TResult> add(OnCompleteListener forwarder) {
        listeners.enqueue(forwarder);
        synchronized (lock) {
            if (!complete) {
                return this;
            }
        }
        listeners.drain(this);
        return this;
    }

    /** Completes with result unless already complete; false when it was. */
    public final boolean trySetResult(@Nullable TResult result) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
        }
        listeners.drain(this);
        return true;
    }

    public final boolean trySetException(Exception exception) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.exception = exception;
        }
        listeners.drain(this);
        return true;
    }

    public final boolean trySetCanceled() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        listeners.drain(this);
        return true;
    }
}
