/*
 * Receives load results for the app-open ad and writes them into AppOpenManager. On success, b()
 * stores the ad in adLoadCallback and stamps loadTime in epoch milliseconds.
 */
package app.ads;

import android.util.Log;

import com.talvovan.Speed.domain.adsAndPurcheseClasses.ads.AppOpenManager;

import j5.l_2;

import java.util.Date;

public final class AppOpenLoadCallback extends l5.a_2.a_3 {

    public final AppOpenManager appOpenManager;

    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public final void b(Object loadedAd) {
        l5.a_2 ad = (l5.a_2) loadedAd;

        Log.d(this.appOpenManager.tag, "onAdLoaded: " + ad);
        this.appOpenManager.adLoadCallback = ad;
        this.appOpenManager.loadTime = new Date().getTime();
    }

    /**
     * A failure is only logged, so any earlier ad and loadTime stay in place.
     */
    @Override
    public final void a(l_2 error) {
        Log.d(this.appOpenManager.tag, "onAdFailedToLoad: " + error);
    }

}
