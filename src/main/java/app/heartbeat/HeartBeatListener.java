package app.heartbeat;

/**
 * Receives the heartbeats HeartBeatController.flushHeartBeats hands on.
 */
public interface HeartBeatListener {
    void onHeartBeats(BaseHeartBeatResult result);
}
