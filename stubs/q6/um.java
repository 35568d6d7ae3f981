// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

/** Video options of an ad. */
public final class um {
    public final int orientation;

    public um(int orientation) {
        this.orientation = orientation;
    }
}
