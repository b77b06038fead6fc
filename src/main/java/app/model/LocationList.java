/*
 * Holds a response's list of TravelLocation entries, alongside the shared fields inherited from
 * BaseResponse.
 */
package app.model;

import java.util.List;

public class LocationList extends BaseResponse {
	/**
	 * Stays null until setLocations is called, and the getter returns the stored reference.
	 */
	private List<TravelLocation> locations;

	public List<TravelLocation> getLocations() {
		return locations;
	}

	public void setLocations(List<TravelLocation> locations) {
		this.locations = locations;
	}
	
}
