/*
 * Reacts to the show lifecycle of a stored interstitial ad. c() raises the static
 * AppOpenManager.adsSuppressed flag while the ad is on screen. a() and b() both clear the stored
 * ad, lower the flag and call onAdClosed() on the navigation handler, so the user moves on whether
 * or not the ad showed.
 */
package app.ads;

import android.util.Log;

import com.talvovan.Speed.domain.adsAndPurcheseClasses.ads.AppOpenManager;

import app.callbacks.AdCloseCallback;
import app.interstitial.InterstitialAdStore;

import j5.k_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InterstitialShowCallback extends k_2 {

    public final Function0<Unit> adHost;
    public final AdCloseCallback navigationHandler;

    public InterstitialShowCallback(
            Function0<Unit> adHost,
            AdCloseCallback navigationHandler) {
        this.adHost = adHost;
        this.navigationHandler = navigationHandler;
    }

    @Override
    public final void a() {
        Log.d("Interstitial_Ads", "Ad was dismissed.");
        adHost.invoke();
        InterstitialAdStore.interstitialAd = null;
        AppOpenManager.adsSuppressed = false;
        navigationHandler.onAdClosed();
    }

    @Override
    public final void b(
            j5.a_2 adError) {
        // On a failed show, navigation still goes ahead, but adHost is not invoked.
        Log.d("Interstitial_Ads", "Ad failed to show.");
        InterstitialAdStore.interstitialAd = null;
        AppOpenManager.adsSuppressed = false;
        navigationHandler.onAdClosed();
    }

    @Override
    public final void c() {
        AppOpenManager.adsSuppressed = true;
        // The flag is appended to the log text and reads true here, since it was set on the line
        // above.
        Log.d("Interstitial_Ads", "Ad showed fullscreen content." + AppOpenManager.adsSuppressed);
    }

}
