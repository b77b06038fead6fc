/*
 * Extends BaseResponse with a FlightInfo object, a version number and a name; setRide stores the
 * object that getSettings returns.
 */
package app.model;

public class SettingsSection extends BaseResponse {
    private FlightInfo settings;
    /**
     * Starts at zero; no ordering or range is enforced when it is set.
     */
    private int version;
    private String name;

    public int getVersion() {
        return version;
    }

    public String getName() {
        return name;
    }
    
    public FlightInfo getSettings() {
        return settings;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setName(String name) {
        this.name = name;
    }
    
    public void setRide(FlightInfo settings) {
        this.settings = settings;
    }

}
