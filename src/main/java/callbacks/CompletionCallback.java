package callbacks;

/**
 * Called once when some work ends: exception is null on success.
 */
public interface CompletionCallback {
    void onComplete(Exception exception);
}
