/*
 * Binds a CoordinatorLayout screen holding a retry button, a content layout, a RecyclerView and a
 * SwipeRefreshLayout. inflate builds the tree, and bind checks the four IDs in that order and
 * throws on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.poster.maker.postermaker.flyer.designer.R;
import androidx.viewbinding.ViewBindings;

public final class RefreshListBinding3 {
    private final CoordinatorLayout root;

    public final Button retryButton;

    public final LinearLayout contentLayout;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    private RefreshListBinding3(CoordinatorLayout root, Button retryButton,
            LinearLayout contentLayout, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout) {
        this.root = root;
        this.retryButton = retryButton;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static RefreshListBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Only a three-argument inflate exists, so callers choose the parent and attach flag
        // explicitly; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.G1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RefreshListBinding3 bind(View rootView) {
        int id;
        // The labeled block lets every failed lookup share one throw: break leaves id set to the
        // ID just tried.
        missingId: {
            id = R.id.w;
            Button retryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.v7;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.ja;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.Kb;
            // The RecyclerView is looked up before the SwipeRefreshLayout, so if both are absent
            // the message names R.id.ja.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // rootView must be a CoordinatorLayout; any other root type throws a
            // ClassCastException here, after all four children were found.
            return new RefreshListBinding3((CoordinatorLayout) rootView, retryButton, contentLayout, recyclerView, swipeRefreshLayout);
        }
        // getResourceName resolves the ID through the root's Resources and gives its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
