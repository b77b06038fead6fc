/*
 * Serializable pair of strings whose no-argument constructor fills both key and value with "blank"
 * instead of leaving them null.
 */
package app.model;

import java.io.Serializable;

public class KeyValuePair implements Serializable{

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    
    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
    
    private String key, value;

    /**
     * A new pair therefore returns "blank" from both getters until a setter runs.
     */
    public KeyValuePair()
    {
        key             = "blank";
        value           = "blank";        
    }
}
