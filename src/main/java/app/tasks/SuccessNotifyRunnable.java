package app.tasks;

/** Hands a successful task's result to the forwarder's listener, if still set. */
public final class SuccessNotifyRunnable implements Runnable {
    public final SuccessForwarder forwarder;
    public final Task task;

    public SuccessNotifyRunnable(SuccessForwarder forwarder, Task task) {
        this.forwarder = forwarder;
        this.task = task;
    }

    @Override
    public final void run() {
        SuccessListener listener;
        synchronized (forwarder.lock) {
            listener = forwarder.listener;
        }
        if (listener != null) {
            listener.onSuccess(task.getResult());
        }
    }
}
