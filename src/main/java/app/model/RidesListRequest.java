/*
 * Builds the ride-list request for ksoap2, exposed at indices 0 to 3: apiKey and sessionToken as
 * strings, rideListType as an integer, and a PassengerSearchRequest nested as ridesListFilter. The
 * setters setSearchType and setDateRange fill rideListType and ridesListFilter, under names that
 * differ from the elements they produce.
 */
package app.model;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import java.util.Hashtable;

public class RidesListRequest implements KvmSerializable{

    private String apiKey;
    private String sessionToken;
    private int rideListType;
    private PassengerSearchRequest ridesListFilter;

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setSearchType(int rideListType) {
        this.rideListType = rideListType;
    }

    public void setDateRange(PassengerSearchRequest ridesListFilter) {
        this.ridesListFilter = ridesListFilter;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    @Override
    public int getPropertyCount() {
        // Must match the four cases in each switch.
        return 4;
    }

    @Override
    public void setProperty(int i, Object o) {
            // Unknown indices are ignored. Index 2 throws NumberFormatException on non-numeric
            // text, and index 3 throws ClassCastException unless the value is a
            // PassengerSearchRequest.
            switch (i){
                case 0:
                    apiKey=o.toString();
                    break;
                case 1:
                    sessionToken = o.toString();
                    break;
                case 2:
                    rideListType=Integer.parseInt(o.toString());
                    break;
                case 3:
                    ridesListFilter = (PassengerSearchRequest) o;
                    break;
            }

    }

    @Override
    public Object getProperty(int i) {

        switch (i)
        {
            case 0:
                return  apiKey;
            case 1:
                return  sessionToken;
            case 2:
                // Returned autoboxed as an Integer.
                return  rideListType;
            case 3:
                return  ridesListFilter;

        }
        // Reached only for indices outside 0 to 3.
        return null;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {

        switch (i)
        {
            case 0:
                propertyInfo.type= PropertyInfo.STRING_CLASS;
                propertyInfo.name = "apiKey";
                break;
            case 1:
                propertyInfo.type= PropertyInfo.STRING_CLASS;
                propertyInfo.name = "sessionToken";
                break;
            case 2:
                propertyInfo.type= PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "rideListType";
                break;
            case 3:
                // Typed by class so the filter is written as a nested complex element. An index
                // outside 0 to 3 leaves propertyInfo unchanged.
                propertyInfo.type= PassengerSearchRequest.class;
                propertyInfo.name = "ridesListFilter";

                break;

        }
    }
}
