// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package j5;

/** An ad error: its code and message. */
public class a_2 {
    public final int a;
    public final String b;
    /** The error's domain. */
    public final String c;

    public a_2(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }

    @Override
    public String toString() {
        return "AdError(" + a + ", " + b + ")";
    }
}
