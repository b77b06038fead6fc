/*
 * Bundles ListEntry items, two cursor strings and a boolean as public fields.
 */
package app.model;

import entities.ListEntry;
import java.util.List;

public class PagedResult extends BaseResponse{
    public List<ListEntry> items;
    public String cursor;
    public boolean hasMore;
    public String nextCursor;
}
