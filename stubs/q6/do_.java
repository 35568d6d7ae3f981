// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

import android.os.RemoteException;

import l5.a_2;

/** Loads an app-open ad for its unit: the load hands an ad to the listener on the main thread. */
public final class do_ {
    public final String adUnitId;
    public um videoOptions;
    public kh listener;

    public do_(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void H1(um videoOptions) throws RemoteException {
        this.videoOptions = videoOptions;
    }

    public void m2(kh listener) throws RemoteException {
        this.listener = listener;
    }

    public void O0(sp request) throws RemoteException {
        kh target = listener;
        a_2 ad = new a_2(adUnitId);
        f80.b.post(() -> target.a(ad));
    }
}
