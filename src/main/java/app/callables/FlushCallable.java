package app.callables;

import java.util.List;
import java.util.concurrent.Callable;

import app.heartbeat.HeartBeatController;
import app.heartbeat.HeartBeatListener;
import app.heartbeat.HeartBeatResult;

/**
 * Kind 1, as HeartBeatController.flushHeartBeats passes it: takes the recorded days out of the
 * store and hands them, with the user agent, to every listener.
 */
public final class FlushCallable implements Callable<Void> {
    public final HeartBeatController controller;
    public final int kind;

    public FlushCallable(HeartBeatController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Void call() {
        List<String> dates;
        // The controller's lock keeps recordHeartBeat from adding a day while the days are taken.
        synchronized (controller) {
            dates = controller.heartBeatStore.get().takeDates();
        }
        HeartBeatResult result = new HeartBeatResult(controller.userAgentProvider.get().getUserAgent(), dates);
        for (HeartBeatListener listener : controller.listeners) {
            listener.onHeartBeats(result);
        }
        return null;
    }
}
