// Stand-in for Google Maps (a map renderer and service, not rebuilt here): called with the map when ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
