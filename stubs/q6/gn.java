// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

import android.content.Context;

/** Makes the ad manager that loads an ad unit. */
public final class gn {
    public do_ a(Context context, om size, String adUnitId, e00 adapterCreator) {
        return new do_(adUnitId);
    }
}
