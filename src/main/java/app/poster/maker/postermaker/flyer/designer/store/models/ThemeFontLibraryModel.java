/*
 * Holds one theme font category as the store shows it; the four server fields are set only by the
 * constructor or by Gson, and only the selection flag can change afterwards.
 */
package app.poster.maker.postermaker.flyer.designer.store.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A category of the theme font store: id, name, picture and premium flag; the list marks the
 * picked one as selected.
 */
public class ThemeFontLibraryModel {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("is_pro")
    @Expose
    private String isPro;
    /**
     * Has no serialized name, so JSON never carries it; an object Gson builds from the server
     * stays unselected (false) until setSelected is called.
     */
    private boolean isSelected;

    public ThemeFontLibraryModel(Integer id, String name, String image, String isPro, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.isPro = isPro;
        this.isSelected = isSelected;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getIsPro() {
        return isPro;
    }

    public boolean getSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
