// Stand-in for the Google Maps SDK (com.google.android.gms.maps.model.MarkerOptions): only what the app uses.
package com.google.android.gms.maps.model;

/** What a marker is made of, given to GoogleMap.addMarker. */
public final class MarkerOptions {
    /**
     * Chained setters store marker settings and return this; the anchor defaults to bottom centre
     * (0.5, 1.0), as in the Maps SDK.
     */
    LatLng position;
    String title;
    String snippet;
    BitmapDescriptor icon;
    float anchorU = 0.5f, anchorV = 1.0f;
    float rotation;
    float zIndex;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MarkerOptions rotation(float rotation) {
        this.rotation = rotation;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }
}
