/*
 * Snapshots a Throwable as plain data: its localized message, its class name and a trimmed stack
 * trace. The cause chain is captured recursively with the same trimmer.
 */
package app.stacktrace;

public final class ThrowableInfo {

    public final String message;

    public final String className;

    public final StackTraceElement[] stackTrace;

    public final ThrowableInfo cause;

    public ThrowableInfo(Throwable throwable, StackTraceTrimmer trimmer) {
        this.message = throwable.getLocalizedMessage();
        this.className = throwable.getClass().getName();
        this.stackTrace = trimmer.trim(throwable.getStackTrace());
        Throwable causeThrowable = throwable.getCause();
        // Recursion stops at a null cause, and each link in the chain gets its own trimmed trace.
        this.cause = causeThrowable != null ? new ThrowableInfo(causeThrowable, trimmer) : null;
    }
}
