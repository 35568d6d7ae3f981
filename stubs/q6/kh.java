// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

import j5.l_2;

import l5.a_2;

/** Hands an app-open load's outcome to the app's load callback. */
public final class kh {
    public final a_2.a_3 callback;
    public final String adUnitId;

    public kh(a_2.a_3 callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    public void a(a_2 ad) {
        callback.b(ad);
    }

    public void b(l_2 error) {
        callback.a(error);
    }
}
