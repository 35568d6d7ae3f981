package app.stacktrace;

/**
 * The middle-out fallback trimmer: a trace longer than its maximum keeps its first and last frames,
 * the first half of the maximum from the top and the rest from the bottom; the middle is dropped.
 */
public final class MiddleOutStackTraceTrimmer {

    public final int maxDepth;

    public MiddleOutStackTraceTrimmer(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    public final StackTraceElement[] trim(StackTraceElement[] elements) {
        if (elements.length <= maxDepth) {
            return elements;
        }
        int head = maxDepth / 2;
        int tail = maxDepth - head;
        StackTraceElement[] trimmed = new StackTraceElement[maxDepth];
        System.arraycopy(elements, 0, trimmed, 0, head);
        System.arraycopy(elements, elements.length - tail, trimmed, head, tail);
        return trimmed;
    }
}
