package model;

/**
 * A premium feature shown on the premium screen: its title and its icon.
 */
public class FeatureItem {

    private final String title;
    private final int icon;

    public FeatureItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
