// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

/** The ad size of an app-open ad. */
public final class om {
    public final String format;

    private om(String format) {
        this.format = format;
    }

    public static om v() {
        return new om("app_open");
    }
}
