// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

/** A loaded JS engine; g() marks it destroyable once a newer one replaces it. */
public class gz {
    public boolean destroyable;

    public void g() {
        destroyable = true;
    }
}
