// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package o6;

/** Wraps an object to hand it across the SDK's interfaces. */
public final class d_2<T> {
    public final T value;

    public d_2(T value) {
        this.value = value;
    }
}
