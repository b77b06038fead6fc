/*
 * Mutable holder that pairs a ProviderInfo place with a name and a code, built empty and filled
 * through setters.
 */
package app.model;

public class PlaceSelection {
	/**
	 * All three fields start null, so callers must handle an unset place, name or code.
	 */
	private ProviderInfo place;
	private String name;
	private String code;
	public PlaceSelection() {
	}
	
	public String getName() {
		return name;
	}
	public ProviderInfo getPlace() {
		return place;
	}
	public String getCode() {
		return code;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPlace(ProviderInfo place) {
		this.place = place;
	}
	public void setCode(String code) {
		this.code = code;
	}
	
}
