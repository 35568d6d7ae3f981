package app.map;

import android.Manifest;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

/**
 * The permission dialog's positive button: asks for fine and coarse location with request code 1,
 * whose answer reaches the fragment's onRequestPermissionsResult.
 */
public final class PermissionRequestListener implements DialogInterface.OnClickListener {
    public final Fragment fragment;

    public PermissionRequestListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.requestPermissions(new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        }, 1);
    }
}
