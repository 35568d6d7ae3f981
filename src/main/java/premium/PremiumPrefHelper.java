/*
 * Keeps the premium flag under "isPurchased" in the private "premium_prefs" file; reads give false
 * until setPurchased writes. getPrefInstance hands out one shared instance, rebuilt only when the
 * application context differs from the one it holds.
 */
package premium;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the premium flag that every ad check reads; the billing managers set and clear it.
 */
public final class PremiumPrefHelper {
    private static PremiumPrefHelper instance;

    private final Context appContext;
    private final SharedPreferences sharedPreferences;

    private PremiumPrefHelper(Context appContext) {
        this.appContext = appContext;
        this.sharedPreferences = appContext.getSharedPreferences("premium_prefs", Context.MODE_PRIVATE);
    }

    /** One instance per application. */
    public static synchronized PremiumPrefHelper getPrefInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new PremiumPrefHelper(appContext);
        }
        return instance;
    }

    public boolean isPremium() {
        return sharedPreferences.getBoolean("isPurchased", false);
    }

    public void setPurchased(boolean purchased) {
        // apply writes to disk in the background, but isPremium sees the new value at once.
        sharedPreferences.edit().putBoolean("isPurchased", purchased).apply();
    }
}
