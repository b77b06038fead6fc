/*
 * Extends BaseResponse with four private fields that start empty or zero.
 */
package app.model;

public class AuxiliaryRecord extends BaseResponse {
    private String label5 ="";
    private String code2 ="";
    private int priority =0;
    private String fallbackText ="";
}
