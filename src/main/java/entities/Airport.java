/*
 * An airport as the app stores it: IATA code, name, city, state, country, coordinate and a
 * distance. The strings start as "", so getCode and getName return null only if a setter was given
 * null. AirportAdapter's getAirportByCode builds one with only the code set. Serializing it also
 * needs the coordinate, when set, to be serializable.
 */
package entities;

import java.io.Serializable;

import app.model.GeoPoint;

public class Airport implements Serializable {
    private String iataCode = "";
    private String airportName = "";
    private String city = "";
    private String stateCode = "";
    private String stateName = "";
    private String countryName = "";
    private String countryCode = "";
    private GeoPoint coordinate;
    private float distance;

    /**
     * Returns the IATA code set by setIataCode; AirportAdapter compares it with equalsIgnoreCase.
     */
    public String getCode() {
        return iataCode;
    }

    public void setIataCode(String iataCode) {
        this.iataCode = iataCode;
    }

    public String getName() {
        return airportName;
    }

    public void setAirportName(String airportName) {
        this.airportName = airportName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public GeoPoint getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(GeoPoint coordinate) {
        this.coordinate = coordinate;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }
}
