package app.model;

import java.util.ArrayList;

import app.entity.SelectedAccount;

public class ChoiceSection extends BaseResponse {
    private ArrayList<ProviderInfo> choices;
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

    public ArrayList<ProviderInfo> getChoices() {
        return choices;
    }

    public int getLevel() {
        return level;
    }

    public String getSessionToken() {
        return heading;
    }

    public String getTooltip() {
        return tooltip;
    }
    
    public boolean getCategory() {
        return enabled;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setChoices(ArrayList<ProviderInfo> choices) {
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
