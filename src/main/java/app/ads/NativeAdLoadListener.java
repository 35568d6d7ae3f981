/*
 * Logs native ad load outcomes under the tag NativeADClass. e() logs success, and c() logs the
 * error's fields c, a and b as domain, code and message.
 */
package app.ads;

import android.util.Log;

import j5.l_2;

public final class NativeAdLoadListener extends j5.c_2 {
    @Override
    public final void e() {
        Log.d("NativeADClass", "onAdLoaded: Success");
    }

    @Override
    public final void c(l_2 error) {
        Log.d("NativeADClass", "onAdFailedToLoad: " + String.format(
                "domain: %s, code: %d, message: %s",
                error.c,
                error.a,
                error.b
        ));
    }
}
