/*
 * Serializable record of a tracked point with a GeoPoint origin, a timestamp, a label and detail
 * text, and public amount, code and distance fields.
 */
package app.model;

import java.io.Serializable;
import java.util.Date;

public class TrackedPoint implements Serializable {
	/**
	 * Serializing fails with NotSerializableException if this is non-null and GeoPoint is not
	 * Serializable.
	 */
	private GeoPoint origin;
	private Date timestamp;
	private String label = "";
	private String detail = "";
	
	public double amount = 0;
	public String code = "n/a";
	/**
	 * Starts at Float.MAX_VALUE, so any real distance compares smaller until one is assigned.
	 */
	public float distance =  Float.MAX_VALUE;

	public GeoPoint getOrigin() {
		return origin;
	}
	
	public String getLabel() {
		return label;
	}
	
	public String getDetail() {
		return detail;
	}

	public void setOrigin(GeoPoint origin) {
		this.origin = origin;
	}

	public void setTimestamp(Date timestamp) {
		this.timestamp = timestamp;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
	
	public void setDetail(String detail) {
		this.detail = detail;
	}
}
