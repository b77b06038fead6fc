/*
 * Shows a Google map in a MapView that fills the screen, passing the activity's create, resume,
 * pause and destroy calls on to it. The running instance is kept in a static field so other
 * screens can reach it. Other code calls requestMapAsync to fill the public map field,
 * reverseGeocodeCurrentLocation to centre the map on the device and turn that spot into an
 * address, and setTouchTimerEnabled to decide whether touching the map restarts the auto-logout
 * timer.
 */
package com.tornelix.gw.activity;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.tornelix.gw.utils.AppUtils;
import com.tornelix.gw.utils.ServiceAutoLogout;

import app.model.GeoPoint;

import java.util.Date;
import java.util.List;

/**
 * The map screen that the location screens embed (a tab of theirs, through LocalActivityManager). The running
 * instance is at getInstance(); its map is in `map` once requestMapAsync() has got it.
 */
public class MyMapActivity extends Activity {

    /**
     * Set in onCreate and cleared in onDestroy only by the same instance. If a new instance is
     * created before the old one is destroyed, the old one's onDestroy does not wipe the new
     * reference.
     */
    private static MyMapActivity instance = null;

    /**
     * Stays null until the requestMapAsync callback runs, so callers must check it first, as
     * reverseGeocodeCurrentLocation does.
     */
    public GoogleMap map = null;
    private MapView mapView = null;
    private boolean touchTimerEnabled = true;

    /** Location details returned to the location screens (1001-1003). */
    public interface BookingCallback {
        /**
         * onBookingCreated carries a stopId but no flight time; the other two carry
         * flightTimeLocal instead of stopId.
         */
        void onBookingCreated(int addressType, String landmarkName, String street, String buildingNumber, String city,
                              String state, String postalCode, String airportName, String airportCode, String airlineCode,
                              String airlineName, String flightNumber, int stopId, String notes, String meetPoint,
                              GeoPoint coordinate, String countryCode);

        void onBookingUpdated(int addressType, String landmarkName, String street, String buildingNumber, String city,
                              String state, String postalCode, String airportName, String airportCode, String airlineCode,
                              String airlineName, String flightNumber, String notes, String meetPoint,
                              GeoPoint coordinate, String countryCode, Date flightTimeLocal);

        void onBookingStatusChanged(int addressType, String landmarkName, String street, String buildingNumber, String city,
                                    String state, String postalCode, String airportName, String airportCode, String airlineCode,
                                    String airlineName, String flightNumber, String notes, String meetPoint,
                                    GeoPoint coordinate, String countryCode, Date flightTimeLocal);
    }

    /** A postal address (of a picked contact or of a place on the map). */
    public interface RideDetailsCallback {
        void onPostalAddress(String name, String city, String street, String postalCode, String country, String region);
    }

    /** An airport or an airline picked on the search screens. */
    public interface SearchCallback {
        void onAirportPicked(String airportName, String airportCode, GeoPoint coordinate);

        void onAirlinePicked(String airlineCode, String airlineName);
    }

    public static MyMapActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        mapView = new MapView(this);
        mapView.onCreate(savedInstanceState);
        // While the touch timer is on, touching the map counts as the user's activity
        mapView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (touchTimerEnabled)
                    ServiceAutoLogout.restartTimer();
                // Returning false leaves the touch unconsumed, so the map still pans and zooms.
                return false;
            }
        });
        setContentView(mapView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map view is paused before the activity, and in onDestroy it is destroyed before it:
        // the reverse of the resume order.
        mapView.onPause();
        super.onPause();
    }

    public void requestMapAsync() {
        // mapView exists only after onCreate, so this must be called after it. The map arrives
        // later through the callback, not on return.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;
            }
        });
    }

    public void setTouchTimerEnabled(boolean enabled) {
        touchTimerEnabled = enabled;
    }

    // Centres the map on the device's last known location and gives its address to the callback, if one is given
    public void reverseGeocodeCurrentLocation(RideDetailsCallback callback) {
        try {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // GPS's last fix is preferred, and the network provider is asked only when GPS has
            // none. With neither, the method returns without touching the map or the callback.
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null)
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location == null)
                return;
            if (map != null)
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15.0f));
            if (callback == null)
                return;
            // Asks for at most one address. Its feature name, locality, thoroughfare, postal code,
            // country code and admin area become the callback's name, city, street, postal code,
            // country and region.
            List<Address> addresses = new Geocoder(this).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                callback.onPostalAddress(address.getFeatureName(), address.getLocality(), address.getThoroughfare(),
                        address.getPostalCode(), address.getCountryCode(), address.getAdminArea());
            }
        } catch (Exception e) {
            // Any failure, such as a missing location permission or a geocoder I/O error, is
            // logged and not passed on.
            AppUtils.logException(e);
        }
    }

    @Override
    protected void onDestroy() {
        if (instance == this)
            instance = null;
        mapView.onDestroy();
        super.onDestroy();
    }
}
