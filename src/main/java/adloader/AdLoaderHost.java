package adloader;

import app.callbacks.AdCloseCallback;

/**
 * A screen that loads the interstitial it shows; once one has closed, it loads the next.
 */
public interface AdLoaderHost extends AdCloseCallback {
    void loadInterstitialAd();

    @Override
    default void onAdClosed() {
        loadInterstitialAd();
    }
}
