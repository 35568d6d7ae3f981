// Stand-in name next to the ad SDK stand-in (see README): the runnable FailureForwarder posts; it does the real delivery.
package r5;

import app.tasks.FailureForwarder;
import app.tasks.FailureListener;
import app.tasks.Task;

/** Kind 3: hands a failed task's exception to the forwarder's listener, if still set. */
public final class v_2 implements Runnable {
    public final FailureForwarder forwarder;
    public final Task task;
    public final int kind;

    public v_2(FailureForwarder forwarder, Task task, int kind) {
        this.forwarder = forwarder;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FailureListener listener;
        synchronized (forwarder.lock) {
            listener = forwarder.listener;
        }
        if (listener != null) {
            listener.onFailure(task.i());
        }
    }
}
