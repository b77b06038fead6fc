/*
 * Plain data holder for a trip: origin, destination, departure and arrival times, status, currency
 * and two lists, each stored and read through accessors with no checks or conversion.
 */
package app.model;

import java.util.ArrayList;

public class Itinerary extends BaseResponse {
    /**
     * Times are kept as raw strings; nothing here parses or compares them, so their format is
     * whatever the setter was given.
     */
    private String airline, origin, departureTime, arrivalTime;
    /**
     * Both list fields start null and stay null until the matching setter runs, so readers must
     * handle a null list as well as an empty one.
     */
    private ArrayList<AccountSummary> legs;
    private ArrayList<ServerResponse> stops;
    private String status;
    private String id;
    private String currency;
    private String destination;


    public String getOrigin() {
        return origin;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this itinerary.
     */
    public ArrayList<AccountSummary> getLegs() {
        return legs;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<ServerResponse> getStops() {
        return stops;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDestination() {
        return destination;
    }

    public void setAirline(String airline) {this.airline = airline;}
    public void setOrigin(String origin) {
        this.origin = origin;
    }
    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }
    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }
    /**
     * Keeps the caller's list reference; later changes the caller makes to that list show up here
     * too.
     */
    public void setLegs(ArrayList<AccountSummary> legs) {
        this.legs = legs;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public void setStops(ArrayList<ServerResponse> stops) {
        this.stops = stops;
    }
    public void setCurrency(String currency) {
        this.currency = currency;
    }
    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setId(String id) {
        this.id = id;
    }
}
