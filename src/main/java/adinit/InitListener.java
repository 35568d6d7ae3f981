package adinit;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Told when the Mobile Ads SDK has finished initializing; it only logs the status.
 */
public final class InitListener implements OnInitializationCompleteListener {
    public static final InitListener INSTANCE = new InitListener();

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Log.d("InitListener", "Mobile Ads initialized: " + status);
    }
}
