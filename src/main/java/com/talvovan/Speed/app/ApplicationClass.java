/*
 * Sets up process-wide state when the app starts: it creates or reuses the shared PrefHelper,
 * fetches the PremiumPrefHelper, and publishes both through static fields that the Companion
 * getters read back. It then runs a lock-guarded one-time setup of the ads SDK and finally
 * constructs AppOpenManager, which registers itself for lifecycle events. The Companion getters
 * throw until onCreate has assigned the fields, so any caller must run after onCreate.
 */
package com.talvovan.Speed.app;

import adinit.InitListener;

import android.annotation.SuppressLint;
import android.os.RemoteException;

import com.talvovan.Speed.domain.adsAndPurcheseClasses.ads.AppOpenManager;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import java.util.Objects;

import o6.d_2;

import premium.PremiumPrefHelper;

import prefs.PrefHelper;

import q6.e00;
import q6.er;
import q6.f80;
import q6.jn;
import q6.sq;
import q6.vp;
import q6.w2_2;
import q6.wp;
import q6.xp;
import q6.yf0;

import r5.g1_2;
import kotlin.jvm.internal.Intrinsics;

public final class ApplicationClass extends MultiDexApplication {
    /**
     * Assigned in the constructor, so it is set before onCreate runs, while prefHelper and
     * myPrefHelperPremium are not.
     */
    public static ApplicationClass instance;

    @SuppressLint("StaticFieldLeak")
    public static PrefHelper prefHelper;
    public static PremiumPrefHelper myPrefHelperPremium;
    public static final Companion companion = new Companion();

    public ApplicationClass() {
        instance = this;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        MultiDex.install(this);
        // Reuses a PrefHelper that other code may already have created, and creates one only when
        // none exists.
        if (PrefHelper.instance == null) {
            PrefHelper.instance = new PrefHelper(this);
        }
        PrefHelper helper = PrefHelper.instance;
        Intrinsics.checkNotNull(helper);
        prefHelper = helper;
        PremiumPrefHelper pref = PremiumPrefHelper.getPrefInstance(this);
        // Throws a NullPointerException naming the expression if getPrefInstance returned null, so
        // myPrefHelperPremium is never assigned null.
        Intrinsics.checkNotNullExpressionValue(pref, "getPrefInstance(this@ApplicationClass)");
        myPrefHelperPremium = pref;
        MultiDex.install(this);
        // Initializes the Mobile Ads SDK and registers the completion listener.
        InitListener listener = InitListener.INSTANCE;
        xp manager = xp.a();
        // Three paths under the same lock: if d is already set, the listener is only appended;
        // else if e is set, c() is called; otherwise d is set before the listener is added and the
        // setup calls run, so a later call takes the first path.
        synchronized (manager.b) {
            if (manager.d) {
                xp.a().a.add(listener);
            } else if (manager.e) {
                manager.c();
            } else {
                manager.d = true;
                xp.a().a.add(listener);
                // A RemoteException from any setup call is logged here and onCreate continues, so
                // AppOpenManager is still created.
                try {
                    if (w2_2.q == null) {
                        w2_2.q = new w2_2();
                    }
                    w2_2.q.a(this, null);
                    manager.d(this);
                    manager.c.Q2(new wp(manager));
                    manager.c.a3(new e00());
                    manager.c.b();
                    manager.c.z2(null, new d_2<>(null));
                    Objects.requireNonNull(manager.f);
                    Objects.requireNonNull(manager.f);
                    er.a(this);
                    sq flag = er.i3;
                    // The fallback runs only when the flag read through jn is false and
                    // manager.b() does not end with "0".
                    if (!jn.d.c.a(flag).booleanValue() && !manager.b().endsWith("0")) {
                        g1_2.f("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        manager.g = new yf0(manager);
                        f80.b.post(new vp(manager));
                    }
                } catch (RemoteException e) {
                    g1_2.j("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        // The instance is not stored here; its constructor registers it with the application and
        // the process lifecycle.
        new AppOpenManager(this);
    }

    /**
     * Each getter returns its field or throws UninitializedPropertyAccessException naming the
     * property; the following throw null is never reached.
     */
    public static final class Companion {
        public final PrefHelper getPrefHelper() {
            PrefHelper helper = prefHelper;
            if (helper != null) {
                return helper;
            }
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        }

        public final PremiumPrefHelper getPrefHelperPremium() {
            PremiumPrefHelper helper = myPrefHelperPremium;
            if (helper != null) {
                return helper;
            }
            Intrinsics.throwUninitializedPropertyAccessException("myPrefHelperPremium");
            throw null;
        }
    }
}
