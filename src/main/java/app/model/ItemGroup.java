/*
 * Pairs a title with a list of KeyValuePair items on a BaseResponse subtype; the list is held by
 * reference and starts null.
 */
package app.model;

import java.util.ArrayList;

public class ItemGroup extends BaseResponse {
    
    public ArrayList<KeyValuePair> getItems() {
        return items;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }

    public void setItems(ArrayList<KeyValuePair> items) {
        this.items = items;
    }
    
    private String title;
    private ArrayList<KeyValuePair> items;
}
