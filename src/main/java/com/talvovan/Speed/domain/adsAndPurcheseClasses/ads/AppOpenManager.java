/*
 * Loads and shows an app-open ad around foreground changes. The constructor registers the object
 * for per-activity callbacks, which keep currentActivity up to date, and for process lifecycle
 * events. On process ON_PAUSE it requests a new ad for non-premium users when none is available.
 * On ON_START it shows the held ad over currentActivity unless that activity is Splash,
 * PrivacyPolicyScreen or ShowResult, the user is premium, or adsSuppressed is set. Availability is
 * derived from adLoadCallback and loadTime through isAdAvailable.
 */
package com.talvovan.Speed.domain.adsAndPurcheseClasses.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AppOpenFullScreenCallback;
import app.ads.AppOpenLoadCallback;

import com.talvovan.Speed.app.ApplicationClass;
import com.talvovan.Speed.test.check.android.wifi.R;
import com.talvovan.Speed.ui.speed.ShowResult;
import com.talvovan.Speed.ui.splash.PrivacyPolicyScreen;
import com.talvovan.Speed.ui.splash.Splash;

import h6.n;

import java.util.Date;
import java.util.Objects;

import l5.a_2;

import prefs.PrefHelper;

import q6.an;
import q6.do_;
import q6.e00;
import q6.gn;
import q6.in;
import q6.js1;
import q6.kh;
import q6.om;
import q6.rp;
import q6.sp;
import q6.um;

import r5.g1_2;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * The ad to show. onStart requires it to be non-null, and together with loadTime it decides
     * whether an ad is available.
     */
    public a_2 adLoadCallback;
    public Activity currentActivity;
    public AppOpenLoadCallback fullScreenCallback;
    /**
     * While this is true, onActivityStarted does not replace currentActivity and onStart shows
     * nothing.
     */
    public boolean isShowingAd;
    public long loadTime;
    public ApplicationClass application;
    public final String tag;
    /**
     * Static and checked only in onStart: it stops an ad from being shown but not from being
     * loaded.
     */
    public static boolean adsSuppressed;

    /**
     * Registering for both activity callbacks and ProcessLifecycleOwner lets this object track the
     * visible activity and react to the whole app moving between background and foreground.
     */
    public AppOpenManager(ApplicationClass myApplication) {
        Intrinsics.checkNotNullParameter(myApplication, "myApplication");
        this.tag = "AppOpenManager";
        this.application = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        // A load starts only after some activity has been recorded and when no ad younger than
        // four hours is held, so a valid ad is not replaced.
        if (this.currentActivity != null && !isAdAvailable()) {
            this.fullScreenCallback = new AppOpenLoadCallback(this);
            ApplicationClass.Companion companion = ApplicationClass.companion;
            if (!companion.getPrefHelperPremium().isPremium()) {
                rp builder = new rp();
                builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                sp adRequest = new sp(builder);
                ApplicationClass app = this.application;
                PrefHelper prefHelper = companion.getPrefHelper();
                SharedPreferences sharedPreferences = prefHelper.sharedPreferences;
                Intrinsics.checkNotNull(sharedPreferences);
                Context context = prefHelper.context;
                // The ad unit id comes from the "setAdmobOpenAdId" preference, with the resource
                // string as the default. If the key is missing and the context is null,
                // String.valueOf turns the null into the text "null".
                String adId = String.valueOf(sharedPreferences.getString("setAdmobOpenAdId", context != null ? context.getString(R.string.admob_open_add) : null));
                AppOpenLoadCallback callback = this.fullScreenCallback;
                Intrinsics.checkNotNull(callback);
                n.j(app, "Context cannot be null.");
                e00 init = new e00();
                js1 grad = js1.o;
                try {
                    om adConfig = om.v();
                    gn clientFactory = in.f.b;
                    Objects.requireNonNull(clientFactory);
                    do_ appOpenAd = (do_) new an(clientFactory, app, adConfig, adId, init).d(app, false);
                    um videoOptions = new um(1);
                    // The video options, listener and request are applied only when d() returned
                    // an object; otherwise no request is made.
                    if (appOpenAd != null) {
                        appOpenAd.H1(videoOptions);
                        kh fullScreenListener = new kh(callback, adId);
                        appOpenAd.m2(fullScreenListener);
                        appOpenAd.O0(grad.i(app, adRequest));
                    }
                } catch (RemoteException e) {
                    g1_2.l("#007 Could not call remote method.", e);
                }
            }
        }
        Log.d(this.tag, "onPause");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        if (this.currentActivity != null) {
            StringBuilder sb = new StringBuilder("isAdAvailable() ");
            sb.append(isAdAvailable());
            sb.append(" !isShowingAd");
            sb.append(!this.isShowingAd);
            Log.d(this.tag, sb.toString());
            // An ad is shown only if none is currently showing and isAdAvailable is true.
            if (this.isShowingAd || !isAdAvailable()) {
                Log.d(this.tag, "Can not show ad.");
            } else {
                Log.d(this.tag, "Will show ad.");
                AppOpenFullScreenCallback appOpenFullScreenCallback = new AppOpenFullScreenCallback(this);
                a_2 ad = this.adLoadCallback;
                Intrinsics.checkNotNull(ad);
                // The full-screen callback is attached before the screen and premium checks, so it
                // is set even when the ad is not shown.
                ad.a(appOpenFullScreenCallback);
                Activity activity = this.currentActivity;
                // Splash, privacy-policy and result screens never get the ad, and premium users or
                // a set adsSuppressed flag also block it.
                if (!(activity instanceof Splash) && !(activity instanceof PrivacyPolicyScreen) && !(activity instanceof ShowResult) && !ApplicationClass.companion.getPrefHelperPremium().isPremium() && !adsSuppressed) {
                    a_2 adToShow = this.adLoadCallback;
                    Intrinsics.checkNotNull(adToShow);
                    Activity activityToShow = this.currentActivity;
                    Intrinsics.checkNotNull(activityToShow);
                    adToShow.b(activityToShow);
                }
            }
        }
        Log.d(this.tag, "onStart");
    }

    // A loaded ad counts as available for four hours.
    public final boolean isAdAvailable() {
        // Example: an ad loaded 3 hours ago gives 10800000 - 14400000 = -3600000, which is below
        // 0, so it is available. An ad loaded exactly 4 hours ago gives 0, which is not below 0,
        // so it is unavailable.
        if (this.adLoadCallback != null && (new Date().getTime() - this.loadTime) - 14400000 < 0) {
            return true;
        }
        return false;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Any destroyed activity clears currentActivity, so onPause and onStart do nothing until
        // another activity is paused, resumed or started.
        this.currentActivity = null;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Paused and resumed activities always become currentActivity, unlike started ones, which
        // are skipped while an ad is showing.
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Activities started while isShowingAd is true are not recorded, so currentActivity stays
        // on the screen the ad was shown over.
        if (!this.isShowingAd) {
            this.currentActivity = activity;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
