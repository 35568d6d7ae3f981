/*
 * Drives HeartBeatController and HeartBeatStore under Robolectric with a fixed user agent. The
 * first test records heartbeats and back-dates the store a day to record again. It expects a flush
 * to pass the agent and both dates to the listener, and a second flush to pass no dates. The
 * second test pins where formatDate and shouldRecord split days in UTC. The third locks the user
 * and expects an empty agent and a flush that reaches no listener.
 */
package app.heartbeat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.tasks.DirectExecutor;
import app.tasks.Task;

/** L2: one heartbeat a day per store, the user agent and the flush, and a locked user. */
@RunWith(RobolectricTestRunner.class)
public class HeartBeatControllerTest {
    /**
     * Milliseconds in a day: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each listener used below is heard::add, so every flushed result is appended here in order.
     */
    private final List<BaseHeartBeatResult> heard = new ArrayList<>();

    private HeartBeatController controller(Set<HeartBeatListener> listeners) {
        // The nested lambda ends in the string "agent/1", the agent every assertion expects.
        return new HeartBeatController(context, "pkg", listeners, () -> () -> "agent/1");
    }

    /**
     * Waits up to 5 seconds for the task to complete, failing the assertion otherwise, then
     * returns its result.
     */
    private static <T> T await(Task<T> task) throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        task.addOnCompleteListener(new DirectExecutor(), t -> latch.countDown());
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        return task.getResult();
    }

    @Test
    public void recordsOnceADayAndFlushesTheDaysWithTheUserAgent() throws Exception {
        HeartBeatController controller = controller(Set.of(heard::add));
        // The first heartbeat of the day is expected to give 3; a second on the same day gives 1.
        assertEquals(3, controller.recordHeartBeat());
        assertEquals(1, controller.recordHeartBeat());
        HeartBeatStore store = new HeartBeatStore(context, "pkg");
        String today = store.formatDate(System.currentTimeMillis());
        // A day recorded as yesterday lets today's heartbeat be recorded again.
        String yesterday = store.formatDate(System.currentTimeMillis() - DAY);
        // commit writes synchronously, so the back-dated last-used date is in place before the
        // next recordHeartBeat.
        store.preferences.edit().putString("last-used-date", yesterday).commit();
        // Also stores yesterday as a used date, so the flush below is expected to hand on
        // yesterday and today, in that order.
        store.recordDate(yesterday);
        assertEquals(3, controller.recordHeartBeat());

        assertEquals("agent/1", await(controller.getUserAgent()));
        // The flush task is a Task<Void>, so its result is null.
        assertNull(await(controller.flushHeartBeats()));
        assertEquals(List.of(new HeartBeatResult("agent/1", List.of(yesterday, today))), heard);
        // The days went out with the flush; the next one hands on none.
        await(controller.flushHeartBeats());
        assertEquals(Collections.emptyList(), heard.get(1).getUsedDates());
        // Another store keeps its own day.
        assertTrue(new HeartBeatStore(context, "other").shouldRecord(System.currentTimeMillis()));
    }

    @Test
    public void storeDateLogicSplitsAtTheUtcDay() {
        HeartBeatStore store = new HeartBeatStore(context, "dates");
        // 20000 days after the epoch plus half a day is noon UTC on the date asserted next.
        long noon = 20000L * DAY + DAY / 2;
        assertEquals("2024-10-04", store.formatDate(noon));
        store.preferences.edit().putString("last-used-date", store.formatDate(noon)).commit();
        // One millisecond before the next UTC midnight is still the stored day, so nothing is
        // recorded; at midnight exactly, a new day starts.
        assertFalse(store.shouldRecord(noon + DAY / 2 - 1));
        assertTrue(store.shouldRecord(noon + DAY / 2));
        // noon - DAY / 2 is that day's midnight, still the stored day. One millisecond earlier is
        // the previous day and gives true, so an earlier day also counts as new.
        assertFalse(store.shouldRecord(noon - DAY / 2));
        assertTrue(store.shouldRecord(noon - DAY / 2 - 1));
    }

    @Test
    public void lockedUserGetsEmptyAgentAndNoFlush() {
        // Marks the user as locked through Robolectric's shadow UserManager.
        shadowOf((UserManager) context.getSystemService(Context.USER_SERVICE)).setUserUnlocked(false);
        HeartBeatController controller = controller(Set.of(heard::add));
        Task<String> agent = controller.getUserAgent();
        // Checked without waiting, so both tasks are expected to be complete when returned.
        assertTrue(agent.isSuccessful());
        assertEquals("", agent.getResult());
        Task<Void> flush = controller.flushHeartBeats();
        assertTrue(flush.isSuccessful());
        assertTrue(heard.isEmpty());
        // With no listeners the flush is done at once too.
        assertTrue(controller(Collections.emptySet()).flushHeartBeats().isSuccessful());
    }
}
