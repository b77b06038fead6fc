/*
 * Identifies a provider reservation to a ksoap2 call by api key, session token and reservation
 * number at indexes 0, 1 and 2. The envelope gets the count, then each element's name and type
 * from getPropertyInfo and its value from getProperty. setProperty writes parsed values back by
 * the same index.
 */
package app.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class ProviderRequest implements KvmSerializable {
    
    public String getApiKey() {
        return apiKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getProviderResNo() {
        return providerResNo;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * Named setResNo, but it fills the same field that getProperty returns at index 2 and that
     * getProviderResNo reads.
     */
    public void setResNo(String providerResNo) {
        this.providerResNo = providerResNo;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    @Override
    public void setProperty(int i, Object o) {
        switch(i)
        {
            case 0:
                // Each value goes through toString, so a null argument throws
                // NullPointerException; unknown indexes do nothing.
                apiKey = o.toString();
                break;
            case 1:
                sessionToken = o.toString();
                break;
            case 2:
                providerResNo = o.toString();
                break;
        }
    }

    @Override
    public int getPropertyCount() {
        return 3;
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
                return providerResNo;
        }
        // Indexes other than 0 to 2 yield null.
        return null;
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
                pi.type = PropertyInfo.STRING_CLASS;
                pi.name = "providerResNo";
                break;
        }
    }

    private String apiKey;
    private String providerResNo;
    private String sessionToken;
}
