package messenger;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.RemoteProxy;

/**
 * The messaging service's binder: a platform Messenger, or an app.ipc.ServiceStub speaking
 * DESCRIPTOR, which takes each Message as the parcel of transaction 1. Any other binder is refused.
 */
public final class MessengerCompat {
    public static final String DESCRIPTOR = "messenger.IMessengerCompat";
    public final Messenger messenger;
    public final RemoteProxy proxy;

    public MessengerCompat(IBinder binder) throws RemoteException {
        String descriptor = binder.getInterfaceDescriptor();
        if ("android.os.IMessenger".equals(descriptor)) {
            messenger = new Messenger(binder);
            proxy = null;
        } else if (DESCRIPTOR.equals(descriptor)) {
            messenger = null;
            proxy = new RemoteProxy(binder, DESCRIPTOR);
        } else {
            throw new RemoteException("Invalid interface descriptor: " + descriptor);
        }
    }

    /** Sends message to the service. */
    public final void send(Message message) throws RemoteException {
        if (messenger != null) {
            messenger.send(message);
            return;
        }
        Parcel request = proxy.createRequest();
        message.writeToParcel(request, 0);
        proxy.transactAndRead(IBinder.FIRST_CALL_TRANSACTION, request).recycle();
    }
}
