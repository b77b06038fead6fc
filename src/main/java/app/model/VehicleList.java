/*
 * Response carrying a KeyValuePair list of vehicles alongside BaseResponse fields, which stays
 * null until setVehicles runs.
 */
package app.model;

import java.util.List;

public class VehicleList extends BaseResponse {
	private List<KeyValuePair> vehicles;

	public List<KeyValuePair> getVehicles() {
		return vehicles;
	}

	public void setVehicles(List<KeyValuePair> vehicles) {
		this.vehicles = vehicles;
	}
	
}
