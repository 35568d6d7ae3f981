// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package j5;

/** A video controller: whether there is video, and who hears about its playback. */
public final class q_2 {
    private final boolean hasVideo;
    public a_2 callbacks;

    public q_2(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean a() {
        return hasVideo;
    }

    public void b(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    /** Told about video playback: a() ended, c() started. */
    public abstract static class a_2 {
        public void a() {
        }

        public void c() {
        }
    }
}
