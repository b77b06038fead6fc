/*
 * An answer's airport list plus BaseResponse's code and label; the list is null until setAirports
 * runs.
 */
package app.model;

import java.util.List;

import entities.Airport;

public class AirportList extends BaseResponse {
    private List<Airport> airports;

    public List<Airport> getAirports() {
        return airports;
    }

    public void setAirports(List<Airport> airports) {
        this.airports = airports;
    }
}
