/*
 * Binds the views of a card layout under a ConstraintLayout root: a shimmer placeholder, images,
 * texts, a progress bar and a badge, each looked up by ID. Inflation always inflates detached,
 * attaches only on request and then hands the root to bind. Both paths therefore fail the same way
 * when a required child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.poster.maker.postermaker.flyer.designer.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class CardShimmerBinding {
    /**
     * Root passed to bind, kept only so getRoot can return it; the public fields are its
     * descendants found by ID.
     */
    private final ConstraintLayout rootView;

    public final CardView cardView;
    public final AppCompatImageView thumbnail;
    public final ImageView icon;
    public final TextView title;
    public final RelativeLayout container;
    public final ProgressBar progressBar;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView subtitle;
    public final AppCompatImageView badge;

    private CardShimmerBinding(ConstraintLayout rootView, CardView cardView,
                               AppCompatImageView thumbnail, ImageView icon, TextView title,
                               RelativeLayout container, ProgressBar progressBar,
                               ShimmerFrameLayout shimmerLayout, TextView subtitle,
                               AppCompatImageView badge) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.thumbnail = thumbnail;
        this.icon = icon;
        this.title = title;
        this.container = container;
        this.progressBar = progressBar;
        this.shimmerLayout = shimmerLayout;
        this.subtitle = subtitle;
        this.badge = badge;
    }

    public static CardShimmerBinding bind(View rootView) {
        // Holds the ID being looked up. Each step assigns it before searching, so after a break it
        // names the first child that was missing.
        int id;

        // Every lookup that returns null breaks out of this block, and the method returns only
        // when all nine views are found. Example: if R.id.c4 yields null, the card view, thumbnail
        // and icon already found are dropped, and the exception below names R.id.c4.
        un:
        {
            id = R.id.X0;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) break un;

            id = R.id.X3;
            AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) break un;

            id = R.id.Z3;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) break un;

            id = R.id.c4;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break un;

            id = R.id.a7;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) break un;

            id = R.id.l8;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break un;

            id = R.id.fb;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) break un;

            id = R.id.Gf;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) break un;

            id = R.id.If;
            AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) break un;

            // The root itself must be a ConstraintLayout; any other root type fails here with a
            // ClassCastException.
            return new CardShimmerBinding((ConstraintLayout) rootView,
                    cardView, thumbnail, icon,
                    title, container, progressBar,
                    shimmerLayout, subtitle, badge);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static CardShimmerBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false lets the parent supply layout parameters
        // while leaving attachment to the next step. Parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.Q1, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
