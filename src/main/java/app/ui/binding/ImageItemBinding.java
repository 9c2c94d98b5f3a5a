/*
 * Holds typed references into the layout R.layout.b0. inflate builds that layout and passes it to
 * bind, which looks up the one required ImageView under R.id.x5 and wraps it together with the
 * ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.poster.maker.postermaker.flyer.designer.R;

public final class ImageItemBinding {
    public final ImageView imageView;
    private final ConstraintLayout rootView;

    private ImageItemBinding(ConstraintLayout constraintLayout, ImageView imageView2) {
        this.rootView = constraintLayout;
        this.imageView = imageView2;
    }

    /**
     * Fails fast on a bad tree. A missing R.id.x5 throws NullPointerException carrying the ID's
     * full resource name. A root that is not a ConstraintLayout throws ClassCastException.
     */
    public static ImageItemBinding bind(View view) {
        int i = R.id.x5;
        ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (imageView2 != null) {
            return new ImageItemBinding((ConstraintLayout) view, imageView2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ImageItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.b0, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
