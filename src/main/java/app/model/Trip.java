package app.model;

public class Trip extends BaseResponse {
    private String pickupAddress = "";
    private String dropoffAddress = "";
    private double latitude;
    private double longitude;
    private int seatCount;
    private String vehicleType = "";
    private double fare;
    private boolean urgent;
    private String driverName = "";
    private String note = "";
    private SelectedIndices thresholdMinutes;
    // The vehicle type this rate is for, with its rate texts (set by the booking screen)
    public SessionData pickupStop;

    public String getPickupAddress() {
        return pickupAddress;
    }

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public void setDropoffAddress(String dropoffAddress) {
        this.dropoffAddress = dropoffAddress;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSeatCount(int seatCount) {
        this.seatCount = seatCount;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setFare(double fare) {
        this.fare = fare;
    }

    public boolean isUrgent() {
        return urgent;
    }

    public void setUrgent(boolean urgent) {
        this.urgent = urgent;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setNote(String note) {
        this.note = note;
    }

    // The threshold minutes: primary = new, secondary = change, tertiary = cancel reservation
    public SelectedIndices getLocation() {
        return thresholdMinutes;
    }

    public void setPickupStop(SelectedIndices thresholdMinutes) {
        this.thresholdMinutes = thresholdMinutes;
    }
}
