/*
 * Keeps the saved locations in a list that LocationListAdapter displays; adding or clearing a
 * location notifies the list view so it redraws. toString gives the tag set by setTag, which is ""
 * until then.
 */
package app.adapters;

import android.content.Context;

import app.model.TravelLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved locations (favourites), shown as LocationListAdapter shows them.
 */
public class LocationAdapter extends LocationListAdapter {

    private final List<TravelLocation> locations;
    private String tag = "";

    public LocationAdapter(Context context, boolean showLabels) {
        this(context, new ArrayList<TravelLocation>(), showLabels);
    }

    private LocationAdapter(Context context, List<TravelLocation> locations, boolean showLabels) {
        // The parent gets the inverse flag, so showLabels true passes false. It also gets the same
        // list object that addLocation and clearLocations change.
        super(context, locations, !showLabels);
        this.locations = locations;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return tag;
    }

    public void clearLocations() {
        locations.clear();
        notifyDataSetChanged();
    }

    public void addLocation(TravelLocation location) {
        locations.add(location);
        notifyDataSetChanged();
    }
}
