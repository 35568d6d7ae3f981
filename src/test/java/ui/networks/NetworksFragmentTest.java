/*
 * Drives the networks tab of MainActivity through Robolectric's shadow WifiManager. scan() sets
 * the results the manager reports, broadcast() sends the scan-results action and drains the main
 * looper so WifiScanReceiver can update the adapter, and rows() forces a layout so the
 * RecyclerView has bound holders to read. The first test follows the list while the tab is shown
 * and after leaving it; the second hands the receiver an unrelated action directly.
 */
package ui.networks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.wifi.WifiScanReceiver;

import com.talvovan.Speed.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.NetworkListAdapter;

/** J9: the networks tab in MainActivity lists the scanned names, diffed in by WifiScanReceiver. */
@RunWith(RobolectricTestRunner.class)
public class NetworksFragmentTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

    private void scan(String... ssids) {
        List<ScanResult> results = new ArrayList<>();
        // Each name becomes one ScanResult in the given order, so empty names and duplicates reach
        // the receiver exactly as passed.
        for (String ssid : ssids) {
            ScanResult result = new ScanResult();
            result.SSID = ssid;
            results.add(result);
        }
        shadowOf(wifi).setScanResults(results);
    }

    private void broadcast() {
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // sendBroadcast only queues delivery; idling the main looper runs onReceive before the
        // test reads the list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The names the list's rows show, after a layout pass. */
    private static List<String> rows(RecyclerView list) {
        // Measure and layout at 480x2000 px so rows get bound holders;
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder, so
        // rows past that height would throw here.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView).getText().toString());
        }
        return names;
    }

    @Test
    public void scanResultsAreListedAndUpdatedWhileTheTabIsShown() {
        scan("Home", "", "Cafe", "Home");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which is
        // why page 3 is looked up as "f3".
        activity.binding.viewPager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        NetworksFragment fragment = (NetworksFragment) activity.getSupportFragmentManager().findFragmentByTag("f3");
        RecyclerView list = (RecyclerView) fragment.getView();
        // The tab's own scan: empty names dropped, duplicates kept
        assertEquals(Arrays.asList("Home", "Cafe", "Home"), rows(list));

        // The next scan reorders the names and swaps one, so the rows must match it exactly rather
        // than grow.
        scan("Cafe", "Office", "Home");
        broadcast();
        assertEquals(Arrays.asList("Cafe", "Office", "Home"), rows(list));

        // Another tab: the receiver is gone
        activity.binding.viewPager.setCurrentItem(0);
        // Idling completes the page change before the next scan is broadcast, so the broadcast
        // cannot arrive during the switch.
        shadowOf(Looper.getMainLooper()).idle();
        scan("Elsewhere");
        broadcast();
        // Read from the adapter's list without a layout pass, since the fragment is no longer the
        // current page.
        assertEquals(Arrays.asList("Cafe", "Office", "Home"), fragment.adapter.networks);
    }

    @Test
    public void otherActionsLeaveTheListAlone() {
        scan("Home");
        NetworkListAdapter adapter = new NetworkListAdapter();
        List<String> before = adapter.networks;
        // onReceive is called directly with WIFI_STATE_CHANGED_ACTION while a scan result exists;
        // assertSame shows the adapter's list object was not replaced, and the count stays zero.
        new WifiScanReceiver(wifi, adapter).onReceive(app, new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        assertSame(before, adapter.networks);
        assertEquals(0, adapter.getItemCount());
    }
}
