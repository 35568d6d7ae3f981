// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

import android.os.Bundle;
import android.os.RemoteException;

/** The remote side of a mediation load: told of a failure as a bundle, as code and message, and as code. */
public interface n00 {
    void M0(Bundle error) throws RemoteException;

    void W3(int code, String message) throws RemoteException;

    void n0(int code) throws RemoteException;
}
