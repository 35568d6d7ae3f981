// Stand-in for part of the analytics measurement service (see README): answers the client's kept id.
package measurementcore;

public final class StoredValueQuery implements Runnable {

    private final MeasurementClient client;
    private final ResultWaiter result;

    public StoredValueQuery(MeasurementClient client, ResultWaiter result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        result.set(client.clientId());
    }
}
