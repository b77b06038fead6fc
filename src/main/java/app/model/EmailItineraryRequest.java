/*
 * Carries the four string values of an itinerary-email request for ksoap2. Callers fill the fields
 * with the typed setters, and the KvmSerializable methods expose them by index so the serializer
 * writes apiKey, sessionToken, providerResNo and toEmailAddress as elements in that order.
 * getPropertyCount, setProperty, getProperty and getPropertyInfo must all use the same
 * index-to-field mapping.
 */
package app.model;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import java.util.Hashtable;

public class EmailItineraryRequest implements KvmSerializable {
    private String apiKey;
    private String sessionToken;
    private String providerResNo;
    private String toEmailAddress;

    public String getApiKey() {
        return apiKey;
    }

    public String getProviderResNo() {
        return providerResNo;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    /**
     * Must equal the number of indices handled in the three switches below, because ksoap2 walks
     * indices 0 to count minus one.
     */
    @Override
    public int getPropertyCount() {
        return 4;
    }

    @Override
    public void setProperty(int i, Object o) {

        // Used when parsing a response. An index outside 0 to 3 is ignored, and a null value
        // throws NullPointerException from toString.
        switch (i) {
            case 0:
                apiKey = o.toString();
                break;
            case 1:
                sessionToken = o.toString();
                break;
            case 2:
                providerResNo = o.toString();
                break;
            case 3:
                toEmailAddress = o.toString();
                break;
        }
    }

    @Override
    public Object getProperty(int i) {
        switch (i) {
            case 0:
                return apiKey;
            case 1:
                return sessionToken;
            case 2:
                return providerResNo;
            case 3:
                return toEmailAddress;
        }
        // Reached only for an index outside 0 to 3.
        return null;
    }

        @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {

        // Only type and name are filled in. The hashtable argument is not read, and an unknown
        // index leaves propertyInfo as it was passed in.
        switch (i) {
            case 0:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "apiKey";
                break;
            case 1:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "sessionToken";
                break;
            case 2:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "providerResNo";
                break;
            case 3:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "toEmailAddress";
                break;

        }

    }

    public String getToEmailAddress() {
        return toEmailAddress;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setProviderResNo(String providerResNo) {
        this.providerResNo = providerResNo;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setToEmailAddress(String toEmailAddress) {
        this.toEmailAddress = toEmailAddress;
    }
}
