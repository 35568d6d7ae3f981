package fa;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.useragent.UserAgentSource;

/**
 * Publishes the library versions as a user agent: those it was built with, then those registered
 * with the shared registry, each "name/version", space separated.
 */
public final class b_2 implements UserAgentSource {
    public final Set<d_2> versions;
    public final c_2 registry;

    public b_2(Set<d_2> versions, c_2 registry) {
        this.versions = versions;
        this.registry = registry;
    }

    @Override
    public final String getUserAgent() {
        List<d_2> all = new ArrayList<>(versions);
        synchronized (registry.versions) {
            all.addAll(registry.versions);
        }
        StringBuilder agent = new StringBuilder();
        for (d_2 version : all) {
            if (agent.length() > 0) {
                agent.append(' ');
            }
            agent.append(version);
        }
        return agent.toString();
    }
}
