/*
 * Builds components from ComponentFactory classes, creating each factory's dependencies first and
 * caching each result by factory class in the shared singleton. initializeComponent walks the
 * dependency graph depth-first under one global lock, and a caller-supplied set of classes in
 * progress catches cycles. getInstance creates the singleton with double-checked locking on the
 * same lock, keeping only the application context.
 */
package app.startup;

import android.content.Context;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ComponentInitializer {

    /**
     * Serializes both singleton creation and every initializeComponent call across threads.
     * Recursive calls re-enter it, which Java monitors allow.
     */
    public static final Object LOCK;
    public static volatile ComponentInitializer instance;
    public final Context context;
    public final HashSet initializing;
    /**
     * Maps each factory class to the component it created. Nothing here removes entries.
     */
    public final HashMap components;

    /**
     * Returns the cached component for cls, or creates it after its dependencies. The set passed
     * in holds the classes still being built on this call path, and an empty set means a top-level
     * request.
     */
    public final <T> T initializeComponent(Class<? extends ComponentFactory<?>> cls, Set<Class<?>> set) {
        Object obj;
        synchronized (LOCK) {
            boolean tracing = androidx.tracing.Trace.isEnabled();
            try {
                if (tracing) {
                    Trace.beginSection(cls.getSimpleName());
                }
                // Example: A depends on B and B depends on A. Building A adds A, recursing into B
                // adds B, and B's dependency A is then found in the set, so this throws.
                if (set.contains(cls)) {
                    String format = String.format("Cannot initialize %s. Cycle detected.", cls.getName());
                    throw new IllegalStateException(format);
                } else if (!this.components.containsKey(cls)) {
                    set.add(cls);
                    try {
                        ComponentFactory<?> factory = (ComponentFactory) cls.getDeclaredConstructor().newInstance();
                        List dependencies = factory.dependencies();
                        if (!dependencies.isEmpty()) {
                            Iterator iterator = dependencies.iterator();
                            while (iterator.hasNext()) {
                                Class dependency = (Class) iterator.next();
                                // Dependencies are built only to fill the map. create receives
                                // just the context.
                                if (!this.components.containsKey(dependency)) {
                                    initializeComponent(dependency, set);
                                }
                            }
                        }
                        obj = factory.create(this.context);
                        // Clearing cls once it is built stops a later request with the same set
                        // from being reported as a cycle, because the set check runs before the
                        // cache lookup.
                        set.remove(cls);
                        this.components.put(cls, obj);
                    } catch (Throwable e) {
                        // Every throwable, including reflection failures and a cycle from a nested
                        // call, is rethrown as StartupException. In that case cls stays in the
                        // set.
                        throw new StartupException(e);
                    }
                } else {
                    obj = this.components.get(cls);
                }
            } finally {
                Trace.endSection();
            }
        }
        return (T) obj;
    }

    public ComponentInitializer(Context context) {
        // Keeps only the application context, so the singleton does not hold on to whatever
        // context was passed in.
        this.context = context.getApplicationContext();
        this.initializing = new HashSet();
        this.components = new HashMap();
    }

    public static ComponentInitializer getInstance(Context context) {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // instance, and the second check stops two threads from creating two. Later calls ignore
        // their context.
        if (ComponentInitializer.instance == null) {
            synchronized (LOCK) {
                if (ComponentInitializer.instance == null) {
                    ComponentInitializer.instance = new ComponentInitializer(context);
                }
            }
        }
        return ComponentInitializer.instance;
    }

    static {
        LOCK = new Object();
    }
}
