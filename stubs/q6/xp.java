// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

/** The SDK's settings manager: one per process; its listeners wait for initialization. */
public final class xp {
    private static xp instance;

    public final ArrayList<OnInitializationCompleteListener> a = new ArrayList<>();
    public final Object b = new Object();
    /** The setting manager, made by d(context). */
    public SettingManager c;
    /** Initialization has started and not finished. */
    public boolean d;
    /** Initialization has finished. */
    public boolean e;
    public final RequestConfiguration f = new RequestConfiguration();
    /** The status initialization finished with. */
    public InitializationStatus g;

    public static synchronized xp a() {
        if (instance == null) {
            instance = new xp();
        }
        return instance;
    }

    /** The status initialization finished with. */
    public InitializationStatus c() {
        synchronized (b) {
            return g;
        }
    }

    public void d(Context context) {
        if (c == null) {
            c = new SettingManager(context.getApplicationContext());
        }
    }

    /** The SDK's version name. */
    public String b() {
        return c.version;
    }

    /** Settings that apply to every ad request: none are set here. */
    public static final class RequestConfiguration {
    }
}
