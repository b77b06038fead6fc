/*
 * Describes one field through a key, value, sort order, format, unit, hint, length limit and
 * visibility flag. Values are written through the setters and read through the getters, and each
 * setter stores its argument unchanged.
 */
package app.model;

public class FieldSpec {
    private String key;
    private String value;
    private int sortOrder;
    private String format;
    private String unit;
    private String hint;
    /**
     * Defaults to zero, and nothing in this class checks value against it.
     */
    private int maxLength;
    /**
     * Starts true and no method in this class changes it, so isVisible returns true unless the
     * field is set by other means.
     */
    private boolean visible = true;

    public String getKey() {
        return key;
    }

    public String getUnit() {
        return unit;
    }

    public String getFormat() {
        return format;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getValue() {
        return value;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public String getHint() {
        return hint;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setApiKey(String key) {
        this.key = key;
    }

    public void setAppVersion(String unit) {
        this.unit = unit;
    }

    public void setDeviceId(String format) {
        this.format = format;
    }

    public void setUserType(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setEmail(String value) {
        this.value = value;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setProviderId(String hint) {
        this.hint = hint;
    }
}
