package app.model;

public class SettingsSection extends BaseResponse {
    private RideDetails settings;
    private int version;
    private String name;

    public int getVersion() {
        return version;
    }

    public String getName() {
        return name;
    }
    
    public RideDetails getSettings() {
        return settings;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setName(String name) {
        this.name = name;
    }
    
    public void setSettings(RideDetails settings) {
        this.settings = settings;
    }

}
