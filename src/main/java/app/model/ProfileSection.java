package app.model;

public class ProfileSection extends BaseResponse {
    private RideRequest profile =null;

    public RideRequest getProfile() {
        return profile;
    }

    public void setProfile(RideRequest profile) {
        this.profile = profile;
    }
}
