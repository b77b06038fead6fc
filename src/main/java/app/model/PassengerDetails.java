package app.model;

import java.util.Hashtable;

import p7.g_2;
import p7.k_2;

public class PassengerDetails implements g_2 {
    private String firstName;
    private String lastName;
    private String emailAddress;
    private String userPhoneNumber;
    private String devicePhoneNumber;
    private String defaultProviderId;

    @Override
    public int a() {
        return 6;
    }

    @Override
    public void b(int i, Object o) {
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
    public Object f(int i) {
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
        return null;
    }

    @Override
    public void g(int i, Hashtable hashtable, k_2 propertyInfo) {
        switch (i) {
            case 0: {
                propertyInfo.r = k_2.v;
                propertyInfo.n = "emailAddress";
                return;
            }
            case 1: {
                propertyInfo.r = k_2.v;
                propertyInfo.n = "firstName";
                return;
            }
            case 2: {
                propertyInfo.r = k_2.v;
                propertyInfo.n = "lastName";
                return;
            }
            case 3: {
                propertyInfo.r = k_2.v;
                propertyInfo.n = "userPhoneNumber";
                return;
            }
            case 4: {
                propertyInfo.r = k_2.v;
                propertyInfo.n = "defaultProviderId";
                return;
            }
            case 5: {
                propertyInfo.r = k_2.v;
                propertyInfo.n = "devicePhoneNumber";
                return;
            }
        }
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName.trim();
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setUserPhoneNumber(String userPhoneNumber) {
        this.userPhoneNumber = userPhoneNumber;
    }
}
