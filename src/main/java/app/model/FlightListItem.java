/*
 * Holds a single flight record on top of BaseResponse's inherited fields.
 */
package app.model;

public class FlightListItem extends BaseResponse {
    private FlightInfo flight;

    /**
     * Returns the value from setFlight, or null if it was never set.
     */
    public FlightInfo getRideDetails() {
        return flight;
    }

    public void setFlight(FlightInfo flight) {
        this.flight = flight;
    }
}
