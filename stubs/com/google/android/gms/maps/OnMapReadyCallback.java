// Stand-in for Google Maps (which can't run here): the callback a map fragment hands its map to.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
