/*
 * Sends a password value and its numeric type, along with the api key and session token, through
 * ksoap2 at indexes 0 to 3. The same index picks the field in setProperty and getProperty, and the
 * element name and type in getPropertyInfo. The switches must therefore stay in step with
 * getPropertyCount.
 */
package app.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class PasswordRequest implements KvmSerializable {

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
                // Stored as given; it has no getter and leaves the object only through getProperty
                // at index 2.
                userPassword = o.toString();
                break;
            case 3:
                // Parses the text form, so "2" stores 2, and text that is not an integer throws
                // NumberFormatException.
                passwordType = Integer.parseInt(o.toString());
                break;
        }
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setPasswordType(int passwordType) {
        this.passwordType = passwordType;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    @Override
    public Object getProperty(int i) {
        switch (i) {
            case 0:
                return apiKey;
            case 1:
                return sessionToken;
            case 2:
                return userPassword;
            case 3:
                // Returned boxed as Integer, to match the INTEGER_CLASS type declared for index 3.
                return passwordType;
        }

        return null;
    }

    @Override
    public int getPropertyCount() {
        return 4;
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
                pi.type = PropertyInfo.STRING_CLASS;
                pi.name = "userPassword";
                break;
            case 3:
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.name = "passwordType";
                break;
        }
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    private String apiKey;
    private String userPassword;
    /**
     * Defaults to 0 when never set, so that value is sent.
     */
    private int passwordType;
    private String sessionToken;
}
