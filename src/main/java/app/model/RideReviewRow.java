/*
 * One row of a ride review: an id and a title, both null until set.
 */
package app.model;

public class RideReviewRow {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
