/*
 * Binds a RelativeLayout screen with a content layout, a ProgressBar, a RecyclerView and a
 * SwipeRefreshLayout. It has the same shape as RefreshListBinding3, but with a progress bar where
 * that class has a button and a different root type. bind resolves the four IDs in order and
 * throws on the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.poster.maker.postermaker.flyer.designer.R;
import androidx.viewbinding.ViewBindings;

public final class RefreshRecyclerBinding {
    private final RelativeLayout root;

    public final LinearLayout contentLayout;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    private RefreshRecyclerBinding(RelativeLayout root, LinearLayout contentLayout,
            ProgressBar progressBar, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static RefreshRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; the manual addView attaches the root exactly
        // once when requested.
        View root = inflater.inflate(R.layout.H1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RefreshRecyclerBinding bind(View rootView) {
        int id;
        missingId: {
            // Trace: with R.id.C7 and R.id.n8 found but R.id.wa absent, id is R.id.wa at the break
            // and R.id.Mb is never searched.
            id = R.id.C7;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.n8;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.wa;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.Mb;
            // Each cast assumes the layout declares that exact widget type or a subclass of it; a
            // mismatch throws a ClassCastException, not the missing-ID exception.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The root is cast last, after every child lookup has passed.
            return new RefreshRecyclerBinding((RelativeLayout) rootView, contentLayout, progressBar, recyclerView, swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
