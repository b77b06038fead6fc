package app.model;

import java.util.Date;

public class TripSearchCriteria {
    private double maxPrice;
    private String origin, destination, departureDate, cabin, carrier;
    private String sortKey, language, currency;
    private String mode = "R";
    private Date date;
    private boolean nonstopOnly, refundable, flexible, includeHotel, roundTrip, allowPartial;
    private int passengerCount;
    private String note = "";
    private String comment = "";

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCarrier() {
        return carrier;
    }

    public Date getDate() {
        return date;
    }

    public String getCabin(){
        return  cabin;
    }

    public String getResNo(){
        return  origin;
    }

    public String getSortKey() {
        return sortKey;
    }

    public int getPassengerCount() {
        return passengerCount;
    }

    public boolean isActive() {
        return allowPartial;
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

    public void setAllowPartial(boolean AllowPartial) {
        this.allowPartial = AllowPartial;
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

    public void setCarrier(String carrier){
        this.carrier = carrier;
    }

    public void setCurrency(String currency){
        this.currency=currency;
    }

    public void setDestination(String destination) {
        this.destination = destination.trim();
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setCabin(String cabin) {
        this.cabin = cabin;
    }

    public void setIncludeHotel(boolean includeHotel){
        this.includeHotel = includeHotel;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public void setPassengerCount(int passengerCount) {
        this.passengerCount = passengerCount;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

}
