// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package j5;

/** A native ad's video controller; only its lifecycle callbacks are here. */
public class q_2 {
    /** Told about the video's lifecycle; a() and c() are hooks that do nothing unless overridden. */
    public abstract static class a_2 {
        public void a() {
        }

        public void c() {
        }
    }
}
