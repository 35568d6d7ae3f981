// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package j5;

import android.content.Context;
import android.os.RemoteException;

import q6.f80;
import q6.js1;
import q6.jt;
import q6.p20;
import q6.sp;

import w5.b_2;

/**
 * A native ad loader: a load hands a plain native ad (a headline naming the unit and a call to
 * action; no other assets) to the loaded-listener, then tells the ad listener, on the main thread.
 */
public final class e_2 {
    public final js1 a = js1.o;
    public final Context b;
    public final Loader c;

    e_2(Context context, Loader loader) {
        this.b = context;
        this.c = loader;
    }

    /** Loads for one ad unit. */
    public static final class Loader {
        final String adUnitId;
        b_2.c_2 loadedListener;
        c_2 adListener;
        jt options;

        Loader(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public void F3(jt options) throws RemoteException {
            this.options = options;
        }

        public void J3(sp request) throws RemoteException {
            b_2.c_2 loaded = loadedListener;
            c_2 listener = adListener;
            p20 ad = new p20("Ad: " + adUnitId, null, "Open", null, null, null, null, null);
            f80.b.post(() -> {
                loaded.c(ad);
                if (listener != null) {
                    listener.e();
                }
            });
        }
    }

    /** Builds a loader for a context and ad unit. */
    public static final class a_2 {
        public final Context a;
        public final Loader b;

        public a_2(Context context, String adUnitId) {
            this.a = context;
            this.b = new Loader(adUnitId);
        }

        public a_2 b(b_2.c_2 listener) {
            b.loadedListener = listener;
            return this;
        }

        public a_2 c(c_2 listener) {
            b.adListener = listener;
            return this;
        }

        public e_2 a() {
            return new e_2(a, b);
        }
    }
}
