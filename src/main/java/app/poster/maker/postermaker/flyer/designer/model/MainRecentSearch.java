package app.poster.maker.postermaker.flyer.designer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The answer of api/v3/get-thumb-tag (also kept in the "thumbTag" preference): the suggestions.
 */
public class MainRecentSearch {

    @SerializedName("data")
    @Expose
    private ArrayList<RecentSearchModel> data;

    public ArrayList<RecentSearchModel> getData() {
        return data;
    }
}
