/*
 * A serializable description of one vehicle option: its numeric type, its name, whether it takes a
 * credit card, whether it can be selected, and its default order.
 */
package app.model;

import java.io.Serializable;

public class VehicleOption implements Serializable {
    private int type;
    /**
     * Unlike the other fields, name has no default and stays null until setName is called.
     */
    private String name;
    private boolean creditCard;
    private boolean selectable;
    private int defaultOrder;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCreditCard(boolean creditCard) {
        this.creditCard = creditCard;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isCreditCard() {
        return creditCard;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public int getDefaultOrder() {
        return defaultOrder;
    }

    public void setDefaultOrder(int defaultOrder) {
        this.defaultOrder = defaultOrder;
    }
}
