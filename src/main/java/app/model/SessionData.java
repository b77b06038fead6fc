package app.model;

import java.io.Serializable;

public class SessionData implements Serializable {
	private String sessionToken = "";
	private String refreshToken = "";
	private String email = "";
	public boolean success;
	public int statusCode;
	public String message = "";
	public byte[] payload;
	public int priority = 99;
	public int retryCount = 0;
	public String hostName = "";
	public String pathPrefix = "";
	public String userAgent = "";
	public String locale = "";

	public String getSessionToken() {
		return sessionToken;
	}

	public String getRefreshToken() {
		return refreshToken;
	}
	
	public String getEmail() {
		return email;
	}
	
	
	public void setSessionToken(String sessionToken) {
		this.sessionToken = sessionToken;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}
	
}
