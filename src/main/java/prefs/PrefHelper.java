package prefs;

import android.content.Context;
import android.content.SharedPreferences;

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
}
