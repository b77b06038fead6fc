/*
 * The smallest request in this set. ksoap2 serializes it as two string properties, an API key at
 * index 0 and a session token at index 1. The setters fill them before sending, and the envelope
 * reads them back through getProperty and getPropertyInfo.
 */
package app.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

@SuppressWarnings("unchecked")
public class SessionRequest implements KvmSerializable {
    
    private String apiKey;
    /**
     * Both fields stay null until they are set, so an unset request sends null values.
     */
    private String sessionToken;

   

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void setProperty(int index, Object value) {

        // Each value is stored as its text, so a null value throws NullPointerException. Indices
        // other than 0 and 1 are ignored.
        switch (index)
        {
            case 0:
                apiKey = value.toString();
                break;
            case 1:
                sessionToken = value.toString();
                break;
        }

    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    @Override
    public Object getProperty(int index) {
        switch (index)
        {
            case 0:
                return apiKey;
            case 1:
                return sessionToken;

        }
        // Any index other than 0 or 1 gives null.
        return null;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

        // These names become the element names in the request. Their index order must match
        // getProperty.
        switch (index)
        {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name ="apiKey";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name ="sessionToken";
                break;
        }
    }
}
