/*
 * Runs on owner.executor and drains a bound RequestQueue. Each pass moves one request, under the
 * queue's lock, into requests and schedules its 30 s RequestTimeoutRunnable. It then builds and
 * sends the Message outside the lock, and stops once state leaves 2 or nothing is queued.
 */
package messenger;

import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;

import java.util.concurrent.TimeUnit;

/**
 * Sends what waits in a bound queue, one Message a request, each with its reply time-out; kind is
 * 0 as ServiceConnectedRunnable and RequestQueue pass it. A send that fails ends the queue.
 */
public final class RequestQueueRunnable implements Runnable {
    public final RequestQueue client;
    public final int kind;

    public RequestQueueRunnable(RequestQueue client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public final void run() {
        RequestQueue client = this.client;
        while (true) {
            Request<?> request;
            synchronized (client) {
                if (client.state != 2) {
                    return;
                }
                // With nothing queued, processNext unbinds only if no reply is outstanding either.
                if (client.queue.isEmpty()) {
                    client.processNext();
                    return;
                }
                request = client.queue.poll();
                // The request is registered before sending, so a reply reaching handleMessage on
                // the main thread, even before send returns, finds it by id.
                client.requests.put(request.id, request);
                client.owner.executor.schedule(new RequestTimeoutRunnable(client, request), 30, TimeUnit.SECONDS);
            }
            Message message = Message.obtain();
            message.what = request.what;
            // handleMessage looks the request up by the reply's arg1, and replyTo routes that
            // reply to client.messenger.
            message.arg1 = request.id;
            message.replyTo = client.messenger;
            Bundle data = new Bundle();
            data.putBoolean("oneWay", request.isOneWay());
            data.putString("pkg", client.owner.context.getPackageName());
            data.putBundle("data", request.data);
            message.setData(data);
            try {
                client.service.send(message);
            } catch (RemoteException e) {
                // terminate sets state 4 and fails every waiting request, so the next pass returns
                // at the state check.
                client.terminate(2, e.getMessage());
            }
        }
    }
}
