/*
 * Gathers trip search inputs: a fare range, departure date, passenger count, start, end and pickup
 * coordinates with a radius, from and to names, page size, language, currency and a
 * TripSearchCriteria place. Only the departure date has a getter; every other field is written
 * through its setter alone. Setters store values as given, and nothing here enforces an order
 * between minFare and maxFare or a range on the coordinates.
 */
package app.model;

import java.util.Date;

public class TripSearchRequest extends BaseResponse {
    
    public Date getDepartureDate() {
        return departureDate;
    }

    public void setPickupLongitude(double pickupLongitude) {
        this.pickupLongitude = pickupLongitude;
    }

    public void setEndLatitude(double endLatitude) {
        this.endLatitude = endLatitude;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void setMaxFare(double maxFare) {
        this.maxFare = maxFare;
    }

    public void setEndLongitude(double endLongitude) {
        this.endLongitude = endLongitude;
    }

    public void setMinFare(double minFare) {
        this.minFare = minFare;
    }

    public void setPickupLatitude(double pickupLatitude) {
        this.pickupLatitude = pickupLatitude;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setStartLongitude(double startLongitude) {
        this.startLongitude = startLongitude;
    }

    public void setStartLatitude(double startLatitude) {
        this.startLatitude = startLatitude;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPassengerCount(int passengerCount) {
        this.passengerCount = passengerCount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * The Date is kept by reference, so later changes made by the caller show through
     * getDepartureDate.
     */
    public void setDepartureDate(Date departureDate) {
        this.departureDate = departureDate;
    }

    public void setPlace(TripSearchCriteria place) {
        this.place = place;
    }
    
    private String currency;
    private double maxFare;

    private double minFare;
    private Date departureDate;

    private int passengerCount;
    /**
     * The two names start empty rather than null, while the other reference fields start null.
     * Numeric fields start at zero, so a zero radius or pageSize reads the same as one that was
     * never set.
     */
    private String fromName = "";
    private String toName = "";
    private int pageSize;
    private TripSearchCriteria place;
    private double startLatitude;
    private double startLongitude;
    private double endLatitude;
    private double endLongitude;
    private String language;
    private double radius;
    private double pickupLatitude;
    private double pickupLongitude;
}
