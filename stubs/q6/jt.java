// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

/** Native ad options in the form the ad loader takes. */
public final class jt {
    public final int version;
    public final boolean returnUrlsForImageAssets;
    public final int imageOrientation;
    public final boolean requestMultipleImages;
    public final int adChoicesPlacement;
    public final oq videoOptions;
    public final boolean customMuteThisAd;
    public final int mediaAspectRatio;

    public jt(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, oq videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
        this.version = version;
        this.returnUrlsForImageAssets = returnUrlsForImageAssets;
        this.imageOrientation = imageOrientation;
        this.requestMultipleImages = requestMultipleImages;
        this.adChoicesPlacement = adChoicesPlacement;
        this.videoOptions = videoOptions;
        this.customMuteThisAd = customMuteThisAd;
        this.mediaAspectRatio = mediaAspectRatio;
    }
}
