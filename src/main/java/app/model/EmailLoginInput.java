/*
 * Carries the values sent to log in with an email address and password. Besides those two, it
 * holds the API key, device type and id, client app version, session provider id and profile
 * choice. Each field has a plain getter and setter that store and return the value unchanged, with
 * no checks.
 */
package app.model;

public class EmailLoginInput {
    /**
     * Each value stays null, and deviceType 0, until its setter runs, so a caller must set every
     * value the login needs before sending.
     */
    private String apiKey;
    private String emailAddress;
    private String userPassword;
    private int deviceType;
    private String deviceId;
    private String clientAppVersion;
    private String sessionProviderId;
    private String profileChoice;

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getClientAppVersion() {
        return clientAppVersion;
    }

    public void setClientAppVersion(String clientAppVersion) {
        this.clientAppVersion = clientAppVersion;
    }

    public String getSessionProviderId() {
        return sessionProviderId;
    }

    public void setSessionProviderId(String sessionProviderId) {
        this.sessionProviderId = sessionProviderId;
    }

    public String getProfileChoice() {
        return profileChoice;
    }

    public void setProfileChoice(String profileChoice) {
        this.profileChoice = profileChoice;
    }
}
