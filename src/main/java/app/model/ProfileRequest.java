/*
 * A three-property ksoap2 request made of an API key, a session token and an integer profile type.
 * The setters fill the values before sending, and the KvmSerializable methods report them to the
 * SOAP envelope by index. All three switches and getPropertyCount must stay in step.
 */
package app.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

@SuppressWarnings("unchecked")
public class ProfileRequest implements KvmSerializable {

    private String apiKey;
    private String sessionToken;
    /**
     * This is 0 unless setProfileType or setProperty changes it.
     */
    private int profileType;


    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public void setProperty(int index, Object value) {

        // The value's text is used, so a null value throws NullPointerException. At index 2, text
        // that is not an integer throws NumberFormatException. Indices outside 0 to 2 are ignored.
        switch (index)
        {
            case 0:
                apiKey = value.toString();
                break;
            case 1:
                sessionToken = value.toString();
                break;
            case 2:
                profileType = Integer.parseInt(value.toString());
                break;
        }
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setProfileType(int profileType) {
        this.profileType = profileType;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    @Override
    public Object getProperty(int index) {
        // Index 2 is autoboxed to Integer, matching INTEGER_CLASS below. An unknown index gives
        // null.
        switch (index)
        {
            case 0:
                return apiKey;
            case 1:
                return sessionToken;
            case 2:
                return profileType;
        }
        return null;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // These names become the element names in the request. For an unknown index, info is left
        // as it came in.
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
            case 2:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name ="profileType";
                break;
        }
    }

}
