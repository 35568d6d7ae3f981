/*
 * Server-side Binder base that registers itself under a descriptor and sends incoming calls to
 * dispatch. Subclasses override dispatch, which returns false here.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceStub extends Binder implements IInterface {
    public ServiceStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    public boolean dispatch(int code, Parcel in, Parcel out) {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        // Codes above the user range are handled by Binder itself
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, in, out, flags)) {
                return true;
            }
        } else in.enforceInterface(getInterfaceDescriptor());
        // Calls in the user range reach this point only after the descriptor check. System codes
        // that Binder did not handle also fall through to here.
        return dispatch(code, in, out);
    }
}
