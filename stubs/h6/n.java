// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package h6;

/** Preconditions. */
public final class n {
    private n() {
    }

    public static <T> T j(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
