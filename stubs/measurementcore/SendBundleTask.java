// Stand-in for part of the analytics measurement service (see README): records a sent bundle.
package measurementcore;

import android.os.Bundle;

public final class SendBundleTask implements Runnable {

    private final MeasurementClient client;
    private final String origin;
    private final String name;
    private final Bundle bundle;

    public SendBundleTask(MeasurementClient client, String origin, String name, Bundle bundle) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        client.send(origin, name, bundle);
    }
}
