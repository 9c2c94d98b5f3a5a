package app.poster.maker.postermaker.flyer.designer.model;

/**
 * A poster size on the size picker: its name, icon and aspect ratio ("" for free size).
 */
public class ItemModel {

    private final String itemName;
    private final int itemIcon;
    private final String ratioSize;

    public ItemModel(String itemName, int itemIcon, String ratioSize) {
        this.itemName = itemName;
        this.itemIcon = itemIcon;
        this.ratioSize = ratioSize;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemIcon() {
        return itemIcon;
    }

    public String getRatioSize() {
        return ratioSize;
    }
}
