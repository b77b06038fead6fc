package entities;

public class ListEntry {
    public String description = "";
    public String placeId = "";
    public String types = "";
    public int distance = -999;
    public Airport airport;

    // what a place search's field shows for a picked entry
    @Override
    public String toString() {
        return description;
    }
}
