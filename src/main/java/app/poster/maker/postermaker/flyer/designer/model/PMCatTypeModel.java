/*
 * Gson fills the three private fields from the JSON keys named in @SerializedName, and the getters
 * return them unchanged; nothing here is checked or computed.
 */
package app.poster.maker.postermaker.flyer.designer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A category of posters (api/v6/getAllCategories): id, name and its posters.
 */
public class PMCatTypeModel {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("type_name")
    @Expose
    private String typeName;
    /**
     * Gson leaves this null rather than empty when the key is missing, so check it before
     * iterating.
     */
    @SerializedName("posters")
    @Expose
    private ArrayList<PMPosterModel> posters;

    public int getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public ArrayList<PMPosterModel> getPosters() {
        return posters;
    }
}
