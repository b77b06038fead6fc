package app.model;

import java.util.List;

public class VehicleList extends BaseResponse {
	private List<StopListAdapter> vehicles;

	public List<StopListAdapter> getVehicles() {
		return vehicles;
	}

	public void setVehicles(List<StopListAdapter> vehicles) {
		this.vehicles = vehicles;
	}
	
}
