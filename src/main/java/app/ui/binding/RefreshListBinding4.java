/*
 * Wraps the layout R.layout.L1, whose root must be a RelativeLayout, in typed references to four
 * required children: a LinearLayout, a ProgressBar, a RecyclerView and a SwipeRefreshLayout.
 * inflate creates the view tree and hands it to bind. bind resolves the children in a fixed order
 * and builds the holder only if all four exist.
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

public final class RefreshListBinding4 {
    public final LinearLayout contentLayout;
    public final ProgressBar loadingProgress;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Root of the bound tree, returned by getRoot. It is the view given to bind, cast to
     * RelativeLayout.
     */
    private final RelativeLayout rootView;

    private RefreshListBinding4(RelativeLayout relativeLayout, LinearLayout linearLayout, ProgressBar progressBar, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = relativeLayout;
        this.contentLayout = linearLayout;
        this.loadingProgress = progressBar;
        this.recyclerView = recyclerView2;
        this.refreshLayout = swipeRefreshLayout;
    }

    public static RefreshListBinding4 bind(View view) {
        // i always holds the ID currently being looked up, so when a check fails the exception
        // names that ID. For example, with C7 and C8 present but Ga missing, the message ends with
        // Ga's full resource name.
        int i = R.id.C7;
        LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.C8;
            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (progressBar != null) {
                i = R.id.Ga;
                RecyclerView recyclerView2 = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (recyclerView2 != null) {
                    i = R.id.Sb;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (swipeRefreshLayout != null) {
                        return new RefreshListBinding4((RelativeLayout) view, linearLayout, progressBar, recyclerView2, swipeRefreshLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static RefreshListBinding4 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with the parent but with attachToRoot false lets the parent supply layout
        // params while attaching stays under z. A true z needs a non-null parent, because addView
        // is called on it.
        View inflate = layoutInflater.inflate(R.layout.L1, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
