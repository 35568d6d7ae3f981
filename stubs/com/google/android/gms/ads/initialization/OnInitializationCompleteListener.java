// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package com.google.android.gms.ads.initialization;

/** Told once the SDK's initialization has finished. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
