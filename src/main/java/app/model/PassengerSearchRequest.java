/*
 * Four-property ksoap2 request for a passenger search: an integer search type, plus string profile
 * id, start date and end date. Each field starts at 0 or an empty string, so getProperty returns
 * those values for fields never set.
 */
package app.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class PassengerSearchRequest implements KvmSerializable {
	private int passengerSearchType=0;
	private String passengerProfileId="";
	private String startDate="";
	private String endDate="";

	@Override
	public int getPropertyCount() {
		return 4;
	}

	@Override
	public void setProperty(int index, Object value) {
		switch(index) {
		case 0:
			// Parses the value's string form, so "3" becomes 3, while "" or "3.5" throws
			// NumberFormatException.
			passengerSearchType=Integer.parseInt(value.toString());
			break;
		case 1:
			passengerProfileId=value.toString();
			break;
		case 2:
			startDate=value.toString();
			break;
		case 3:
			endDate=value.toString();
			break;
		}
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	/**
	 * Named setSearchType but writes passengerSearchType. passengerProfileId has no setter; only
	 * setProperty index 1 changes it.
	 */
	public void setSearchType(int passengerSearchType) {
		this.passengerSearchType = passengerSearchType;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	@Override
	public Object getProperty(int index) {
		switch(index) {
		// The int is autoboxed to Integer, matching the INTEGER_CLASS that getPropertyInfo
		// declares for index 0.
		case 0: return passengerSearchType;
		case 1: return passengerProfileId;
		case 2: return startDate;
		case 3: return endDate;
		}
		return null;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties,
			PropertyInfo propertyInfo) {
		switch(index) {
		case 0:  
			propertyInfo.type = PropertyInfo.INTEGER_CLASS; 
			propertyInfo.name="passengerSearchType";
			break;
		case 1:  
			propertyInfo.type = PropertyInfo.STRING_CLASS; 
			propertyInfo.name="passengerProfileId";
			break;
		case 2:  
			propertyInfo.type = PropertyInfo.STRING_CLASS; 
			propertyInfo.name="startDate";
			break;
		case 3:  
			propertyInfo.type = PropertyInfo.STRING_CLASS; 
			propertyInfo.name="endDate";
			break;
		}
	}
	
}
