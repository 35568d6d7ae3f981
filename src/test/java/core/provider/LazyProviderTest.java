/*
 * Checks that LazyProvider calls neither its constructor listener nor an added listener until set
 * supplies a provider, and that a listener added afterwards is called at once.
 */
package core.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LazyProviderTest {

    @Test
    public void listenersHearOnceWhenAvailable() {
        List<String> heard = new ArrayList<>();
        LazyProvider<String> lazy = new LazyProvider<>(p -> heard.add("first " + p.get()), EmptyProvider.INSTANCE);
        lazy.addListener(p -> heard.add("second " + p.get()));
        assertNull(lazy.get());
        assertEquals(0, heard.size());

        // set fires the two waiting listeners in the order they were added, so heard ends with
        // three entries.
        lazy.set(() -> "value");
        lazy.addListener(p -> heard.add("late " + p.get()));
        assertEquals(Arrays.asList("first value", "second value", "late value"), heard);
        assertEquals("value", lazy.get());
    }
}
