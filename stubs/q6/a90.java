// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

/** Told the result of a load. */
public interface a90 {
    void d(Object result);
}
