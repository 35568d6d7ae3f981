/*
 * Completes binding for a queue. A null binder, or a RemoteException while wrapping it, terminates
 * the queue with code 0 and that message. Otherwise the queue stores the messenger, enters state 2
 * and schedules a RequestQueueRunnable on the owner's executor.
 */
package messenger;

import android.os.IBinder;
import android.os.RemoteException;

public final class ServiceConnectedRunnable implements Runnable {
    public final RequestQueue client;
    public final IBinder binder;

    public ServiceConnectedRunnable(RequestQueue client, IBinder iBinder) {
        this.client = client;
        this.binder = iBinder;
    }

    @Override
    public final void run() {
        RequestQueue client = this.client;
        IBinder iBinder = this.binder;
        synchronized (client) {
            if (iBinder == null) {
                client.terminate(0, "Null service connection");
                return;
            }
            try {
                client.service = new MessengerCompat(iBinder);
            } catch (RemoteException e) {
                client.terminate(0, e.getMessage());
                return;
            }
            // State 2 is set under the lock before the runnable is scheduled, so the runnable sees
            // the connected state.
            client.state = 2;
            client.owner.executor.execute(new RequestQueueRunnable(client, 0));
        }
    }
}
