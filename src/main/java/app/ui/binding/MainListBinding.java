/*
 * Binds a LinearLayout list screen with an icon, a content layout, a progress bar, a RecyclerView,
 * two RelativeLayouts, two text views and two included sub-layouts. inflate creates the tree, and
 * bind walks the IDs in field order, wrapping the includes in ShimmerBinding and
 * ItemImageTextBinding. The first absent ID becomes the exception message. Unlike
 * ListScreenBinding3, the root is stored only once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;
import androidx.viewbinding.ViewBindings;

public final class MainListBinding {
    private final LinearLayout root;

    public final ImageView icon;

    public final LinearLayout contentLayout;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final RelativeLayout leftPanel;

    public final RelativeLayout rightPanel;

    public final ShimmerBinding headerInclude;

    public final ItemImageTextBinding footerInclude;

    public final TextView titleText;

    public final TextView subtitleText;

    private MainListBinding(LinearLayout root, ImageView icon, LinearLayout contentLayout,
            ProgressBar progressBar, RecyclerView recyclerView, RelativeLayout leftPanel,
            RelativeLayout rightPanel, ShimmerBinding headerInclude, ItemImageTextBinding footerInclude,
            TextView titleText, TextView subtitleText) {
        this.root = root;
        this.icon = icon;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.headerInclude = headerInclude;
        this.footerInclude = footerInclude;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static MainListBinding inflate(LayoutInflater inflater) {
        // Convenience form for a detached root without parent layout params; equivalent to
        // inflate(inflater, null, false).
        return inflate(inflater, null, false);
    }

    public static MainListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false here and calling addView below fixes the order: the root is added to the
        // parent before bind runs, so bind sees the same subtree either way.
        View root = inflater.inflate(R.layout.t, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * There are ten lookups, each guarded the same way. For example, if R.id.o9 is absent, the
     * icon, content layout and progress bar were already found, id equals R.id.o9, and the
     * remaining six are never searched.
     */
    public static MainListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.Y2;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // R.id.H6 becomes contentLayout here and toolbarLayout in ListScreenBinding3, both
            // cast to LinearLayout.
            id = R.id.H6;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.u8;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.o9;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.x9;
            RelativeLayout leftPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = R.id.H9;
            RelativeLayout rightPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            id = R.id.ib;
            // The include root is located first and only then bound, so a missing include reports
            // R.id.ib itself rather than an ID inside it.
            View headerInclude = ViewBindings.findChildViewById(rootView, id);
            if (headerInclude == null) {
                break missingId;
            }
            // headerInclude holds this nested binding, not the view found above.
            ShimmerBinding binding_headerInclude = ShimmerBinding.bind(headerInclude);

            id = R.id.hd;
            View footerInclude = ViewBindings.findChildViewById(rootView, id);
            if (footerInclude == null) {
                break missingId;
            }
            // Same include ID and binding class as PlayerViewBinding's header and
            // ListScreenBinding3's emptyInclude.
            ItemImageTextBinding binding_footerInclude = ItemImageTextBinding.bind(footerInclude);

            id = R.id.Ef;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.cg;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // These arguments must line up with the constructor parameters; swapping two of the
            // same type, such as titleText and subtitleText, would still compile but bind the
            // wrong views.
            return new MainListBinding((LinearLayout) rootView, icon, contentLayout, progressBar, recyclerView, leftPanel, rightPanel, binding_headerInclude, binding_footerInclude, titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
