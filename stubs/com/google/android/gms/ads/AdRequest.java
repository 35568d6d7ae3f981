// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package com.google.android.gms.ads;

/** An ad request. */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
