// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package j5;

/** Told about an ad's loading: e() loaded, c(error) failed. */
public abstract class c_2 {
    public void c(l_2 error) {
    }

    public void e() {
    }
}
