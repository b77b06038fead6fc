/*
 * Describes one trip: its id, pickup time, shared flag, pickup and destination coordinates and
 * addresses, passenger and seat counts, notes, remarks and fare amounts. Only five fields can be
 * read back here, through getTripId, getPickupTime, isShared, getLatitude and getNotes; the rest
 * are write-only through setters. Each setter stores its value unchanged, and nothing here derives
 * totalFare from the other amounts.
 */
package app.model;

import java.util.Date;

public class TripDetails extends BaseResponse{
    
    public String getTripId() {
        return tripId;
    }

    /**
     * Returns the stored Date itself, so mutating it changes this trip's pickup time; null until
     * setPickupTime runs.
     */
    public Date getPickupTime() {
        return pickupTime;
    }

    public boolean isShared() {
        return shared;
    }

    // estimatedTotalCharge
    public double getLatitude() {
        return latitude;
    }

    // currencyCode
    public String getNotes() {
        return notes;
    }
    
    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setDestLatitude(double destLatitude) {
        this.destLatitude = destLatitude;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }
    
    public void setDestLongitude(double destLongitude) {
        this.destLongitude = destLongitude;
    }

    public void setTipAmount(double tipAmount) {
        this.tipAmount = tipAmount;
    }

    public void setBaseFare(double baseFare) {
        this.baseFare = baseFare;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
    
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setPassengers(int passengers) {
        this.passengers = passengers;
    }

    public void setDropoffAddress(String dropoffAddress) {
        this.dropoffAddress = dropoffAddress;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public void setPickupTime(Date pickupTime) {
        this.pickupTime = pickupTime;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }
    
    /**
     * Because notes starts as an empty string, getNotes on a new object returns "" rather than
     * null.
     */
    private String notes         ="";
    private String remarks      = "";
    /**
     * Coordinates default to 0.0, which is a real point, so an unset location reads the same as
     * latitude 0, longitude 0.
     */
    private double latitude;

    private double longitude;
    private String pickupAddress;
    private String dropoffAddress;
    private double destLatitude;
    private double destLongitude;

    private int passengers, seats;
    private Date pickupTime;
    private String tripId;
    private boolean shared;
    
    /**
     * All fare amounts default to 0.0 and accept negative values unchanged.
     */
    private double baseFare, tipAmount, discount, taxAmount, totalFare;

}
