package app.model;

import java.util.ArrayList;
import java.util.List;

import settings.AutoLogoutSettings;
import settings.HealthSurveySettings;

public class BookingDetails {
    public String defaultRideType;
    public String defaultRideCode;
    public String defaultRideNote;
    public int defaultRideRank;
    public String hourlyDisclaimer;
    public String transferDisclaimer;
    public AutoLogoutSettings autoLogoutSettings;
    private String bookingId;
    private String bookingRef;
    private String bookingCode;
    private int status;
    private int priorityRank;
    private String serviceType;
    private String sourceSystem;
    private List<SessionData> stops;
    private ArrayList<VehicleOption> vehicleOptions;
    private String phoneNumberReservations;
    private int sequence;
    private ArrayList<Integer> selectedIds;
    private int extraCharge;
    private int discountAmount;
    private int stopCount;
    private int addressGeocodeOption;
    private int estimatedMinutes;
    private int priceTier;
    private String driverNote;
    private String driverType;
    private int seatCount;
    private int capacity;
    private ReviewSummary reviewSettings;
    private int etaMinutes;
    private boolean scheduled;
    private String specialRequests;
    private int serviceTier;
    private String dropoffAddress;
    private String pickupAddress;
    private int waypointCount;
    private int shareCount;
    private int discountPercent;
    private int pickupDateTimeInputOption;
    private String dropoffLabel;
    private String pickupLabel;
    private String mapsApiKey;
    private int surgeLevel;
    private GeoPoint pricing;
    private int waitingMinutes;
    private String startTime;
    private String endTime;
    private int reservedSeats;
    private int cancelFee;
    // GetRateMultipleVehicleTypesOption: 1 = the vehicle types are shown with their rates
    public int mode;
    private int ratingCount;
    private int routeId;
    private String nearestCity;
    private String hubName;
    private String bookingNote;
    private boolean autoAssign;
    private String rideOption;
    private HealthSurveySettings surveySettings;
    private ShuttleOffer shuttleOffer;
    private Boolean cancelable;
    private Boolean paid;
    private ArrayList<ProviderInfo2> providerRideFields;

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setBookingRef(String bookingRef) {
        this.bookingRef = bookingRef;
    }

    public void setBookingCode(String bookingCode) {
        this.bookingCode = bookingCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPriorityRank(int priorityRank) {
        this.priorityRank = priorityRank;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }

    public void setStops(List<SessionData> stops) {
        this.stops = stops;
    }

    public void setVehicleOptions(ArrayList<VehicleOption> vehicleOptions) {
        this.vehicleOptions = vehicleOptions;
    }

    public void setPhoneNumberReservations(String phoneNumberReservations) {
        this.phoneNumberReservations = phoneNumberReservations;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setSelectedIds(ArrayList<Integer> selectedIds) {
        this.selectedIds = selectedIds;
    }

    public void setExtraCharge(int extraCharge) {
        this.extraCharge = extraCharge;
    }

    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setStopCount(int stopCount) {
        this.stopCount = stopCount;
    }

    public void setAddressGeocodeOption(int addressGeocodeOption) {
        this.addressGeocodeOption = addressGeocodeOption;
    }

    public void setEstimatedMinutes(int estimatedMinutes) {
        this.estimatedMinutes = estimatedMinutes;
    }

    public void setPriceTier(int priceTier) {
        this.priceTier = priceTier;
    }

    public void setDriverNote(String driverNote) {
        this.driverNote = driverNote;
    }

    public String getDriverType() {
        return driverType;
    }

    public void setDriverType(String driverType) {
        this.driverType = driverType;
    }

    public void setSeatCount(int seatCount) {
        this.seatCount = seatCount;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public ReviewSummary getReviewSettings() {
        return reviewSettings;
    }

    public void setReviewSettings(ReviewSummary reviewSettings) {
        this.reviewSettings = reviewSettings;
    }

    public void setEtaMinutes(int etaMinutes) {
        this.etaMinutes = etaMinutes;
    }

    public void setScheduled(boolean scheduled) {
        this.scheduled = scheduled;
    }

    public String getSpecialRequests() {
        return specialRequests;
    }

    public void setSpecialRequests(String specialRequests) {
        this.specialRequests = specialRequests;
    }

    public void setServiceTier(int serviceTier) {
        this.serviceTier = serviceTier;
    }

    public void setDropoffAddress(String dropoffAddress) {
        this.dropoffAddress = dropoffAddress;
    }

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public void setWaypointCount(int waypointCount) {
        this.waypointCount = waypointCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setDiscountPercent(int discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setPickupDateTimeInputOption(int pickupDateTimeInputOption) {
        this.pickupDateTimeInputOption = pickupDateTimeInputOption;
    }

    public String getDropoffLabel() {
        return dropoffLabel;
    }

    public void setDropoffLabel(String dropoffLabel) {
        this.dropoffLabel = dropoffLabel;
    }

    public String getPickupLabel() {
        return pickupLabel;
    }

    public void setPickupLabel(String pickupLabel) {
        this.pickupLabel = pickupLabel;
    }

    public String getMapsApiKey() {
        return mapsApiKey;
    }

    public void setMapsApiKey(String mapsApiKey) {
        this.mapsApiKey = mapsApiKey;
    }

    public void setSurgeLevel(int surgeLevel) {
        this.surgeLevel = surgeLevel;
    }

    public void setPricing(GeoPoint pricing) {
        this.pricing = pricing;
    }

    public void setWaitingMinutes(int waitingMinutes) {
        this.waitingMinutes = waitingMinutes;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setReservedSeats(int reservedSeats) {
        this.reservedSeats = reservedSeats;
    }

    public void setCancelFee(int cancelFee) {
        this.cancelFee = cancelFee;
    }

    public void setReviewScore(int reviewScore) {
        this.mode = reviewScore;
    }

    public int getDistanceUnit() {
        return ratingCount;
    }

    public void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setNearestCity(String nearestCity) {
        this.nearestCity = nearestCity;
    }

    public void setHubName(String hubName) {
        this.hubName = hubName;
    }

    public void setBookingNote(String bookingNote) {
        this.bookingNote = bookingNote;
    }

    public void setAutoAssign(boolean autoAssign) {
        this.autoAssign = autoAssign;
    }

    public void setRideOption(String rideOption) {
        this.rideOption = rideOption;
    }

    public void setSurveySettings(HealthSurveySettings surveySettings) {
        this.surveySettings = surveySettings;
    }

    public ShuttleOffer getShuttleShareInfo() {
        return shuttleOffer;
    }

    public void setShuttleOffer(ShuttleOffer shuttleOffer) {
        this.shuttleOffer = shuttleOffer;
    }

    public void setCancelable(Boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setPaid(Boolean paid) {
        this.paid = paid;
    }

    public void setProviderRideFields(ArrayList<ProviderInfo2> providerRideFields) {
        this.providerRideFields = providerRideFields;
    }

    public String getBookingRef() {
        return bookingRef;
    }

    public String getPhoneNumberReservations() {
        return phoneNumberReservations;
    }

    public GeoPoint getPricing() {
        return pricing;
    }

    public int getEstimatedMinutes() {
        return estimatedMinutes;
    }

    public List<SessionData> getStops() {
        return stops;
    }

    public ArrayList<VehicleOption> getVehicleOptions() {
        return vehicleOptions;
    }
}
