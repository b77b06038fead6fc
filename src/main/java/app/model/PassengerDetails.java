/*
 * Exposes six passenger strings to ksoap2 as an indexed property list for SOAP serialization.
 * getPropertyCount, getProperty, setProperty and getPropertyInfo all use the same index order: 0
 * emailAddress, 1 firstName, 2 lastName, 3 userPhoneNumber, 4 defaultProviderId, 5
 * devicePhoneNumber, which differs from the field declaration order. getPropertyInfo supplies each
 * property's name and string type.
 */
package app.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class PassengerDetails implements KvmSerializable {
    /**
     * No constructor sets these, so each is null until assigned, and getProperty returns null for
     * it.
     */
    private String firstName;
    private String lastName;
    private String emailAddress;
    private String userPhoneNumber;
    private String devicePhoneNumber;
    private String defaultProviderId;

    @Override
    public int getPropertyCount() {
        // Must match the number of indexes handled by the switches below; adding a property means
        // raising this to 7 and adding that index to all three switches.
        return 6;
    }

    @Override
    public void setProperty(int i, Object o) {
        // Converts the incoming value with toString, so a null value throws NullPointerException;
        // an index outside 0 to 5 is ignored.
        switch (i) {
            case 0: {
                this.emailAddress = o.toString();
                return;
            }
            case 1: {
                this.firstName = o.toString();
                return;
            }
            case 2: {
                this.lastName = o.toString();
                return;
            }
            case 3: {
                this.userPhoneNumber = o.toString();
                return;
            }
            case 4: {
                this.defaultProviderId = o.toString();
                return;
            }
            case 5: {
                this.devicePhoneNumber = o.toString();
                return;
            }
        }
    }

    public void setDefaultProviderId(String defaultProviderId) {
        this.defaultProviderId = defaultProviderId;
    }

    public void setDevicePhoneNumber(String devicePhoneNumber) {
        this.devicePhoneNumber = devicePhoneNumber;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    @Override
    public Object getProperty(int i) {
        switch (i) {
            case 0: {
                return emailAddress;
            }
            case 1: {
                return firstName;
            }
            case 2: {
                return lastName;
            }
            case 3: {
                return userPhoneNumber;
            }
            case 4: {
                return defaultProviderId;
            }
            case 5: {
                return devicePhoneNumber;
            }
        }
        // Reached for any index outside 0 to 5.
        return null;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // These names become the SOAP element names and must stay aligned with the index order of
        // getProperty; an unknown index leaves propertyInfo unchanged.
        switch (i) {
            case 0: {
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "emailAddress";
                return;
            }
            case 1: {
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "firstName";
                return;
            }
            case 2: {
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "lastName";
                return;
            }
            case 3: {
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "userPhoneNumber";
                return;
            }
            case 4: {
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "defaultProviderId";
                return;
            }
            case 5: {
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "devicePhoneNumber";
                return;
            }
        }
    }

    public void setFirstName(String firstName) {
        // Trims surrounding whitespace and needs a non-null argument; setLastName and the other
        // setters keep values as given.
        this.firstName = firstName.trim();
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setUserPhoneNumber(String userPhoneNumber) {
        this.userPhoneNumber = userPhoneNumber;
    }
}
