package app.model;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;

public class FlightInfo implements Serializable {
    private String statusCode,flightCode,departureName,arrivalName,description,airlineName,airlineCode,aircraftType;
    private String flightNumber,departureTime,arrivalTime,gate,baggage,label,statusText;
    private String boardingTime,terminalText,gateSource,remarks;
    private String currencySymbol;
    private Date date;
    private int priority;
    private boolean selected,cancelled,rescheduled,pending, delayed,diverted,active;
    private boolean hidden,charter;
    private boolean enabled;
    private int passengerCount,bookedCount,pendingCount;
    private int infantCount,childCount,adultCount;
    private int seatCount,offset;
    private double totalPrice,insuranceFee,fuelSurcharge;
    private double serviceFee,airportTax,otherCharges;
    private double discount,basePrice,taxAmount;
    private int changeCount,retryCount;
    private int pageIndex;
    private ArrayList<TravelLocation> segments;
    private ArrayList<FieldEntry> stops;
    private TravelLocation origin,destination;
    private int delayMinutes;
    private int legIndex;




    public FlightInfo() {
        description = "";
        offset = 0;
        adultCount = 0;
        infantCount = 0;
        childCount = 0;
        flightCode = "";
        airlineName = "";
        flightNumber = "";
        airlineCode = "";
        aircraftType = "";
        label = "";
        departureTime = "";
        arrivalTime = "";
        gate = "";
        statusText = "";
        baggage = "";
        Locale thisLocale = Locale.getDefault();
        Currency currencyInfo = NumberFormat.getCurrencyInstance(thisLocale).getCurrency();
        currencySymbol = currencyInfo.getSymbol() + " ";
        boardingTime = "";
        terminalText = "";
        gateSource = "";
        remarks = "";
        segments = new ArrayList<TravelLocation>();
        stops = new ArrayList<FieldEntry>();
        legIndex = 0;
        departureName = "";
        arrivalName = "";
        statusCode = "R";
        selected = false;
        pageIndex = 1;
        retryCount = 0;
        pendingCount = 0;
        enabled = false;
    }

    public int getDelayMinutes() {
        return delayMinutes;
    }

    public void setInfantCount(int infantCount) {
        this.infantCount = infantCount;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getLegIndex() {
        return legIndex;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber.trim();
    }

    public String getDepartureName() {
        return departureName;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public ArrayList<TravelLocation> getSegments() {
        return segments;
    }

    public void setAircraftType(String aircraftType) {
        this.aircraftType = aircraftType;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public String getVehicleTypeId() {
        return description;
    }

    public void setOrigin(TravelLocation origin) {
        this.origin = origin;
    }

    public boolean isRescheduled() {
        return rescheduled;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public boolean isDelayed() {
        return delayed;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isActive() {
        return active;
    }

    public void setStops(ArrayList<FieldEntry> stops) {
        this.stops = stops;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setCharter(boolean charter) {
        this.charter = charter;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public boolean isDiverted() {
        return diverted;
    }

    public void setBoardingTime(String boardingTime) {
        this.boardingTime = boardingTime;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setDelayMinutes(int delayMinutes) {
        this.delayMinutes = delayMinutes;
    }

    public boolean isCharter() {
        return charter;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setLegIndex(int legIndex) {
        this.legIndex = legIndex;
    }

    public void setFlightCode(String flightCode) {
        this.flightCode = flightCode;
    }

    public void setDepartureName(String departureName) {
        this.departureName = departureName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setChangeCount(int changeCount) {
        this.changeCount = changeCount;
    }

    public void setSegments(ArrayList<TravelLocation> segments) {
        this.segments = segments;
    }

    public void setRescheduled(boolean rescheduled) {
        this.rescheduled = rescheduled;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setDelayed(boolean delayed) {
        this.delayed = delayed;
    }

    public void setTerminalText(String terminalText) {
        this.terminalText = terminalText;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setDiverted(boolean diverted) {
        this.diverted = diverted;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public int getChangeCount() {
        return changeCount;
    }

    public void setInsuranceFee(double insuranceFee) {
        this.insuranceFee = insuranceFee;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getPassengerCount() {
        return passengerCount;
    }

    public void setOtherCharges(double otherCharges) {
        this.otherCharges = otherCharges;
    }

    public int getSeatCount() {
        return seatCount;
    }

    public void setAirportTax(double airportTax) {
        this.airportTax = airportTax;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setFuelSurcharge(double fuelSurcharge) {
        this.fuelSurcharge = fuelSurcharge;
    }

    public String getArrivalName() {
        return arrivalName;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public int getBookedCount() {
        return bookedCount;
    }

    public void setPassengerCount(int passengerCount) {
        this.passengerCount = passengerCount;
    }

    public String getBaggage() {
        return baggage;
    }

    public void setSeatCount(int seatCount) {
        this.seatCount = seatCount;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public TravelLocation getDropoff() {
        return destination;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public double getBasePrice() {
        return basePrice;
    }

    public void setArrivalName(String arrivalName) {
        this.arrivalName = arrivalName;
    }

    public int getAdultCount() {
        return adultCount;
    }

    public void setGate(String gate) {
        this.gate = gate;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setBookedCount(int bookedCount) {
        this.bookedCount = bookedCount;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public void setBaggage(String baggage) {
        this.baggage = baggage;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public int getInfantCount() {
        return infantCount;
    }

    public void setAirlineName(String airlineName) {
        this.airlineName = airlineName;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setDestination(TravelLocation destination) {
        this.destination = destination;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setBasePrice(double basePrice) {
        this.basePrice = basePrice;
    }

    public TravelLocation getPickup() {
        return origin;
    }

    public void setGateSource(String gateSource) {
        this.gateSource = gateSource;
    }

    public Date getDate() {
        return date;
    }

    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
    }

    public int getPriority() {
        return priority;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public ArrayList<FieldEntry> getStops() {
        return stops;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public String getStatus() {
        return boardingTime;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }
}
