/*
 * Client-side Binder helper. Callers build a request parcel stamped with the descriptor, then send
 * it and get back the reply parcel.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final Parcel createRequest() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * Always recycles the request. It recycles the reply only when a RuntimeException escapes, so
     * on success the caller owns the reply and must recycle it.
     */
    public final Parcel transactAndRead(int code, Parcel in) throws RemoteException {
        Parcel out = Parcel.obtain();
        try {
            remote.transact(code, in, out, 0);
            out.readException();
        } catch (RuntimeException e) {
            out.recycle();
            throw e;
        } finally {
            in.recycle();
        }
        return out;
    }
}
