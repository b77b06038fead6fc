/*
 * Holds the fields of an email-and-password login so ksoap2 can serialize it as a SOAP request.
 * The fields are exposed as ten indexed properties, and the three KvmSerializable switches share
 * one index order. That order differs from the device login request. The email address sits at
 * index 1, which pushes every later field down by one. The password-type flag and number come
 * last, at indices 8 and 9, and there is no reference number. Outside code can only set this
 * object; it reads values back only through getProperty.
 */
package app.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

@SuppressWarnings("unchecked")
public class EmailLoginRequest implements KvmSerializable {
    
    /**
     * Every string starts empty, so getProperty never returns null for an unset string field
     * unless a setter is given null.
     */
    private String apiKey = "";
    private String emailAddress= "";
    private String userPassword= "";
    private int deviceType;
    private String deviceId= "";
    private String clientAppVersion= "";
    private String sessionProviderId= "";
    private String deviceActivationCode= "";
    private int passwordType;
    /**
     * This defaults to true and has no setter, so it is sent as true unless setProperty changes
     * it.
     */
    private boolean supportsPasswordType = true;

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }


    public void setClientAppVersion(String clientAppVersion) {
        this.clientAppVersion = clientAppVersion;
    }

    public void setDeviceActivationCode(String deviceActivationCode) {
        this.deviceActivationCode = deviceActivationCode;
    }



    @Override
    public int getPropertyCount() {
        // This must equal the number of indices the switches handle, which is 0 to 9 here. To add
        // a field, change this count and add a matching case in each switch.
        return 10;
    }

    @Override
    public void setProperty(int index, Object value) {

        // Values arrive as objects and are read through toString. A null value throws
        // NullPointerException. At index 3 or 9, text that is not an integer throws
        // NumberFormatException. An unknown index changes nothing.
        switch (index)
        {
            case 0:
                apiKey = value.toString();
                break;
            case 1:
                emailAddress = value.toString();
                break;
            case 2:
                userPassword = value.toString();
                break;
            case 3:
                deviceType = Integer.parseInt(value.toString());
                break;
            case 4:
                deviceId = value.toString();
                break;
            case 5:
                clientAppVersion = value.toString();
                break;
            case 6:
                sessionProviderId = value.toString();
                break;
            case 7:
                deviceActivationCode = value.toString();
                break;
            case 8:
                // At index 8, only the text "true" (in any letter case) gives true, and anything
                // else gives false.
                supportsPasswordType= Boolean.parseBoolean(value.toString());
                break;
            case 9:
                passwordType = Integer.parseInt(value.toString());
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
                return userPassword;
            case 3:
                return deviceType;
            case 4:
                return deviceId;
            case 5:
                return clientAppVersion;
            case 6:
                return sessionProviderId;
            case 7:
                return deviceActivationCode;
            case 8:
                return supportsPasswordType;
            case 9:
                return passwordType;


        }
        // An index outside 0 to 9 gives null.
        return null;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Each name here becomes the element name in the request. Each type must fit the value
        // that getProperty returns for the same index. For example, index 3 is an Integer holding
        // deviceType.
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
                info.type = PropertyInfo.STRING_CLASS;
                info.name ="userPassword";
                break;
            case 3:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name ="deviceType";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name ="deviceId";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name ="clientAppVersion";
                break;
            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name ="sessionProviderId";
                break;
            case 7:
                info.type = PropertyInfo.STRING_CLASS;
                info.name ="deviceActivationCode";
                break;
            case 8:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name ="supportsPasswordType";
                break;
            case 9:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name ="passwordType";
                break;
        }


    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setPasswordType(int passwordType) {
        this.passwordType = passwordType;
    }

    /**
     * This fills index 6, which is sent under the name sessionProviderId.
     */
    public void setSessionProviderId(String sessionProviderId) {
        this.sessionProviderId = sessionProviderId;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }
}
