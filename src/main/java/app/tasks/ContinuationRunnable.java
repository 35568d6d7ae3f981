package app.tasks;

/**
 * Runs the forwarder's continuation on the finished task. A returned Task passes its own success,
 * failure or cancel back to the forwarder; any other value, null too, is the result; a throw is
 * the failure.
 */
public final class ContinuationRunnable implements Runnable {
    public final ContinuationForwarder forwarder;
    public final Task task;

    public ContinuationRunnable(ContinuationForwarder forwarder, Task task) {
        this.forwarder = forwarder;
        this.task = task;
    }

    @Override
    public final void run() {
        Object next;
        try {
            next = forwarder.function.then(task);
        } catch (Exception e) {
            forwarder.resultSource.trySetException(e);
            return;
        }
        if (next instanceof Task) {
            DirectExecutor direct = new DirectExecutor();
            ((Task<?>) next).addOnSuccessListener(direct, forwarder);
            ((Task<?>) next).addOnFailureListener(direct, forwarder);
            ((Task<?>) next).addOnCanceledListener(direct, forwarder);
            return;
        }
        forwarder.resultSource.trySetResult(next);
    }
}
