/*
 * Binds a LinearLayout screen that combines an image, an AppCompat SearchView, a container, a
 * progress bar, a RecyclerView, a SwipeRefreshLayout and two texts. bind resolves all eight
 * children by ID in order and throws naming the first one missing. inflate inflates detached,
 * optionally attaches and then binds.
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

public final class SearchListBinding {
    private final LinearLayout rootView;

    public final ImageView image;
    public final SearchView searchView;
    public final LinearLayout container;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView title;
    public final TextView subtitle;

    private SearchListBinding(LinearLayout rootView, ImageView image, SearchView searchView,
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

    /**
     * Works all-or-nothing: either all eight views are found and wrapped, or none are kept and an
     * exception is thrown.
     */
    public static SearchListBinding bind(View view) {
        // Assigned before every lookup, so a break leaves it on the ID that failed.
        int id;

        un:
        {
            id = R.id.o4;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image == null) break un;

            id = R.id.e5;
            SearchView searchView = ViewBindings.findChildViewById(view, id);
            if (searchView == null) break un;

            id = R.id.C7;
            LinearLayout container = ViewBindings.findChildViewById(view, id);
            if (container == null) break un;

            id = R.id.y8;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) break un;

            // Shares the view types and several IDs with SearchRefreshBinding, but this layout
            // uses R.id.Aa for the list and R.id.Nb for the refresh layout. The two bindings are
            // therefore not interchangeable.
            id = R.id.Aa;
            RecyclerView recycler = ViewBindings.findChildViewById(view, id);
            if (recycler == null) break un;

            id = R.id.Nb;
            SwipeRefreshLayout swipe = ViewBindings.findChildViewById(view, id);
            if (swipe == null) break un;

            id = R.id.Yd;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) break un;

            id = R.id.Rf;
            TextView subtitle = ViewBindings.findChildViewById(view, id);
            if (subtitle == null) break un;

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new SearchListBinding((LinearLayout) view,
                    image, searchView, container,
                    progressBar, recycler, swipe,
                    title, subtitle);
        }

        // Example: if R.id.e5 yields no SearchView, only the image was found; it is discarded and
        // the message names R.id.e5.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Convenience overload with no parent, so the root is returned detached.
     */
    public static SearchListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchListBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent,
                                            boolean attachToParent) {
        // Inflating against parent without attaching keeps its layout parameters; when
        // attachToParent is true the parent must be non-null.
        View v = inflater.inflate(R.layout.q1, parent, false);
        if (attachToParent) parent.addView(v);
        return bind(v);
    }

    public LinearLayout getRootView() {
        return rootView;
    }
}
