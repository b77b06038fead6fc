/*
 * A serializable status holder with a numeric code, timestamp text, a reference and a message.
 */
package app.model;

import java.io.Serializable;

public class ServerResponse implements Serializable {
    /**
     * Defaults to zero until setStatusCode runs; no range is checked.
     */
    private int statusCode;
    /**
     * timestamp and reference have setters but no getters in this class.
     */
    private String timestamp;
    private String reference;
    private String message;

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
