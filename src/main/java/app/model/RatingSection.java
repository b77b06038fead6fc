/*
 * A rating section with an id and its rows; getRows returns the list itself, so callers add rows
 * to it directly.
 */
package app.model;

import java.util.ArrayList;

public class RatingSection {
    private String id;
    private ArrayList<RatingEntry> rows = new ArrayList<RatingEntry>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<RatingEntry> getRows() {
        return rows;
    }
}
