/*
 * Checks ServiceBridge over a real MeasurementClient under Robolectric. One test makes a series of
 * writes and expects each query to read them back. The other blocks the bridge's executor and
 * expects the short-timeout query to give null after at least 50 ms. Once the executor is freed,
 * the bridge is expected to answer again.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import measurementcore.MeasurementClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class ServiceBridgeTest {
    /**
     * JUnit makes a new test instance per method, so each test starts with a fresh bridge and
     * client.
     */
    private final ServiceBridge bridge = new ServiceBridge(new MeasurementClient());

    @Test
    public void writesAreReadBack() {
        bridge.submitName("speed");
        bridge.submitOrigin("app");
        bridge.sendBundle("app", "test_done", new Bundle());
        // Sent twice, so getCount below is expected to give 2.
        bridge.sendBundle("app", "test_done", new Bundle());
        Bundle property = new Bundle();
        property.putString("origin", "app");
        property.putString("name", "premium");
        bridge.putBundle(property);
        Bundle stored = new Bundle();
        stored.putLong("runs", 2L);
        stored.putString("_id", "x");
        bridge.storeBundle("app", "user", stored);

        // The queries run after the writes on the client's one thread.
        assertEquals("speed", bridge.queryCurrentValue());
        assertEquals("app", bridge.queryConfiguredValue());
        assertEquals("test_done", bridge.queryWithShortTimeout());
        assertEquals(2, bridge.getCount("test_done"));
        List entries = bridge.listEntries("app", "premium");
        assertEquals("premium", ((Bundle) entries.get(0)).getString("name"));
        // With false only "runs" is expected back; with true the "_id" entry is kept as well,
        // giving two entries.
        assertEquals(Collections.singletonMap("runs", 2L), bridge.mapEntries("app", "user", false));
        assertEquals(2, bridge.mapEntries("app", "user", true).size());
        assertNotNull(bridge.queryStoredValue());
    }

    @Test
    public void queryWaitsOutItsTimeWhenUnanswered() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        // Occupies the bridge's executor with a task waiting on the latch, so the next query
        // cannot be answered.
        bridge.service.execute(() -> {
            try {
                release.await();
            } catch (InterruptedException ignored) {
            }
        });
        long start = System.nanoTime();
        assertNull(bridge.queryWithShortTimeout());
        // 50,000,000 ns is 50 ms; the query is expected to wait at least that long before
        // returning null.
        assertTrue(System.nanoTime() - start >= 50_000_000L);
        // Frees the executor, after which a new write and a query are expected to work normally.
        release.countDown();
        bridge.submitName("later");
        assertEquals("later", bridge.queryCurrentValue());
    }
}
