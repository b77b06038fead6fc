package com.tornelix.gw.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.entity.SelectedAccount;
import entities.Airport;
import app.model.LocationList;
import app.model.PaymentMethod;
import app.model.TravelLocation;
import settings.AutoLogoutSettings;

public class AppUtils {
    private static final String TAG = "AppUtils";

    // What a SOAP object tree prints for an empty element.
    public static final String anyTypeMarker = "anyType{}";
    public static final String ANY_TYPE_STR = anyTypeMarker;

    public static SelectedAccount selectedAccount;
    public static AutoLogoutSettings autoLogoutSettings;
    public static ArrayList<PaymentMethod> cards;
    public static String locateMyDriverTitle = "";
    public static LocationList savedLocations;

    // Set by DataCache from the app's settings: the maps directions service's URL.
    public static String directionsUrl;
    public static int sessionLevel;
    public static List<Airport> airportsByDistance, airportsByCity;

    // Dates as the web service writes them: yyyy-MM-dd'T'HH:mm:ss; null when the text is no such date.
    public static Date parseDate(String value) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(value);
        } catch (ParseException e) {
            logException(e);
            return null;
        }
    }

    public static TravelLocation createEmptyBooking() {
        return new TravelLocation();
    }

    public static void logException(Exception e) {
        Log.e(TAG, String.valueOf(e));
    }

    // For exceptions that should not happen: logged with their stack trace.
    public static void reportException(Exception e) {
        Log.e(TAG, "Unexpected exception", e);
    }
}
