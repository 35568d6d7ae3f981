/*
 * Runs the result tab inside MainActivity over a test database. The tests check that saved
 * speed-test records appear as rows and that delete removes one. They also check that removing the
 * fragment detaches its LiveData observer, and that tapping a row opens ShowResult with the
 * record, either at once or after an interstitial. setUp opens the database, clears the cached
 * interstitial and moves the pager to page 1. tearDown closes the database and resets the two
 * static ad fields, which would otherwise carry into the next test. awaitRows polls the main
 * looper because saved records reach the list asynchronously.
 */
package ui.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.interstitial.InterstitialAdStore;

import com.talvovan.Speed.domain.adsAndPurcheseClasses.ads.AppOpenManager;
import com.talvovan.Speed.test.check.android.wifi.R;
import com.talvovan.Speed.ui.main.MainActivity;
import com.talvovan.Speed.ui.speed.ShowResult;

import data.speedtest.SpeedTestRecord;
import data.speedtest.TestDatabase;
import data.speedtest.SpeedTestViewModel;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import premium.PremiumPrefHelper;

/** J6 (the result tab, hosted in MainActivity as the app does) and J7's display. */
@RunWith(RobolectricTestRunner.class)
// Robolectric's text lines are about twice a device's: on its default 470dp screen the tab's top
// panel leaves the list no height, so this runs on a taller one.
@Config(qualifiers = "h800dp")
public class ResultTabTest {
    private TestDatabase database;
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        database = TestDatabase.open();
        // The static ad field is cleared so each test starts with no cached interstitial.
        InterstitialAdStore.interstitialAd = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Passing false turns off smooth scrolling, so the page change completes on the next idle.
        activity.binding.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The result page is found under the pager's tag "f1", and its binding's recyclerView is
        // the list every helper reads.
        list = ((ResultFragment) activity.getSupportFragmentManager().findFragmentByTag("f1")).getBinding().recyclerView;
    }

    @After
    public void tearDown() throws InterruptedException {
        database.close();
        InterstitialAdStore.interstitialAd = null;
        AppOpenManager.adsSuppressed = false;
    }

    private SpeedTestRecord save(String date) {
        SpeedTestRecord record = new SpeedTestRecord(date, "10:15", "48.2", "d", "12.5", "u", "21", "HomeWifi",
                "host1", "Berlin", "Germany", "10.0.0.2", "52.5", "13.4");
        // The record is saved through the view model scoped to the activity, so the tab can only
        // learn of it through the records it observes.
        new ViewModelProvider(activity).get(SpeedTestViewModel.class).addRecord(record);
        return record;
    }

    /** Idles the main looper until the list shows rows rows, and returns its first row. */
    private View awaitRows(int rows) throws InterruptedException {
        // Up to 500 rounds of a 10 ms sleep plus a looper idle, about five seconds, then the count
        // is asserted so that a timeout reports both values.
        for (int i = 0; i < 500 && list.getChildCount() != rows; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(rows, list.getChildCount());
        // The returned first child is null when rows is 0; the first call in the delete test uses
        // it only to confirm the list is empty.
        return list.getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void savedRecordsShowLiveDeleteRemovesThemAndADroppedTabStopsWatching() throws Exception {
        awaitRows(0);
        save("2024-05-01");
        View row = awaitRows(1);
        assertEquals("2024-05-01 10:15", text(row, R.id.recordDateTime));
        assertEquals("48.2", text(row, R.id.recordDownload));
        save("2024-05-02");
        // The first row's date is captured before it is deleted, since the test does not assume
        // which of the two records is listed first.
        String deleted = text(awaitRows(2), R.id.recordDateTime);

        list.getChildAt(0).findViewById(R.id.recordDelete).performClick();
        String left = text(awaitRows(1), R.id.recordDateTime);
        // The remaining row must carry one of the saved dates and not the deleted one; the row
        // text is the failure message.
        assertTrue(left, left.startsWith("2024-05-0") && !left.equals(deleted));

        ResultFragment tab = (ResultFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
        // ViewModelProvider(tab) returns the view model scoped to the fragment, whose records
        // LiveData the tab observes.
        LiveData<List<SpeedTestRecord>> records = new ViewModelProvider(tab).get(SpeedTestViewModel.class).records;
        // removed as the pager's adapter drops a page, while the activity stays
        activity.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        // With no observers left, the observer was bound to the fragment's lifecycle and dropped
        // on removal, even though the activity stays alive.
        assertFalse(records.hasObservers());
    }

    private Intent assertOpens(SpeedTestRecord record) {
        // getNextStartedActivityForResult consumes the recorded start, so each call checks the
        // next launch and returns null once none is left.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ShowResult.class.getName(), started.getComponent().getClassName());
        assertEquals(record, started.getSerializableExtra(ShowResult.RECORD));
        return started;
    }

    @Test
    public void selectionOpensTheRecordAfterACachedInterstitialOrAtOnce() throws Exception {
        SpeedTestRecord record = save("2024-05-01");
        View row = awaitRows(1);
        assertNotNull("loaded when the tab came up", InterstitialAdStore.interstitialAd);

        // Purchased: the tap opens the record without any ad, and the cached interstitial stays in
        // place.
        PremiumPrefHelper.getPrefInstance(activity).setPurchased(true);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppOpenManager.adsSuppressed);
        assertOpens(record);
        assertNotNull("kept", InterstitialAdStore.interstitialAd);

        PremiumPrefHelper.getPrefInstance(activity).setPurchased(false);
        // Unpaid with no cached ad: the record opens at once, and idling afterwards lets a fresh
        // interstitial load.
        InterstitialAdStore.interstitialAd = null;
        row.performClick();
        assertFalse("no ad to show", AppOpenManager.adsSuppressed);
        assertOpens(record);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("loaded for the next selection", InterstitialAdStore.interstitialAd);

        // Unpaid with an ad cached: adsSuppressed is set while the interstitial shows, and the
        // record opens only after idling runs the ad's close.
        row.performClick();
        assertTrue("shown", AppOpenManager.adsSuppressed);
        assertNull("not before the ad closes", shadowOf(activity).getNextStartedActivityForResult());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppOpenManager.adsSuppressed);
        Intent started = assertOpens(record);
        assertNotNull("the next one is loaded", InterstitialAdStore.interstitialAd);

        // ShowResult is built from the captured intent so that its details text can be checked for
        // date, time, host and download speed.
        ShowResult screen = Robolectric.buildActivity(ShowResult.class, started).setup().get();
        String details = text(screen.getWindow().getDecorView(), R.id.resultDetails);
        assertTrue(details, details.startsWith("2024-05-01 10:15") && details.contains("host1") && details.contains("48.2"));
    }
}
