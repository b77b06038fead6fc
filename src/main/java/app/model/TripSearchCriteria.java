/*
 * Holds trip search and booking fields as plain Java state, with no serialization of its own.
 * Callers fill it through the setters and can read back only the values that have getters.
 */
package app.model;

import java.util.Date;

public class TripSearchCriteria {
    private double maxPrice;
    private String origin, destination, departureDate, pickupDescription, dropoffDescription;
    private String status, language, currency;
    /**
     * Stays "R" until setMode replaces it.
     */
    private String mode = "R";
    private Date date;
    private boolean nonstopOnly, refundable, flexible, includeHotel, roundTrip, driverLocatable;
    private int statusId;
    /**
     * note and comment start empty rather than null.
     */
    private String note = "";
    private String comment = "";

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getDropoffDescription() {
        return dropoffDescription;
    }

    /**
     * Returns the same Date object that was passed to setDate, so a caller that later changes that
     * object changes what is seen here.
     */
    public Date getDate() {
        return date;
    }

    public String getPickupDescription(){
        return  pickupDescription;
    }

    /**
     * Has no field of its own: it returns whatever was passed to setOrigin, or null before that
     * call.
     */
    public String getResNo(){
        return  origin;
    }

    public String getStatus() {
        return status;
    }

    /**
     * This is a primitive, so it reads 0 until setStatusId is called, while getStatus returns null
     * until setStatus is called.
     */
    public int getStatusId() {
        return statusId;
    }

    public boolean isDriverLocatable() {
        return driverLocatable;
    }

    public void setRoundTrip(boolean RoundTrip) {
        this.roundTrip = RoundTrip;
    }

    public void setRefundable(boolean Refundable) {
        this.refundable = Refundable;
    }

    public void setNonstopOnly(boolean nonstopOnly) {
        this.nonstopOnly = nonstopOnly;
    }

    /**
     * Stores the argument in driverLocatable, which isDriverLocatable returns, and the value is
     * false until set.
     */
    public void setDriverLocatable(boolean AllowPartial) {
        this.driverLocatable = AllowPartial;
    }

    public void setFlexible(boolean Flexible) {
        this.flexible = Flexible;
    }


    public void setNote(String note) {
        this.note = note;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDropoffDescription(String dropoffDescription){
        this.dropoffDescription = dropoffDescription;
    }

    public void setCurrency(String currency){
        this.currency=currency;
    }

    public void setDestination(String destination) {
        // Trims surrounding whitespace before storing, and a null argument throws
        // NullPointerException.
        this.destination = destination.trim();
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setPickupDescription(String pickupDescription) {
        this.pickupDescription = pickupDescription;
    }

    public void setIncludeHotel(boolean includeHotel){
        this.includeHotel = includeHotel;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setMaxPrice(double maxPrice) {
        // Primitive double, so the price is 0.0 until this is called.
        this.maxPrice = maxPrice;
    }

}
