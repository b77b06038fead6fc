/*
 * Auto-logout settings; ServiceAutoLogout arms no timer when sessionIdleMaximumMinutes is 0 or
 * less.
 */
package settings;

public class AutoLogoutSettings {
    public int sessionIdleMaximumMinutes;
    public int countdownSeconds;
    public String message = "";
    public String stillWorkingText = "";
    public String logoutText = "";
}
