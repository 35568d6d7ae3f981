// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

import j5.q_2;

/** A native ad's media content: an image, so its video controller has no video. */
public final class bq {
    private final q_2 videoController = new q_2(false);

    public q_2 a() {
        return videoController;
    }
}
