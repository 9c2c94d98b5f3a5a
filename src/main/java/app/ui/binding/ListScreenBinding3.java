/*
 * Binds a list screen rooted at a RelativeLayout. bind resolves toolbar and content layouts, a
 * progress bar, a RecyclerView, a banner layout, a title text and three included sub-layouts, and
 * wraps each include in its own binding class. Lookups run top to bottom, and the first missing ID
 * ends the search and is named in a NullPointerException. The root appears twice in the holder, as
 * root and as rootContainer, and both hold the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding3 {
    /**
     * Same object as rootContainer; kept private and exposed through getRoot.
     */
    private final RelativeLayout root;

    public final RelativeLayout rootContainer;

    public final LinearLayout toolbarLayout;

    public final LinearLayout contentLayout;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    /**
     * Holds the binding returned by TwoLinearBinding.bind for the included view, not the raw view.
     */
    public final TwoLinearBinding headerInclude;

    public final RelativeLayout bannerLayout;

    public final ShimmerBinding footerInclude;

    public final ItemImageTextBinding emptyInclude;

    public final TextView titleText;

    private ListScreenBinding3(RelativeLayout root, RelativeLayout rootContainer,
            LinearLayout toolbarLayout, LinearLayout contentLayout, ProgressBar progressBar,
            RecyclerView recyclerView, TwoLinearBinding headerInclude,
            RelativeLayout bannerLayout, ShimmerBinding footerInclude, ItemImageTextBinding emptyInclude,
            TextView titleText) {
        this.root = root;
        this.rootContainer = rootContainer;
        this.toolbarLayout = toolbarLayout;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.headerInclude = headerInclude;
        this.bannerLayout = bannerLayout;
        this.footerInclude = footerInclude;
        this.emptyInclude = emptyInclude;
        this.titleText = titleText;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static ListScreenBinding3 inflate(LayoutInflater inflater) {
        // Null parent and no attach: the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    public static ListScreenBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.s, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListScreenBinding3 bind(View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a RelativeLayout throws a
            // ClassCastException even when every child is present.
            RelativeLayout rootContainer = (RelativeLayout) rootView;

            // MainListBinding also reads R.id.H6 and casts it to LinearLayout, as here.
            id = R.id.H6;
            LinearLayout toolbarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.V7;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.t8;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.l9;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.C9;
            // Includes are found as plain Views because their concrete type comes from the
            // included layout; the view is then handed to the nested binding's bind.
            View headerInclude = ViewBindings.findChildViewById(rootView, id);
            if (headerInclude == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind never receives null; any
            // exception it throws escapes this method unchanged.
            TwoLinearBinding binding_headerInclude = TwoLinearBinding.bind(headerInclude);

            id = R.id.da;
            RelativeLayout bannerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = R.id.ib;
            View footerInclude = ViewBindings.findChildViewById(rootView, id);
            if (footerInclude == null) {
                break missingId;
            }
            // MainListBinding binds R.id.ib and R.id.hd the same way, to ShimmerBinding and
            // ItemImageTextBinding respectively.
            ShimmerBinding binding_footerInclude = ShimmerBinding.bind(footerInclude);

            id = R.id.hd;
            View emptyInclude = ViewBindings.findChildViewById(rootView, id);
            if (emptyInclude == null) {
                break missingId;
            }
            ItemImageTextBinding binding_emptyInclude = ItemImageTextBinding.bind(emptyInclude);

            id = R.id.Uf;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Argument order must match the private constructor; rootView fills both root and
            // rootContainer.
            return new ListScreenBinding3((RelativeLayout) rootView, rootContainer, toolbarLayout, contentLayout, progressBar, recyclerView, binding_headerInclude, bannerLayout, binding_footerInclude, binding_emptyInclude, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
