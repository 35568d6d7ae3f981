// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package w5;

import q6.bq;

/** A native ad: its assets, each null when the ad has none. */
public abstract class b_2 {
    /** Destroys the ad. */
    public abstract void a();

    /** Advertiser. */
    public abstract String b();

    /** Body text. */
    public abstract String c();

    /** Call to action. */
    public abstract String d();

    /** Headline. */
    public abstract String e();

    /** Media content. */
    public abstract bq f();

    /** Star rating. */
    public abstract Double g();

    /** Told when a native ad has loaded. */
    public interface c_2 {
        void c(b_2 nativeAd);
    }
}
