/*
 * Holds the sixteen fields of a user registration request and exposes them to ksoap2 by index,
 * from apiKey at 0 to accountNumber at 15, so the serializer writes them as SOAP elements in that
 * order. Callers fill most fields through the setters. otherPhoneNumber and supportsPasswordType
 * have no setter and change only through setProperty. Strings map to STRING_CLASS, deviceType and
 * passwordType map to INTEGER_CLASS, supportsPasswordType maps to BOOLEAN_CLASS, and the payment
 * method is written as a nested PaymentMethod object. The index, field and element name for each
 * property must stay in step across getPropertyCount and the three switches.
 */
package app.model;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import java.util.Hashtable;

public class RegistrationRequest implements KvmSerializable {
    private String apiKey;
    private String emailAddress;
    private String userPassword;
    /**
     * Serialized as an integer element at index 3, and it is 0 until set.
     */
    private int deviceType;
    private String deviceId;
    private String clientAppVersion;
    private String firstName;
    private String lastName;
    private String devicePhoneNumber;
    private String otherPhoneNumber;
    private String defaultProviderId;
    private String deviceActivationCode;
    private PaymentMethod initialUserPaymentMethod;
    /**
     * Defaults to true, so index 13 is sent as true unless setProperty replaces it.
     */
    private boolean supportsPasswordType = true;
    /**
     * Sent at index 14, and it stays 0 unless setPasswordType or setProperty changes it.
     */
    private int passwordType;
    private String accountNumber;

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setClientAppVersion(String clientAppVersion) {
        this.clientAppVersion = clientAppVersion;
    }

    public void setDefaultProviderId(String defaultProviderId) {
        this.defaultProviderId = defaultProviderId;
    }

    public void setDeviceActivationCode(String deviceActivationCode) {
        this.deviceActivationCode = deviceActivationCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDevicePhoneNumber(String devicePhoneNumber) {
        this.devicePhoneNumber = devicePhoneNumber;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setFirstName(String firstName) {
        // Trims surrounding whitespace, so "  x " is stored as "x", and a null argument throws
        // NullPointerException. Values that arrive through setProperty at index 6 are stored
        // untrimmed.
        this.firstName = firstName.trim();
    }

    public void setInitialUserPaymentMethod(PaymentMethod initialUserPaymentMethod) {
        this.initialUserPaymentMethod = initialUserPaymentMethod;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPasswordType(int passwordType) {
        this.passwordType = passwordType;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }


    @Override
    public int getPropertyCount() {
        // One per index from 0 to 15. Adding a field means raising this count and adding a case at
        // the same index to each switch.
        return 16;
    }

    @Override
    public void setProperty(int i, Object o) {
        // Indices outside 0 to 15 are ignored. A null value throws NullPointerException, since
        // every branch except 12 calls toString.
        switch (i) {
            case 0:
                apiKey = o.toString();
                break;
            case 1:
                emailAddress = o.toString();
                break;
            case 2:
                userPassword = o.toString();
                break;
            case 3:
                // Integer.parseInt throws NumberFormatException for non-numeric text: "2" gives 2,
                // but "two" fails.
                deviceType = Integer.parseInt(o.toString());
                break;
            case 4:
                deviceId = o.toString();
                break;
            case 5:
                clientAppVersion = o.toString();
                break;
            case 6:
                firstName = o.toString();
                break;
            case 7:
                lastName = o.toString();
                break;
            case 8:
                devicePhoneNumber = o.toString();
                break;
            case 9:
                otherPhoneNumber = o.toString();
                break;
            case 10:
                defaultProviderId = o.toString();
                break;
            case 11:
                deviceActivationCode = o.toString();
                break;
            case 12:
                // The value must already be a PaymentMethod, or the cast throws
                // ClassCastException. The reference is stored as is.
                initialUserPaymentMethod = (PaymentMethod) o;
                break;
            case 13:
                // Boolean.parseBoolean yields true only for "true" in any letter case, so "TRUE"
                // gives true while "yes" or "1" give false.
                supportsPasswordType = Boolean.parseBoolean(o.toString());
                break;
            case 14:
                // Parsed the same way as deviceType, so non-numeric text throws
                // NumberFormatException.
                passwordType = Integer.parseInt(o.toString());
                break;
            case 15:
                accountNumber = o.toString();
                break;
        }
    }

    @Override
    public Object getProperty(int i) {
        switch (i) {
            case 0:
                return apiKey;
            case 1:
                return emailAddress;
            case 2:
                return userPassword;
            case 3:
                // Primitive fields come back autoboxed: an Integer here and at index 14, and a
                // Boolean at index 13.
                return deviceType;
            case 4:
                return deviceId;
            case 5:
                return clientAppVersion;
            case 6:
                return firstName;
            case 7:
                return lastName;
            case 8:
                return devicePhoneNumber;
            case 9:
                return otherPhoneNumber;
            case 10:
                return defaultProviderId;
            case 11:
                return deviceActivationCode;
            case 12:
                return initialUserPaymentMethod;
            case 13:
                return supportsPasswordType;
            case 14:
                return passwordType;
            case 15:
                return accountNumber;
        }
        // Reached only for an index outside 0 to 15.
        return null;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // The element names are camel-case and match the field names. An unknown index leaves
        // propertyInfo unchanged, and the hashtable is never read.
        switch (i) {
            case 0:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "apiKey";
                break;
            case 1:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "emailAddress";
                break;
            case 2:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "userPassword";
                break;
            case 3:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "deviceType";
                break;
            case 4:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "deviceId";
                break;
            case 5:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "clientAppVersion";
                break;
            case 6:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "firstName";
                break;
            case 7:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "lastName";
                break;
            case 8:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "devicePhoneNumber";
                break;
            case 9:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "otherPhoneNumber";
                break;
            case 10:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "defaultProviderId";
                break;
            case 11:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "deviceActivationCode";
                break;
            case 12:
                // Typed by class rather than a PropertyInfo constant, so ksoap2 serializes the
                // payment method as a nested complex object.
                propertyInfo.type = PaymentMethod.class;
                propertyInfo.name = "initialUserPaymentMethod";
                break;
            case 13:
                propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
                propertyInfo.name = "supportsPasswordType";
                break;
            case 14:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "passwordType";
                break;
            case 15:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "accountNumber";
                break;
        }
    }
}
