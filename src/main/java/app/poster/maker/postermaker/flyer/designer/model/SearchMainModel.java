package app.poster.maker.postermaker.flyer.designer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

// One page of a poster search: the posters found and the number of the last page.
public class SearchMainModel {
    @SerializedName("posterlist")
    @Expose
    private List<PMPosterModel> posterlist = new ArrayList<>();
    @SerializedName("last_page")
    @Expose
    private int lastPage;

    public List<PMPosterModel> getPosterlist() {
        return posterlist != null ? posterlist : new ArrayList<>();
    }

    public int getLastPage() {
        return lastPage;
    }
}
