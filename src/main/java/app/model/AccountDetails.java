/*
 * Holds an account's email, a token and a TripSearchCriteria place on a BaseResponse subtype; each
 * field stays null until its setter runs.
 */
package app.model;

public class AccountDetails extends BaseResponse {
    
    private String token;
    private String email;
    /**
     * The place object is kept by reference, so later changes to it show through getPlace.
     */
    private TripSearchCriteria place;

    public String getEmail() {
        return email;
    }

    public TripSearchCriteria getPlace() {
        return place;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    
    public void setToken(String token) {
        this.token = token;
    }

    public void setPlace(TripSearchCriteria place) {
        this.place = place;
    }

}
