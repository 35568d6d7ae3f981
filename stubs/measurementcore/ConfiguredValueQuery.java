// Stand-in for part of the analytics measurement service (see README): answers the current origin.
package measurementcore;

public final class ConfiguredValueQuery implements Runnable {

    private final MeasurementClient client;
    private final ResultWaiter result;

    public ConfiguredValueQuery(MeasurementClient client, ResultWaiter result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        result.set(client.currentOrigin());
    }
}
