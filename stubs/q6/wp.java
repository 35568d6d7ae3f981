// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

/** Initialization's end: marks the manager initialized and tells each waiting listener once. */
public final class wp {
    public final xp manager;

    public wp(xp manager) {
        this.manager = manager;
    }

    public void a(InitializationStatus status) {
        ArrayList<OnInitializationCompleteListener> listeners;
        synchronized (manager.b) {
            manager.d = false;
            manager.e = true;
            manager.g = status;
            listeners = new ArrayList<>(manager.a);
            manager.a.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(status);
        }
    }
}
