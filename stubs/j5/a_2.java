// Stand-in for part of the Google Mobile Ads SDK, which cannot run here (see README): no network.
package j5;

import android.os.Bundle;

/** An ad error: its code, message and domain. */
public class a_2 {
    public final int a;
    public final String b;
    public final String c;

    public a_2(int code, String message) {
        this(code, message, "com.google.android.gms.ads");
    }

    public a_2(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }

    /** The error as the remote side takes it. */
    public Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putInt("code", a);
        bundle.putString("message", b);
        bundle.putString("domain", c);
        return bundle;
    }

    @Override
    public String toString() {
        return "AdError(" + a + ", " + b + ")";
    }
}
