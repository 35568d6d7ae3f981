// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

/** Holds the current JS engine f, guarded by a; g is its load state, 0 once one has loaded. */
public final class hz {
    public final Object a = new Object();
    public int g;
    public gz f;
}
