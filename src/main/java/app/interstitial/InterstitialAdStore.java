package app.interstitial;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The one cached interstitial: set when a load succeeds, cleared when it is shown or fails.
 */
public final class InterstitialAdStore {
    public static InterstitialAd interstitialAd;

    private InterstitialAdStore() {
    }
}
