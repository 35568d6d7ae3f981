// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

import android.os.RemoteException;

/** A remote object that names itself through b(). */
public interface xo {
    String b() throws RemoteException;
}
