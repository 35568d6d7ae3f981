package app.tasks;

/**
 * Work run after a task completes. It returns the next result, or a Task whose own outcome
 * becomes the next result.
 */
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
