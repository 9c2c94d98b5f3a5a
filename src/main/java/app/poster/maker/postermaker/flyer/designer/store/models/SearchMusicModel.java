package app.poster.maker.postermaker.flyer.designer.store.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a music search hit.
 */
public class SearchMusicModel {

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
     * priority is an Integer here, unlike the string in MusicModel. A non-numeric value fails
     * parsing, and a missing one leaves null.
     */
    @SerializedName("priority")
    @Expose
    private Integer priority;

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

    /**
     * @return The priority
     */
    public Integer getPriority() {
        return priority;
    }

    /**
     * @param priority The priority
     */
    public void setPriority(Integer priority) {
        this.priority = priority;
    }

}
