package b7;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on the given looper.
 */
public class a_2 extends Handler {
    public a_2(Looper looper) {
        super(looper);
    }
}
