// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package l5;

import android.app.Activity;

import j5.k_2;

/** An app-open ad: show reports shown, then dismissed. */
public class a_2 {
    public final String adUnitId;
    public k_2 callback;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(k_2 callback) {
        this.callback = callback;
    }

    public void b(Activity activity) {
        k_2.show(callback);
    }

    @Override
    public String toString() {
        return "AppOpenAd(" + adUnitId + ")";
    }

    /** Told when an app-open ad has loaded or failed to, as an interstitial's callback is. */
    public abstract static class a_3 extends s5.b_2 {
    }
}
