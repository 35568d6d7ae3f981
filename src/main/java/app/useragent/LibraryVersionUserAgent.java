package app.useragent;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Publishes the library versions as a user agent: those it was built with, then those registered
 * with the shared registry, each "name/version", space separated.
 */
public final class LibraryVersionUserAgent implements UserAgentSource {
    public final Set<LibraryVersion> versions;
    public final VersionRegistryAndSplitter registry;

    public LibraryVersionUserAgent(Set<LibraryVersion> versions, VersionRegistryAndSplitter registry) {
        this.versions = versions;
        this.registry = registry;
    }

    @Override
    public final String getUserAgent() {
        List<LibraryVersion> all = new ArrayList<>(versions);
        synchronized (registry.versions) {
            all.addAll(registry.versions);
        }
        StringBuilder agent = new StringBuilder();
        for (LibraryVersion version : all) {
            if (agent.length() > 0) {
                agent.append(' ');
            }
            agent.append(version);
        }
        return agent.toString();
    }
}
