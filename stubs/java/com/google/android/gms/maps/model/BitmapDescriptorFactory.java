// Stand-in for the Google Maps SDK (com.google.android.gms.maps.model.BitmapDescriptorFactory): only what the app uses.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
