/*
 * A setting with an on/off flag and a text value, off and null until their setters run.
 */
package app.model;

public class SettingsRecord {
    private boolean enabled;
    private String value;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
