/*
 * Robolectric tests of the signal tab in MainActivity. They fake the active network's transport
 * and the Wi-Fi RSSI through shadows, press the fragment's buttons, and read back the value text,
 * the label and the needle image's rotation. They also cover the toast shown off Wi-Fi, the tips
 * dialog, and the native ad placed in adFrame for non-premium users, including its destruction
 * with the activity and how NativeAdViewBinder shows or hides each asset. network must be called
 * before the reading it should affect, and open before any use of fragment.
 */
package database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import app.ads.NativeAdHolder;
import app.ads.NativeAdViewBinder;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.talvovan.Speed.test.check.android.wifi.R;
import com.talvovan.Speed.ui.main.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import premium.PremiumPrefHelper;

import q6.p20;

/** J8: the signal tab in MainActivity: RSSI, label and needle; the toast off Wi-Fi; tips; the native ad. */
@RunWith(RobolectricTestRunner.class)
public class SignalStrengthFragmentTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    private ActivityController<MainActivity> controller;
    private SignalStrengthFragment fragment;

    @Before
    public void resetStatics() {
        // appDataObserver is static and outlives a test, so clearing it keeps an earlier test's
        // value away from the new activity.
        MainActivity.appDataObserver.setValue(null);
    }

    /** Opens MainActivity and selects the signal tab. */
    private void open(boolean premium) {
        // Set first, so the purchase state is in place when the activity and its fragments are
        // created.
        PremiumPrefHelper.getPrefInstance(app).setPurchased(premium);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Item 2 is the signal tab; its fragment is found below by the tag f2.
        controller.get().binding.viewPager.setCurrentItem(2);
        // Idling runs the page change and fragment creation queued on the main looper before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (SignalStrengthFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f2");
    }

    /** Makes the active network carry one transport, with the given Wi-Fi RSSI. */
    private void network(int transport, int rssi) {
        // The transport decides whether the fragment takes a reading at all (cellular only gives a
        // toast), while the RSSI comes from the Wi-Fi connection info set below.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        // Replaces the capabilities of the current active network, so each later lookup of that
        // network sees this transport.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setRssi(rssi);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** Presses start at this RSSI and lets the needle turn; the label shown. */
    private String start(int rssi) {
        network(NetworkCapabilities.TRANSPORT_WIFI, rssi);
        fragment.getBinding().startBtn.performClick();
        // idleFor advances the looper clock, which drives the timed steps, so the label and
        // rotation read afterwards are the final ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return fragment.getBinding().signalStrengthTitle.getText().toString();
    }

    @Test
    public void startReadsTheSignalAndTheAdIsShownThenDestroyed() {
        // Faked before open because selecting the tab already takes one reading, checked just
        // below.
        network(NetworkCapabilities.TRANSPORT_WIFI, -50);
        open(false);
        // Selecting the tab reads the signal once
        assertEquals("-50", fragment.getBinding().signalStrengthValue.getText().toString());
        assertEquals("Unstable", start(-75));
        assertEquals("-75", fragment.getBinding().signalStrengthValue.getText().toString());
        // At -75 the needle must be at exactly -204 degrees, compared with no tolerance.
        assertEquals(-204f, fragment.getBinding().barImageView.getRotation(), 0f);
        // The header's refresh reads it again
        network(NetworkCapabilities.TRANSPORT_WIFI, -20);
        // The label is read right after the click with no idling, so the header's refresh updates
        // it at once.
        controller.get().findViewById(R.id.refresh).performClick();
        assertEquals("Perfect Signal", fragment.getBinding().signalStrengthTitle.getText().toString());

        fragment.getBinding().tipsBtn.performClick();
        // The framework's message id, used by alert dialogs, is where the tips text is expected.
        TextView tips = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.tips_text), tips.getText().toString());

        NativeAdView adView = (NativeAdView) fragment.getBinding().adFrame.getChildAt(0);
        // The ad reached through getPollingTask must be the very object bound into the view.
        assertSame(fragment.getPollingTask(), adView.nativeAd);
        TextView headline = adView.findViewById(R.id.ad_headline);
        assertEquals("Ad: " + app.getString(R.string.admob_native_signal_strength), headline.getText().toString());
        // Taking the activity through pause, stop and destroy must destroy the ad, seen through
        // p20's destroyed field.
        controller.pause().stop().destroy();
        assertTrue(((p20) adView.nativeAd).destroyed);
    }

    @Test
    public void labelsAndNeedleFollowTheBandsInBranchOrder() {
        open(false);
        // Each pair is an RSSI and its expected label, taken at both ends of each band: -29 is
        // Perfect Signal, -30 to -67 Normal, -68 to -70 Weak, -71 to -90 Unstable, -91 No Signal.
        // Testing both sides of each boundary shows which band it belongs to.
        Object[][] bands = {{-29, "Perfect Signal"}, {-30, "Normal"}, {-67, "Normal"}, {-68, "Weak"},
                {-70, "Weak"}, {-71, "Unstable"}, {-90, "Unstable"}, {-91, "No Signal"}};
        for (Object[] band : bands) {
            assertEquals("RSSI " + band[0], band[1], start((Integer) band[0]));
        }
        // Fixed angles come first, so -30 takes -145 rather than the 145..174 band
        start(-30);
        assertEquals(-145f, fragment.getBinding().barImageView.getRotation(), 0f);
        // Each row is an RSSI, then the lowest and highest angle allowed in degrees; the rotation
        // is negative, so it is negated before the check. For -40 the angle must lie in 145..174,
        // and for -100 in 35..60.
        int[][] ranges = {{-40, 145, 174}, {-100, 35, 60}};
        for (int[] range : ranges) {
            start(range[0]);
            float angle = -fragment.getBinding().barImageView.getRotation();
            assertTrue("RSSI " + range[0] + ": " + angle, angle >= range[1] && angle <= range[2]);
        }
    }

    @Test
    public void offWifiOnlyToasts() {
        open(false);
        // With cellular transport, start must not take a reading, so the value stays 0 and only
        // the toast appears.
        network(NetworkCapabilities.TRANSPORT_CELLULAR, -50);
        fragment.getBinding().startBtn.performClick();
        assertEquals("Please connect Wifi..", ShadowToast.getTextOfLatestToast());
        assertEquals("0", fragment.getBinding().signalStrengthValue.getText().toString());
        // With no active network info, getActiveNetwork returns null, and start must answer this
        // case with the same toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertNull(connectivity.getActiveNetwork());
        // Cleared so the next check sees the toast from this second press, not the earlier one.
        ShadowToast.reset();
        fragment.getBinding().startBtn.performClick();
        assertEquals("Please connect Wifi..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void premiumSeesNoAd() {
        open(true);
        // For premium users adFrame stays empty and no polling task is made.
        assertEquals(0, fragment.getBinding().adFrame.getChildCount());
        assertNull(fragment.getPollingTask());
    }

    @Test
    public void binderShowsPresentAssetsAndHidesAbsentOnes() {
        open(true);
        FrameLayout frame = fragment.getBinding().adFrame;
        // Built by hand on the premium screen, where adFrame starts empty, so its children come
        // only from this binder.
        NativeAdViewBinder binder = new NativeAdViewBinder(new NativeAdHolder(), controller.get(), frame);
        p20 full = new p20("Head", "Body", "Install", "Maker", 4.5, "1.99", "Store", new ColorDrawable());
        binder.c(full);
        View ad = frame.getChildAt(0);
        int[] texts = {R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_advertiser, R.id.ad_price, R.id.ad_store};
        String[] values = {"Head", "Body", "Install", "Maker", "1.99", "Store"};
        for (int i = 0; i < texts.length; i++) {
            TextView view = ad.findViewById(texts[i]);
            assertEquals(View.VISIBLE, view.getVisibility());
            assertEquals(values[i], view.getText().toString());
        }
        assertEquals(4.5f, ((RatingBar) ad.findViewById(R.id.ad_stars)).getRating(), 0f);
        assertEquals(View.VISIBLE, ad.findViewById(R.id.ad_app_icon).getVisibility());

        // A second ad with only a headline: the first p20 must be destroyed and its view replaced,
        // so the frame still has one child.
        binder.c(new p20("Head", null, null, null, null, null, null, null));
        assertTrue(full.destroyed);
        assertEquals(1, frame.getChildCount());
        ad = frame.getChildAt(0);
        for (int id : new int[] {R.id.ad_body, R.id.ad_call_to_action, R.id.ad_advertiser, R.id.ad_price, R.id.ad_store, R.id.ad_stars}) {
            // Absent assets keep their space as INVISIBLE, while a missing icon is GONE.
            assertEquals(View.INVISIBLE, ad.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, ad.findViewById(R.id.ad_app_icon).getVisibility());
    }
}
