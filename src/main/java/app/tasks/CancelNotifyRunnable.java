package app.tasks;

/**
 * Posted by CancelForwarder (kind 1): tells its listener, if still set, that the task was canceled.
 */
public final class CancelNotifyRunnable implements Runnable {
    public final CancelForwarder forwarder;
    public final int kind;

    public CancelNotifyRunnable(CancelForwarder forwarder, int kind) {
        this.forwarder = forwarder;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CancelListener listener;
        synchronized (forwarder.lock) {
            listener = forwarder.listener;
        }
        if (listener != null) {
            listener.onCanceled();
        }
    }
}
