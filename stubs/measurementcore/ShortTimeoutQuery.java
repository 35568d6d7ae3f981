// Stand-in for part of the analytics measurement service (see README): answers the name last sent.
package measurementcore;

public final class ShortTimeoutQuery implements Runnable {

    private final MeasurementClient client;
    private final ResultWaiter result;

    public ShortTimeoutQuery(MeasurementClient client, ResultWaiter result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        result.set(client.lastSentName());
    }
}
