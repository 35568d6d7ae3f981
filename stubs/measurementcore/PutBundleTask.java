// Stand-in for part of the analytics measurement service (see README): adds a listed bundle.
package measurementcore;

import android.os.Bundle;

public final class PutBundleTask implements Runnable {

    private final MeasurementClient client;
    private final Bundle bundle;

    public PutBundleTask(MeasurementClient client, Bundle bundle) {
        this.client = client;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        client.put(bundle);
    }
}
