/*
 * Wraps one FlightResponse in a serializable BaseResponse; the value stored by setPayload is the
 * one that getUser returns.
 */
package app.model;

import java.io.Serializable;

public class PayloadSection extends BaseResponse implements Serializable {
    private FlightResponse payload;

    public FlightResponse getUser() {
        return payload;
    }

    public void setPayload(FlightResponse payload) {
        this.payload = payload;
    }
}
