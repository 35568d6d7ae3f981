// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

import java.util.HashSet;

/** An ad request builder. */
public final class rp {
    /** Test device ids. */
    public final HashSet<String> d = new HashSet<>();
}
