/*
 * Hosts MapsFragment in a bare AppCompatActivity under Robolectric and drives it through the
 * shadow LocationManager. show sets permission and provider state, adds the fragment, and waits
 * for the child SupportMapFragment's GoogleMap. locate sends one GPS fix and drains the main
 * looper. The tests expect one marker, with the camera following, to track each fix while resumed.
 * Updates must start only when the permission result comes back under the fragment's own request
 * code. With location off, the settings screen and a toast must appear and no marker.
 */
package app.map;

import static android.location.LocationManager.GPS_PROVIDER;
import static android.location.LocationManager.NETWORK_PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.talvovan.Speed.test.check.android.wifi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J10: the map's marker, the permission dialog and the location settings. */
@RunWith(RobolectricTestRunner.class)
public class MapsFragmentTest {
    /**
     * Requested and granted as a pair, and passed as the permissions array to
     * onRequestPermissionsResult.
     */
    private static final String[] LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private ActivityController<AppCompatActivity> controller;
    private MapsFragment fragment;
    private final LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.LOCATION_SERVICE);

    /** Shows MapsFragment in a plain activity with the given permission and provider state. */
    private GoogleMap show(boolean granted, boolean locationOn) {
        if (granted) {
            // Granted before the fragment is added, so the fragment sees them from its start.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        }
        shadowOf(locationManager).setProviderEnabled(GPS_PROVIDER, locationOn);
        // The network provider is always off, so every fix in these tests comes from GPS.
        shadowOf(locationManager).setProviderEnabled(NETWORK_PROVIDER, false);
        controller = Robolectric.buildActivity(AppCompatActivity.class);
        // Set before setup creates the views, so the AppCompat widgets and dialogs can find their
        // theme attributes.
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        fragment = new MapsFragment();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        // A one-slot array, because the callback lambda can only capture effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(ready -> map[0] = ready);
        // Runs queued main-thread work, including the getMapAsync callback; without it map[0]
        // could still be null.
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    /** Sends a GPS fix; fixes are two minutes apart, the request's fastest interval. */
    private void locate(double latitude, double longitude, long minute) {
        Location location = new Location(GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // minute * 60,000,000,000 ns; for example, minute 2 is 120 s of elapsed realtime.
        location.setElapsedRealtimeNanos(minute * 60_000_000_000L);
        shadowOf(locationManager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void oneMarkerFollowsEachLocationExceptWhilePaused() {
        GoogleMap map = show(true, true);
        // Granted permission turns on the my-location layer.
        assertTrue(map.isMyLocationEnabled());

        locate(48.85, 2.35, 2);
        assertEquals(1, map.getMarkers().size());
        assertEquals(new LatLng(48.85, 2.35), map.getMarkers().get(0).getPosition());

        locate(51.5, -0.12, 4);
        assertEquals(1, map.getMarkers().size());
        assertEquals(new LatLng(51.5, -0.12), map.getMarkers().get(0).getPosition());
        // The camera target follows the latest fix.
        assertEquals(new LatLng(51.5, -0.12), map.getCameraTarget());

        // While paused, the fix at minute 6 must not move the marker.
        controller.pause();
        locate(40.4, -3.7, 6);
        assertEquals(new LatLng(51.5, -0.12), map.getMarkers().get(0).getPosition());

        controller.resume();
        // Minute 8 is two minutes after the ignored fix at minute 6; after resume, this fix moves
        // the marker.
        locate(40.4, -3.7, 8);
        assertEquals(new LatLng(40.4, -3.7), map.getMarkers().get(0).getPosition());
    }

    @Test
    public void withoutPermissionTheDialogAsksForItAndOnlyCodeOneStartsUpdates() {
        GoogleMap map = show(false, true);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(fragment.getString(R.string.allow_access_to),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The request code the activity recorded is read here, so the answer below can be sent
        // under it.
        int asked = shadowOf(controller.get()).getLastRequestedPermission().requestCode;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};

        // Code 2 is not the fragment's request code, so no updates start and the next fix adds no
        // marker.
        fragment.onRequestPermissionsResult(2, LOCATION, granted);
        locate(48.85, 2.35, 2);
        assertTrue(map.getMarkers().isEmpty());

        // The user's answer reaches the fragment under its own request code 1
        controller.get().onRequestPermissionsResult(asked, LOCATION, granted);
        locate(51.5, -0.12, 4);
        assertEquals(new LatLng(51.5, -0.12), map.getMarkers().get(0).getPosition());
    }

    @Test
    public void locationOffOpensTheSettingsWithAToast() {
        GoogleMap map = show(true, false);
        // With GPS off from the start, the fragment opens the location source settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                shadowOf(controller.get()).getNextStartedActivity().getAction());
        assertEquals("Please turn on location", ShadowToast.getTextOfLatestToast());
        locate(48.85, 2.35, 2);
        assertTrue(map.getMarkers().isEmpty());
        // No fix reached the map, so the camera was never moved.
        assertNull(map.getCameraTarget());
    }
}
