// Stand-in for part of the analytics measurement service (see README): answers the current name.
package measurementcore;

public final class CurrentValueQuery implements Runnable {

    private final MeasurementClient client;
    private final ResultWaiter result;

    public CurrentValueQuery(MeasurementClient client, ResultWaiter result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        result.set(client.currentName());
    }
}
