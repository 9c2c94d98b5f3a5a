/*
 * Binds an existing RelativeLayout whose child under R.id.pb is a ShimmerFrameLayout. There is no
 * inflate, so the view must already exist, and a missing child ends in a NullPointerException
 * naming R.id.pb.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import app.poster.maker.postermaker.flyer.designer.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.viewbinding.ViewBindings;

public final class ShimmerContainerBinding {
    private final RelativeLayout root;

    public final ShimmerFrameLayout shimmerLayout;

    private ShimmerContainerBinding(RelativeLayout root, ShimmerFrameLayout shimmerLayout) {
        this.root = root;
        this.shimmerLayout = shimmerLayout;
    }

    public static ShimmerContainerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.pb;
            // The cast requires the Facebook shimmer library's ShimmerFrameLayout; any other
            // widget under R.id.pb throws a ClassCastException.
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            return new ShimmerContainerBinding((RelativeLayout) rootView, shimmerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
