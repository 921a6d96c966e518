// Stand-in for Google Maps (com.google.android.gms.maps.OnMapReadyCallback): the real map needs
// Google Play services and a map renderer that this device lacks. SupportMapFragment calls it with
// its GoogleMap once the fragment's view exists.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
