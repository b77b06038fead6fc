/*
 * Sends rating data as a four-property ksoap2 object: providerId, userIdentifier,
 * providerResNumber and a list of RatingSection. The property index order differs from the field
 * declaration order. What counts is the index order shared by the three switch methods.
 */
package app.model;

import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class RatingSubmission implements KvmSerializable  {
	
	private String providerId;
	private String providerResNumber;
	private String userIdentifier;
	private ArrayList<RatingSection> ratingSections;

	@Override
	public int getPropertyCount() {
		return 4;
	}

	@Override
	public void setProperty(int index, Object value) {
		// Index 1 is userIdentifier and index 2 is providerResNumber, the reverse of the field
		// order; all three switches use this mapping.
		switch(index) {
		case 0:
			providerId=value.toString();
			break;
		case 1:
			userIdentifier=value.toString();
			break;
		case 2:
			providerResNumber=value.toString();
			break;
		case 3:
			// Raw cast: any ArrayList is accepted whatever its elements, and a non-list value
			// throws ClassCastException.
			ratingSections= (ArrayList) value;
			break;
		}
	}

	/**
	 * Returns providerId.
	 */
	public String getApiKey() {
		return providerId;
	}

	public String getProviderResNumber() {
		return providerResNumber;
	}

	public ArrayList<RatingSection> getRatingSections() {
		return ratingSections;
	}
	
	@Override
	public Object getProperty(int index) {
		switch(index) {
		case 0: return providerId;
		case 1: return userIdentifier;
		case 2: return providerResNumber;
		case 3: return ratingSections;
		}
		return null;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties,
			PropertyInfo propertyInfo) {
		switch(index) {
		case 0:  
			propertyInfo.type = PropertyInfo.STRING_CLASS; 
			propertyInfo.name="providerId";
			break;
		case 1:  
			propertyInfo.type = PropertyInfo.STRING_CLASS; 
			propertyInfo.name="userIdentifier";
			break;
		case 2:  
			propertyInfo.type = PropertyInfo.STRING_CLASS; 
			propertyInfo.name="providerResNumber";
			break;
		case 3:  
			// The list is declared by its ArrayList class, the type that setProperty index 3
			// expects.
			propertyInfo.type = ArrayList.class; 
			propertyInfo.name="ratingSections";
			break;
		}
	}

	public String getUserIdentifier() {
		return userIdentifier;
	}

	public void setProviderId(String providerId) {
		this.providerId = providerId;
	}

	public void setProviderResNumber(String providerResNumber) {
		this.providerResNumber = providerResNumber;
	}

	public void setRatingSections(ArrayList<RatingSection> ratingSections) {
		this.ratingSections = ratingSections;
	}

	public void setUserIdentifier(String userIdentifier) {
		this.userIdentifier = userIdentifier;
	}

}
