// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

/** Decides, char by char, which characters match; a matches none. */
public abstract class gq1 {
    public static final gq1 a = new gq1() {
        @Override
        public boolean b(char c) {
            return false;
        }
    };

    public abstract boolean b(char c);
}
