/*
 * Runs when a tracked task completes. It removes the task's key from the tracker's pending map and
 * then cancels that task's timeout future, so the timeout cannot fire for a finished task.
 */
package messenger;

import java.util.concurrent.ScheduledFuture;

public final class CancelTimeoutCallback implements app.tasks.ResultListener {
    public final RequestTracker owner;
    public final String key;
    public final ScheduledFuture timeout;

    public CancelTimeoutCallback(RequestTracker requestTracker, String str, ScheduledFuture scheduledFuture) {
        this.owner = requestTracker;
        this.key = str;
        this.timeout = scheduledFuture;
    }

    @Override
    public final void onComplete(app.tasks.Task task) {
        RequestTracker requestTracker = this.owner;
        String str = this.key;
        ScheduledFuture scheduledFuture = this.timeout;
        // Removal holds the pending map's monitor, so it is serialized with any other code that
        // locks the same map.
        synchronized (requestTracker.pending) {
            requestTracker.pending.remove(str);
        }
        // cancel(false) does not interrupt a timeout that is already running; it only prevents one
        // that has not started.
        scheduledFuture.cancel(false);
    }
}
