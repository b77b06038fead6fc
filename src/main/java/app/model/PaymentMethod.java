/*
 * Holds one saved or new payment card and maps it to and from a SOAP object through ksoap2's
 * KvmSerializable contract. Indices 0 to 8 pick the same field in getProperty, setProperty and
 * getPropertyInfo, and the count of 9 bounds those indices. Being Serializable also lets a card
 * travel as an Intent extra, which is how the payment-method edit screen receives it.
 */
package app.model;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class PaymentMethod implements KvmSerializable, Serializable {
    private int id;
    private boolean isDefault;
    private int type;
    /**
     * String fields start as "" so their getters return null only after a setter is given null.
     * The int fields start at 0, and the edit screen reads a month and year that are both 0 as "no
     * expiry chosen".
     */
    private String cardNumber = "";
    private String holderName = "";
    /**
     * Months run 1 to 12: the edit screen subtracts 1 to build a Calendar date, so 3 shows as
     * March.
     */
    private int expMonth;
    private int expYear;
    private String cardType = "";
    private String postalCode = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getHolderName() {
        return holderName;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public int getExpMonth() {
        return expMonth;
    }

    public void setExpMonth(int expMonth) {
        this.expMonth = expMonth;
    }

    public int getExpYear() {
        return expYear;
    }

    public void setExpYear(int expYear) {
        this.expYear = expYear;
    }

    public String getCardType() {
        return cardType;
    }

    /**
     * Reads the same field as getCardType; there is no separate brand value.
     */
    public String getCardBrand() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of cases in the three switches below. A larger count would make
        // the serializer ask for indices that return null or leave the PropertyInfo unset.
        return 9;
    }

    @Override
    public void setProperty(int index, Object value) {
        // Each value is read through toString, so numbers are parsed: "12" at index 5 sets
        // expMonth to 12. Text that is not a whole number throws NumberFormatException, and a null
        // value throws NullPointerException. Indices outside 0 to 8 are ignored.
        switch (index) {
            case 0: id = Integer.parseInt(value.toString()); break;
            // Boolean.parseBoolean gives true only for "true" in any letter case; "1" or "yes"
            // give false.
            case 1: isDefault = Boolean.parseBoolean(value.toString()); break;
            case 2: type = Integer.parseInt(value.toString()); break;
            case 3: cardNumber = value.toString(); break;
            case 4: holderName = value.toString(); break;
            case 5: expMonth = Integer.parseInt(value.toString()); break;
            case 6: expYear = Integer.parseInt(value.toString()); break;
            case 7: cardType = value.toString(); break;
            case 8: postalCode = value.toString(); break;
        }
    }

    @Override
    public Object getProperty(int index) {
        // Primitives come back boxed, so index 0 returns an Integer. Indices outside 0 to 8 fall
        // through to null.
        switch (index) {
            case 0: return id;
            case 1: return isDefault;
            case 2: return type;
            case 3: return cardNumber;
            case 4: return holderName;
            case 5: return expMonth;
            case 6: return expYear;
            case 7: return cardType;
            case 8: return postalCode;
        }
        return null;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Gives each index its SOAP element name and type, so index 3 is written as the string
        // element CreditCardNumber. An unknown index leaves info as it was passed in.
        switch (index) {
            case 0: info.type = PropertyInfo.INTEGER_CLASS; info.name = "PaymentMethodId"; break;
            case 1: info.type = PropertyInfo.BOOLEAN_CLASS; info.name = "IsDefault"; break;
            case 2: info.type = PropertyInfo.INTEGER_CLASS; info.name = "PaymentMethodType"; break;
            case 3: info.type = PropertyInfo.STRING_CLASS; info.name = "CreditCardNumber"; break;
            case 4: info.type = PropertyInfo.STRING_CLASS; info.name = "CreditCardHolderName"; break;
            case 5: info.type = PropertyInfo.INTEGER_CLASS; info.name = "CreditCardExpMonth"; break;
            case 6: info.type = PropertyInfo.INTEGER_CLASS; info.name = "CreditCardExpYear"; break;
            case 7: info.type = PropertyInfo.STRING_CLASS; info.name = "CreditCardType"; break;
            case 8: info.type = PropertyInfo.STRING_CLASS; info.name = "CreditCardPostalCode"; break;
        }
    }
}
