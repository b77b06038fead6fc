/*
 * Carries a rate quote for a trip as a response object. It holds the currency, the estimated
 * total, the hourly rate with its minimum minutes, a flat rate, disclaimer text, whether booking
 * is disabled, and messages for when no rate or a zero rate applies. Beside these it keeps the
 * threshold minutes and a vehicle type that other code sets on the public field.
 */
package app.model;

public class Trip extends BaseResponse {
    /**
     * Every String field starts as "" so callers get empty text rather than null, unless a setter
     * is given null.
     */
    private String currencyCode = "";
    private String currencySymbol = "";
    private double estimatedTotalCharge;
    private double estimatedRatePerHour;
    private int hourlyMinimumMinutes;
    private String rateDisclaimers = "";
    private double flatRate;
    /**
     * Starts false, so isBookingDisabled returns false for a quote that never sets it.
     */
    private boolean bookingDisabled;
    private String rateNotAvailableMessage = "";
    private String zeroRateMessage = "";
    /**
     * Unlike the Strings this starts as null, so getThresholdMinutes returns null until
     * setThresholdMinutes is called.
     */
    private SelectedIndices thresholdMinutes;
    // The vehicle type this rate is for, with its rate texts (set by the booking screen)
    public SessionData vehicleType;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public double getEstimatedTotalCharge() {
        return estimatedTotalCharge;
    }

    public void setEstimatedTotalCharge(double estimatedTotalCharge) {
        this.estimatedTotalCharge = estimatedTotalCharge;
    }

    public double getEstimatedRatePerHour() {
        return estimatedRatePerHour;
    }

    public void setEstimatedRatePerHour(double estimatedRatePerHour) {
        this.estimatedRatePerHour = estimatedRatePerHour;
    }

    public int getHourlyMinimumMinutes() {
        return hourlyMinimumMinutes;
    }

    public void setHourlyMinimumMinutes(int hourlyMinimumMinutes) {
        this.hourlyMinimumMinutes = hourlyMinimumMinutes;
    }

    public String getRateDisclaimers() {
        return rateDisclaimers;
    }

    public void setRateDisclaimers(String rateDisclaimers) {
        this.rateDisclaimers = rateDisclaimers;
    }

    public void setFlatRate(double flatRate) {
        this.flatRate = flatRate;
    }

    public boolean isBookingDisabled() {
        return bookingDisabled;
    }

    public void setBookingDisabled(boolean bookingDisabled) {
        this.bookingDisabled = bookingDisabled;
    }

    public String getRateNotAvailableMessage() {
        return rateNotAvailableMessage;
    }

    public void setRateNotAvailableMessage(String rateNotAvailableMessage) {
        this.rateNotAvailableMessage = rateNotAvailableMessage;
    }

    public void setZeroRateMessage(String zeroRateMessage) {
        this.zeroRateMessage = zeroRateMessage;
    }

    // The threshold minutes: primary = new, secondary = change, tertiary = cancel reservation
    public SelectedIndices getThresholdMinutes() {
        return thresholdMinutes;
    }

    public void setThresholdMinutes(SelectedIndices thresholdMinutes) {
        this.thresholdMinutes = thresholdMinutes;
    }
}
