/*
 * Tests CompositeStackTraceTrimmer and ThrowableInfo with synthetic traces of numbered frames. The
 * composite must try its trimmers in order on the original trace and stop at the first result that
 * is short enough. A trace that is already short enough must come back untouched. When no trimmer
 * gets there, the first and last 512 frames are kept. ThrowableInfo must copy messages and trim
 * the trace of each cause.
 */
package app.stacktrace;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.Arrays;

public class StackTraceTrimmingTest {

    /**
     * Frames differ by method name and line, so the array comparisons below catch any reordering.
     */
    private static StackTraceElement[] trace(int length) {
        StackTraceElement[] frames = new StackTraceElement[length];
        for (int i = 0; i < length; i++) frames[i] = new StackTraceElement("C", "m" + i, "C.java", i);
        return frames;
    }

    @Test
    public void compositeStopsAtFirstShortEnoughResult() {
        StackTraceElement[] frames = trace(3000);
        // Half of 3000 is 1500, which is still too long. The third trimmer yields 1000, a third of
        // the original 3000, so each trimmer receives the untrimmed trace.
        StackTraceTrimmer half = t -> Arrays.copyOf(t, t.length / 2);
        StackTraceTrimmer third = t -> Arrays.copyOf(t, t.length / 3);
        // Fails the test if the composite calls it after an earlier result was short enough.
        StackTraceTrimmer never = t -> { throw new AssertionError("called after a short result"); };
        StackTraceElement[] trimmed = new CompositeStackTraceTrimmer(half, third, never).trim(frames);
        assertEquals(1000, trimmed.length);
        StackTraceElement[] shortTrace = trace(1024);
        // 1024 frames already count as short enough, so the same array comes back and no trimmer
        // runs.
        assertSame(shortTrace, new CompositeStackTraceTrimmer(never).trim(shortTrace));
    }

    @Test
    public void fallbackKeepsFirstAndLastFrames() {
        StackTraceElement[] frames = trace(2000);
        // The identity trimmer leaves 2000 frames, so the fallback keeps 512 from the head and 512
        // from the tail.
        StackTraceElement[] trimmed = new CompositeStackTraceTrimmer(t -> t).trim(frames);
        assertEquals(1024, trimmed.length);
        assertArrayEquals(Arrays.copyOf(frames, 512), Arrays.copyOf(trimmed, 512));
        assertArrayEquals(Arrays.copyOfRange(frames, 2000 - 512, 2000), Arrays.copyOfRange(trimmed, 512, 1024));
        // With no trimmers at all, the fallback still cuts the trace to 1024 frames.
        assertEquals(1024, new CompositeStackTraceTrimmer().trim(frames).length);
    }

    @Test
    public void throwableInfoFollowsTheCauseChain() {
        Exception inner = new IllegalStateException("inner");
        // 1500 frames, expected to come out at 1024 in the cause's info.
        inner.setStackTrace(trace(1500));
        ThrowableInfo info = new ThrowableInfo(new RuntimeException("outer", inner), new CompositeStackTraceTrimmer());
        assertEquals("outer", info.message);
        assertEquals(IllegalStateException.class.getName(), info.cause.className);
        assertEquals("inner", info.cause.message);
        assertEquals(1024, info.cause.stackTrace.length);
        assertNull(info.cause.cause);
    }
}
