package app.startup;

/**
 * Thrown when a component cannot be initialized; the cause says why.
 */
public final class StartupException extends RuntimeException {

    public StartupException(Throwable cause) {
        super(cause);
    }
}
