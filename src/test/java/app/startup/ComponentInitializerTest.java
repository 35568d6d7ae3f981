/*
 * Tests ComponentInitializer with four factories that log to the shared created list: Top depends
 * on Base, and Loop and Back depend on each other. Dependencies must be created before their
 * dependents. Each component must be created once per initializer. A cycle must end in a
 * StartupException whose innermost cause is an IllegalStateException naming Loop, leaving
 * components empty.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ComponentInitializerTest {
    /**
     * Static, so the factories reach it without a reference to the test instance.
     */
    static final List<String> created = new ArrayList<>();

    public static class Top implements ComponentFactory<String> {
        public String create(Context context) { created.add("top"); return "top"; }
        public List<Class<? extends ComponentFactory<?>>> dependencies() { return Collections.singletonList(Base.class); }
    }

    public static class Base implements ComponentFactory<String> {
        public String create(Context context) { created.add("base"); return "base"; }
        public List<Class<? extends ComponentFactory<?>>> dependencies() { return Collections.emptyList(); }
    }

    public static class Loop implements ComponentFactory<String> {
        public String create(Context context) { return "loop"; }
        public List<Class<? extends ComponentFactory<?>>> dependencies() { return Collections.singletonList(Back.class); }
    }

    public static class Back implements ComponentFactory<String> {
        public String create(Context context) { return "back"; }
        public List<Class<? extends ComponentFactory<?>>> dependencies() { return Collections.singletonList(Loop.class); }
    }

    private ComponentInitializer initializer;

    @Before
    public void setUp() {
        // The static list outlives each test, so it is cleared before each one.
        created.clear();
        initializer = new ComponentInitializer(RuntimeEnvironment.getApplication());
    }

    @Test
    public void dependenciesComeFirstAndEachIsBuiltOnce() {
        String top = initializer.initializeComponent(Top.class, new HashSet<>());
        assertEquals("top", top);
        // Base is created before Top because Top lists it as a dependency.
        assertEquals(Arrays.asList("base", "top"), created);
        // Base was already built as Top's dependency, so the same value comes back and created
        // stays at two entries.
        assertEquals("base", initializer.initializeComponent(Base.class, new HashSet<>()));
        assertEquals(2, created.size());
    }

    @Test
    public void cycleIsRefused() {
        try {
            initializer.initializeComponent(Loop.class, new HashSet<>());
            fail();
        } catch (StartupException e) {
            Throwable root = e;
            while (root.getCause() != null) root = root.getCause();
            assertTrue(root instanceof IllegalStateException);
            // The message must contain Loop's name followed by ". Cycle detected", so the cycle is
            // reported at Loop, the class first asked for.
            assertTrue(root.getMessage().contains(Loop.class.getName() + ". Cycle detected"));
        }
        // A failed initialization leaves no component stored.
        assertTrue(initializer.components.isEmpty());
    }
}
