/*
 * Carries one BookingDetails object inside a BaseResponse; it starts null and setProfile replaces
 * it whole.
 */
package app.model;

public class ProfileSection extends BaseResponse {
    private BookingDetails profile =null;

    public BookingDetails getProfile() {
        return profile;
    }

    public void setProfile(BookingDetails profile) {
        this.profile = profile;
    }
}
