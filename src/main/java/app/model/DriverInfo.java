/*
 * An answer holding a driver's number and photo bytes, plus BaseResponse's code.
 */
package app.model;

public class DriverInfo extends BaseResponse {
    public String driverNo;
    public byte[] photo;
}
