/*
 * Carries a ride-change call for ksoap2: api key, session token, a RideDetails object and a
 * provider reservation number, addressed by indexes 0 to 3. ksoap2 reads getPropertyCount, then
 * pairs getPropertyInfo and getProperty for each index to write elements, and calls setProperty
 * when reading. All three switches therefore share one index order.
 */
package app.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class ChangeRideRequest implements KvmSerializable {

    @Override
    public void setProperty(int i, Object o) {
        switch (i) {
            case 0:
                apiKey = o.toString();
                break;
            case 1:
                sessionToken = o.toString();
                break;
            case 2:
                // Casts directly, so an object of another type throws ClassCastException;
                // getPropertyInfo registers RideDetails as the element type for this index.
                rideDetails = (RideDetails) o;
                break;
            case 3:
                providerResNo = o.toString();
                break;
        }
    }

    public String getApiKey() {
        return apiKey;
    }

    public RideDetails getRideDetails() {
        return rideDetails;
    }

    @Override
    public int getPropertyCount() {
        // Four indexes, 0 to 3, matching each switch in this class.
        return 4;
    }

    public String getProviderResNo() {
        return providerResNo;
    }


    @Override
    public Object getProperty(int i) {
        switch (i) {
            case 0:
                return apiKey;
            case 1:
                return sessionToken;
            case 2:
                return rideDetails;
            case 3:
                return providerResNo;
        }

        // Reached for any index outside 0 to 3.
        return null;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hshtbl, PropertyInfo pi) {
        switch (i) {
            case 0:
                pi.type = PropertyInfo.STRING_CLASS;
                pi.name = "apiKey";
                break;
            case 1:
                pi.type = PropertyInfo.STRING_CLASS;
                pi.name = "sessionToken";
                break;
            case 2:
                pi.type = RideDetails.class;
                // The nested object is written under this element name rather than under the field
                // name.
                pi.name = "changeRideDetails";
                break;
            case 3:
                pi.type = PropertyInfo.STRING_CLASS;
                pi.name = "providerResNo";
                break;
        }
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setRideDetails(RideDetails rideDetails) {
        this.rideDetails = rideDetails;
    }

    public void setProviderResNo(String providerResNo) {
        this.providerResNo = providerResNo;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    /**
     * All of these are null until set through the setters or setProperty.
     */
    private String apiKey, providerResNo;
    private RideDetails rideDetails;
    private String sessionToken;

}
