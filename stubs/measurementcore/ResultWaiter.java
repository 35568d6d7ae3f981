// Stand-in for part of the analytics measurement service (see README): a one-shot answer slot.
package measurementcore;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A task sets the answer once; awaitString waits for it up to the given time, else gives null. */
public final class ResultWaiter {

    private final CountDownLatch done = new CountDownLatch(1);
    private volatile String value;

    public void set(String value) {
        this.value = value;
        done.countDown();
    }

    public String awaitString(long millis) {
        try {
            done.await(millis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return value;
    }
}
