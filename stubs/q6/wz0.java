// Stand-in name next to the ad SDK stand-in (see README): the runnable ContinuationForwarder posts; it runs the continuation for real.
package q6;

import app.tasks.ContinuationForwarder;
import app.tasks.DirectExecutor;
import app.tasks.Task;

/**
 * Runs the forwarder's continuation on the finished task. A returned Task passes its own success,
 * failure or cancel back to the forwarder; any other value, null too, is the result; a throw is
 * the failure.
 */
public final class wz0 implements Runnable {
    public final ContinuationForwarder forwarder;
    public final Task task;

    public wz0(ContinuationForwarder forwarder, Task task) {
        this.forwarder = forwarder;
        this.task = task;
    }

    @Override
    public final void run() {
        Object next;
        try {
            next = forwarder.function.j(task);
        } catch (Exception e) {
            forwarder.resultSource.q(e);
            return;
        }
        if (next instanceof Task) {
            DirectExecutor direct = new DirectExecutor();
            ((Task<?>) next).addOnSuccessListener(direct, forwarder);
            ((Task<?>) next).addOnFailureListener(direct, forwarder);
            ((Task<?>) next).addOnCanceledListener(direct, forwarder);
            return;
        }
        forwarder.resultSource.r(next);
    }
}
