/*
 * Carries a display item's text, flags, counters, dates and a GeoPoint on top of BaseResponse.
 * Every field is public, so callers can read and write them without the accessors. String fields
 * start empty and booleans false, while the dates and location start null. Getters and setters
 * exist for only some fields, and each one moves a single field value with no checks, so the other
 * fields are reached by direct access.
 */
package app.model;

import java.util.Date;

public class ContentItem extends BaseResponse{
    public String iconUrl ="";
    public String linkUrl ="";
    public String subtitle ="";
    public String imageUrl="";
    public String title ="";
    public String description ="";
    public String caption ="";
    public String badge ="";
    public boolean featured =false;
    public boolean hidden =false;
    public boolean pinned =false;
    public String tag ="";
    public String note ="";
    /**
     * rank, priority, count and pageCount have no initialiser, so they start at zero; no range is
     * checked when they are set.
     */
    public int rank;
    public int priority;
    public boolean archived =false;
    public int count;
    /**
     * Both dates stay null until set; createdAt has no setter here, so only direct field access
     * changes it.
     */
    public Date expiresAt;
    public Date createdAt;
    public int pageCount;
    public String code3 ="";
    /**
     * Null until setLocation runs; the setter stores the reference it is given.
     */
    public GeoPoint location;

    public void setLocation(GeoPoint location) {
        this.location = location;
    }

    public void setExpiresAt(Date expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFirstName() {
        return iconUrl;
    }

    public String getLastName() {
        return linkUrl;
    }

    public String getDriverId() {
        return subtitle;
    }

    public String getPhone() {
        return imageUrl;
    }

    public int getRefreshSeconds() {
        return count;
    }

    public String getStatus() {
        return title;
    }

    public GeoPoint getDriverLocation() {
        return location;
    }

    public Date getLastUpdate() {
        return expiresAt;
    }

    public String getVehicleNo() {
        return description;
    }

    public boolean isNameHidden() {
        return hidden;
    }

    public boolean isFeatured() {
        return featured;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }
}
