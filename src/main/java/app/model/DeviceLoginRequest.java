/*
 * Holds the fields of a device-based login so ksoap2 can serialize it as a SOAP request. The
 * KvmSerializable methods expose ten properties by index, from 0 to 9. getProperty, setProperty
 * and getPropertyInfo must agree on the same index order, types and names, and getPropertyCount
 * must match how many indices they handle. The plain setters fill the fields before the request is
 * sent. The envelope then reads them back through getProperty.
 */
package app.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

@SuppressWarnings("unchecked")
public class DeviceLoginRequest implements KvmSerializable {
    
    private String apiKey;
    private String userPassword;
    private int deviceType;
    private String deviceId;
    private String clientAppVersion;
    /**
     * This field starts empty, as does deviceActivationCode. Fields with no initializer, such as
     * apiKey, deviceId and userPassword, stay null until they are set.
     */
    private String referenceNumber = "";
    private String sessionProviderId;
    private String deviceActivationCode= "";
    /**
     * This defaults to true, and no plain setter exists for it, so index 7 sends true unless
     * setProperty changes it.
     */
    private boolean supportsPasswordType=true;
    private int passwordType;

    public String getApiKey() {
        return apiKey;
    }

    public String getClientAppVersion() {
        return clientAppVersion;
    }

    public String getDeviceActivationCode() {
        return deviceActivationCode;
    }

    



    @Override
    public int getPropertyCount() {
        // This must equal the number of indices the switches handle. With 10, ksoap2 asks for
        // indices 0 to 9. To add a field, raise this count and add a case at the same new index in
        // all three switches.
        return 10;
    }

    @Override
    public void setProperty(int index, Object value) {

        // Each value is turned into text first. A null value therefore throws
        // NullPointerException. At index 2 or 8, text that is not an integer throws
        // NumberFormatException. At index 7, any text other than "true" (in any letter case)
        // becomes false. An index outside 0 to 9 is ignored silently.
        switch (index)
        {
            case 0:
                apiKey = value.toString();
                break;
            case 1:
                userPassword = value.toString();
                break;
            case 2:
                deviceType = Integer.parseInt(value.toString());
                break;
            case 3:
                deviceId = value.toString();
                break;
            case 4:
                clientAppVersion = value.toString();
                break;
            case 5:
                sessionProviderId = value.toString();
                break;
            case 6:
                deviceActivationCode = value.toString();
                break;
            case 7:
                supportsPasswordType = Boolean.parseBoolean(value.toString());
                break;
            case 8:
                passwordType = Integer.parseInt(value.toString());
                break;
            case 9:
                referenceNumber = value.toString();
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
                return userPassword;
            case 2:
                // The int and boolean fields are autoboxed here to Integer and Boolean, which
                // matches the types reported by getPropertyInfo.
                return deviceType;
            case 3:
                return deviceId;
            case 4:
                return clientAppVersion;
            case 5:
                return sessionProviderId;
            case 6:
                return deviceActivationCode;
            case 7:
                return supportsPasswordType;
            case 8:
                return passwordType;
            case 9:
                return referenceNumber;
        }
        // An index outside 0 to 9 gives null.
        return null;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // The name set here becomes the element name in the request, so renaming it changes what
        // the server receives. The type must fit the value that getProperty returns at the same
        // index. For an unknown index, info is left as it came in.
        switch (index)
        {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name ="apiKey";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name ="userPassword";
                break;
            case 2:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name ="deviceType";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name ="deviceId";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name ="clientAppVersion";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name ="sessionProviderId";
                break;
            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name ="deviceActivationCode";
                break;
            case 7:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name ="supportsPasswordType";
                break;
            case 8:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name ="passwordType";
                break;
            case 9:
                info.type = PropertyInfo.STRING_CLASS;
                info.name ="referenceNumber";
                break;
        }


    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getPasswordType() {
        return passwordType;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getSessionProviderId() {
        return sessionProviderId;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public boolean isSupportsPasswordType() {
        return supportsPasswordType;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setClientAppVersion(String clientAppVersion) {
        this.clientAppVersion = clientAppVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setPasswordType(int passwordType) {
        this.passwordType = passwordType;
    }

    // The push messaging registration id: sent as the device activation code.
    public void setRegistrationId(String registrationId) {
        this.deviceActivationCode = registrationId;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    /**
     * This fills index 5, which is sent under the name sessionProviderId.
     */
    public void setProviderId(String sessionProviderId) {
        this.sessionProviderId = sessionProviderId;
    }

    /**
     * This fills index 1, which is sent under the name userPassword.
     */
    public void setPassword(String userPassword) {
        this.userPassword = userPassword;
    }
}
