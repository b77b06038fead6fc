/*
 * Wraps a list of Airline objects in a BaseResponse; the public field and its accessors hold the
 * same list reference.
 */
package app.model;

import java.util.List;

import models.Airline;

public class EntryListSection extends BaseResponse {
    public List<Airline> entries;

    public List<Airline> getEntries() {
        return entries;
    }

    public void setEntries(List<Airline> entries) {
        this.entries = entries;
    }

}
