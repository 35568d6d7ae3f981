// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package com.google.android.gms.ads.initialization;

import java.util.Map;

/** Each adapter's state, by adapter class name, when initialization finished. */
public class InitializationStatus {
    public final Map<String, String> adapterStatus;

    public InitializationStatus(Map<String, String> adapterStatus) {
        this.adapterStatus = adapterStatus;
    }

    @Override
    public String toString() {
        return adapterStatus.toString();
    }
}
