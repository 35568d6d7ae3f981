/*
 * Checks that prepareThreadContext sets each ThreadLocal from its element in a coroutine context
 * and returns a state. Passing that state to updateThreadContext must restore the previous values.
 * It covers two elements, a single element, and an empty context, which must give the shared
 * NO_THREAD_ELEMENTS marker.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.ThreadContextElementKt;

import org.junit.Test;

public class ThreadContextTest {

    @Test
    public void prepareSetsValuesAndUpdateRestoresThem() {
        ThreadLocal<String> first = new ThreadLocal<>();
        ThreadLocal<String> second = new ThreadLocal<>();
        first.set("old 1");
        second.set("old 2");
        CoroutineContext one = ThreadContextElementKt.asContextElement(first, "new 1");
        // plus merges the two elements into one context, so one prepare call sets both thread
        // locals.
        CoroutineContext both = one.plus(ThreadContextElementKt.asContextElement(second, "new 2"));

        Object state = ThreadContextKt.prepareThreadContext(both, null);
        assertEquals("new 1", first.get());
        assertEquals("new 2", second.get());
        // Passing the state from prepare puts back the values both thread locals had before it.
        ThreadContextKt.updateThreadContext(both, state);
        assertEquals("old 1", first.get());
        assertEquals("old 2", second.get());

        state = ThreadContextKt.prepareThreadContext(one, null);
        assertEquals("new 1", first.get());
        ThreadContextKt.updateThreadContext(one, state);
        assertEquals("old 1", first.get());
        // Nothing to install for an empty context, so the shared marker comes back rather than a
        // new state.
        assertSame(ThreadContextKt.NO_THREAD_ELEMENTS, ThreadContextKt.prepareThreadContext(EmptyCoroutineContext.INSTANCE, null));
    }
}
