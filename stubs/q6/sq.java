// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

/** A boolean SDK flag with its default. */
public final class sq {
    public final String key;
    public final boolean defaultValue;

    public sq(String key, boolean defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
