// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import j5.k_2;

import q6.f80;

import s5.b_2;

/** An interstitial: a load hands one to the callback on the main thread; show reports shown, then dismissed. */
public final class InterstitialAd {
    public final String adUnitId;
    private k_2 fullScreenContentCallback;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, b_2 callback) {
        InterstitialAd ad = new InterstitialAd(adUnitId);
        f80.b.post(() -> callback.b(ad));
    }

    public k_2 getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(k_2 callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        k_2.show(fullScreenContentCallback);
    }
}
