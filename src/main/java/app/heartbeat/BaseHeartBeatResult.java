package app.heartbeat;

import java.util.List;

/**
 * What a flush hands to the listeners: the user agent and the days recorded.
 */
public abstract class BaseHeartBeatResult {
    public abstract List<String> getUsedDates();

    public abstract String getUserAgent();
}
