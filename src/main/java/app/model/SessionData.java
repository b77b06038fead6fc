/*
 * Serializable holder with description, details and vehicleTypeId behind getters and setters. The
 * remaining fields, such as fare HTML, image bytes, passenger and luggage limits and rate strings,
 * are public and read or written directly. Most strings default to empty, maxPassengers to 99 and
 * maxLuggage to 0.
 */
package app.model;

import java.io.Serializable;

public class SessionData implements Serializable {
	private String description = "";
	private String details = "";
	private String vehicleTypeId = "";
	public boolean isDefault;
	public int displayOrder;
	public String fareInfoHtml = "";
	/**
	 * Starts null until assigned; there is no default array.
	 */
	public byte[] imageBytes;
	public int maxPassengers = 99;
	public int maxLuggage = 0;
	public String hourlyRate = "";
	public String minimumHours = "";
	public String rateEstimate = "";
	public String eta = "";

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
