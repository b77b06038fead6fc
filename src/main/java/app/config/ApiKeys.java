package app.config;

import android.Manifest;

public class ApiKeys {
    public static String googleGeocodingApiKey = "";
    public static String googleDistanceMatrixApiKey = "";
    public static String googlePlacesApiKey = "";
    // The permissions the app asks for on the main menu
    public static String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
}
