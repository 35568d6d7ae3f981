// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

import android.os.Handler;
import android.os.Looper;

/** The SDK's main-thread handler. */
public final class f80 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
