/*
 * Carries an API key, a session token and an entity id as three string properties of a ksoap2
 * serializable request. They are indexed 0 to 2 in the same order in setProperty, getProperty and
 * getPropertyInfo.
 */
package app.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class EntityRequest implements KvmSerializable {
	private String apiKey;
	private String sessionToken;
	private String entityId;
	
	public EntityRequest() {
	}
	
	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void setProperty(int index, Object value) {
		// The index order must stay in step with getProperty and getPropertyInfo; a null value
		// throws NullPointerException from toString.
		switch(index) {
		case 0:
			apiKey=value.toString();
			break;
		case 1:
			sessionToken=value.toString();
			break;
		case 2:
			entityId=value.toString();
			break;
		}
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public void setSessionToken(String sessionToken) {
		this.sessionToken = sessionToken;
	}
	
	@Override
	public Object getProperty(int index) {
		switch(index) {
		case 0: return apiKey;
		case 1: return sessionToken;
		case 2: return entityId;
		}
		return null;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties,
			PropertyInfo propertyInfo) {
		switch(index) {
		case 0:  
			propertyInfo.type = PropertyInfo.STRING_CLASS; 
			propertyInfo.name="apiKey";
			break;
		case 1:  
			propertyInfo.type = PropertyInfo.STRING_CLASS; 
			propertyInfo.name="sessionToken";
			break;
		case 2:  
			propertyInfo.type = PropertyInfo.STRING_CLASS; 
			// The wire name is "EntityId" with a capital E, unlike the field entityId; the name is
			// sent exactly as written.
			propertyInfo.name="EntityId";
			break;
		}
	}

}
