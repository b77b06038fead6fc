/*
 * Extends BaseResponse with four private fields that start zero or empty.
 */
package app.model;

public class ExtraFieldsSection extends BaseResponse {
    private int sortOrder =0;
    private String headline ="";
    private String footnote ="";
    private String legend ="";
}
