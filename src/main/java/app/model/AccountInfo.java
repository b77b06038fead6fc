/*
 * Holds the account details of a web service answer next to the result code and text it inherits
 * from BaseResponse; each field is set through its own setter.
 */
package app.model;

/**
 * As a BaseResponse, it can be passed wherever a result code and label are read, such as a
 * ServerApi.ResultCallback.
 */
public class AccountInfo extends BaseResponse {
    /**
     * Until a setter runs, the flag stays false, the counts stay 0 and the strings stay null, so a
     * partly filled answer keeps these defaults.
     */
    private boolean verified;
    private String lastUpdate;
    private String contactInfo;
    private int totalCount;
    private int retryCount;
    private String accountPrefix;
    private String displayName;
    private String providerName;
    private String contactPhone;
    private String fullName;
    private String statusMessage;
    private int accountCount;

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setAccountPrefix(String accountPrefix) {
        this.accountPrefix = accountPrefix;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setAccountCount(int accountCount) {
        this.accountCount = accountCount;
    }
}
