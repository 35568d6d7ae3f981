/*
 * Caps a stack trace at 1024 elements. A trace already within the cap comes back unchanged.
 * Otherwise the configured trimmers run in order on the original trace until the latest result
 * fits, and a 1024-sized MiddleOutStackTraceTrimmer cuts down whatever the last one returned if it
 * still does not.
 */
package app.stacktrace;

public final class CompositeStackTraceTrimmer implements StackTraceTrimmer {

    public final StackTraceTrimmer[] trimmers;
    public final MiddleOutStackTraceTrimmer fallbackTrimmer;

    public CompositeStackTraceTrimmer(StackTraceTrimmer... trimmers) {
        this.trimmers = trimmers;
        this.fallbackTrimmer = new MiddleOutStackTraceTrimmer(1024);
    }

    @Override
    public final StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= 1024) {
            return stackTrace;
        }

        StackTraceTrimmer[] allTrimmers = this.trimmers;
        int count = allTrimmers.length;

        StackTraceElement[] elements = stackTrace;
        for (int i = 0; i < count; ++i) {
            StackTraceTrimmer trimmer = allTrimmers[i];
            if (elements.length <= 1024) {
                break;
            }

            // Each trimmer is applied to the original stack trace.
            elements = trimmer.trim(stackTrace);
        }

        // With zero trimmers the fallback gets the untouched input, so a 3000-element trace ends
        // up here.
        if (elements.length > 1024) {
            elements = this.fallbackTrimmer.trim(elements);
        }
        return elements;
    }

}
