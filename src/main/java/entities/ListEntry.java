package entities;

public class ListEntry {
    public String description = "";
    public String placeId = "";
    public String types = "";
    public int distance = -999;
    public Airport airport;
}
