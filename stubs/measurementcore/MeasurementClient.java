// Stand-in for the analytics measurement service, which cannot run here (see README): an in-process
// store fed by tasks run on the client's own thread.
package measurementcore;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Keeps what the tasks send: sent bundles (counted by name), stored bundles by origin and name,
 * put bundles (matched by their "origin" and "name" strings), the current name and origin. Keys
 * beginning with "_" are internal.
 */
public final class MeasurementClient {

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final AtomicLong ids = new AtomicLong();
    private final List<String> sentNames = new ArrayList<>();
    private final Map<String, Bundle> stored = new HashMap<>();
    private final List<Bundle> put = new ArrayList<>();
    private String name;
    private String origin;
    private String clientId;

    public void execute(Runnable task) {
        worker.execute(task);
    }

    synchronized void setName(String name) {
        this.name = name;
    }

    synchronized void setOrigin(String origin) {
        this.origin = origin;
    }

    synchronized void send(String origin, String name, Bundle bundle) {
        sentNames.add(name);
    }

    synchronized void store(String origin, String name, Bundle bundle) {
        stored.put(origin + "/" + name, new Bundle(bundle));
    }

    synchronized void put(Bundle bundle) {
        put.add(new Bundle(bundle));
    }

    public synchronized List<Bundle> listEntries(String origin, String name) {
        List<Bundle> entries = new ArrayList<>();
        for (Bundle bundle : put) {
            if (eq(origin, bundle.getString("origin")) && (name == null || name.equals(bundle.getString("name")))) {
                entries.add(new Bundle(bundle));
            }
        }
        return entries;
    }

    public synchronized Map<String, Object> mapEntries(String origin, String name, boolean includeInternal) {
        Map<String, Object> entries = new HashMap<>();
        Bundle bundle = stored.get(origin + "/" + name);
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                if (includeInternal || !key.startsWith("_")) {
                    entries.put(key, bundle.get(key));
                }
            }
        }
        return entries;
    }

    public synchronized int getCount(String name) {
        int count = 0;
        for (String sent : sentNames) {
            count += eq(name, sent) ? 1 : 0;
        }
        return count;
    }

    public long nextId() {
        return ids.incrementAndGet();
    }

    synchronized String lastSentName() {
        return sentNames.isEmpty() ? null : sentNames.get(sentNames.size() - 1);
    }

    /** Made once, on first request, and kept. */
    synchronized String clientId() {
        if (clientId == null) {
            clientId = UUID.randomUUID().toString();
        }
        return clientId;
    }

    synchronized String currentName() {
        return name;
    }

    synchronized String currentOrigin() {
        return origin;
    }

    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
