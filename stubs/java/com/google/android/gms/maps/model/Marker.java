// Stand-in for the Google Maps SDK (com.google.android.gms.maps.model.Marker): only what the app uses.
package com.google.android.gms.maps.model;

import java.util.List;

/** A marker on a map: made by GoogleMap.addMarker, kept in the map's list until removed. */
public final class Marker {
    private final MarkerOptions options;
    private final List<Marker> mapMarkers;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, List<Marker> mapMarkers) {
        this.options = options;
        this.mapMarkers = mapMarkers;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public void remove() {
        mapMarkers.remove(this);
        infoWindowShown = false;
    }

    /** Shows this marker's title and snippet; a map shows one info window at a time. */
    public void showInfoWindow() {
        for (Marker marker : mapMarkers) {
            marker.infoWindowShown = false;
        }
        infoWindowShown = mapMarkers.contains(this);
    }
}
