/*
 * Shows a map that follows the device's position. onViewCreated asks for the map asynchronously
 * and creates the fused location client. onMapReady then builds the location request and either
 * starts updates, sends the user to location settings, or shows a permission dialog. The callback
 * replaces a single marker at the newest fix and moves the camera there. Updates are removed in
 * onPause and requested again in onResume and after a granted permission result, always with the
 * same callback.
 */
package app.map

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.dialog.AlertDialogBuilder
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.talvovan.Speed.test.check.android.wifi.R

class MapsFragment : Fragment(), OnMapReadyCallback {

    /**
     * Built in onMapReady; onResume reads it only after checking that googleMap is initialized,
     * which onMapReady does just before building this.
     */
    private lateinit var locationRequest: LocationRequest

    private lateinit var googleMap: GoogleMap

    /**
     * At most one marker is kept: the callback removes the previous one before adding the next.
     */
    private var currentMarker: Marker? = null

    private var fusedLocationClient: FusedLocationProviderClient? = null

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val locations = locationResult.locations
            if (locations.isNotEmpty()) {
                // Only the last location of a batch is drawn; earlier ones in the same result are
                // skipped.
                val latestLocation = locations[locations.size - 1]

                if (currentMarker != null) {
                    currentMarker?.remove()
                }

                val latLng = LatLng(latestLocation.latitude, latestLocation.longitude)
                val markerOptions = MarkerOptions().apply {
                    position(latLng)
                    title("Current Position")
                }
                // addMarker returns a nullable Marker, so a null result just leaves no marker to
                // remove next time.
                currentMarker = googleMap.addMarker(markerOptions)
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_maps, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If no SupportMapFragment has the id map, getMapAsync is never called, onMapReady never
        // runs and the lateinit fields stay unset.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
    }

    override fun onMapReady(google: GoogleMap) {
        googleMap = google
        // Removes any markers or overlays already on the map before tracking starts.
        google.clear()

        // Both intervals are 120000 ms, so fixes arrive about every two minutes and no faster;
        // balanced accuracy favours power over precision.
        locationRequest = LocationRequest.create()
            .setInterval(120000)
            .setFastestInterval(120000)
            .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)

        // Updates start only when fine location is granted and a location provider is on. Otherwise
        // the user gets the permission dialog or the location settings screen.
        if (requireActivity().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (isLocationEnabled()) {
                fusedLocationClient?.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    Looper.myLooper()
                )
                googleMap.isMyLocationEnabled = true
            } else {
                showLocationSettings()
            }
        } else {
            AlertDialogBuilder(requireContext()).apply {
                setTitle(R.string.permission_name)
                params.message = getString(R.string.allow_access_to)
                setPositiveButton(R.string.allow_permission, PermissionRequestListener(this@MapsFragment))
                setNegativeButton(MessageHandler.INSTANCE)
                show()
            }
        }

    }

    /**
     * True when either the GPS or the network provider is on; either one is enough to request
     * updates.
     */
    private fun isLocationEnabled(): Boolean {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER)
    }

    private fun showLocationSettings() {
        Toast.makeText(requireContext(), "Please turn on location", Toast.LENGTH_LONG).show()
        // Leaving for the settings screen pauses this fragment; on return onResume starts updates
        // if a provider was turned on.
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    override fun onResume() {
        super.onResume()
        // Starts again the updates that onPause removed, once the map is ready and allowed.
        if (::googleMap.isInitialized && requireActivity().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) &&
            isLocationEnabled()
        ) {
            // Lifecycle callbacks run on the main thread, so Looper.myLooper() is the main looper
            // here and onLocationResult also runs there, where it can touch the map.
            fusedLocationClient?.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper())
        }
    }

    override fun onPause() {
        super.onPause()
        // Removing updates with the same callback object pairs with each request above, so no
        // fixes reach the map while paused.
        fusedLocationClient?.removeLocationUpdates(locationCallback)
    }

    /**
     * super.onRequestPermissionsResult is not called, and the lint check for that is suppressed.
     */
    @SuppressLint("MissingSuperCall")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Updates start only for request code 1 when the first result is granted and both fine and
        // coarse location are granted. Any other result does nothing.
        if (
            requestCode == 1 &&
            grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED &&
            requireActivity().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) &&
            requireActivity().hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            if (isLocationEnabled()) {
                // Location is enabled
                fusedLocationClient?.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    Looper.myLooper()
                )
                googleMap.isMyLocationEnabled = true
            } else {
                // Location is disabled
                showLocationSettings()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
