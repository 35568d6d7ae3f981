// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package j5;

/** An error that stopped an ad from loading. */
public class l_2 extends a_2 {
    public l_2(int code, String message, String domain) {
        super(code, message, domain);
    }
}
