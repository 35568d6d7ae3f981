// Stand-in for part of the analytics measurement service (see README): sets the current name.
package measurementcore;

public final class NameTask implements Runnable {

    private final MeasurementClient client;
    private final String name;

    public NameTask(MeasurementClient client, String name) {
        this.client = client;
        this.name = name;
    }

    @Override
    public void run() {
        client.setName(name);
    }
}
