/*
 * Holds the same six JSON keys as LibraryModel (count, folder, id, image, is_pro, name), but has
 * no selection flag and no explicit constructor. Gson sets the fields directly, so a key missing
 * from the JSON leaves its field null.
 */
package app.poster.maker.postermaker.flyer.designer.store.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchModel {
    /**
     * Kept as a string, as in LibraryModel, so callers must parse it before using it as a number.
     */
    @SerializedName("count")
    @Expose
    private String count;
    @SerializedName("folder")
    @Expose
    private String folder;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("is_pro")
    @Expose
    private String isPro;
    @SerializedName("name")
    @Expose
    private String name;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIsPro() {
        return isPro;
    }

    public void setIsPro(String isPro) {
        this.isPro = isPro;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
