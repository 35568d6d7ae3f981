// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package bc;

/** Matches one given character: a splitter's separator. */
public final class g_2 extends q6.gq1 {
    public final char separator;

    public g_2(char separator) {
        this.separator = separator;
    }

    @Override
    public boolean b(char c) {
        return c == separator;
    }
}
