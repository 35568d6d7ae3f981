/*
 * Feeds full-screen callbacks back into the shared AppOpenManager: c() sets isShowingAd to true,
 * a() sets it to false and drops the stored ad from adLoadCallback, and b() leaves both untouched.
 */
package app.ads;

import com.talvovan.Speed.domain.adsAndPurcheseClasses.ads.AppOpenManager;

import j5.k_2;

public final class AppOpenFullScreenCallback extends k_2 {

    public final AppOpenManager appOpenManager;

    public AppOpenFullScreenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public final void a() {
        this.appOpenManager.adLoadCallback = null;
        this.appOpenManager.isShowingAd = false;
    }

    @Override
    public final void b(j5.a_2 adError) {
    }

    @Override
    public final void c() {
        this.appOpenManager.isShowingAd = true;
    }
}
