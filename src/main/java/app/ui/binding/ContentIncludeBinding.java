/*
 * Binds a RelativeLayout root that holds a content container and an included sub-layout; the
 * sub-layout's root is found by ID and then bound in turn through ItemImageTextBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import app.poster.maker.postermaker.flyer.designer.R;

public final class ContentIncludeBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout content;
    /**
     * Binding for the included sub-layout, created from the child found under R.id.hd rather than
     * looked up view by view here.
     */
    public final ItemImageTextBinding includedLayout;

    private ContentIncludeBinding(RelativeLayout rootView, RelativeLayout content, ItemImageTextBinding includedLayout) {
        this.rootView = rootView;
        this.content = content;
        this.includedLayout = includedLayout;
    }

    public static ContentIncludeBinding bind(View rootView) {
        int id;

        un:
        {
            id = R.id.x1;
            RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) break un;

            id = R.id.hd;
            View includedRoot = ViewBindings.findChildViewById(rootView, id);
            if (includedRoot == null) break un;
            // Only the included root's presence is checked here; resolving its own children is
            // left to ItemImageTextBinding.bind.
            ItemImageTextBinding includedEmpty = ItemImageTextBinding.bind(includedRoot);

            // Casts the root to RelativeLayout; any other root type throws ClassCastException.
            return new ContentIncludeBinding((RelativeLayout) rootView, content, includedEmpty);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Inflates with no parent and no attachment, so the caller receives a detached RelativeLayout
     * root.
     */
    public static ContentIncludeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContentIncludeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.c, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
