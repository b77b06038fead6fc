/*
 * One rated row: an id and its rating, which is 0 until set; no range is checked.
 */
package app.model;

public class RatingEntry {
    private String id;
    private int rating;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }
}
