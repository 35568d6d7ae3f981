// Stand-in name next to the ad SDK stand-in (see README): the runnable SuccessForwarder posts; it does the real delivery.
package q6;

import app.tasks.SuccessForwarder;
import app.tasks.SuccessListener;
import app.tasks.Task;

/** Hands a successful task's result to the forwarder's listener, if still set. */
public final class gi0 implements Runnable {
    public final SuccessForwarder forwarder;
    public final Task task;

    public gi0(SuccessForwarder forwarder, Task task) {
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
            listener.onSuccess(task.j());
        }
    }
}
