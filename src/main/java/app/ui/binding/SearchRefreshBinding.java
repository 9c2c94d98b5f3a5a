/*
 * Binds a LinearLayout screen with the same eight child fields as SearchListBinding: image,
 * SearchView, container, progress bar, RecyclerView, SwipeRefreshLayout and two texts. It uses its
 * own layout and partly different IDs. bind walks the children in order and stops at the first
 * missing one, while inflate inflates detached, attaches on request and binds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.poster.maker.postermaker.flyer.designer.R;

public final class SearchRefreshBinding {
    private final LinearLayout rootView;

    public final ImageView image;
    public final SearchView searchView;
    public final LinearLayout container;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView title;
    public final TextView subtitle;

    private SearchRefreshBinding(LinearLayout rootView, ImageView image, SearchView searchView,
                                 LinearLayout container, ProgressBar progressBar,
                                 RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
                                 TextView title, TextView subtitle) {
        this.rootView = rootView;
        this.image = image;
        this.searchView = searchView;
        this.container = container;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.title = title;
        this.subtitle = subtitle;
    }

    public static SearchRefreshBinding bind(View rootView) {
        // Updated ahead of every lookup, so after a break it holds the ID of the child that was
        // not found.
        int id;

        un:
        {
            id = R.id.o4;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) break un;

            id = R.id.e5;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) break un;

            id = R.id.C7;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) break un;

            // From here the IDs differ from SearchListBinding: R.id.z8, R.id.Ba, R.id.Ob and
            // R.id.Qf replace that binding's progress, list, refresh and subtitle IDs. R.id.o4,
            // R.id.e5, R.id.C7 and R.id.Yd are shared.
            id = R.id.z8;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break un;

            id = R.id.Ba;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break un;

            id = R.id.Ob;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) break un;

            id = R.id.Yd;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break un;

            id = R.id.Qf;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) break un;

            // The cast requires a LinearLayout root.
            return new SearchRefreshBinding((LinearLayout) rootView,
                    image, searchView, container,
                    progressBar, recyclerView, swipeRefresh,
                    title, subtitle);
        }

        // Example: a layout lacking R.id.Ob reaches this point with id equal to R.id.Ob, after the
        // first five views were found and dropped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * No parent is given, so no parent layout parameters are applied and the root stays detached.
     */
    public static SearchRefreshBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchRefreshBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent,
                                               boolean attachToParent) {
        // Uses layout R.layout.p1, not SearchListBinding's R.layout.q1; a null parent with
        // attachToParent true throws.
        View root = inflater.inflate(R.layout.p1, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
