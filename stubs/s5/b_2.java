// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package s5;

import j5.l_2;

/** Told when an interstitial has loaded or failed to. */
public abstract class b_2 {
    public abstract void b(Object ad);

    public abstract void a(l_2 error);
}
