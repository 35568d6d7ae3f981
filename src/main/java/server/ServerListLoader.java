package server;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the host list and this client's own position (filled in by the speed-tab work).
 */
public final class ServerListLoader extends Thread {
    public final Map<Integer, String> serverMap = new HashMap<>();
    public final Map<Integer, String[]> serverDetails = new HashMap<>();
    public double selfLatitude;
    public double selfLongitude;
    public volatile boolean finished;
}
