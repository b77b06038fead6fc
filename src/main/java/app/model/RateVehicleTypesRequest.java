/*
 * Builds a request carrying ride details and a list of vehicle-type settings, exposed to ksoap2 at
 * indexes 0 to 3. Besides the indexed properties, toXml renders the list by hand as nested XML,
 * one item per SettingsRecord, and repeats the api key in each item. The fields are public, so
 * callers may set them directly or through the setters.
 */
package app.model;

import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class RateVehicleTypesRequest implements KvmSerializable {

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
                rideDetails = (RideDetails) o;
                break;
            case 3:
                // Unchecked cast: the list's element type is not verified here. A list holding
                // other objects fails only later, when an item is read as SettingsRecord.
                vehicleTypes = (ArrayList<SettingsRecord>) o;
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
        return 4;
    }

    public ArrayList<SettingsRecord> getVehicleTypes() {
        return vehicleTypes;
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
            case 3:
                return vehicleTypes;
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
                pi.name = "getRateRideDetails";
                break;
            case 3:
                // Declared as a plain ArrayList, so this entry tells ksoap2 nothing about the
                // element type.
                pi.type = ArrayList.class;
                pi.name = "getRateVehicleTypeInputItems";
                break;
        }
    }

    /**
     * Concatenates one GetRateVehicleTypeInputItem per record, in list order, inside a single
     * wrapper element. An empty list gives just the opening and closing wrapper tags, and a null
     * list throws NullPointerException when iterated.
     */
    public String toXml() {
        String result = "<getRateVehicleTypeInputItems>";
        for (SettingsRecord item : getVehicleTypes()) {
            result += "<GetRateVehicleTypeInputItem><ApiKey>";
            // Appending "" turns a null apiKey into the text null.
            result += apiKey + "";
            result += "</ApiKey><isShuttleShareRide>";
            // The boolean appends as true or false, and the record's enabled flag fills the
            // isShuttleShareRide element.
            result += item.isEnabled();
            result += "</isShuttleShareRide><vehicleTypeRequested>";
            result += item.getValue();
            result += "</vehicleTypeRequested></GetRateVehicleTypeInputItem>";
        }
        result += "</getRateVehicleTypeInputItems>";
        return result;
    }

    public void setVehicleTypes(ArrayList<SettingsRecord> vehicleTypes) {
        this.vehicleTypes = vehicleTypes;
    }

    public String apiKey;
    public RideDetails rideDetails;

    public String sessionToken;

    public ArrayList<SettingsRecord> vehicleTypes;

}
