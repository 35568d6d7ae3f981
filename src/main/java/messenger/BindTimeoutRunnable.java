/*
 * Runs as a scheduled bind timeout. If the queue is still in state 1 when it fires, the queue is
 * terminated with code 1.
 */
package messenger;

public final class BindTimeoutRunnable implements Runnable {
    public final RequestQueue client;

    public BindTimeoutRunnable(RequestQueue requestQueue) {
        this.client = requestQueue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RequestQueue requestQueue = this.client;
        synchronized (requestQueue) {
            // The state is checked under the queue's own lock, so a queue that has already left
            // state 1 is not terminated.
            if (requestQueue.state == 1) {
                requestQueue.terminate(1, "Timed out while binding");
            }
        }
    }
}
