/*
 * Holds the five values of an airport lookup call and exposes them to ksoap2 by index: 0 apiKey, 1
 * sessionToken, 2 locationContext, 3 airportCode, 4 airlineCode. The envelope reads
 * getPropertyCount, then takes each element's name and type from getPropertyInfo and its value
 * from getProperty, and uses setProperty when filling the object back. All three switches and the
 * count therefore have to change together, or names, values and types drift apart.
 */
package app.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class AirportLookupRequest implements KvmSerializable {

    @Override
    public void setProperty(int i, Object o) {
        // Each incoming value goes through toString, so a null value throws NullPointerException;
        // indexes outside 0 to 4 are ignored.
        switch(i)
        {
            case 0:
                apiKey = o.toString();
                break;
            case 1:
                sessionToken = o.toString();
                break;
            case 2:
                // Parses the text form, so "12" stores 12 and text that is not an integer throws
                // NumberFormatException.
                locationContext = Integer.parseInt(o.toString());
                break;
            case 3:
                airportCode = o.toString();
                break;
            case 4:
                airlineCode = o.toString();
                break;
        }
    }

    @Override
    public Object getProperty(int i) {
        switch(i)
        {
            case 0:
                return apiKey;
            case 1:
                return sessionToken;
            case 2:
                return locationContext;
            case 3:
                return airportCode;
            case 4:
                return airlineCode;
            
        }
        
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the highest case index plus one, because ksoap2 asks for indexes 0 up to this
        // count minus one.
        return 5;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hshtbl, PropertyInfo pi) {
        switch(i)
        {
            case 0:
                pi.type = PropertyInfo.STRING_CLASS;
                pi.name = "apiKey";
                break;
            case 1:
                pi.type = PropertyInfo.STRING_CLASS;
                pi.name = "sessionToken";
                break;
            case 2:
                pi.type = PropertyInfo.INTEGER_CLASS;
                // The element name comes from pi.name rather than the field, so this capitalised
                // form is what gets written.
                pi.name = "LocationContext";
                break;
            case 3:
                pi.type = PropertyInfo.STRING_CLASS;
                pi.name = "AirportCode";
                break;
            case 4:
                pi.type = PropertyInfo.STRING_CLASS;
                pi.name = "AirlineCode";
                break;
            
        }
    }
    
    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }
    
    /**
     * Public, with defaults 0 and empty string, so callers set these directly and unset ones are
     * sent with those defaults.
     */
    public int locationContext          = 0;
    public String airportCode           = "";
    public String airlineCode           = "";

    /**
     * Writable only through the setters or setProperty, and null until set.
     */
    private String apiKey;
    private String sessionToken;
}
