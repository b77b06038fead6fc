/*
 * Holds a priority starting at 0 and three text fields starting empty.
 */
package app.model;

public class SessionRecord extends BaseResponse {
    private int priority = 0;

    private String label4 = "";
    private String note = "";
    private String detail ="";
}
