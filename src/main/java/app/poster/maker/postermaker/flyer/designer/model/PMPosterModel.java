/*
 * Gson fills every field from the JSON keys given in @SerializedName, and the getters hand them
 * back as read; this class computes and checks nothing.
 */
package app.poster.maker.postermaker.flyer.designer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A poster of a category (api/v6/getAllCategories, search results): its picture, size, number of
 * templates, premium flag and the templates themselves.
 */
public class PMPosterModel {

    @SerializedName("poster_id")
    @Expose
    private int posterId;
    @SerializedName("poster_name")
    @Expose
    private String posterName;
    @SerializedName("poster_image")
    @Expose
    private String posterImage;
    /**
     * Kept as an int, not a boolean; when the key is missing Gson leaves it 0.
     */
    @SerializedName("is_pro")
    @Expose
    private int is_pro;
    @SerializedName("number_of_template")
    @Expose
    private int number_of_template;
    /**
     * A missing width or height key leaves 0, so a ratio such as width / height would divide by
     * zero when height is 0.
     */
    @SerializedName("width")
    @Expose
    private int width;
    @SerializedName("height")
    @Expose
    private int height;
    /**
     * Null, not an empty list, when the key is absent; its entries are the same PMTemplateModel
     * type used for local drafts.
     */
    @SerializedName("template")
    @Expose
    private ArrayList<PMTemplateModel> template;

    public int getPosterId() {
        return posterId;
    }

    public String getPosterName() {
        return posterName;
    }

    public String getPosterImage() {
        return posterImage;
    }

    public int getIs_pro() {
        return is_pro;
    }

    public int getNumber_of_template() {
        return number_of_template;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public ArrayList<PMTemplateModel> getTemplate() {
        return template;
    }
}
