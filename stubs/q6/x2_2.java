// Stand-in name next to the ad SDK stand-in (see README): the runnable CompletionForwarder posts; it does the real delivery.
package q6;

import app.tasks.CompletionForwarder;
import app.tasks.ResultListener;
import app.tasks.Task;

/** Kind 6: hands the finished task to the forwarder's listener, if still set. */
public final class x2_2 implements Runnable {
    public final CompletionForwarder forwarder;
    public final Task task;
    public final int kind;
    public final Object extra;

    public x2_2(CompletionForwarder forwarder, Task task, int kind, Object extra) {
        this.forwarder = forwarder;
        this.task = task;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public final void run() {
        ResultListener listener;
        synchronized (forwarder.lock) {
            listener = forwarder.listener;
        }
        if (listener != null) {
            listener.g(task);
        }
    }
}
