/*
 * Binds a RelativeLayout-rooted list layout holding a header LinearLayout, a ProgressBar, a
 * RecyclerView and a SwipeRefreshLayout. inflate creates the hierarchy and delegates to bind,
 * which searches for the four IDs in a fixed order. If every lookup succeeds it returns an
 * instance whose fields are all non-null; otherwise it throws a NullPointerException naming the
 * first ID that was not found, and later IDs are not searched.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.poster.maker.postermaker.flyer.designer.R;

import androidx.viewbinding.ViewBindings;

public final class RefreshListBinding2 {
    @NonNull
    public final LinearLayout header;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private so instances come only from bind, which guarantees every argument has been found and
     * is non-null.
     */
    private RefreshListBinding2(@NonNull RelativeLayout rootView, @NonNull LinearLayout header,
                                @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
                                @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.header = header;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachment off gives the root layout params from the parent while
        // still returning the inflated root for bind.
        View root = inflater.inflate(R.layout.D1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding2 bind(@NonNull View rootView) {
        int id;
        // Lookups run C7, p8, ra, Ib; a layout lacking only the progress bar throws naming p8 and
        // never searches ra or Ib.
        missingId: {
            id = R.id.C7;
            LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.p8;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.ra;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.Ib;
            // findChildViewById searches the subtree under the root, so the refresh layout is
            // found wherever it sits, including as an ancestor of the list.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so bind must receive a RelativeLayout or
            // this cast throws.
            return new RefreshListBinding2((RelativeLayout) rootView, header, progressBar,
                    recyclerView, refreshLayout);
        }
        // Reached only through a break, so id holds the first ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
