// Stand-in for the Google Maps SDK (com.google.android.gms.maps.GoogleMap): only what the app uses.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/** A map: keeps the markers and lines put on it and the last camera move; obtained from MapView.getMapAsync. */
public final class GoogleMap {
    private final List<Marker> markers = new ArrayList<Marker>();
    private final List<Polyline> polylines = new ArrayList<Polyline>();
    private CameraUpdate camera;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    /** The markers on the map now. Not in the real API (which lists no markers): for tests to see the map. */
    public List<Marker> getMarkers() {
        return markers;
    }

    /** The lines on the map now. Not in the real API either: for the console to see the map. */
    public List<Polyline> getPolylines() {
        return polylines;
    }
}
