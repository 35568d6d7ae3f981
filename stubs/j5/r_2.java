// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package j5;

/** Video options of an ad: start muted. */
public final class r_2 {
    public final boolean startMuted;

    public r_2(a_2 builder) {
        this.startMuted = builder.startMuted;
    }

    public static final class a_2 {
        boolean startMuted = true;
    }
}
