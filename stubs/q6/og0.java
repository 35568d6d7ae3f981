// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

/** A buffer of a given capacity. */
public final class og0 {
    public final int a;

    public og0(int capacity) {
        this.a = capacity;
    }
}
