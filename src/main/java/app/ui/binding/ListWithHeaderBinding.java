/*
 * Binds a vertical LinearLayout screen that pairs a RecyclerView list and a progress bar with a
 * header area, an image, a label and two included sub-layouts. bind looks up eight children in
 * order, wraps the two included roots in their own bindings, and throws naming the first ID it
 * cannot find. The inflate overloads inflate detached, attach on request and always bind
 * afterwards.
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
import androidx.viewbinding.ViewBindings;

import app.poster.maker.postermaker.flyer.designer.R;

public final class ListWithHeaderBinding {
    private final LinearLayout rootView;

    public final ImageView image;
    public final RelativeLayout header;
    public final LinearLayout body;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    /**
     * Nested binding created from the included root under R.id.sb.
     */
    public final ShimmerCardBinding3 listHeader;
    /**
     * Nested binding for the root under R.id.hd, the same ID and binding type that
     * ContentIncludeBinding uses for its included layout.
     */
    public final ItemImageTextBinding footerLayout;
    public final TextView label;

    private ListWithHeaderBinding(LinearLayout rootView,
                                  ImageView image,
                                  RelativeLayout header,
                                  LinearLayout body,
                                  ProgressBar progressBar,
                                  RecyclerView recyclerView,
                                  ShimmerCardBinding3 listHeader,
                                  ItemImageTextBinding footerLayout,
                                  TextView label) {
        this.rootView = rootView;
        this.image = image;
        this.header = header;
        this.body = body;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.listHeader = listHeader;
        this.footerLayout = footerLayout;
        this.label = label;
    }

    public static ListWithHeaderBinding bind(View view) {
        int id;
        un:
        {
            id = R.id.h3;
            // A view of another class under this ID fails with ClassCastException rather than a
            // missing-view error.
            ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
            if (image == null) break un;

            id = R.id.W7;
            RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (header == null) break un;

            id = R.id.g8;
            LinearLayout body = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (body == null) break un;

            id = R.id.v8;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar == null) break un;

            id = R.id.n9;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) break un;

            id = R.id.sb;
            // Only the included root is checked for null; its children are resolved by
            // ShimmerCardBinding3.bind.
            View listHeaderRoot = ViewBindings.findChildViewById(view, id);
            if (listHeaderRoot == null) break un;
            ShimmerCardBinding3 listHeader = ShimmerCardBinding3.bind(listHeaderRoot);

            id = R.id.hd;
            View footerRoot = ViewBindings.findChildViewById(view, id);
            if (footerRoot == null) break un;
            ItemImageTextBinding footerLayout = ItemImageTextBinding.bind(footerRoot);

            id = R.id.Ff;
            TextView label = (TextView) ViewBindings.findChildViewById(view, id);
            if (label == null) break un;

            // The root must be a LinearLayout.
            return new ListWithHeaderBinding((LinearLayout) view,
                    image, header, body,
                    progressBar, recyclerView,
                    listHeader, footerLayout, label);
        }

        // Example: if everything except the label is found, id still holds R.id.Ff and the message
        // names that resource.
        String missingName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }

    /**
     * Passes no parent, so the returned root is detached and carries no parent-derived layout
     * parameters.
     */
    public static ListWithHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListWithHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and calling addView separately keeps attachment optional; a
        // null parent with attachToParent true throws.
        View view = inflater.inflate(R.layout.d, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
