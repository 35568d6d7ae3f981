// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

import j5.r_2;

/** Video options in the form the ad loader takes. */
public final class oq {
    public final boolean startMuted;

    public oq(r_2 options) {
        this.startMuted = options.startMuted;
    }
}
