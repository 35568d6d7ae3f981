// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

import android.content.Context;

/** Asks the factory for an app-open ad manager. */
public final class an {
    public final gn factory;
    public final Context context;
    public final om size;
    public final String adUnitId;
    public final e00 adapterCreator;

    public an(gn factory, Context context, om size, String adUnitId, e00 adapterCreator) {
        this.factory = factory;
        this.context = context;
        this.size = size;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    public Object d(Context context, boolean remote) {
        return factory.a(context, size, adUnitId, adapterCreator);
    }
}
