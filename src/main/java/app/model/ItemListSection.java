/*
 * Wraps a list of TripSearchCriteria in a BaseResponse; the list is null until setItems stores the
 * reference it is given.
 */
package app.model;

import java.util.List;

public class ItemListSection extends BaseResponse {
    private List<TripSearchCriteria>  items;

    public List<TripSearchCriteria> getItems() {
        return items;
    }

    public void setItems(List<TripSearchCriteria> items) {
        this.items = items;
    }
}
