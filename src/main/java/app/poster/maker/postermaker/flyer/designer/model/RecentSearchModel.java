/*
 * Gson fills the four fields by their JSON keys, and the getters return them unchanged.
 */
package app.poster.maker.postermaker.flyer.designer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A search suggestion with a thumbnail (api/v3/get-thumb-tag): its title, picture and search key.
 */
public class RecentSearchModel {

    /**
     * A boxed Integer, so an absent id stays null instead of 0, and unboxing it unchecked throws
     * NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("key")
    @Expose
    private String key;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getKey() {
        return key;
    }
}
