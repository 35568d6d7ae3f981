// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

import java.util.ArrayList;
import java.util.List;

/** The mediation adapter creator: it knows no adapters here. */
public final class e00 {
    public final List<String> adapters = new ArrayList<>();
}
