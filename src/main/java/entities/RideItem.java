package entities;

/**
 * A row of the settings list: title (and its colour, "#RRGGBB"), the name of its icon drawable and a line below.
 */
public class RideItem {
    private String title = "";
    private String titleColor = "#000000";
    private String iconName = "";
    private String snippet = "";

    public RideItem(String title, String titleColor, String iconName, String snippet) {
        this.title = title;
        this.titleColor = titleColor;
        this.iconName = iconName;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getIconName() {
        return iconName;
    }

    public String getSnippet() {
        return snippet;
    }
}
