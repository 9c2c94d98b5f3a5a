/*
 * Holds one sticker library entry. Gson fills count, folder, id, image, is_pro and name from the
 * server JSON through @SerializedName; all of these are strings except the integer id, and any key
 * missing from the JSON leaves its field null. isSelected has no serialized name; the list screen
 * sets it to mark the highlighted row, and the adapter is refreshed after each change.
 */
package app.poster.maker.postermaker.flyer.designer.store.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LibraryModel {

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
    /**
     * Stays false unless set through the constructor or setSelected.
     */
    private boolean isSelected;

    /**
     * Parameter order differs from field order: the activity's extra entry passes "0" as isPro and
     * "1" as count, with an empty image and an empty folder.
     */
    public LibraryModel(Integer id, String name, String image, String folder, String isPro, String
            count, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.folder = folder;
        this.isPro = isPro;
        this.count = count;
        this.isSelected = isSelected;
    }

    /**
     * @return The count
     */
    public String getCount() {
        return count;
    }

    /**
     * @param count The count
     */
    public void setCount(String count) {
        this.count = count;
    }

    /**
     * @return The folder
     */
    public String getFolder() {
        return folder;
    }

    /**
     * @param folder The folder
     */
    public void setFolder(String folder) {
        this.folder = folder;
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

    public boolean getSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
