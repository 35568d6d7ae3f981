// Stand-in for part of the Google measurement SDK's flag store, which cannot run here (see README): flags keep their defaults.
package y6;

import i7.g2_2;

/** The process's flag store, p; o supplies its flag set, which holds the default (off). */
public final class fd {
    public static final fd p = new fd();
    public final g2_2 o;

    private fd() {
        gd defaults = () -> Boolean.FALSE;
        this.o = () -> defaults;
    }
}
