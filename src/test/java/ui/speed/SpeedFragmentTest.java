/*
 * Exercises the speed tab of MainActivity end to end against a local SpeedTestServer on a free
 * port. The server's URL is written into PrefHelper's preferences before any activity is built.
 * setUp also fakes a connected Wi-Fi named HomeWifi with a fixed address, plus a carrier name.
 * open() sets the active network type and builds the activity, and await() polls the main looper
 * because results arrive asynchronously. The tests cover host failover with a saved result,
 * leaving the tab mid-run, a mobile network with no host, the chart and gauge scaling, and the
 * location-permission path.
 */
package ui.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talvovan.Speed.test.check.android.wifi.R;
import com.talvovan.Speed.ui.main.MainActivity;

import data.speedtest.SpeedTestRecord;
import data.speedtest.TestDatabase;
import data.speedtest.SpeedTestViewModel;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import prefs.PrefHelper;
import server.SpeedTestServer;

/** J5: the speed tab in MainActivity, against the speed-test server stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class SpeedFragmentTest {
    /**
     * Both location permissions; granting them lets the tab look up hosts, and the permission test
     * expects exactly this array in the tab's request.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private final Application app = RuntimeEnvironment.getApplication();
    private SpeedTestServer server;
    private TestDatabase database;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private SpeedFragment fragment;

    @Before
    public void setUp() throws Exception {
        database = TestDatabase.open();
        // Port 0 picks a free port. The latitude and longitude set here reappear in the saved
        // record as "52.52" and "13.4".
        server = SpeedTestServer.start(0);
        server.latitude = 52.52;
        server.longitude = 13.40;
        // A new PrefHelper becomes the static instance so the app reads this test's preferences,
        // where setSpeedTestServer points at the local server.
        PrefHelper.instance = new PrefHelper(app);
        PrefHelper.instance.sharedPreferences.edit().putString("setSpeedTestServer", server.url()).commit();
        // resultData is static on MainActivity; clearing it lets await() detect the record from
        // this test's run.
        MainActivity.resultData.setValue(null);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // The SSID is quoted in the form WifiInfo reports it, and the tab is expected to show it
        // as HomeWifi.
        shadowOf(wifi).setSSID("\"HomeWifi\"");
        shadowOf(wifi).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifi).setInetAddress(InetAddress.getByName("192.168.1.7"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("Carrier One");
    }

    @After
    public void tearDown() throws InterruptedException {
        // The controller is only assigned in open(), so every test must call open() or tearDown
        // throws.
        controller.destroy();
        server.stop();
        database.close();
    }

    private void open(int type, int subtype) {
        // The type and subtype decide between Wi-Fi and mobile; they must be set before the
        // activity is built in the next step.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Page 0 is the speed tab, tagged "f0" by the pager.
        fragment = (SpeedFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 1500 polls of 10 ms, about 15 seconds, each followed by a main-looper idle so
        // posted UI updates run.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void nearestHostFailsIsSkippedAndTheNextRunIsSavedAndShown() throws Exception {
        int deadPort;
        // Binding a socket on port 0 and then closing it yields a port that nothing listens on, so
        // the Near host cannot be reached.
        try (ServerSocket socket = new ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        // Host entries are tab-separated: URL, latitude, longitude, city, country code, country,
        // name. Near at Potsdam is closest to the client at 52.52, 13.40, then Paris, then Madrid.
        server.hosts.add("http://127.0.0.1:" + deadPort + "/\t52.40\t13.06\tPotsdam\tDE\tGermany\tNear");
        server.addHost("Far", "Paris", "FR", "France", 48.85, 2.35);
        server.addHost("Farthest", "Madrid", "ES", "Spain", 40.41, -3.70);
        shadowOf(app).grantPermissions(LOCATION);
        open(ConnectivityManager.TYPE_WIFI, 0);
        await(() -> !text(fragment.binding.firstScreen.hostName).isEmpty());
        assertEquals("HomeWifi", text(fragment.binding.firstScreen.networkName));
        assertEquals("Near", text(fragment.binding.firstScreen.hostName));

        // Starting a run locks pager swiping. After Near fails, the tab shows the host_failed
        // toast, switches to Far and unlocks swiping without saving a result.
        fragment.binding.firstScreen.start.performClick();
        assertFalse(activity.binding.viewPager.isUserInputEnabled());
        await(() -> "Far".contentEquals(fragment.binding.firstScreen.hostName.getText()));
        assertEquals(app.getString(R.string.host_failed), ShadowToast.getTextOfLatestToast());
        assertEquals("Paris, France", text(fragment.binding.firstScreen.place));
        assertTrue(activity.binding.viewPager.isUserInputEnabled());

        // The second run uses Far and ends with a record in resultData whose texts must equal the
        // second screen's.
        fragment.binding.firstScreen.start.performClick();
        await(() -> MainActivity.resultData.getValue() != null);
        SpeedTestRecord record = MainActivity.resultData.getValue();
        assertEquals(View.VISIBLE, fragment.binding.backTest.getVisibility());
        assertEquals(text(fragment.binding.secondScreen.downloadTextView), record.downloadSpeed);
        assertEquals(text(fragment.binding.secondScreen.pingTextView), record.pingValue);
        // Upload speed depends on local timing, so only its sign is checked.
        assertTrue(Double.parseDouble(record.uploadSpeed) > 0);
        assertEquals(List.of("HomeWifi", "Far", "Paris", "France", "192.168.1.7", "52.52", "13.4"), List.of(
                record.networkName, record.hostName, record.city, record.country, record.ip, record.latitude, record.longitude));
        // The record names two picture files, and both must exist on disk.
        assertTrue(new File(record.downloadSpeedPic).isFile() && new File(record.uploadSpeedPic).isFile());
        // A separate view model built on the application, observed forever, confirms that the
        // record reached the database and not only resultData.
        SpeedTestViewModel viewModel = new SpeedTestViewModel(app);
        viewModel.records.observeForever(list -> { });
        await(() -> viewModel.records.getValue() != null && viewModel.records.getValue().size() == 1);
        assertEquals(record, viewModel.records.getValue().get(0));

        // backTest must restore the first screen, zero the readings, remove the chart bars and
        // leave swiping on.
        fragment.binding.backTest.performClick();
        assertEquals(View.VISIBLE, fragment.binding.firstScreen.root.getVisibility());
        assertEquals(View.GONE, fragment.binding.secondScreen.root.getVisibility());
        assertEquals("0", text(fragment.binding.secondScreen.downloadTextView));
        assertEquals(0, fragment.binding.secondScreen.downloadChart.getChildCount());
        assertTrue(activity.binding.viewPager.isUserInputEnabled());
        activity.binding.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The result tab's hostName shows the host of the last run, Far.
        assertEquals("Far", text(activity.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.hostName)));
    }

    @Test
    public void leavingTheTabDuringARunDropsItAndUnlocksSwiping() throws Exception {
        // a slow host: it takes the first request and answers nothing until it is closed
        ServerSocket slowHost = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // Near is the only host, so the run has no fallback while it waits on the slow socket.
        server.hosts.add("http://127.0.0.1:" + slowHost.getLocalPort() + "/\t52.40\t13.06\tPotsdam\tDE\tGermany\tNear");
        shadowOf(app).grantPermissions(LOCATION);
        open(ConnectivityManager.TYPE_WIFI, 0);
        await(() -> !text(fragment.binding.firstScreen.hostName).isEmpty());

        fragment.binding.firstScreen.start.performClick();
        // Selecting tab 3 mid-run removes the speed page, and the fragment must be detached within
        // one second of looper time.
        activity.binding.tabLayout.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(fragment.isAdded());
        // Closing the socket ends the blocked request; joining every thread named speed-test waits
        // for the run to end before swiping is checked.
        slowHost.close();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("speed-test")) {
                thread.join();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.binding.viewPager.isUserInputEnabled());

        // Returning to tab 0 gives a new SpeedFragment under the same tag, which looks up the host
        // again and shows the first screen.
        activity.binding.tabLayout.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SpeedFragment back = (SpeedFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        await(() -> "Near".contentEquals(back.binding.firstScreen.hostName.getText()));
        assertEquals(View.VISIBLE, back.binding.firstScreen.root.getVisibility());
    }

    @Test
    public void onMobileTheCarrierIsShownAndNoHostGivesTheToast() throws Exception {
        shadowOf(app).grantPermissions(LOCATION);
        // No host was added to the server, so the lookup yields the fixed toast, and on mobile the
        // name field shows the carrier set in setUp.
        open(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("There was a problem in getting Host Location. Try again later.", ShadowToast.getTextOfLatestToast());
        assertEquals("Carrier One", text(fragment.binding.firstScreen.networkName));
    }

    @Test
    public void barLengthFollowsTheScaleAndTheGaugeTheSpeed() throws Exception {
        shadowOf(app).grantPermissions(LOCATION);
        open(ConnectivityManager.TYPE_WIFI, 0);
        // Speeds paired with expected bar widths in dp, which do not scale linearly: for example,
        // 5 gives 60 dp and 150 gives 240 dp, and each width is multiplied by the display density.
        double[] speeds = {0.5, 5, 20, 40, 75, 150};
        int[] bars = {15, 60, 120, 165, 210, 240};
        float density = app.getResources().getDisplayMetrics().density;
        for (int i = 0; i < speeds.length; i++) {
            fragment.showReading(SpeedTestRunner.DOWNLOAD, "x", speeds[i], false);
            assertEquals((int) (bars[i] * density), fragment.binding.secondScreen.downloadChart.getChildAt(0).getLayoutParams().width);
            assertEquals((float) speeds[i], fragment.binding.secondScreen.speedView.getSpeed(), 0);
        }
        // Each reading replaces the one bar rather than adding another, so a single child remains
        // after six readings.
        assertEquals(1, fragment.binding.secondScreen.downloadChart.getChildCount());
    }

    @Test
    public void allowingLocationAsksForItThenTurnsItOnAndLooksUp() throws Exception {
        // With location off and no permission granted, opening the tab shows a dialog whose
        // positive button requests both location permissions.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        open(ConnectivityManager.TYPE_WIFI, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(LOCATION), List.of(request.requestedPermissions));

        shadowOf(app).grantPermissions(LOCATION);
        // Passing two zeros, which are PERMISSION_GRANTED, reports the grant; the tab then opens
        // location settings for a result.
        activity.onRequestPermissionsResult(request.requestCode, LOCATION, new int[]{0, 0});
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        // Returning RESULT_OK from settings lets the tab go on to read the network, seen as
        // HomeWifi in the name field.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        await(() -> "HomeWifi".contentEquals(fragment.binding.firstScreen.networkName.getText()));
    }
}
