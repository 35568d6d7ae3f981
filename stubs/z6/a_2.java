// Stand-in for part of the Play Billing library, which cannot run here (see README): answers unpaid.
package z6;

import android.os.Bundle;
import android.util.Log;

/** The billing client's log and response helpers. */
public final class a_2 {
    private a_2() {
    }

    /** The store's response code in a reply; a missing reply or code is an error (6). */
    public static int a(Bundle reply, String tag) {
        if (reply == null) {
            Log.w(tag, "No reply from the store");
            return 6;
        }
        return reply.getInt("RESPONSE_CODE", 6);
    }

    /** The store's debug message in a reply, logged when there is one. */
    public static String e(Bundle reply, String tag) {
        String message = reply == null ? "" : reply.getString("DEBUG_MESSAGE", "");
        if (!message.isEmpty()) {
            Log.v(tag, message);
        }
        return message;
    }

    public static void f(String tag, String message) {
        Log.i(tag, message);
    }

    public static void g(String tag, String message) {
        Log.w(tag, message);
    }
}
