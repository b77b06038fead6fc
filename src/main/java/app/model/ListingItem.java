/*
 * A plain mutable record for one listing row, made of text fields, a position and a row count,
 * each with its own getter and setter. Every field starts null or zero. Only setLabel changes its
 * input; every other setter stores the value as given, null included.
 */
package app.model;

public class ListingItem {
    private String title;
    private String subtitle;
    private String url;
    private String address;
    private String category;
    /**
     * position and rowCount default to zero, and no range is checked, so negative numbers are
     * stored as given.
     */
    private int position;
    private String summary;
    private String label;
    private String caption;
    private int rowCount;
    private String note;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getUrl() {
        return url;
    }

    public String getAddress() {
        return address;
    }

    public String getCategory() {
        return category;
    }

    public int getPosition() {
        return position;
    }

    public String getSummary() {
        return summary;
    }
    
    public String getLabel() {
		return label;
	}
    
    public String getCaption() {
        return caption;
    }

    public String getNote() {
		return note;
	}

    public int getRowCount() {
        return rowCount;
    }

    public String getDescription() {
        return description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Trims leading and trailing whitespace before storing, so "  Gate 4 " becomes "Gate 4". A
     * null label throws NullPointerException from trim, unlike the other setters, which accept
     * null.
     */
    public void setLabel(String label) {
		this.label = label.trim();
	}

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
