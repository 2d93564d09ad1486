/* Stand-in for Google Maps' OnMapReadyCallback (play-services-maps), because the map only works
   through Google Play services on a device. Only what the app calls. */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
