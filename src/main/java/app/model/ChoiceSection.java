package app.model;

import java.util.ArrayList;

import data.SelectedAccount;

public class ChoiceSection extends BaseResponse {
    private ArrayList<VehicleInfo> choices;
    private boolean enabled;
    private boolean selected;
    private String heading;
    private String prefix ="";
    private String suffix ="";
    private String tooltip ="";
    private int level=0;

    public SelectedAccount detail;
    
    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public ArrayList<VehicleInfo> getChoices() {
        return choices;
    }

    public int getLevel() {
        return level;
    }

    public String getHeading() {
        return heading;
    }

    public String getTooltip() {
        return tooltip;
    }
    
    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setChoices(ArrayList<VehicleInfo> choices) {
        this.choices = choices;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }
}
