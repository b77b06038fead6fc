package app.model;

import java.io.Serializable;

public class VehicleOption implements Serializable {
    private int maxSeats;
    private String name;
    private boolean available;
    private boolean selected;
    private int price;

    public int getMaxSeats() {
        return maxSeats;
    }

    public int getType() {
        return maxSeats;
    }

    public void setMaxSeats(int maxSeats) {
        this.maxSeats = maxSeats;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isEnabled() {
        return selected;
    }

    // The payment method type is a credit card.
    public boolean isDefault() {
        return available;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
