// Stand-in for the Google Maps SDK (com.google.android.gms.maps.model.BitmapDescriptor): only what the app uses.
package com.google.android.gms.maps.model;

/** The image of a marker: here the drawable resource it is drawn from. */
public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
