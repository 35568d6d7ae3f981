// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.Collections;

/** The status reported when initialization is unavailable for the session. */
public final class yf0 extends InitializationStatus {
    public final xp manager;

    public yf0(xp manager) {
        super(Collections.singletonMap("com.google.android.gms.ads.MobileAds", "NOT_READY"));
        this.manager = manager;
    }
}
