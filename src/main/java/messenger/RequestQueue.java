package messenger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;
import android.util.SparseArray;

import com.talvovan.Speed.test.check.android.wifi.R;

import java.util.ArrayDeque;
import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.GuardedBy;

/**
 * One connection to the messaging service (its package and action are string settings). State 0
 * new, 1 binding, 2 bound, 3 unbound once idle, 4 ended; only states 0 to 2 take requests. It is
 * the ServiceConnection, and its messenger receives the replies on the main thread.
 */
public final class RequestQueue implements ServiceConnection, Handler.Callback {
    public final MessengerIpcClient owner;
    public final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), this));
    @GuardedBy("this")
    public int state;
    @GuardedBy("this")
    public MessengerCompat service;
    /** Requests waiting to be sent. */
    @GuardedBy("this")
    public final ArrayDeque<Request<?>> queue = new ArrayDeque<>();
    /** Requests sent and waiting for their reply, by id. */
    @GuardedBy("this")
    public final SparseArray<Request<?>> requests = new SparseArray<>();

    public RequestQueue(MessengerIpcClient owner) {
        this.owner = owner;
    }

    /** Takes request, binding on the first one; false when this queue no longer takes requests. */
    public final synchronized boolean enqueue(Request<?> request) {
        if (state == 0) {
            queue.add(request);
            state = 1;
            Context context = owner.context;
            Intent intent = new Intent(context.getString(R.string.messenger_service_action))
                    .setPackage(context.getString(R.string.messenger_service_package));
            if (context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                owner.executor.schedule(new BindTimeoutRunnable(this), 30, TimeUnit.SECONDS);
            } else {
                terminate(0, "Unable to bind to service");
            }
            return true;
        }
        if (state == 1) {
            queue.add(request);
            return true;
        }
        if (state == 2) {
            queue.add(request);
            owner.executor.execute(new RequestQueueRunnable(this, 0));
            return true;
        }
        return false;
    }

    /** After a reply or a time-out: once nothing is queued or awaiting a reply, unbinds (state 3). */
    public final synchronized void processNext() {
        if (state == 2 && queue.isEmpty() && requests.size() == 0) {
            state = 3;
            owner.context.unbindService(this);
        }
    }

    /** Ends the queue: unbinds if bound or binding, and fails every waiting request with message. */
    public final synchronized void terminate(int reason, String message) {
        if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
            Log.d("MessengerIpcClient", "Disconnected (" + reason + "): " + message);
        }
        if (state == 4) {
            return;
        }
        if (state == 1 || state == 2) {
            owner.context.unbindService(this);
        }
        state = 4;
        MessengerException error = new MessengerException(message, null);
        for (Request<?> request : queue) {
            request.fail(error);
        }
        queue.clear();
        for (int i = 0; i < requests.size(); i++) {
            requests.valueAt(i).fail(error);
        }
        requests.clear();
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        owner.executor.execute(new ServiceConnectedRunnable(this, binder));
    }

    /** Since API 28 a service that binds to null is reported here, not to onServiceConnected. */
    @Override
    public final void onNullBinding(ComponentName name) {
        owner.executor.execute(new ServiceConnectedRunnable(this, null));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        owner.executor.execute(new DisconnectRunnable(this));
    }

    /** A reply: the request its arg1 names reads the reply's data. */
    @Override
    public final boolean handleMessage(Message message) {
        int id = message.arg1;
        Request<?> request;
        synchronized (this) {
            request = requests.get(id);
            if (request == null) {
                Log.w("MessengerIpcClient", "Received response for unknown request: " + id);
                return true;
            }
            requests.remove(id);
            processNext();
        }
        request.handleResponse(message.getData());
        return true;
    }
}
