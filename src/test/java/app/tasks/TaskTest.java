/*
 * Checks the small task library: a TaskCompletionSource settles its Task once, and listeners
 * registered with an executor are dispatched through that executor. It also covers continuations
 * that chain or flatten tasks, TaskRunner wrapping a callable, and TaskResultCallback settling a
 * source from a completion error. The shared fields calls and executed record which listeners
 * fired, in order, and how many times the counting executor ran.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import results.TaskResult;
import tasks.TaskResultCallback;

/** L1: tasks complete once and reach the right listeners on their executors; continuations; TaskRunner. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {
    /**
     * Each listener firing appends one string here, in firing order. It is cleared between the
     * scenarios of a test, while executed is not.
     */
    private final List<String> calls = new ArrayList<>();
    private int executed;
    /**
     * Runs each runnable inline on the calling thread, so listeners fire inside setResult and the
     * assertions right after it already see them; executed counts every dispatch.
     */
    private final Executor counting = runnable -> {
        executed++;
        runnable.run();
    };

    /**
     * Registers one listener of each kind. A settled task should then add exactly two entries, its
     * own listener's and then complete's: for example, a success with "ok" gives "success ok" then
     * "complete true false".
     */
    private void listen(Task<String> task) {
        task.addOnSuccessListener(counting, result -> calls.add("success " + result));
        task.addOnFailureListener(counting, e -> calls.add("failure " + e.getMessage()));
        task.addOnCanceledListener(counting, () -> calls.add("cancel"));
        task.addOnCompleteListener(counting, t -> calls.add("complete " + t.isSuccessful() + " " + t.isCanceled()));
    }

    @Test
    public void eachOutcomeReachesOnlyItsListenerOnTheGivenExecutor() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        listen(source.task);
        assertTrue(calls.isEmpty());
        source.setResult("ok");
        assertEquals(List.of("success ok", "complete true false"), calls);
        // There are two dispatches, one for the success listener and one for complete; the failure
        // and cancel listeners never went through the executor.
        assertEquals(2, executed);
        // Completed once: later outcomes are refused and reach nobody.
        assertFalse(source.trySetException(new IOException("late")));
        assertFalse(source.trySetCanceled());
        assertEquals("ok", source.task.getResult());
        // The size staying at 2 shows that the refused outcomes reached no listener.
        assertEquals(2, calls.size());

        calls.clear();
        source = new TaskCompletionSource<>();
        listen(source.task);
        source.setException(new IOException("down"));
        assertEquals(List.of("failure down", "complete false false"), calls);
        // The setter form throws IllegalStateException on an already-settled task, where the try
        // form returns false.
        try {
            source.setResult("again");
            fail();
        } catch (IllegalStateException expected) {
        }

        calls.clear();
        source = new TaskCompletionSource<>();
        listen(source.task);
        // After cancellation, complete sees isSuccessful false and isCanceled true.
        source.trySetCanceled();
        assertEquals(List.of("cancel", "complete false true"), calls);
        // A canceled task carries no exception.
        assertNull(source.task.getException());
    }

    @Test
    public void listenerAddedAfterCompletionStillRunsOnTheMainThread() {
        // The task is already successful before any listener exists, so the listener below is
        // added after completion.
        Task<String> task = TaskRunner.completed("done");
        List<Thread> threads = new ArrayList<>();
        task.addOnSuccessListener(new MainThreadExecutor(), result -> threads.add(Thread.currentThread()));
        // MainThreadExecutor does not run the listener inline: nothing has run until the main
        // looper is idled.
        assertTrue(threads.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Looper.getMainLooper().getThread()), threads);
    }

    @Test
    public void continuationPassesOnSuccessFailureCancelAndNull() {
        // DirectExecutor runs continuations inline, so each returned task is already settled
        // unless the continuation hands back a pending task.
        DirectExecutor direct = new DirectExecutor();
        Task<String> done = TaskRunner.completed("a");
        assertEquals("ab", done.continueWith(direct, t -> t.getResult() + "b").getResult());
        // A continuation returning null gives a successful task whose result is null, not a
        // failure.
        assertNull(done.continueWith(direct, t -> null).getResult());
        assertTrue(done.continueWith(direct, t -> null).isSuccessful());

        // A continuation returning a task waits for that task's own outcome.
        TaskCompletionSource<String> inner = new TaskCompletionSource<>();
        Task<Object> chained = done.continueWith(direct, t -> inner.task);
        // None of the three outcomes has happened, so the chained task is still pending while
        // inner is unsettled.
        assertFalse(chained.isSuccessful() || chained.isCanceled() || chained.getException() != null);
        inner.trySetResult("c");
        assertEquals("c", chained.getResult());

        TaskCompletionSource<String> failing = new TaskCompletionSource<>();
        IOException down = new IOException("down");
        failing.trySetException(down);
        // The failure of the returned task passes through as the very same exception instance.
        assertSame(down, done.continueWith(direct, t -> failing.task).getException());
        TaskCompletionSource<String> canceled = new TaskCompletionSource<>();
        canceled.trySetCanceled();
        assertTrue(done.continueWith(direct, t -> canceled.task).isCanceled());
        // A throwing continuation fails the next task.
        assertSame(down, done.continueWith(direct, t -> {
            throw down;
        }).getException());
    }

    @Test
    public void taskRunnerCallAndResultCallbackSettleTheirTasks() {
        IOException down = new IOException("down");
        // A callable that throws fails its task with that same exception, while a callable that
        // returns a value succeeds with it.
        Task<String> thrown = TaskRunner.call(counting, () -> {
            throw down;
        });
        assertSame(down, thrown.getException());
        assertFalse(thrown.isSuccessful());
        assertEquals("x", TaskRunner.call(counting, () -> "x").getResult());

        // An empty anonymous TaskResult acts only as an identity that assertSame can check.
        TaskResult result = new TaskResult() {
        };
        TaskCompletionSource<TaskResult> ok = new TaskCompletionSource<>();
        // A null error settles the source with the given result; a non-null error fails it with
        // that error.
        new TaskResultCallback(ok, result).onComplete(null);
        assertSame(result, ok.task.getResult());
        TaskCompletionSource<TaskResult> failed = new TaskCompletionSource<>();
        new TaskResultCallback(failed, result).onComplete(down);
        assertSame(down, failed.task.getException());
    }
}
