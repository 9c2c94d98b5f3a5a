package app.poster.maker.postermaker.flyer.designer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

<<<<<<< HEAD
import java.util.ArrayList;
import java.util.List;

// One page of a poster search: the posters found and the number of the last page.
public class SearchMainModel {
    @SerializedName("posterlist")
    @Expose
    private List<PMPosterModel> posterlist = new ArrayList<>();
=======
import java.util.List;

/**
 * One page of poster search results (api/v6/commonSearchPosters).
 */
public class SearchMainModel {

    @SerializedName("posterlist")
    @Expose
    private List<PMPosterModel> posterlist;
>>>>>>> main
    @SerializedName("last_page")
    @Expose
    private int lastPage;

    public List<PMPosterModel> getPosterlist() {
<<<<<<< HEAD
        return posterlist != null ? posterlist : new ArrayList<>();
=======
        return posterlist;
>>>>>>> main
    }

    public int getLastPage() {
        return lastPage;
    }
}
