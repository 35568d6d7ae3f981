/*
 * Mutable slot for the current native ad, which NativeAdViewBinder replaces after calling a() on
 * the old one.
 */
package app.ads;

public final class NativeAdHolder {
    public w5.b_2 nativeAd;
}
