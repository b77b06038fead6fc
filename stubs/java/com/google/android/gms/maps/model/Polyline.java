// Stand-in for the Google Maps SDK (com.google.android.gms.maps.model.Polyline): only what the app uses.
package com.google.android.gms.maps.model;

import java.util.List;

/** A line on a map: made by GoogleMap.addPolyline, kept in the map's list until removed. */
public final class Polyline {
    private final PolylineOptions options;
    private final List<Polyline> mapPolylines;

    public Polyline(PolylineOptions options, List<Polyline> mapPolylines) {
        this.options = options;
        this.mapPolylines = mapPolylines;
    }

    public void remove() {
        mapPolylines.remove(this);
    }
}
