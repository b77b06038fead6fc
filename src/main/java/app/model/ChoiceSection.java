/*
 * A data holder built on BaseResponse, with plain getters and setters over these values: a list of
 * provider choices, a session token, two login-state flags, a booker id, two disclaimer texts and
 * an integer profile type. It also has one public SelectedAccount field that code elsewhere reads
 * and writes directly.
 */
package app.model;

import java.util.ArrayList;

import app.entity.SelectedAccount;

public class ChoiceSection extends BaseResponse {
    /**
     * This field has no initializer, so getChoices returns null until setChoices runs. The setter
     * stores the caller's list reference itself, so later changes to that list show up here.
     */
    private ArrayList<ProviderInfo> choices;
    private boolean loggedInAsGuest;
    private boolean passwordChangeRequired;
    private String sessionToken;
    /**
     * These three strings start empty, not null, so readers can compare or show them without a
     * null check unless a setter is given null.
     */
    private String bookerId ="";
    private String hourlyDisclaimer ="";
    private String transferDisclaimer ="";
    /**
     * This is 0 when it is never set.
     */
    private int profileType=0;

    /**
     * This field is public and has no accessor, and it stays null until outside code assigns it.
     */
    public SelectedAccount detail;
    
    public String getBookerId() {
        return bookerId;
    }

    public String getHourlyDisclaimer() {
        return hourlyDisclaimer;
    }

    public ArrayList<ProviderInfo> getChoices() {
        return choices;
    }

    public int getProfileType() {
        return profileType;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getTransferDisclaimer() {
        return transferDisclaimer;
    }
    
    public boolean getLoggedInAsGuest() {
        return loggedInAsGuest;
    }

    public boolean getPasswordChangeRequired() {
        return passwordChangeRequired;
    }

    public void setBookerId(String bookerId) {
        this.bookerId = bookerId;
    }

    public void setHourlyDisclaimer(String hourlyDisclaimer) {
        this.hourlyDisclaimer = hourlyDisclaimer;
    }

    public void setChoices(ArrayList<ProviderInfo> choices) {
        this.choices = choices;
    }

    public void setLoggedInAsGuest(boolean loggedInAsGuest) {
        this.loggedInAsGuest = loggedInAsGuest;
    }

    public void setPasswordChangeRequired(boolean passwordChangeRequired) {
        this.passwordChangeRequired = passwordChangeRequired;
    }

    public void setProfileType(int profileType) {
        this.profileType = profileType;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setTransferDisclaimer(String transferDisclaimer) {
        this.transferDisclaimer = transferDisclaimer;
    }
}
