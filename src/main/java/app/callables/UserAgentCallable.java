package app.callables;

import java.util.concurrent.Callable;

import app.heartbeat.HeartBeatController;

/**
 * Kind 1, as HeartBeatController.getUserAgent passes it: reads the user agent from the
 * controller's source.
 */
public final class UserAgentCallable implements Callable<String> {
    public final HeartBeatController controller;
    public final int kind;

    public UserAgentCallable(HeartBeatController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final String call() {
        return controller.userAgentProvider.get().getUserAgent();
    }
}
