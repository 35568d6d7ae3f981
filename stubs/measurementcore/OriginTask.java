// Stand-in for part of the analytics measurement service (see README): sets the current origin.
package measurementcore;

public final class OriginTask implements Runnable {

    private final MeasurementClient client;
    private final String origin;

    public OriginTask(MeasurementClient client, String origin) {
        this.client = client;
        this.origin = origin;
    }

    @Override
    public void run() {
        client.setOrigin(origin);
    }
}
