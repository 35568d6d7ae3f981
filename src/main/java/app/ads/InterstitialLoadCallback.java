/*
 * Publishes the interstitial load outcome through the static InterstitialAdStore.interstitialAd.
 * b() stores the loaded ad, and a() logs the error's field b and clears the slot so no older ad
 * remains.
 */
package app.ads;

import android.util.Log;

import app.interstitial.InterstitialAdStore;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import j5.l_2;

public final class InterstitialLoadCallback extends s5.b_2 {
    @Override
    public final void b(Object loadedAd) {
        InterstitialAd mInterstitialAd = (InterstitialAd) loadedAd;
        Log.d("Interstitial_Ads", "Ad was loaded.");
        InterstitialAdStore.interstitialAd = mInterstitialAd;
    }

    @Override
    public final void a(l_2 error) {
        Log.d("Interstitial_Ads", error.b);
        InterstitialAdStore.interstitialAd = null;
    }
}
