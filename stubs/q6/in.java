// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

/** Holds the ad manager factory. */
public final class in {
    public static final in f = new in();

    public final gn b = new gn();
}
