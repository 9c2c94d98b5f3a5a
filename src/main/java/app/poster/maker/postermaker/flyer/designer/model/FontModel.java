package app.poster.maker.postermaker.flyer.designer.model;

/**
 * A font file the user collected (downloaded or imported): its path and its place in the list.
 * A row of the FONTS table of the template database.
 */
public class FontModel {

    private String fontPath;
    private int order;

    public String getFontPath() {
        return fontPath;
    }

    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
