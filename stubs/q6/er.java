// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's flags: er.a(context) loads the stored values that jn's reader answers from. */
public final class er {
    /** Whether the SDK's initialization functionality is on for this session. */
    public static final sq i3 = new sq("gads:init:enabled", true);

    static SharedPreferences stored;

    public static void a(Context context) {
        stored = context.getSharedPreferences("ads_flags", Context.MODE_PRIVATE);
    }
}
