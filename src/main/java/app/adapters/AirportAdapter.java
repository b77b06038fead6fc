package app.adapters;

import android.content.Context;

import entities.Airport;

import java.util.ArrayList;
import java.util.List;

/**
 * The airports to choose from, shown as LabelLocationAdapter shows them.
 */
public class AirportAdapter extends LabelLocationAdapter {

    private final List<Airport> airports;

    // The selected code is shown by the screen's search field
    public AirportAdapter(Context context, String selectedCode) {
        this(context, new ArrayList<Airport>());
    }

    private AirportAdapter(Context context, List<Airport> airports) {
        super(context, airports);
        this.airports = airports;
    }

    public void addAirport(Airport airport) {
        airports.add(airport);
    }

    public void clearAirports() {
        airports.clear();
        notifyDataSetChanged();
    }

    // The listed airport with this code, else an airport with only the code
    public Airport getAirportByCode(String code) {
        for (Airport airport : airports) {
            if (airport.getCode().equalsIgnoreCase(code))
                return airport;
        }
        Airport airport = new Airport();
        airport.setIataCode(code);
        return airport;
    }
}
