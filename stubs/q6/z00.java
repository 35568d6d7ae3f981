// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

/** A mediation adapter's wrapper: o is the adapter. */
public final class z00 {
    public final Object o;

    public z00(Object adapter) {
        this.o = adapter;
    }
}
