package app.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Makes tasks: one already completed, or one completed by a callable run on an executor.
 */
public final class TaskRunner {

    private TaskRunner() {
    }

    public static <TResult> Task<TResult> completed(TResult result) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.task;
    }

    /** The callable's result completes the task; what it throws fails it. */
    public static <TResult> Task<TResult> call(Executor executor, Callable<TResult> callable) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                source.setResult(callable.call());
            } catch (Exception e) {
                source.setException(e);
            } catch (Throwable t) {
                source.setException(new RuntimeException(t));
            }
        });
        return source.task;
    }
}
