/*
 * Packs the api key, session token and a RideDetails object for a ksoap2 call at indexes 0, 1 and
 * 2, with one index shared by setProperty, getProperty and getPropertyInfo. The class also
 * implements java.io.Serializable, so instances can be written with Java serialization. That works
 * only if the RideDetails object it holds is serializable at run time as well.
 */
package app.model;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class RateRideRequest implements KvmSerializable, Serializable {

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
                // A direct cast, so a value of another type throws ClassCastException.
                rideDetails = (RideDetails) o;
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
        return 3;
    }

    public String getSessionToken() {
        return sessionToken;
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
        }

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
                // Element name for the nested ride details; RateVehicleTypesRequest writes its
                // RideDetails under the same name.
                pi.name = "getRateRideDetails";
                break;

        }
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setRideDetails(RideDetails rideDetails) {
        this.rideDetails = rideDetails;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }


    /**
     * All of these are null until set.
     */
    private String apiKey;
    private RideDetails rideDetails;
    private String sessionToken;

}
