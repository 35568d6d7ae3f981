package messenger;

import java.util.Set;

public final class ComponentFactory implements z8.d_2 {
    public static final ComponentFactory INSTANCE = new ComponentFactory();

    /**
     * Capacity is only an initial size hint. For example, ("id ", 3, "/", 7) yields "id 3/7".
     */
    public static StringBuilder buildMessage(int capacity, String prefix, int first, String separator, int second) {
        return new StringBuilder(capacity).append(prefix).append(first).append(separator).append(second);
    }

    @Override
    public Object a(z8.b_2 scope) {
        z8.x_2 container;
        Set qualifiers;
        container = (z8.x_2) scope;
        qualifiers = container.b(fa.d_2.class);

        // Lazily created shared registry, guarded by double-checked locking
        fa.c_2 serviceLocator = fa.c_2.p;
        if (serviceLocator == null) {
            synchronized (fa.c_2.class) {
                // Read again inside the lock, so two racing threads never both create the
                // registry.
                serviceLocator = fa.c_2.p;
                if (serviceLocator == null) {
                    serviceLocator = new fa.c_2();
                    fa.c_2.p = serviceLocator;
                }
            }
        }

        return new fa.b_2(qualifiers,
                        serviceLocator);
    }

    /**
     * Any code other than 1, 2 or 3 returns the four-letter text "null", not a null reference.
     */
    public static String runReasonName(int reason) {
        if (reason == 1) {
            return "INITIALIZE";
        }
        if (reason == 2) {
            return "SWITCH_TO_SOURCE_SERVICE";
        }
        if (reason == 3) {
            return "DECODE_DATA";
        }
        return "null";
    }
}
