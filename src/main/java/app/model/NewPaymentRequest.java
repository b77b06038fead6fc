/*
 * Wraps a new payment method with the api key and session token for a ksoap2 call, exposing them
 * as indexes 0, 1 and 2. getPropertyCount, getPropertyInfo and getProperty together let the
 * envelope write each value under its element name. setProperty fills the values back by the same
 * indexes.
 */
package app.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class NewPaymentRequest implements KvmSerializable {
    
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
                // A direct cast, so only a PaymentMethod or null is accepted; other types throw
                // ClassCastException.
                paymentMethod = (PaymentMethod)o;
                break;
        } 
    }

    @Override
    public int getPropertyCount() {
        return 3;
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
                return paymentMethod;
        }
     
        return null;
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
                pi.type = PaymentMethod.class;
                // The payment object is written under newUserPaymentMethod, not under the field
                // name.
                pi.name = "newUserPaymentMethod";
                break;
        } 
    }
    
    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }
    
    /**
     * No getters exist, so these values are read out only through getProperty.
     */
    private String apiKey;
    private PaymentMethod paymentMethod;
    private String sessionToken;
}
