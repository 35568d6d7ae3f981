package app.stacktrace;

/** Shortens a stack trace; returns the frames to keep. */
public interface StackTraceTrimmer { StackTraceElement[] a(StackTraceElement[] elements); }
