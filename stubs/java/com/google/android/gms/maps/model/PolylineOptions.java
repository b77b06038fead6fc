// Stand-in for the Google Maps SDK (com.google.android.gms.maps.model.PolylineOptions): only what the app uses.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** What a line is made of, given to GoogleMap.addPolyline. */
public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<LatLng>();
    float width = 10;
    int color = 0xff000000;

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }
}
