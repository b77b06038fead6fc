/*
 * Holds a web service answer's result code and label. Each field has two names: setResultCode and
 * setCode both write code, and getStatusCode and getCode both read it. The label works the same
 * way with getMessage and setResultDescription.
 */
package app.model;

public class BaseResponse {
    private int code;
    private String label;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getStatusCode() {
        return code;
    }

    public String getMessage() {
        return label;
    }

    public void setResultCode(int code) {
        this.code = code;
    }

    public void setResultDescription(String label) {
        this.label = label;
    }
}
