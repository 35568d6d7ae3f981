// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package q6;

/** Holds the flag reader. */
public final class jn {
    public static final jn d = new jn();

    public final FlagReader c = new FlagReader();

    /** Reads a flag: the value er loaded, else its default. */
    public static final class FlagReader {
        public Boolean a(sq flag) {
            if (er.stored == null) {
                return flag.defaultValue;
            }
            return er.stored.getBoolean(flag.key, flag.defaultValue);
        }
    }
}
