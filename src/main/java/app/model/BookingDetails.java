/*
 * Carries the provider and session settings the rest of the app reads, mostly through DataCache's
 * forwarding getters. Most fields are private with a setter, and only some of them also have a
 * getter. A few fields are public and are read or written directly. Setters store the given value
 * or reference unchecked and uncopied, and getters return the stored lists themselves.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import settings.AutoLogoutSettings;
import settings.HealthSurveySettings;

public class BookingDetails {
    /**
     * Of the public fields only mode has a setter, so code that fills the others assigns them
     * directly.
     */
    public String defaultRideType;
    public String defaultRideCode;
    public String defaultRideNote;
    public int defaultRideRank;
    public String hourlyDisclaimer;
    public String transferDisclaimer;
    public AutoLogoutSettings autoLogoutSettings;
    /**
     * Until their setters run, int fields are 0 and references are null. A fresh instance, which
     * is what DataCache starts with, therefore returns null for every list and string.
     */
    private String bookingId;
    private String providerName;
    /**
     * RateLookupFragment reads this when its screen is created and passes it to onSave, where a
     * null value throws.
     */
    private String defaultVehicleTypeId;
    private int status;
    private int priorityRank;
    private String serviceType;
    private String sourceSystem;
    /**
     * DataCache.getVehicleTypes exposes this list as a Collection, and RateLookupFragment passes
     * it to AppUtils.getVehicleTypeName to label the chosen vehicle.
     */
    private List<SessionData> vehicleTypes;
    /**
     * DataCache.getPaymentMethodTypes returns this list.
     */
    private ArrayList<VehicleOption> vehicleOptions;
    private String phoneNumberReservations;
    private int sequence;
    private ArrayList<Integer> selectedIds;
    private int extraCharge;
    private int discountAmount;
    private int stopCount;
    private int addressGeocodeOption;
    /**
     * Passed on unchanged by DataCache.getRateDisplayOption.
     */
    private int rateDisplayOption;
    private int priceTier;
    private String driverNote;
    private String driverFieldName;
    private int seatCount;
    private int capacity;
    private ReviewSummary reviewSettings;
    private int etaMinutes;
    private boolean scheduled;
    private String providerRideFieldsName;
    private int serviceTier;
    private String dropoffAddress;
    private String pickupAddress;
    private int waypointCount;
    private int canEditRideFieldValuesOption;
    private int discountPercent;
    private int pickupDateTimeInputOption;
    private String geocodingApiKey;
    private String distanceMatrixApiKey;
    /**
     * DataCache.getMapsKey returns this value; the geocoding and distance-matrix keys above have
     * their own getters here.
     */
    private String mapsApiKey;
    private int surgeLevel;
    /**
     * DataCache.getDefaultLocation returns this, and it stays null until setDefaultLocation is
     * called.
     */
    private GeoPoint defaultLocation;
    private int waitingMinutes;
    private String startTime;
    private String endTime;
    private int reservedSeats;
    private int cancelFee;
    // GetRateMultipleVehicleTypesOption: 1 = the vehicle types are shown with their rates
    public int mode;
    private int distanceUnit;
    private int routeId;
    private String nearestCity;
    private String hubName;
    private String bookingNote;
    private boolean autoAssign;
    private String rideOption;
    private HealthSurveySettings surveySettings;
    /**
     * Read through getShuttleShareInfo. RateLookupFragment takes a shared ride's service name from
     * it, so a shared-ride choice needs it set.
     */
    private ShuttleOffer shuttleOffer;
    /**
     * Boxed Booleans stay null until set, and unboxing a null one throws.
     */
    private Boolean cancelable;
    private Boolean paid;
    private ArrayList<ProviderInfo2> providerRideFields;

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getDefaultVehicleTypeId() {
        return defaultVehicleTypeId;
    }

    public void setDefaultVehicleTypeId(String defaultVehicleTypeId) {
        this.defaultVehicleTypeId = defaultVehicleTypeId;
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

    public void setVehicleTypes(List<SessionData> vehicleTypes) {
        // Stores the caller's list itself, so later changes to that list show through
        // getVehicleTypes.
        this.vehicleTypes = vehicleTypes;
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

    public void setRateDisplayOption(int rateDisplayOption) {
        this.rateDisplayOption = rateDisplayOption;
    }

    public void setPriceTier(int priceTier) {
        this.priceTier = priceTier;
    }

    public void setDriverNote(String driverNote) {
        this.driverNote = driverNote;
    }

    public String getDriverFieldName() {
        return driverFieldName;
    }

    public void setDriverFieldName(String driverFieldName) {
        this.driverFieldName = driverFieldName;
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

    public String getProviderRideFieldsName() {
        return providerRideFieldsName;
    }

    public void setProviderRideFieldsName(String providerRideFieldsName) {
        this.providerRideFieldsName = providerRideFieldsName;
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

    public int getCanEditRideFieldValuesOption() {
        return canEditRideFieldValuesOption;
    }

    public void setCanEditRideFieldValuesOption(int canEditRideFieldValuesOption) {
        this.canEditRideFieldValuesOption = canEditRideFieldValuesOption;
    }

    public void setDiscountPercent(int discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setPickupDateTimeInputOption(int pickupDateTimeInputOption) {
        this.pickupDateTimeInputOption = pickupDateTimeInputOption;
    }

    public String getGeocodingApiKey() {
        return geocodingApiKey;
    }

    public void setGeocodingApiKey(String geocodingApiKey) {
        this.geocodingApiKey = geocodingApiKey;
    }

    public String getDistanceMatrixApiKey() {
        return distanceMatrixApiKey;
    }

    public void setDistanceMatrixApiKey(String distanceMatrixApiKey) {
        this.distanceMatrixApiKey = distanceMatrixApiKey;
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

    public void setDefaultLocation(GeoPoint defaultLocation) {
        this.defaultLocation = defaultLocation;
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

    /**
     * Writes the public mode field; the parameter's name has no effect on what is stored.
     */
    public void setMode(int reviewScore) {
        this.mode = reviewScore;
    }

    public int getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(int distanceUnit) {
        this.distanceUnit = distanceUnit;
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
        // This getter's name differs from the field it returns, shuttleOffer, and from its setter,
        // setShuttleOffer.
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

    public String getProviderName() {
        // Returned unchanged through DataCache.getProviderName.
        return providerName;
    }

    public String getPhoneNumberReservations() {
        // Returned unchanged through DataCache.getPhoneNumberReservations.
        return phoneNumberReservations;
    }

    public GeoPoint getDefaultLocation() {
        return defaultLocation;
    }

    public int getRateDisplayOption() {
        return rateDisplayOption;
    }

    public List<SessionData> getVehicleTypes() {
        // Returns the stored list itself, or null if setVehicleTypes was never called.
        return vehicleTypes;
    }

    public ArrayList<VehicleOption> getVehicleOptions() {
        // Returns the stored list itself, or null if never set; DataCache passes it on unchanged.
        return vehicleOptions;
    }
}
