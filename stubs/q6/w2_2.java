// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

import android.content.Context;

/** Per-process SDK state: the application context and app id it was set up with. */
public final class w2_2 {
    public static w2_2 q;

    public Context context;
    public String appId;

    public void a(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }
}
