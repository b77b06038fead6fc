/*
 * Holds an email-based login that also carries the user's position. ksoap2 serializes it as three
 * indexed properties. Two are strings. The third is a nested GeoPoint, which ksoap2 writes through
 * GeoPoint's own property methods.
 */
package app.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

@SuppressWarnings("unchecked")
public class LocationLoginRequest implements KvmSerializable {

    private String apiKey;
    private String emailAddress;
    /**
     * This field is public and starts at (0,0), so a request sent before anyone replaces or
     * updates it carries zero coordinates.
     */
    public GeoPoint userCoordinate =new GeoPoint(0,0);

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public void setProperty(int index, Object value) {

        // Indices 0 and 1 read the value's text, so a null value there throws
        // NullPointerException. Any other index is ignored.
        switch (index)
        {
            case 0:
                apiKey = value.toString();
                break;
            case 1:
                emailAddress = value.toString();
                break;
            case 2:
                // This is a cast, not a parse. The value must already be a GeoPoint or null, or a
                // ClassCastException is thrown. A null value replaces the default point with null.
                userCoordinate = (GeoPoint) value;
                break;
        }

    }

    @Override
    public Object getProperty(int index) {

        switch (index)
        {
            case 0:
                return apiKey;
            case 1:
                return emailAddress;
            case 2:
                return userCoordinate;

        }
        return null;

    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

        switch (index)
        {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name ="apiKey";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name ="emailAddress";
                break;
            case 2:
                // GeoPoint.class marks this property as a nested complex object. It does not use
                // one of the simple PropertyInfo constants.
                info.type = GeoPoint.class;
                info.name ="userCoordinate";
                break;
        }
    }
}
