package app.config;

public class ApiKeys {
    public static String googleGeocodingApiKey = "";
    public static String googleDistanceMatrixApiKey = "";
    public static String googlePlacesApiKey = "";
}
