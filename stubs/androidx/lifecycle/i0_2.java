// Stand-in: the location-permission checks under the name the files use; they hand on to
// androidx.core's ContextCompat.checkSelfPermission.
package androidx.lifecycle;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class i0_2 {
    private i0_2() {
    }

    /** Whether fine location is granted. */
    public static boolean b(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether coarse location is granted. */
    public static boolean a(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }
}
