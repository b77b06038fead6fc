package app.model;

import java.io.Serializable;

public class SessionData implements Serializable {
	private String description = "";
	private String details = "";
	private String vehicleTypeId = "";
	public boolean success;
	public int statusCode;
	public String message = "";
	public byte[] payload;
	public int priority = 99;
	public int retryCount = 0;
	public String hostName = "";
	public String pathPrefix = "";
	public String userAgent = "";
	public String locale = "";

	public String getDescription() {
		return description;
	}

	public String getDetails() {
		return details;
	}
	
	public String getVehicleTypeId() {
		return vehicleTypeId;
	}
	
	
	public void setDescription(String description) {
		this.description = description;
	}

	public void setDetails(String details) {
		this.details = details;
	}
	
	public void setVehicleTypeId(String vehicleTypeId) {
		this.vehicleTypeId = vehicleTypeId;
	}
	
}
