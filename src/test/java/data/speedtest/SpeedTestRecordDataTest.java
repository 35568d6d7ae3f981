/*
 * Drives SpeedTestViewModel under Robolectric against a fresh Room database from TestDatabase.
 * Records added through the view model must reach its records LiveData with a generated id, still
 * be there after the database is closed and opened again, and be removable one by one by id. A
 * no-op observer keeps records active so its query runs at all. await idles the main looper and
 * polls, because Room's work runs on TestDatabase's background thread. A SpeedTestRecord with a
 * null field is refused when it is built.
 */
package data.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.talvovan.Speed.data.db.SpeedTestRecordDb;

import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J6's data: records saved through the view model reach its LiveData from Room, and are deleted. */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestRecordDataTest {
    /**
     * A LiveData only computes while it is observed, so this empty observer is what makes Room run
     * the query behind records.
     */
    private final Observer<List<SpeedTestRecord>> observer = list -> { };
    private TestDatabase database;
    private Application app;
    private SpeedTestViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        // Must come before the view model is built: open clears the cached database and view-model
        // factory and installs the executor that Room's work goes through.
        database = TestDatabase.open();
        app = RuntimeEnvironment.getApplication();
        viewModel = new SpeedTestViewModel(app);
        viewModel.records.observeForever(observer);
    }

    @After
    public void tearDown() throws InterruptedException {
        viewModel.records.removeObserver(observer);
        database.close();
    }

    private static SpeedTestRecord record(String date) {
        return new SpeedTestRecord(date, "10:15", "48.2", "d", "12.5", "u", "21", "HomeWifi",
                "host1", "Berlin", "Germany", "10.0.0.2", "52.5", "13.4");
    }

    /** Idles the main looper until the background work has given data a value that passes done. */
    private static <T> T await(LiveData<T> data, Predicate<T> done) throws InterruptedException {
        // At most 500 rounds of roughly 10 ms, about five seconds, before giving up with the last
        // value seen.
        for (int i = 0; i < 500; i++) {
            // Values that Room's thread posts reach the main thread only when its looper is idled,
            // so getValue would otherwise stay stale.
            shadowOf(Looper.getMainLooper()).idle();
            T value = data.getValue();
            if (value != null && done.test(value)) {
                return value;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no such value came; last: " + data.getValue());
    }

    @Test
    public void addedRecordArrivesLiveWithItsIdAndSurvivesReopening() throws Exception {
        // Waiting for the first, empty load makes sure the single row seen below comes from the
        // insert.
        await(viewModel.records, List::isEmpty);
        viewModel.addRecord(record("2024-05-01"));

        List<SpeedTestRecord> records = await(viewModel.records, list -> list.size() == 1);
        // The fresh record still has its default id while the stored one has a generated id, so
        // this holds only if equals leaves id aside.
        assertEquals(record("2024-05-01"), records.get(0));
        assertTrue(records.get(0).id > 0);

        // Opened again from the file: the stored identity hash and schema pass Room's checks.
        viewModel.records.removeObserver(observer);
        // Lets queued writes finish before the connection is closed, so the next view model reads
        // what was stored in the file.
        database.awaitWork();
        SpeedTestRecordDb.instance.close();
        viewModel = new SpeedTestViewModel(app);
        viewModel.records.observeForever(observer);
        // The reloaded list must match the one read before, ids included.
        assertEquals(records, await(viewModel.records, list -> !list.isEmpty()));
    }

    @Test
    public void deleteRemovesOnlyTheRecordWithThatId() throws Exception {
        viewModel.addRecord(record("2024-05-01"));
        viewModel.addRecord(record("2024-05-02"));
        List<SpeedTestRecord> records = await(viewModel.records, list -> list.size() == 2);
        // The order of rows from the query is not relied on, so the record is picked by its date.
        SpeedTestRecord first = records.get(0).date.equals("2024-05-01") ? records.get(0) : records.get(1);
        assertNotEquals(records.get(0).id, records.get(1).id);

        viewModel.deleteRecord(first.id);

        // Waiting for exactly one row shows the delete went through and left the other record in
        // place.
        List<SpeedTestRecord> left = await(viewModel.records, list -> list.size() == 1);
        assertEquals("2024-05-02", left.get(0).date);
    }

    @Test
    public void recordWithANullFieldIsRefused() {
        try {
            new SpeedTestRecord("2024-05-01", "10:15", "48.2", "d", "12.5", "u", "21", "HomeWifi",
                    "host1", "Berlin", "Germany", null, "52.5", "13.4");
            fail("a record with a null ip was made");
        } catch (NullPointerException e) {
            // The message must name ip, the twelfth constructor argument and the only one passed
            // null.
            assertTrue(e.getMessage(), e.getMessage().contains("ip"));
        }
    }
}
