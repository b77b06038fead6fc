package app.model;

public class DriverPhotoInput {
    private String apiKey;
    private String sessionToken;
    private String providerResNo;

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getProviderResNo() {
        return providerResNo;
    }

    public void setResNo(String providerResNo) {
        this.providerResNo = providerResNo;
    }
}
