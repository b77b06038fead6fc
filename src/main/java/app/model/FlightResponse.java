/*
 * Holds a user's profile data: names, email, user and device phone numbers, a last-updated string,
 * two flags for PIN-free login and showing recent locations, and two public lists of provider ride
 * fields and nearest airports. The constructor sets the strings to empty and the flags to false,
 * while both lists stay null until assigned. Accessors store and return values unchanged, except
 * that setFirstName trims.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

import entities.Airport;

public class FlightResponse implements Serializable {
    private String email;
    private String firstName;
    private String lastName;
    public List<ProviderInfo2> providerRideFields;
    private String userPhoneNumber;
    private String lastUpdated;
    private String devicePhoneNumber;
    /**
     * Uses the Airport type from the entities package, not the nested Airport of FlightInfoLoader;
     * like providerRideFields it is public and may be null.
     */
    public List<Airport> nearestAirports;
    private boolean canLoginWithoutPin,showRecentLocations;


    public FlightResponse() {
        email = "";
        firstName = "";
        lastName = "";
        userPhoneNumber = "";
        lastUpdated = "";
        devicePhoneNumber = "";
        canLoginWithoutPin = false;
        showRecentLocations = false;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public String getDevicePhoneNumber() {
        return devicePhoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public List<ProviderInfo2> getProviderRideFields() {
        return providerRideFields;
    }

    public String getUserPhoneNumber() {
        return userPhoneNumber;
    }

    public boolean canLoginWithoutPin() {
        return canLoginWithoutPin;
    }

    public boolean showRecentLocations() {
        return showRecentLocations;
    }

    public void setCanLoginWithoutPin(boolean canLoginWithoutPin) {
        this.canLoginWithoutPin = canLoginWithoutPin;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setDevicePhoneNumber(String devicePhoneNumber) {
        this.devicePhoneNumber = devicePhoneNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        // Trims surrounding whitespace and needs a non-null argument; the other setters store
        // values as given.
        this.firstName = firstName.trim();
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setProviderRideFields(List<ProviderInfo2> providerRideFields) {
        this.providerRideFields = providerRideFields;
    }

    public void setShowRecentLocations(boolean showRecentLocations) {
        this.showRecentLocations = showRecentLocations;
    }

    public void setUserPhoneNumber(String userPhoneNumber) {
        this.userPhoneNumber = userPhoneNumber;
    }
}
