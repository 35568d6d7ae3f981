/*
 * Tests the app's start and AppOpenManager under Robolectric. The start test clears singletons to
 * act as a new process, then runs the application's onCreate and checks the prefs, the premium
 * flag, the logged ad initialisation and Splash's continue button. The other tests drive the
 * manager's lifecycle callbacks and set its fields (adLoadCallback, loadTime, isShowingAd,
 * currentActivity) directly. The static adsSuppressed flag is reset after each test.
 */
package com.talvovan.Speed.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.talvovan.Speed.domain.adsAndPurcheseClasses.ads.AppOpenManager;
import com.talvovan.Speed.test.check.android.wifi.R;
import com.talvovan.Speed.ui.speed.ShowResult;
import com.talvovan.Speed.ui.splash.PrivacyPolicyScreen;
import com.talvovan.Speed.ui.splash.Splash;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Date;

import l5.a_2;

import prefs.PrefHelper;

import q6.xp;

/** J1 (the start) and J14 (the app-open ad). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Each test gets a fresh manager built on the test application.
     */
    private AppOpenManager manager;

    @Before
    public void setUp() {
        manager = new AppOpenManager((ApplicationClass) RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // adsSuppressed is static, so a value set in one test would otherwise carry into the next.
        AppOpenManager.adsSuppressed = false;
    }

    @Test
    public void startMakesPrefsInitializesAdsAndShowsSplash() throws Exception {
        // A new process: the ad SDK's manager and the prefs are made anew when the app starts
        Field sdk = xp.class.getDeclaredField("instance");
        // The private static instance field is cleared through reflection, so onCreate has to
        // create it again.
        sdk.setAccessible(true);
        sdk.set(null, null);
        PrefHelper.instance = null;
        // Resetting the log makes entry 0 under the InitListener tag come from this onCreate.
        ShadowLog.reset();
        RuntimeEnvironment.getApplication().onCreate();

        assertSame(RuntimeEnvironment.getApplication(), ApplicationClass.instance);
        assertNotNull(ApplicationClass.companion.getPrefHelper().sharedPreferences);
        // Freshly made prefs default to not premium.
        assertFalse(ApplicationClass.companion.getPrefHelperPremium().isPremium());
        assertTrue(ShadowLog.getLogsForTag("InitListener").get(0).msg.startsWith("Mobile Ads initialized"));

        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.continueBtn).getVisibility());
    }

    @Test
    public void processPauseLoadsAndStartShowsOverOtherScreens() {
        // Android starts ProcessLifecycleOwner through this provider before the app; Robolectric doesn't
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // A plain Activity going through pause and stop puts the process into the background.
        // Idling one second lets ProcessLifecycleOwner's delayed dispatch reach the manager, which
        // loads.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertNotNull("loaded on the process pause", manager.adLoadCallback);

        // Restarting brings the process back to the foreground. The loaded ad is shown at once,
        // and idling lets its dismissal run.
        controller.start();
        assertTrue(manager.isShowingAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.isShowingAd);
        assertNull("dropped once dismissed", manager.adLoadCallback);
    }

    @Test
    public void neverShownOverSplashPolicyOrResultOrWhileSuppressed() {
        // The first three screens run unsuppressed; the plain Activity comes last with suppression
        // on. Each gets a fresh ad and a current loadTime, so only the screen or the flag can
        // block showing.
        Class<?>[] screens = {Splash.class, PrivacyPolicyScreen.class, ShowResult.class, Activity.class};
        for (Class<?> screen : screens) {
            // get() without setup gives an activity that is created but not started; only the
            // instance matters as currentActivity.
            manager.currentActivity = (Activity) Robolectric.buildActivity((Class<Activity>) screen).get();
            AppOpenManager.adsSuppressed = screen == Activity.class;
            manager.adLoadCallback = new a_2("unit");
            manager.loadTime = new Date().getTime();
            manager.onStart();
            assertFalse(screen.getSimpleName(), manager.isShowingAd);
        }
    }

    @Test
    public void premiumUserGetsNoLoad() {
        ApplicationClass.companion.getPrefHelperPremium().setPurchased(true);
        manager.currentActivity = Robolectric.buildActivity(Activity.class).get();
        manager.onPause();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(manager.adLoadCallback);
    }

    @Test
    public void adOlderThanFourHoursIsReplaced() {
        manager.currentActivity = Robolectric.buildActivity(Activity.class).get();
        a_2 stale = new a_2("stale");
        manager.adLoadCallback = stale;
        // 14,400,000 ms is 4 × 3600 × 1000, so the ad is exactly four hours old and isAdAvailable
        // already treats it as stale.
        manager.loadTime = new Date().getTime() - 14400000;
        assertFalse(manager.isAdAvailable());
        manager.onPause();
        shadowOf(Looper.getMainLooper()).idle();
        // onPause loaded a new ad in place of the stale one, and the new one counts as available.
        assertNotSame(stale, manager.adLoadCallback);
        assertTrue(manager.isAdAvailable());
    }
}
