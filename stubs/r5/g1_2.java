// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package r5;

import android.util.Log;

/** The SDK's logger: everything goes to android.util.Log under the tag "Ads". */
public final class g1_2 {
    private static final String TAG = "Ads";

    private g1_2() {
    }

    public static void a(String message) {
        Log.d(TAG, message);
    }

    public static void d(String message) {
        Log.e(TAG, message);
    }

    public static void f(String message) {
        Log.i(TAG, message);
    }

    public static void g(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void j(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void l(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
