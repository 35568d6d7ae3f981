// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** An ad request. */
public final class sp {
    public final Set<String> testDevices;

    public sp(rp builder) {
        this.testDevices = Collections.unmodifiableSet(new HashSet<>(builder.d));
    }
}
