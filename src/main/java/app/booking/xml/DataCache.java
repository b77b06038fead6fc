/*
 * Keeps one process-wide cache of the session's booking details, the user, airports and airlines.
 * It also reads two URLs from the app's private preferences, with string resources as defaults.
 * Most provider getters forward to the current BookingDetails, so setSession changes what they all
 * return.
 */
package app.booking.xml;

import android.content.Context;
import android.content.SharedPreferences;

import com.tornelix.groundapp.shuttleexpress.R;
import com.tornelix.gw.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.model.BookingDetails;
import app.model.FlightResponse;
import app.model.GeoPoint;
import app.model.ProviderInfo2;
import app.model.SessionData;
import app.model.VehicleOption;
import entities.Airport;
import models.Airline;

/**
 * The per-app store the screens read: the provider's settings (the session provider info), the user's profile, the
 * airports and airlines the web service gave, and the app's settings (service and directions URLs).
 */
public class DataCache {
    private static DataCache instance;

    private Context context;
    private BookingDetails session = new BookingDetails();
    private FlightResponse user = new FlightResponse();
    private List<Airport> airports = new ArrayList<Airport>();
    private ArrayList<Airline> airlines = new ArrayList<Airline>();

    /**
     * Synchronized so that two callers cannot create two instances. Each non-null context replaces
     * the stored one with its application context and recomputes AppUtils.directionsUrl. The first
     * call must pass a context, because setting() reads through it.
     */
    public static synchronized DataCache getInstance(Context context) {
        if (instance == null) {
            instance = new DataCache();
        }
        if (context != null) {
            instance.context = context.getApplicationContext();
            AppUtils.directionsUrl = instance.setting("DIRECTIONS_URL", R.string.directions_url);
        }
        return instance;
    }

    /** The web service's URL: the app's setting, the string resource unless the preferences say otherwise. */
    public String getServiceUrl() {
        return setting("SERVICE_URL", R.string.service_url);
    }

    /**
     * Reads the same preferences file RateLookupFragment takes its session token from. The
     * resource string is used only when the key is absent.
     */
    private String setting(String key, int defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences("PREFS_FILE" + context.getString(R.string.app_name), Context.MODE_PRIVATE);
        return prefs.getString(key, context.getString(defaultValue));
    }

    public BookingDetails getSession() {
        return session;
    }

    public void setSession(BookingDetails session) {
        this.session = session;
    }

    public FlightResponse getUser() {
        return user;
    }

    public void setUser(FlightResponse user) {
        this.user = user;
    }

    /**
     * Nothing is stored here; this reads the static AppUtils.profileType.
     */
    public int getProfileType() {
        return AppUtils.profileType;
    }

    /** The provider's name. */
    public String getProviderName() {
        return session.getProviderName();
    }

    /** The provider's phone number for reservations. */
    public String getPhoneNumberReservations() {
        return session.getPhoneNumberReservations();
    }

    public GeoPoint getDefaultLocation() {
        return session.getDefaultLocation();
    }

    public String getMapsKey() {
        return session.getMapsApiKey();
    }

    public int getRateDisplayOption() {
        return session.getRateDisplayOption();
    }

    public Collection<SessionData> getVehicleTypes() {
        return session.getVehicleTypes();
    }

    public Collection<VehicleOption> getPaymentMethodTypes() {
        // Returns the session's vehicle options.
        return session.getVehicleOptions();
    }

    public ArrayList<ProviderInfo2> getProviderFields() {
        // Returns a new copy, empty when the user has none, so callers can change it without
        // touching the cached user.
        return user.getProviderRideFields() == null ? new ArrayList<ProviderInfo2>() : new ArrayList<ProviderInfo2>(user.getProviderRideFields());
    }

    public List<Airport> getAirports() {
        // Returns the live list, unlike getProviderFields.
        return airports;
    }

    public void setAirports(List<Airport> airports) {
        this.airports = airports;
    }

    public boolean hasAirlines() {
        return airlines != null;
    }

    public ArrayList<Airline> getAirlines() {
        return airlines;
    }

    public void setAirlines(List<Airline> airlines) {
        // Copies the given list, so later changes to it do not reach the cache; a null argument
        // throws.
        this.airlines = new ArrayList<Airline>(airlines);
    }
}
