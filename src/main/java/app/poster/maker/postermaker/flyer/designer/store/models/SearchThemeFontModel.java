package app.poster.maker.postermaker.flyer.designer.store.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a themed font search hit. Every value except id is kept as the server's raw
 * string.
 */
public class SearchThemeFontModel {

    /**
     * The three colour fields are unparsed strings. Convert them before using them as colour ints.
     */
    @SerializedName("border_color")
    @Expose
    private String borderColor;
    /**
     * created_at and updated_at are unparsed strings.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("font")
    @Expose
    private String font;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("image_color")
    @Expose
    private String imageColor;
    @SerializedName("is_pro")
    @Expose
    private String isPro;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * A text priority sorts lexically, so "10" comes before "9".
     */
    @SerializedName("priority")
    @Expose
    private String priority;
    @SerializedName("shadow_color")
    @Expose
    private String shadowColor;
    /**
     * theme_id is a string, while id is an Integer.
     */
    @SerializedName("theme_id")
    @Expose
    private String themeId;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * @return The borderColor
     */
    public String getBorderColor() {
        return borderColor;
    }

    /**
     * @param borderColor The border_color
     */
    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    /**
     * @return The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * @param createdAt The created_at
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * @return The font
     */
    public String getFont() {
        return font;
    }

    /**
     * @param font The font
     */
    public void setFont(String font) {
        this.font = font;
    }

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @return The image
     */
    public String getImage() {
        return image;
    }

    /**
     * @param image The image
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * @return The imageColor
     */
    public String getImageColor() {
        return imageColor;
    }

    /**
     * @param imageColor The image_color
     */
    public void setImageColor(String imageColor) {
        this.imageColor = imageColor;
    }

    /**
     * @return The isPro
     */
    public String getIsPro() {
        return isPro;
    }

    /**
     * @param isPro The is_pro
     */
    public void setIsPro(String isPro) {
        this.isPro = isPro;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The priority
     */
    public String getPriority() {
        return priority;
    }

    /**
     * @param priority The priority
     */
    public void setPriority(String priority) {
        this.priority = priority;
    }

    /**
     * @return The shadowColor
     */
    public String getShadowColor() {
        return shadowColor;
    }

    /**
     * @param shadowColor The shadow_color
     */
    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }

    /**
     * @return The themeId
     */
    public String getThemeId() {
        return themeId;
    }

    /**
     * @param themeId The theme_id
     */
    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    /**
     * @return The updatedAt
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * @param updatedAt The updated_at
     */
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
