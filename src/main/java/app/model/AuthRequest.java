/*
 * Holds an API key and a session token as a two-property ksoap2 serializable object, sent as the
 * string properties "apiKey" (index 0) and "sessionToken" (index 1).
 */
package app.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class AuthRequest implements KvmSerializable {
	private String apiKey;
	private String sessionToken;
	
	public AuthRequest() {
	}
	
	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void setProperty(int index, Object value) {
		// Stores value.toString(), so a null value throws NullPointerException; indexes other than
		// 0 and 1 are ignored.
		switch(index) {
		case 0:
			apiKey=value.toString();
			break;
		case 1:
			sessionToken=value.toString();
			break;
		}
	}

	public String getApiKey() {
		return apiKey;
	}

	public String getSessionToken() {
		return sessionToken;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public void setSessionToken(String sessionToken) {
		this.sessionToken = sessionToken;
	}
	
	@Override
	public Object getProperty(int index) {
		switch(index) {
		case 0: return apiKey;
		case 1: return sessionToken;
		}
		// Any index outside 0 to 1 yields null, in line with getPropertyCount returning 2.
		return null;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties,
			PropertyInfo propertyInfo) {
		// An unknown index leaves propertyInfo unchanged.
		switch(index) {
		case 0:  
			propertyInfo.type = PropertyInfo.STRING_CLASS; 
			propertyInfo.name="apiKey";
			break;
		case 1:  
			propertyInfo.type = PropertyInfo.STRING_CLASS; 
			propertyInfo.name="sessionToken";
			break;
		}
	}

}
