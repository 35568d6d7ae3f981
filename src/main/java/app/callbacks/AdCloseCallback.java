package app.callbacks;

/**
 * Told when an interstitial has closed, or failed to show, so the screen can go on.
 */
public interface AdCloseCallback {
    void onAdClosed();
}
