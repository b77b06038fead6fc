/*
 * Holds every field of one ride booking and exposes 32 of them to ksoap2 as indexed properties 0
 * to 31. These run from pickup time, vehicle type and locations through payment card data and
 * passenger mode to the route estimate and the adult, child and bag counts. setProperty parses
 * incoming values by index and getProperty returns them boxed. getPropertyInfo gives each index
 * its type and wire name, which often differs from the field name. The stops and options lists are
 * reachable only through their own getters and setters, not through the indexed properties.
 * BookRideRequest carries one as its index 2 property.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class RideDetails implements KvmSerializable, Serializable  {
	/**
	 * Null until set; setProperty index 0 fills it by parsing a string, and it is sent as
	 * "pickupDateTimeLocal".
	 */
	private Date pickupDateTime;
	private String vehicleType = "";
	private TravelLocation pickup;
	private TravelLocation dropoff;
	/**
	 * Not one of the 32 indexed properties; set only through setStops and null until then.
	 */
	private ArrayList<TravelLocation> stops;
	/**
	 * Only setProperty index 4 changes it; there is no setter.
	 */
	private int meetGreet = 0;
	private int rideType = 0;
	private int hourlyMinutes = 0;
	/**
	 * passengerCount and adultCount are separate fields, and the setters do not keep them in step;
	 * for example, setAdultCount(2) leaves passengerCount at 1.
	 */
	private int passengerCount = 1;
	/**
	 * paymentMethod, the card month, year and type, authorizedWait and authorizedWaitMinutes have
	 * no initializer, so they start at 0 or false.
	 */
	private int paymentMethod;
	private String firstName = "";
	private String lastName = "";
	/**
	 * Card fields default to empty strings and are sent as plain properties at indexes 11, 12, 15
	 * and 25.
	 */
	private String creditCardNo = "";
	private String cardHolderName = "";
	private int cardExpMonth;
	private int cardExpYear;
	private String cardSecurityCode = "";
	private int cardType;
	private String comments = "";
	private String preferredVehicleNo = "";
	private boolean authorizedWait;
	private int authorizedWaitMinutes;
	private int passengerMode = 0;
	private String passengerProfileId = "";
	/**
	 * Defaults to "R" and is sent under the capitalized name "ResType".
	 */
	private String resType = "R";
	private int pricingMethod = 0;
	private String cardPostalCode = "";
	private int routeDistanceMeters = 0;
	private int routeDurationSeconds = 0;
	private boolean shuttleShareRide = false;
	private int adultCount = 1;
	private int childCount = 0;
	private int bagCount = 0;
	/**
	 * Not an indexed property; read through getProviderRideFields and set by setOptions.
	 */
	private ArrayList<FieldEntry> options;

    /**
     * Returns the options list itself, typed as List; null until setOptions is called.
     */
    public List<FieldEntry> getProviderRideFields() {
        return options;
    }

    public int getRideType() {
		return rideType;
	}

	public int getRouteEstimateDistanceMeters() {
		return routeDistanceMeters;
	}

	public int getRouteEstimateDurationSeconds() {
		return routeDurationSeconds;
	}

	/**
	 * Reads passengerMode, which is sent as "selectedPassengerMode" at index 21.
	 */
	public int getSelectedPassengerMode() {
		return passengerMode;
	}
	
	public String getSelectedPassengerProfileId() {
		return passengerProfileId;
	}

    /**
     * Returns the stops field itself, so callers share that list; null until setStops is called.
     */
    public List<TravelLocation> getStops() {
        return stops;
    }

    public String getUserComments() {
		return comments;
	}

	public String getVehicleTypeRequested() {
		return vehicleType;
	}

	public boolean getAuthorizedWait() {
		return authorizedWait;
	}

	/**
	 * Reads shuttleShareRide, which defaults to false and is sent as "IsShuttleShareRide".
	 */
	public boolean isShuttleShareRide() {
		return shuttleShareRide;
	}
	
	public void setAuthorizedWait(boolean authorizedWait) {
		this.authorizedWait = authorizedWait;
	}
	
	/**
	 * authorizedWaitMinutes is kept apart from authorizedWait; neither setter changes the other
	 * field.
	 */
	public void setAuthorizedWaitMinutes(int authorizedWaitMinutes) {
		this.authorizedWaitMinutes = authorizedWaitMinutes;
	}
	
	public void setCardExpMonth(int cardExpMonth) {
		this.cardExpMonth = cardExpMonth;
	}
	
	public void setCardExpYear(int cardExpYear) {
		this.cardExpYear = cardExpYear;
	}
	
	public void setCardHolderName(String cardHolderName) {
		this.cardHolderName = cardHolderName;
	}
	
	public void setCreditCardNo(String creditCardNo) {
		this.creditCardNo = creditCardNo;
	}
	
	public void setCardPostalCode(String cardPostalCode) {
		this.cardPostalCode = cardPostalCode;
	}
	
	public void setCardSecurityCode(String cardSecurityCode) {
		this.cardSecurityCode = cardSecurityCode;
	}
	
	public void setCardType(int cardType) {
		this.cardType = cardType;
	}
	
	public void setDropoff(TravelLocation dropoff) {
		this.dropoff = dropoff;
	}

	/**
	 * hourlyMinutes is sent as "hourlyRideMinutesRequested" and read back with
	 * getHourlyRideMinutesRequested.
	 */
	public void setHourlyMinutes(int hourlyMinutes) {
		this.hourlyMinutes = hourlyMinutes;
	}
	
	public void setAdultCount(int adultCount) {
		this.adultCount = adultCount;
	}

	public void setBagCount(int bagCount) {
		this.bagCount = bagCount;
	}

	public void setChildCount(int childCount) {
		this.childCount = childCount;
	}

	public void setPassengerCount(int passengerCount) {
		this.passengerCount = passengerCount;
	}

	public RideDetails() {
	}

	@Override
	public int getPropertyCount() {
		// Must equal the number of cases in setProperty, getProperty and getPropertyInfo (0 to
		// 31). Adding a field means returning 33 and adding index 32 to all three.
		return 32;
	}

	public void setFirstName(String firstName) {
		// Trims surrounding spaces, so "  A " is stored as "A"; a null argument throws
		// NullPointerException.
		this.firstName = firstName.trim();
	}
	
	@Override
	public void setProperty(int index, Object value) {
		// Each case calls value.toString() first, so a null value throws NullPointerException;
		// indexes outside 0 to 31 fall through and change nothing.
		switch(index) {
		// The string form is handed to a date helper; its result is what getPickupDateTime
		// returns.
		case 0:  pickupDateTime = com.tornelix.gw.utils.AppUtils.parseDate(value.toString()); break;
		case 1:  vehicleType = value.toString(); break;
		// Location values are stored as given and must already be TravelLocation objects, or the
		// cast throws ClassCastException.
		case 2:  pickup = (TravelLocation) value; break;
		case 3:  dropoff = (TravelLocation) value; break;
		// Integer indexes parse the string form: "2" gives 2, while "", "2.0" or a value above
		// 2147483647 throws NumberFormatException.
		case 4:  meetGreet = Integer.parseInt(value.toString()); break;
		case 5:  rideType = Integer.parseInt(value.toString()); break;
		case 6:	 hourlyMinutes = Integer.parseInt(value.toString()); break;
		case 7:	 passengerCount = Integer.parseInt(value.toString()); break;
		case 8:	 paymentMethod = Integer.parseInt(value.toString()); break;
		// Unlike setFirstName, this path does no trimming.
		case 9:	 firstName = value.toString(); break;
		case 10: lastName = value.toString(); break;
		case 11: creditCardNo = value.toString(); break;
		case 12: cardHolderName = value.toString(); break;
		case 13: cardExpMonth = Integer.parseInt(value.toString()); break;
		case 14: cardExpYear = Integer.parseInt(value.toString()); break;
		case 15: cardSecurityCode = value.toString(); break;
		case 16: cardType = Integer.parseInt(value.toString()); break;
		case 17: comments = value.toString(); break;
		case 18: preferredVehicleNo = value.toString(); break;
		// Boolean.parseBoolean yields true only for "true" in any letter case; "1" or "yes" give
		// false rather than an error.
		case 19: authorizedWait = Boolean.parseBoolean(value.toString()); break;
		case 20: authorizedWaitMinutes = Integer.parseInt(value.toString()); break;
		case 21: passengerMode = Integer.parseInt(value.toString()); break;
		case 22: passengerProfileId = value.toString(); break;
		case 23: resType = value.toString(); break;
		case 24: pricingMethod = Integer.parseInt(value.toString()); break;
		case 25: cardPostalCode = value.toString(); break;
		case 26: routeDistanceMeters = Integer.parseInt(value.toString()); break;
		case 27: routeDurationSeconds = Integer.parseInt(value.toString()); break;
		case 28: shuttleShareRide = Boolean.parseBoolean(value.toString()); break;
		case 29: adultCount = Integer.parseInt(value.toString()); break;
		case 30: childCount = Integer.parseInt(value.toString()); break;
		case 31: bagCount = Integer.parseInt(value.toString()); break;
		}
	}
	
	/**
	 * Same trimming as setFirstName; setProperty index 10 stores the value untrimmed.
	 */
	public void setLastName(String lastName) {
		this.lastName = lastName.trim();
	}

	public int getAuthorizedWaitMinutes() {
		return authorizedWaitMinutes;
	}

	public void setPaymentMethod(int paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public int getCreditCardExpMonth() {
		return cardExpMonth;
	}

	public void setPickup(TravelLocation pickup) {
		this.pickup = pickup;
	}

	public int getCreditCardExpYear() {
		return cardExpYear;
	}

	/**
	 * Stores the Date as given, with no parsing, unlike setProperty index 0.
	 */
	public void setPickupDateTime(Date pickupDateTime) {
		this.pickupDateTime = pickupDateTime;
	}

	@Override
	public Object getProperty(int index) {
		// Returns primitives autoboxed (rideType 2 becomes Integer 2) so each matches the type
		// given at the same index by getPropertyInfo; unknown indexes return null.
		switch(index) {
		case 0: return pickupDateTime;
		case 1: return vehicleType;
		case 2: return pickup;
		case 3: return dropoff;
		case 4: return meetGreet;
		case 5: return rideType;
		case 6: return hourlyMinutes;
		case 7: return passengerCount;
		case 8: return paymentMethod;
		case 9: return firstName;
		case 10: return lastName;
		case 11: return creditCardNo;
		case 12: return cardHolderName;
		case 13: return cardExpMonth;
		case 14: return cardExpYear;
		case 15: return cardSecurityCode;
		case 16: return cardType;
		case 17: return comments;
		case 18: return preferredVehicleNo;
		case 19: return authorizedWait;
		case 20: return authorizedWaitMinutes;
		case 21: return passengerMode;
		case 22: return passengerProfileId;
		case 23: return resType;
		case 24: return pricingMethod;
		case 25: return cardPostalCode;
		case 26: return routeDistanceMeters;
		case 27: return routeDurationSeconds;
		case 28: return shuttleShareRide;
		case 29: return adultCount;
		case 30: return childCount;
		case 31: return bagCount;
		}
		return null;
	}

	public void setPreferredVehicleNo(String preferredVehicleNo) {
		this.preferredVehicleNo = preferredVehicleNo;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties,
			PropertyInfo propertyInfo) {
		// Sets the type and wire name for each index. Names are sent exactly as written, including
		// those starting with a capital (indexes 23, 24 and 28 to 31). Many differ from the field;
		// for example, index 7 holds passengerCount but is named "numberOfPassengers". Unknown
		// indexes leave propertyInfo untouched.
		switch(index) {
		case 0:  
			// Declared as the Date class rather than a string type; the value is the Date object
			// held in pickupDateTime.
			propertyInfo.type = Date.class; 
			propertyInfo.name="pickupDateTimeLocal";
			break;
		case 1:  
			propertyInfo.type = PropertyInfo.STRING_CLASS; 
			propertyInfo.name="vehicleTypeRequested";
			break;
		case 2:  
			// Pickup and dropoff are declared as nested TravelLocation objects.
			propertyInfo.type = TravelLocation.class; 
			propertyInfo.name="pickup";
			break;
		case 3: 
			propertyInfo.type = TravelLocation.class; 
			propertyInfo.name="dropoff";
			break;
		case 4: 
			propertyInfo.type = PropertyInfo.INTEGER_CLASS; 
			propertyInfo.name="meetGreetRequested";
			break;
		case 5: 
			propertyInfo.type = PropertyInfo.INTEGER_CLASS; 
			propertyInfo.name="rideTypeRequested";
			break;
		case 6: 
			propertyInfo.type = PropertyInfo.INTEGER_CLASS; 
			propertyInfo.name="hourlyRideMinutesRequested";
			break;
		case 7: 
			propertyInfo.type = PropertyInfo.INTEGER_CLASS; 
			propertyInfo.name="numberOfPassengers";
			break;
		case 8: 
			propertyInfo.type = PropertyInfo.INTEGER_CLASS; 
			propertyInfo.name="paymentMethod";
			break;
		case 9: 
			propertyInfo.type = PropertyInfo.STRING_CLASS; 
			propertyInfo.name="passengerFirstName";
			break;
		case 10: 
			propertyInfo.type = PropertyInfo.STRING_CLASS; 
			propertyInfo.name="passengerLastName";
			break;
		case 11: 
			propertyInfo.type = PropertyInfo.STRING_CLASS; 
			propertyInfo.name="creditCardNo";
			break;
		case 12: 
			propertyInfo.type = PropertyInfo.STRING_CLASS; 
			propertyInfo.name="creditCardHolderName";
			break;
		case 13: 
			propertyInfo.type = PropertyInfo.INTEGER_CLASS; 
			propertyInfo.name="creditCardExpMonth";
			break;
		case 14: 
			propertyInfo.type = PropertyInfo.INTEGER_CLASS; 
			propertyInfo.name="creditCardExpYear";
			break;
		case 15: 
			propertyInfo.type = PropertyInfo.STRING_CLASS; 
			propertyInfo.name="creditCardSecurityCode";
			break;
		case 16: 
			propertyInfo.type = PropertyInfo.INTEGER_CLASS; 
			propertyInfo.name="creditCardType";
			break;
		case 17: 
			propertyInfo.type = PropertyInfo.STRING_CLASS; 
			propertyInfo.name="userComments";
			break;
		case 18: 
			propertyInfo.type = PropertyInfo.STRING_CLASS; 
			propertyInfo.name="preferredVehicleNo";
			break;
		case 19: 
			propertyInfo.type = PropertyInfo.BOOLEAN_CLASS; 
			propertyInfo.name="authorizedWait";
			break;
		case 20: 
			propertyInfo.type = PropertyInfo.INTEGER_CLASS; 
			propertyInfo.name="authorizedWaitMinutes";
			break;
		case 21: 
			propertyInfo.type = PropertyInfo.INTEGER_CLASS; 
			propertyInfo.name="selectedPassengerMode";
			break;
		case 22: 
			propertyInfo.type = PropertyInfo.STRING_CLASS; 
			propertyInfo.name="selectedPassengerProfileId";
			break;
		case 23: 
			propertyInfo.type = PropertyInfo.STRING_CLASS; 
			propertyInfo.name="ResType";
			break;
		case 24: 
			propertyInfo.type = PropertyInfo.INTEGER_CLASS; 
			propertyInfo.name="PricingMethod";
			break;
		case 25: 
			propertyInfo.type = PropertyInfo.STRING_CLASS; 
			propertyInfo.name="creditCardPostalCode";
			break;
		case 26: 
			propertyInfo.type = PropertyInfo.INTEGER_CLASS; 
			propertyInfo.name="routeEstimateDistanceMeters";
			break;
		case 27: 
			propertyInfo.type = PropertyInfo.INTEGER_CLASS; 
			propertyInfo.name="routeEstimateDurationSeconds";
			break;
		case 28: 
			propertyInfo.type = PropertyInfo.BOOLEAN_CLASS; 
			propertyInfo.name="IsShuttleShareRide";
			break;
		case 29: 
			propertyInfo.type = PropertyInfo.INTEGER_CLASS; 
			propertyInfo.name="NumberOfAdults";
			break;
		case 30: 
			propertyInfo.type = PropertyInfo.INTEGER_CLASS; 
			propertyInfo.name="NumberOfChildren";
			break;
		case 31: 
			propertyInfo.type = PropertyInfo.INTEGER_CLASS; 
			propertyInfo.name="NumberOfBags";
			break;
			
		}
	}

	public void setPricingMethod(int pricingMethod) {
		this.pricingMethod = pricingMethod;
	}

	public String getCreditCardHolderName() {
		return cardHolderName;
	}

    /**
     * Stores the caller's list itself; it stays out of the indexed properties.
     */
    public void setOptions(ArrayList<FieldEntry> options) {
        this.options = options;
    }

    public String getCreditCardNo() {
		return creditCardNo;
	}

	/**
	 * Replaces the default "R"; a null here makes getProperty index 23 return null.
	 */
	public void setResType(String resType) {
		this.resType = resType;
	}

	public String getCreditCardPostalCode() {
		return cardPostalCode;
	}

	public void setRideType(int rideType) {
		this.rideType = rideType;
	}

	public String getCreditCardSecurityCode() {
		return cardSecurityCode;
	}

	/**
	 * The route estimate fields default to 0 and are sent at indexes 26 and 27.
	 */
	public void setRouteDistanceMeters(int routeDistanceMeters) {
		this.routeDistanceMeters = routeDistanceMeters;
	}

	public int getCreditCardType() {
		return cardType;
	}

	public void setRouteDurationSeconds(int routeDurationSeconds) {
		this.routeDurationSeconds = routeDurationSeconds;
	}
	
	public TravelLocation getDropoff() {
		return dropoff;
	}

	public void setPassengerMode(int passengerMode) {
		this.passengerMode = passengerMode;
	}
	
	public int getHourlyRideMinutesRequested() {
		return hourlyMinutes;
	}

	public void setPassengerProfileId(String passengerProfileId) {
		this.passengerProfileId = passengerProfileId;
	}
	
	public int getMeetGreetRequested() {
		return meetGreet;
	}

	public void setShuttleShareRide(boolean shuttleShareRide) {
		this.shuttleShareRide = shuttleShareRide;
	}
	
	public int getNumberOfAdults() {
		return adultCount;
	}

    public void setStops(ArrayList<TravelLocation> stops) {
        this.stops = stops;
    }

    public int getNumberOfBags() {
		return bagCount;
	}

    public void setComments(String comments) {
        this.comments = comments;
    }

    public int getNumberOfChildren() {
		return childCount;
	}

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public int getNumberOfPassengers() {
		return passengerCount;
	}

    public String getPassengerFirstName() {
        return firstName;
    }

    public String getPassengerLastName() {
        return lastName;
    }

	public int getPaymentMethod() {
		return paymentMethod;
	}

	public TravelLocation getPickup() {
		return pickup;
	}

	public Date getPickupDateTime() {
		return pickupDateTime;
	}

	public String getPreferredVehicleNo() {
		return preferredVehicleNo;
	}

	public int getPricingMethod() {
		return pricingMethod;
	}
}
