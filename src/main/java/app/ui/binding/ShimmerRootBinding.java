/*
 * Binds an already inflated RelativeLayout and its ShimmerFrameLayout child under R.id.vb; only
 * bind exists, so callers must supply the view tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import app.poster.maker.postermaker.flyer.designer.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.viewbinding.ViewBindings;

public final class ShimmerRootBinding {
    private final RelativeLayout root;

    public final RelativeLayout rootCopy;

    public final ShimmerFrameLayout shimmerLayout;

    private ShimmerRootBinding(RelativeLayout root, RelativeLayout rootCopy,
            ShimmerFrameLayout shimmerLayout) {
        this.root = root;
        this.rootCopy = rootCopy;
        this.shimmerLayout = shimmerLayout;
    }

    public static ShimmerRootBinding bind(View rootView) {
        int id;
        missingId: {
            // rootCopy is the root view itself held in a second field; it is cast before the
            // lookup, so a root that is not a RelativeLayout throws a ClassCastException before
            // the ID is checked.
            RelativeLayout rootCopy = (RelativeLayout) rootView;

            id = R.id.vb;
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            return new ShimmerRootBinding((RelativeLayout) rootView, rootCopy, shimmerLayout);
        }
        // Only R.id.vb can reach this line, since it is the sole lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
