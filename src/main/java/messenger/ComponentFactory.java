/*
 * Builds a LibraryVersionUserAgent from the set of LibraryVersion components in a container,
 * together with one process-wide VersionRegistryAndSplitter that is created on first use. Two
 * small string helpers sit alongside: a message builder and a name lookup for a run-reason code.
 */
package messenger;

import java.util.Set;

import app.components.ComponentBuilder;
import app.components.ComponentContainer;
import app.components.FixedComponentContainer;
import app.useragent.LibraryVersion;
import app.useragent.LibraryVersionUserAgent;
import app.useragent.VersionRegistryAndSplitter;

public final class ComponentFactory implements ComponentBuilder {
    public static final ComponentFactory INSTANCE = new ComponentFactory();

    /**
     * Appends prefix, first, separator and second in that order; capacity only sizes the initial
     * buffer. For example (10, "a", 1, "-", 2) yields "a1-2".
     */
    public static StringBuilder buildMessage(int capacity, String prefix, int first, String separator, int second) {
        return new StringBuilder(capacity).append(prefix).append(first).append(separator).append(second);
    }

    @Override
    public Object create(ComponentContainer scope) {
        FixedComponentContainer container;
        Set qualifiers;
        // The cast assumes the scope is a FixedComponentContainer; any other ComponentContainer
        // throws ClassCastException.
        container = (FixedComponentContainer) scope;
        qualifiers = container.setOf(LibraryVersion.class);

        // Lazily created shared registry, guarded by double-checked locking
        VersionRegistryAndSplitter serviceLocator = VersionRegistryAndSplitter.shared;
        if (serviceLocator == null) {
            synchronized (VersionRegistryAndSplitter.class) {
                // Re-reading inside the lock stops two threads that both saw null from each
                // creating a registry.
                serviceLocator = VersionRegistryAndSplitter.shared;
                if (serviceLocator == null) {
                    serviceLocator = new VersionRegistryAndSplitter();
                    VersionRegistryAndSplitter.shared = serviceLocator;
                }
            }
        }

        return new LibraryVersionUserAgent(qualifiers,
                        serviceLocator);
    }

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
        // Codes other than 1 to 3 return the literal string "null", not a null reference.
        return "null";
    }
}
