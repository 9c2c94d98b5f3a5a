/*
 * Binds a RelativeLayout overlay whose only required child is one ImageView found by ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import app.poster.maker.postermaker.flyer.designer.R;

public final class ImageOverlayBinding {
    private final RelativeLayout rootView;
    public final ImageView image;

    private ImageOverlayBinding(RelativeLayout rootView, ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    public static ImageOverlayBinding bind(View view) {
        // With a single child no labeled block is needed: a null lookup throws at once, naming
        // R.id.E2 in the message.
        int id = R.id.E2;
        ImageView image = ViewBindings.findChildViewById(view, id);
        if (image == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        return new ImageOverlayBinding((RelativeLayout) view, image);
    }

    public static ImageOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, adds the root to parent only on request, then binds; parent
        // must be non-null in that case.
        View root = inflater.inflate(R.layout.I, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public RelativeLayout getRootView() { return rootView; }
}
