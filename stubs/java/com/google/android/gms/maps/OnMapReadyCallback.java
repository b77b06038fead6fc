// Stand-in for the Google Maps SDK (com.google.android.gms.maps.OnMapReadyCallback): only what the app uses.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
