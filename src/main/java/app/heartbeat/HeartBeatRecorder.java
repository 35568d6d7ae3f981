/*
 * Contract for recording a heartbeat and returning an int code.
 */
package app.heartbeat;

public interface HeartBeatRecorder {
    int recordHeartBeat();
}
