/*
 * Serializable shuttle offer with a seat count, a service name and a list of Airport entries. The
 * constructor creates an empty list and the name starts at a fixed label, so neither is null on a
 * new object.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;

import entities.Airport;

public class ShuttleOffer implements Serializable{
    
    public int getSeatCount() {
        return seatCount;
    }

    /**
     * Returns the trips list itself, so changes made by the caller alter this offer.
     */
    public ArrayList<Airport> getAvailableAirports() {
        return trips;
    }

    public String getServiceName() {
        return serviceName;
    }
    
    public void setSeatCount(int seatCount) {
        this.seatCount = seatCount;
    }

    public void setTrips(ArrayList<Airport> trips) {
        this.trips = trips;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public ShuttleOffer()
    {
        trips = new ArrayList<Airport>();
    }
    
    
    private ArrayList<Airport> trips;
    private int seatCount;
    private String serviceName = "Shuttle - Share Ride";
}
