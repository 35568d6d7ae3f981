/*
 * Terminates the queue with code 2 when run; unlike the bind timeout, it does not check the
 * queue's state first.
 */
package messenger;

public final class DisconnectRunnable implements Runnable {
    public final RequestQueue client;

    public DisconnectRunnable(RequestQueue client) {
        this.client = client;
    }

    @Override
    public final void run() {
        RequestQueue client = this.client;
        client.terminate(2, "Service disconnected");
    }
}
