package app.stacktrace;

/**
 * Shortens a stack trace. A trimmer that drops nothing may return the array it was given.
 */
public interface StackTraceTrimmer {

    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
