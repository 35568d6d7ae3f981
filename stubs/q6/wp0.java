// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

/** Takes the values the SDK hands out, one at a time. */
public interface wp0 {
    void d(Object value);
}
