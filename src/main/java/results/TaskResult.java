package results;

/**
 * The result a TaskResultCallback completes its task with.
 */
public interface TaskResult {
}
