/*
 * Wraps a List of TrackedPoint under the name rates; it is null until setRates runs and is stored
 * by reference.
 */
package app.model;

import java.util.List;

public class RateList extends BaseResponse {

    public void setRates(List<TrackedPoint> rates) {
        this.rates = rates;
    }

    public List<TrackedPoint> getRates() {
        return rates;
    }
    
    private List<TrackedPoint> rates;
}
