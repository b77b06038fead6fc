/*
 * Carries the api key, session token, a GeoPoint user coordinate and a string of vehicle type ids
 * as ksoap2 properties 0 to 3. Each switch lists case 3 first, but only the index decides the
 * mapping. The envelope still writes the values in index order: apiKey, sessionToken,
 * userCoordinate, vehicleTypeIds.
 */
package app.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class VehicleTypeRequest implements KvmSerializable {
    
    @Override
    public int getPropertyCount() {
        return 4;
    }

    @Override
    public void setProperty(int i, Object o) {
        switch(i)
        {
            case 3:
                // The ids are kept as one string, with no splitting or parsing here.
                vehicleTypeIds = o.toString();
                break;
            case 0:
                apiKey = o.toString();
                break;
            case 1:
                sessionToken = o.toString();
                break;
            case 2:
                // Cast to GeoPoint, so other types throw ClassCastException.
                userCoordinate = (GeoPoint)o;
                break;
        }   
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setUserCoordinate(GeoPoint userCoordinate) {
        this.userCoordinate = userCoordinate;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }
    
    @Override
    public Object getProperty(int i) {
        switch(i)
        {
            case 3:
                return vehicleTypeIds;
            case 0:
                return apiKey;
            case 1:
                return sessionToken;
            case 2:
                return userCoordinate;
        }
        // Indexes outside 0 to 3 fall through to null.
        return null;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hshtbl, PropertyInfo pi) {
        switch(i)
        {
            case 3:
                pi.type = PropertyInfo.STRING_CLASS;
                pi.name = "vehicleTypeIds";
                break;
            case 0:
                pi.type = PropertyInfo.STRING_CLASS;
                pi.name = "apiKey";
                break;
            case 1:
                pi.type = PropertyInfo.STRING_CLASS;
                pi.name = "sessionToken";
                break;
            case 2:
                pi.type = GeoPoint.class;
                pi.name = "userCoordinate";
                break;
        }
    }

    public void setVehicleTypeIds(String vehicleTypeIds) {
        this.vehicleTypeIds = vehicleTypeIds;
    }
    
    private String apiKey;
    /**
     * There is no getter, so this value leaves the object only through getProperty.
     */
    private String vehicleTypeIds;
    private GeoPoint userCoordinate;
    private String sessionToken;
}
