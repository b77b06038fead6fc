/*
 * One field with a tag name, key and value. All three start as empty strings rather than null, and
 * being Serializable, it can be put into Intent or Bundle extras.
 */
package app.model;

import java.io.Serializable;

public class FieldEntry implements Serializable {
    private String tagName = "";
    private String fieldValue = "";
    private String fieldKey = "";

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public String getFieldKey() {
        return fieldKey;
    }

    public void setFieldKey(String fieldKey) {
        this.fieldKey = fieldKey;
    }
}
