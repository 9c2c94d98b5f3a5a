/*
 * Gson maps one results page onto its posters and the number of the last page; nothing else is
 * derived.
 */
package app.poster.maker.postermaker.flyer.designer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of poster search results (api/v6/commonSearchPosters).
 */
public class SearchMainModel {

    @SerializedName("posterlist")
    @Expose
    private List<PMPosterModel> posterlist;
    /**
     * Left at 0 when the key is missing.
     */
    @SerializedName("last_page")
    @Expose
    private int lastPage;

    public List<PMPosterModel> getPosterlist() {
        return posterlist;
    }

    public int getLastPage() {
        return lastPage;
    }
}
