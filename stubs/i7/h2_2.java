// Stand-in for part of the Google measurement SDK's flag store, which cannot run here (see README): flags keep their defaults.
package i7;

/** The flag definition a reader names: b supplies the flag set it reads from. */
public final class h2_2 {
    public static final g2_2 b = y6.fd.p.o;

    private h2_2() {
    }
}
