/*
 * Tests where Splash's continue button leads and how PrivacyPolicyScreen gates agreement. Each
 * test starts with a new PrefHelper and no cached interstitial, which looks like a first run with
 * no ad. laterRun marks the first run done and sets the premium flag. On a first run Splash goes
 * to the policy screen, later runs go to MainActivity, and a cached interstitial is shown before
 * the next screen opens.
 */
package com.talvovan.Speed.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.interstitial.InterstitialAdStore;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.talvovan.Speed.app.ApplicationClass;
import com.talvovan.Speed.domain.adsAndPurcheseClasses.ads.AppOpenManager;
import com.talvovan.Speed.test.check.android.wifi.R;
import com.talvovan.Speed.ui.splash.PrivacyPolicyScreen;
import com.talvovan.Speed.ui.splash.Splash;

import app.ads.InterstitialLoadCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import premium.PremiumPrefHelper;

import prefs.PrefHelper;

/** J2 (Splash continue) and J3 (privacy policy). */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Before
    public void setUp() {
        // a fresh settings store for this test's application
        ApplicationClass.prefHelper = PrefHelper.instance = new PrefHelper(RuntimeEnvironment.getApplication());
        // The interstitial cache is static, so an ad from an earlier test would otherwise be
        // shown.
        InterstitialAdStore.interstitialAd = null;
    }

    private static void laterRun(boolean premium) {
        // commit writes synchronously, so Splash reads the flag on the very next click.
        ApplicationClass.prefHelper.sharedPreferences.edit().putBoolean("setFirstTime", true).commit();
        PremiumPrefHelper.getPrefInstance(RuntimeEnvironment.getApplication()).setPurchased(premium);
    }

    /**
     * Clicks continue, idles, and returns the next started intent, or null if none was started.
     */
    private static Intent continueFromSplash(Splash splash) {
        splash.findViewById(R.id.continueBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashGoesToPolicyFirstThenToMainWithOrWithoutAd() {
        Splash first = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(PrivacyPolicyScreen.class.getName(), continueFromSplash(first).getComponent().getClassName());
        // Splash finishes after handing off to the next screen.
        assertTrue(first.isFinishing());

        // With no ad cached, both premium and non-premium later runs go straight to MainActivity.
        laterRun(true);
        assertEquals(MainActivity.class.getName(), continueFromSplash(Robolectric.buildActivity(Splash.class).setup().get()).getComponent().getClassName());

        laterRun(false);
        assertEquals(MainActivity.class.getName(), continueFromSplash(Robolectric.buildActivity(Splash.class).setup().get()).getComponent().getClassName());

        // a cached interstitial is shown first; the next screen opens once it is dismissed
        Splash withAd = Robolectric.buildActivity(Splash.class).setup().get();
        // After the looper idles, the load through InterstitialLoadCallback fills
        // InterstitialAdStore.
        InterstitialAd.load(withAd, "unit", new AdRequest.Builder().build(), new InterstitialLoadCallback());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(InterstitialAdStore.interstitialAd);
        withAd.findViewById(R.id.continueBtn).performClick();
        assertTrue("shown", AppOpenManager.adsSuppressed);
        assertNull(shadowOf(withAd).getNextStartedActivity());
        // Idling lets the interstitial be dismissed. Suppression is cleared and the cache is
        // emptied so the ad is not shown twice, and only then is MainActivity started.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppOpenManager.adsSuppressed);
        assertNull(InterstitialAdStore.interstitialAd);
        assertEquals(MainActivity.class.getName(), shadowOf(withAd).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void policyNeedsAgreementAndOpensTheLink() {
        PrivacyPolicyScreen screen = Robolectric.buildActivity(PrivacyPolicyScreen.class).setup().get();
        // Without agreeCheck ticked, continuing only shows the toast and starts nothing.
        screen.findViewById(R.id.agreeContinue).performClick();
        assertEquals("Please Agree to our Privacy Policy First.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The policy link works without agreement.
        screen.findViewById(R.id.policyLink).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());

        screen.findViewById(R.id.agreeCheck).performClick();
        assertTrue(screen.agreed);
        screen.findViewById(R.id.agreeContinue).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // setFirstTime is stored, so later Splash launches skip the policy screen.
        assertTrue(ApplicationClass.prefHelper.sharedPreferences.getBoolean("setFirstTime", false));
        assertTrue(screen.isFinishing());
    }
}
