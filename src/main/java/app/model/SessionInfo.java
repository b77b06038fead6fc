/*
 * Serializable state for one session: token, user id, retry count, active flag, balance, email and
 * locale, each with a setter. AccountSummary keeps a list of these objects.
 */
package app.model;

import java.io.Serializable;

public class SessionInfo implements Serializable {
    private String token;
    private String userId;
    /**
     * Starts at zero; nothing here increments it or limits its range.
     */
    private int retryCount;
    private boolean active;
    /**
     * Stored as a double, so a decimal amount such as 0.1 is held as a binary approximation.
     */
    private double balance;
    /**
     * email and locale have setters but no getters in this class.
     */
    private String email;
    private String locale;

    public int getRetryCount() {
        return retryCount;
    }

    public double getBalance() {
        return balance;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isActive() {
        return active;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
