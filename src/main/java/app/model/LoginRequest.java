/*
 * Holds a login call's six values and maps them to ksoap2 indexes 0 to 5: api key, session token,
 * passenger details, client app version and two boolean flags. The envelope walks indexes 0 up to
 * getPropertyCount, taking names and types from getPropertyInfo and values from getProperty. It
 * fills the fields through setProperty when parsing. A new value needs a case in each switch and a
 * higher count.
 */
package app.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class LoginRequest implements KvmSerializable {

    @Override
    public void setProperty(int i, Object o) {
        switch(i)
        {
            case 0:
                apiKey = o.toString();
                break;
            case 1:
                sessionToken = o.toString();
                break;
            case 2:
                // Casts to PassengerDetails, so any other type throws ClassCastException.
                userInfo = (PassengerDetails)o;
                break;
            case 3:
                clientAppVersion = o.toString();
                break;
            case 4:
                // Boolean.parseBoolean yields true only for the text "true" in any letter case, so
                // "1" or "yes" become false.
                canLoginWithoutPin = Boolean.parseBoolean(o.toString());
                break;
            case 5:
                showRecentLocations = Boolean.parseBoolean(o.toString());
                break;
                    
        }
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setCanLoginWithoutPin(boolean canLoginWithoutPin) {
        this.canLoginWithoutPin = canLoginWithoutPin;
    }

    public void setClientAppVersion(String clientAppVersion) {
        this.clientAppVersion = clientAppVersion;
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
                return userInfo;
            case 3:
                return clientAppVersion;
            case 4:
                // Primitive booleans come back boxed as Boolean, which matches the BOOLEAN_CLASS
                // type given in getPropertyInfo.
                return canLoginWithoutPin;
            case 5:
                return showRecentLocations;
        }
        
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 6;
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
                pi.type = PassengerDetails.class;
                // The passenger object is written under userCoreInfo, a name that differs from the
                // userInfo field.
                pi.name = "userCoreInfo";
                break;
            case 3:
                pi.type = PropertyInfo.STRING_CLASS;
                pi.name = "clientAppVersion";
                break;
            case 4:
                pi.type = PropertyInfo.BOOLEAN_CLASS;
                pi.name = "canLoginWithoutPin";
                break;
            case 5:
                pi.type = PropertyInfo.BOOLEAN_CLASS;
                pi.name = "showRecentLocations";
                break;  
        }
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setShowRecentLocations(boolean showRecentLocations) {
        this.showRecentLocations = showRecentLocations;
    }

    public void setUserInfo(PassengerDetails userInfo) {
        this.userInfo = userInfo;
    }
    
    /**
     * Public and false by default; setCanLoginWithoutPin writes the same field.
     */
    public boolean canLoginWithoutPin;
    
    
    private String apiKey;
   
    private String clientAppVersion;
    private String sessionToken;
    
    private PassengerDetails userInfo;
    
    /**
     * Stays false unless set, so by default it is sent as false.
     */
    private boolean showRecentLocations = false;
    
}
