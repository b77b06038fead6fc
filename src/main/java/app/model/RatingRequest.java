/*
 * Submits a rating with a gratuity and a comment for a reservation, along with the provider id,
 * api key and session token, as seven ksoap2 properties at indexes 0 to 6. Index 1 is providerId
 * and index 2 is sessionToken here, whereas the other requests in this package put sessionToken at
 * 1. Callers that fill the object by index must use this order. getPropertyCount, setProperty,
 * getProperty and getPropertyInfo all key on these indexes.
 */
package app.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class RatingRequest implements KvmSerializable {

    @Override
    public int getPropertyCount() {
        // Seven properties, indexes 0 to 6.
        return 7;
    }

    @Override
    public void setProperty(int i, Object o) {
        switch (i) {
            case 0:
                apiKey = o.toString();
                break;
            case 1:
                providerId = o.toString();
                break;
            case 2:
                sessionToken = o.toString();
                break;
            case 3:
                targetResNo = o.toString();
                break;
            case 4:
                // Parses the text form, so "5" stores 5.0, and non-numeric text throws
                // NumberFormatException.
                gratuity = Double.parseDouble(o.toString());
                break;
            case 5:
                // Parses integers only, so "4" stores 4 while "4.5" throws NumberFormatException.
                rating = Integer.parseInt(o.toString());
                break;
            case 6:
                comment = o.toString();
                break;
        }
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getComment() {
        return comment;
    }

    public double getGratuity() {
        return gratuity;
    }

    @Override
    public Object getProperty(int i) {

        switch (i) {
            case 0:
                return apiKey;
            case 1:
                return providerId;
            case 2:
                return sessionToken;
            case 3:
                return targetResNo;
            case 4:
                // Primitive values come back boxed as Double and Integer.
                return gratuity;
            case 5:
                return rating;
            case 6:
                return comment;
        }
        return null;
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
                pi.name = "providerId";
                break;
            case 2:
                pi.type = PropertyInfo.STRING_CLASS;
                pi.name = "sessionToken";
                break;
            case 3:
                pi.type = PropertyInfo.STRING_CLASS;
                pi.name = "TargetResNo";
                break;
            case 4:
                // Uses Double.class directly as the type for the gratuity, where the other entries
                // use PropertyInfo constants.
                pi.type = Double.class;
                pi.name = "Gratuity";
                break;
            case 5:
                pi.type = PropertyInfo.INTEGER_CLASS;
                pi.name = "Rating";
                break;
            case 6:
                pi.type = PropertyInfo.STRING_CLASS;
                pi.name = "Comment";
                break;
        }       
    }
    
    public String getProviderId() {
        return providerId;
    }

    public int getRating() {
        return rating;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getTargetResNo() {
        return targetResNo;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }


    public void setGratuity(double gratuity) {
        this.gratuity = gratuity;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setTargetResNo(String targetResNo) {
        this.targetResNo = targetResNo;
    }

    private String providerId;
    private int    rating;
    private String comment;
    private String apiKey;
    private String sessionToken;
    private String targetResNo;
    /**
     * When never set, this defaults to 0.0 and rating defaults to 0.
     */
    private double gratuity;
}
