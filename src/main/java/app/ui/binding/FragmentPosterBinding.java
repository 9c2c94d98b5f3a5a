/*
 * Holds direct references to the views of the fragment_poster layout under its RelativeLayout
 * root: two RecyclerViews, two empty-state TextViews and two see-all TextViews. Each inflate
 * overload creates the layout and ends in bind. Callers can also call bind on a root that is
 * already inflated. bind looks up every view once, and the instance then only hands those
 * references out. A layout lacking any of the six ids makes bind throw rather than return a partly
 * filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.poster.maker.postermaker.flyer.designer.R;

public final class FragmentPosterBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView draftsEmptyView;

    @NonNull
    public final TextView draftsSeeAll;

    @NonNull
    public final RecyclerView myTemplatesList;

    @NonNull
    public final TextView savedEmptyView;

    @NonNull
    public final RecyclerView savedPostersList;

    @NonNull
    public final TextView savedSeeAll;

    private FragmentPosterBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView draftsEmptyView,
            @NonNull TextView draftsSeeAll,
            @NonNull RecyclerView myTemplatesList,
            @NonNull TextView savedEmptyView,
            @NonNull RecyclerView savedPostersList,
            @NonNull TextView savedSeeAll) {
        this.rootView = rootView;
        this.draftsEmptyView = draftsEmptyView;
        this.draftsSeeAll = draftsSeeAll;
        this.myTemplatesList = myTemplatesList;
        this.savedEmptyView = savedEmptyView;
        this.savedPostersList = savedPostersList;
        this.savedSeeAll = savedSeeAll;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPosterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPosterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This inflates with attachToParent false even when the caller wants the view attached,
        // because LayoutInflater returns the parent, not the layout root, when it attaches the
        // view itself. The parent is still passed so the root gets layout params from it. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_poster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPosterBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a break out of this block leaves
        // the id of the first missing view for the error below.
        missingId: {
            id = R.id.draftsEmptyView;
            TextView draftsEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (draftsEmptyView == null) {
                break missingId;
            }

            id = R.id.draftsSeeAll;
            TextView draftsSeeAll = ViewBindings.findChildViewById(rootView, id);
            if (draftsSeeAll == null) {
                break missingId;
            }

            id = R.id.myTemplatesList;
            RecyclerView myTemplatesList = ViewBindings.findChildViewById(rootView, id);
            if (myTemplatesList == null) {
                break missingId;
            }

            id = R.id.savedEmptyView;
            TextView savedEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (savedEmptyView == null) {
                break missingId;
            }

            id = R.id.savedPostersList;
            RecyclerView savedPostersList = ViewBindings.findChildViewById(rootView, id);
            if (savedPostersList == null) {
                break missingId;
            }

            id = R.id.savedSeeAll;
            TextView savedSeeAll = ViewBindings.findChildViewById(rootView, id);
            if (savedSeeAll == null) {
                break missingId;
            }

            // The cast requires the given root to be a RelativeLayout; any other view type raises
            // ClassCastException here.
            return new FragmentPosterBinding((RelativeLayout) rootView, draftsEmptyView, draftsSeeAll, myTemplatesList, savedEmptyView, savedPostersList, savedSeeAll);
        }
        // getResourceName turns the numeric id into its full resource name, so the
        // NullPointerException names the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
