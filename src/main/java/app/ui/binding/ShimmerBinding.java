/*
 * Wraps a layout whose RelativeLayout root contains a ShimmerFrameLayout, exposing that one view
 * after bind confirms it exists. The class offers only bind, so the view must already be inflated
 * by the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import app.poster.maker.postermaker.flyer.designer.R;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class ShimmerBinding {
    private final RelativeLayout root;
    public final ShimmerFrameLayout shimmer;

    private ShimmerBinding(RelativeLayout root, ShimmerFrameLayout shimmer) {
        this.root = root;
        this.shimmer = shimmer;
    }

    public static ShimmerBinding bind(View view) {
        int resourceId = R.id.hb;
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, resourceId);
        // With a single lookup, the null check is a direct throw rather than a nested chain,
        // naming R.id.hb.
        if (shimmer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resourceId)));
        }
        // The root must be a RelativeLayout, or this cast throws ClassCastException.
        return new ShimmerBinding((RelativeLayout) view, shimmer);
    }
}
