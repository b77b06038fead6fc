/*
 * A query text with a location, both public and null until assigned.
 */
package app.model;

public class SuggestionOptions {
    public GeoPoint location;
    public String query;
}
