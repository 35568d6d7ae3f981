// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

import android.content.Context;

/** Turns an ad request into the form an ad manager loads: here the request itself. */
public final class js1 {
    public static final js1 o = new js1();

    public sp i(Context context, sp request) {
        return request;
    }
}
