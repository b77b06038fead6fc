/*
 * A mutable holder for a name, an address and a list of RideReviewRow attachments, each set and
 * read through plain accessors.
 */
package app.model;

import java.util.ArrayList;

public class ContactCard {

    private String name;
    private String address;
    /**
     * Kept by reference and null until setAttachments runs, so every holder of the list sees
     * changes made through it.
     */
    private ArrayList<RideReviewRow> attachments;

    public String getName() {
        return name;
    }
    

    public String getAddress() {
        return address;
    }

    public ArrayList<RideReviewRow> getAttachments() {
        return attachments;
    }
    
    public void setName(String name) {
        this.name = name;
    }

    public void setAttachments(ArrayList<RideReviewRow> attachments) {
        this.attachments = attachments;
    }


    public void setAddress(String address) {
        this.address = address;
    }
}
