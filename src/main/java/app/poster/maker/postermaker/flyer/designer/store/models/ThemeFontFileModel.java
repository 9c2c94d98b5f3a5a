package app.poster.maker.postermaker.flyer.designer.store.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A theme font: the font file, its thumbnail picture, the coloured (masking) picture drawn into the
 * letters, border and shadow colours. From the server's theme font lists (same keys as
 * SearchThemeFontModel; the masking picture is "image_color"), and, once downloaded, a row of the
 * THEME_FONTS table of the template database with local file paths.
 */
public class ThemeFontFileModel {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("font")
    @Expose
    private String font;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("image_color")
    @Expose
    private String maskingImage;
    @SerializedName("border_color")
    @Expose
    private String borderColor;
    @SerializedName("shadow_color")
    @Expose
    private String shadowColor;
    @SerializedName("is_pro")
    @Expose
    private String isPro;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMaskingImage() {
        return maskingImage;
    }

    public void setMaskingImage(String maskingImage) {
        this.maskingImage = maskingImage;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public String getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }

    public String getIsPro() {
        return isPro;
    }
}
