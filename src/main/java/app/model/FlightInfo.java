/*
 * Holds the data for one ride booking as a mutable, serializable bean: passenger name and contact
 * details, card payment fields, pickup, dropoff and intermediate stops, passenger and bag counts,
 * rate components, and status flags. The constructor gives every String field a non-null starting
 * value, creates empty stop and ride-field lists, and derives a currency symbol from the device's
 * default locale; all other fields keep Java defaults. Accessors only store and return values,
 * with no validation or derived totals, except that setFirstName trims its argument. Java
 * serialization of an instance also serializes the TravelLocation and FieldEntry objects it
 * references, so those types must be serializable too.
 */
package app.model;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;

public class FlightInfo implements Serializable {
    /**
     * Each String field declared here and on the next three lines gets a non-null value in the
     * constructor, so its getter returns empty text rather than null until a setter stores
     * something else, including null.
     */
    private String resType,accountNo,passengerProfileId,cardPostalCode,vehicleTypeId,deptNo,lastName,phoneNo;
    private String firstName,cardNumber,cardHolderName,cardSecurityCode,currencyCode,emailAddress,comments;
    private String status,vehicleNo,etaToPickup,rateDisclaimers;
    private String currencySymbol;
    /**
     * Left null by the constructor and stays null until setDate is called.
     */
    private Date date;
    private int pricingMethod;
    /**
     * Only shuttleShareRide and finalActionsAvailable are assigned in the constructor; the other
     * flags declared here and on the next line start at Java's default of false.
     */
    private boolean shuttleShareRide,driverLocatable,billed,authorizedWait, cancellable,receiptAvailable,editable;
    private boolean reviewable,rateAvailable;
    private boolean finalActionsAvailable;
    private int cardExpMonth,cardType,bagCount;
    private int passengerCount,paymentMethod,hourlyMinutes;
    private int cardExpYear,meetGreet;
    /**
     * Rate amounts start at 0.0 and are stored exactly as set; nothing in this class sums them
     * into estimatedTotalCharge or checks that gratuity agrees with gratuityPercent.
     */
    private double flatRate,airportFee,taxes;
    private double tolls,gratuityPercent,gratuity;
    private double parking,estimatedTotalCharge,estimatedRatePerHour;
    /**
     * adultCount starts at 1 and childCount at 0, while passengerCount starts at 0; the class
     * keeps no link between these counts, so each must be updated on its own.
     */
    private int authorizedWaitMinutes,childCount;
    private int adultCount;
    /**
     * Created empty in the constructor, so these lists are non-null unless replaced with null
     * through setStops or setRideFields.
     */
    private ArrayList<TravelLocation> stops;
    private ArrayList<FieldEntry> rideFields;
    /**
     * Both remain null until set.
     */
    private TravelLocation pickup,dropoff;
    /**
     * No constructor value, so statusId starts at 0 by Java default.
     */
    private int statusId;
    private int passengerMode;




    /**
     * Fills text fields and lists so a fresh booking can be read without null checks on them;
     * pickup, dropoff and date stay null.
     */
    public FlightInfo() {
        vehicleTypeId = "";
        meetGreet = 0;
        hourlyMinutes = 0;
        passengerCount = 0;
        paymentMethod = 0;
        accountNo = "";
        deptNo = "";
        firstName = "";
        lastName = "";
        phoneNo = "";
        emailAddress = "";
        cardNumber = "";
        cardHolderName = "";
        cardSecurityCode = "";
        comments = "";
        // currencyCode is not derived from the locale, so it can disagree with currencySymbol
        // until both are set.
        currencyCode = "";
        // The symbol reflects the default locale at the moment of construction; a later locale
        // change does not update existing instances. For example, with a US default locale the
        // currency is US dollars, its symbol is "$", and currencySymbol becomes "$ " with the
        // trailing space.
        Locale thisLocale = Locale.getDefault();
        Currency currencyInfo = NumberFormat.getCurrencyInstance(thisLocale).getCurrency();
        currencySymbol = currencyInfo.getSymbol() + " ";
        status = "";
        vehicleNo = "";
        etaToPickup = "";
        rateDisclaimers = "";
        stops = new ArrayList<TravelLocation>();
        rideFields = new ArrayList<FieldEntry>();
        passengerMode = 0;
        passengerProfileId = "";
        cardPostalCode = "";
        // Reservation type defaults to "R"; setResType replaces it without any check.
        resType = "R";
        shuttleShareRide = false;
        adultCount = 1;
        childCount = 0;
        bagCount = 0;
        finalActionsAvailable = false;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setPassengerCount(int passengerCount) {
        this.passengerCount = passengerCount;
    }

    public String getResType() {
        return resType;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public int getPassengerMode() {
        return passengerMode;
    }

    public void setFirstName(String firstName) {
        // Trims leading and trailing whitespace, so "  Ann " is stored as "Ann"; the argument must
        // be non-null because trim is called on it. setLastName does not trim.
        this.firstName = firstName.trim();
    }

    public String getPassengerProfileId() {
        return passengerProfileId;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Returns the list held by this object, not a copy, so adding or removing stops through it
     * changes this booking.
     */
    public ArrayList<TravelLocation> getStops() {
        return stops;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getComments() {
        return comments;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setPickup(TravelLocation pickup) {
        this.pickup = pickup;
    }

    public boolean isBilled() {
        return billed;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public boolean isCancellable() {
        return cancellable;
    }

    public void setPricingMethod(int pricingMethod) {
        this.pricingMethod = pricingMethod;
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Keeps the caller's list itself; later changes to that list show through getRideFields.
     */
    public void setRideFields(ArrayList<FieldEntry> rideFields) {
        this.rideFields = rideFields;
    }

    public boolean isFinalActionsAvailable() {
        return finalActionsAvailable;
    }

    public void setRateAvailable(boolean rateAvailable) {
        this.rateAvailable = rateAvailable;
    }

    public boolean isDriverLocatable() {
        return driverLocatable;
    }

    public void setRateDisclaimers(String rateDisclaimers) {
        this.rateDisclaimers = rateDisclaimers;
    }

    public boolean isReceiptAvailable() {
        return receiptAvailable;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isReviewable() {
        return reviewable;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public boolean isRateAvailable() {
        return rateAvailable;
    }

    public void setResType(String resType) {
        this.resType = resType;
    }

    public boolean isShuttleShareRide() {
        return shuttleShareRide;
    }

    public void setPassengerMode(int passengerMode) {
        this.passengerMode = passengerMode;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setPassengerProfileId(String passengerProfileId) {
        this.passengerProfileId = passengerProfileId;
    }

    public void setShuttleShareRide(boolean shuttleShareRide) {
        this.shuttleShareRide = shuttleShareRide;
    }

    public void setAuthorizedWaitMinutes(int authorizedWaitMinutes) {
        this.authorizedWaitMinutes = authorizedWaitMinutes;
    }

    /**
     * Stores the given list itself, so the caller and this object share it.
     */
    public void setStops(ArrayList<TravelLocation> stops) {
        this.stops = stops;
    }

    public void setBilled(boolean billed) {
        this.billed = billed;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public void setFinalActionsAvailable(boolean finalActionsAvailable) {
        this.finalActionsAvailable = finalActionsAvailable;
    }

    public void setDriverLocatable(boolean driverLocatable) {
        this.driverLocatable = driverLocatable;
    }

    public void setReceiptAvailable(boolean receiptAvailable) {
        this.receiptAvailable = receiptAvailable;
    }

    public void setReviewable(boolean reviewable) {
        this.reviewable = reviewable;
    }

    public int getAuthorizedWaitMinutes() {
        return authorizedWaitMinutes;
    }

    public void setAirportFee(double airportFee) {
        this.airportFee = airportFee;
    }

    public double getFlatRate() {
        return flatRate;
    }

    public void setFlatRate(double flatRate) {
        this.flatRate = flatRate;
    }

    public int getCardExpMonth() {
        return cardExpMonth;
    }

    public void setGratuity(double gratuity) {
        this.gratuity = gratuity;
    }

    public int getCardExpYear() {
        return cardExpYear;
    }

    public void setGratuityPercent(double gratuityPercent) {
        this.gratuityPercent = gratuityPercent;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setParking(double parking) {
        this.parking = parking;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setTaxes(double taxes) {
        this.taxes = taxes;
    }

    public String getCardPostalCode() {
        return cardPostalCode;
    }

    public void setTolls(double tolls) {
        this.tolls = tolls;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardExpMonth(int cardExpMonth) {
        this.cardExpMonth = cardExpMonth;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCardExpYear(int cardExpYear) {
        this.cardExpYear = cardExpYear;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public TravelLocation getDropoff() {
        return dropoff;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public double getEstimatedTotalCharge() {
        return estimatedTotalCharge;
    }

    public void setCardPostalCode(String cardPostalCode) {
        this.cardPostalCode = cardPostalCode;
    }

    public int getHourlyMinutes() {
        return hourlyMinutes;
    }

    public void setCardSecurityCode(String cardSecurityCode) {
        this.cardSecurityCode = cardSecurityCode;
    }

    public int getAdultCount() {
        return adultCount;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public int getBagCount() {
        return bagCount;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public int getChildCount() {
        return childCount;
    }

    /**
     * Replaces the locale-derived symbol exactly as given; no trailing space is added here, unlike
     * in the constructor.
     */
    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public int getPassengerCount() {
        return passengerCount;
    }

    public void setDeptNo(String deptNo) {
        this.deptNo = deptNo;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setDropoff(TravelLocation dropoff) {
        this.dropoff = dropoff;
    }

    public String getLastName() {
        return lastName;
    }

    public void setEstimatedRatePerHour(double estimatedRatePerHour) {
        this.estimatedRatePerHour = estimatedRatePerHour;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setEstimatedTotalCharge(double estimatedTotalCharge) {
        this.estimatedTotalCharge = estimatedTotalCharge;
    }

    public TravelLocation getPickup() {
        return pickup;
    }

    public void setEtaToPickup(String etaToPickup) {
        this.etaToPickup = etaToPickup;
    }

    public Date getDate() {
        return date;
    }

    public void setHourlyMinutes(int hourlyMinutes) {
        this.hourlyMinutes = hourlyMinutes;
    }

    public int getPricingMethod() {
        return pricingMethod;
    }

    public void setMeetGreet(int meetGreet) {
        this.meetGreet = meetGreet;
    }

    /**
     * Returns the stored list itself, so edits through it change this booking.
     */
    public ArrayList<FieldEntry> getRideFields() {
        return rideFields;
    }

    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
    }

    public String getRateDisclaimers() {
        return rateDisclaimers;
    }

    public void setBagCount(int bagCount) {
        this.bagCount = bagCount;
    }

    public String getStatus() {
        return status;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public void setAuthorizedWait(boolean authorizedWait) {
        this.authorizedWait = authorizedWait;
    }
}
