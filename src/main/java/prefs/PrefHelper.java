package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvovan.Speed.test.check.android.wifi.R;

/**
 * The app's settings store. ApplicationClass makes the one instance in onCreate.
 */
public final class PrefHelper {
    public static PrefHelper instance;

    public final Context context;
    public final SharedPreferences sharedPreferences;

    public PrefHelper(Context context) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences("speed_test_prefs", Context.MODE_PRIVATE);
    }

    /** The interstitial's ad unit id: the stored "setAdmobInterstitialId" value, else the resource. */
    public String interstitialId() {
        return sharedPreferences.getString("setAdmobInterstitialId", context.getString(R.string.admob_interstitial));
    }

    /** The speed-test server's base URL: the stored "setSpeedTestServer" value, else the resource. */
    public String speedTestServer() {
        return sharedPreferences.getString("setSpeedTestServer", context.getString(R.string.speed_test_server));
    }
}
