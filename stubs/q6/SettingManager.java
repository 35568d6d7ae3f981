// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.HashMap;
import java.util.Map;

import o6.d_2;

/** The in-process setting manager that xp talks to: initialize reports to the registered callback. */
public final class SettingManager {
    public final Context context;
    public final String version = "22.6.0";
    private wp callback;
    private e00 adapterCreator;
    private boolean initialized;

    public SettingManager(Context context) {
        this.context = context;
    }

    public void Q2(wp callback) throws RemoteException {
        this.callback = callback;
    }

    public void a3(e00 adapterCreator) throws RemoteException {
        this.adapterCreator = adapterCreator;
    }

    /** Initializes once: the SDK itself and each adapter the creator knows are ready. */
    public void b() throws RemoteException {
        if (initialized) {
            return;
        }
        initialized = true;
        Map<String, String> status = new HashMap<>();
        status.put("com.google.android.gms.ads.MobileAds", "READY");
        for (String adapter : adapterCreator.adapters) {
            status.put(adapter, "READY");
        }
        if (callback != null) {
            callback.a(new InitializationStatus(status));
        }
    }

    /** Opens the debug menu for the given ad unit: there is none here. */
    public void z2(String adUnitId, d_2<?> context) throws RemoteException {
    }
}
