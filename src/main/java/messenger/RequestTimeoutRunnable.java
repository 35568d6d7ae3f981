/*
 * Fires when a request's wait runs out. Under the queue's lock, it fails the request if it is
 * still registered, then lets the queue continue.
 */
package messenger;

import android.util.Log;

public final class RequestTimeoutRunnable implements Runnable {
    public final RequestQueue client;
    public final Request request;

    public RequestTimeoutRunnable(RequestQueue client, Request request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public final void run() {
        RequestQueue client = this.client;
        int id = request.id;
        synchronized (client) {
            // Looking up by id makes this a no-op when the response already arrived and its entry
            // was removed.
            Request<?> request = client.requests.get(id);
            if (request != null) {
                Log.w("MessengerIpcClient", "Timing out request: " + id);
                client.requests.remove(id);
                request.fail(new MessengerException("Timed out waiting for response", null));
                // processNext runs after the removal, so the queue already sees this request as
                // gone.
                client.processNext();
            }
        }
    }
}
