/*
 * Binds a photo item layout with a RelativeLayout root holding an ImageView, an
 * AppCompatImageView, the app's PMRoundedRelativeLayout, a LinearLayout and two TextViews. inflate
 * builds the layout detached, optionally adds it to a parent and then calls bind. bind checks the
 * six children in a fixed order and builds the instance only when each exists with the expected
 * class. Fields are final and set once, so the binding always points at the views of the tree it
 * was created from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.view.PMRoundedRelativeLayout;
import androidx.viewbinding.ViewBindings;

public final class RoundedPhotoItemBinding {
    private final RelativeLayout root;
    public final ImageView photo;
    /**
     * Typed as AppCompatImageView, so the view under R.id.R3 must be that class or a subclass for
     * the cast in bind to pass.
     */
    public final AppCompatImageView badge;
    /**
     * Typed as the app's own rounded RelativeLayout. A plain RelativeLayout under R.id.t6 would
     * fail the cast.
     */
    public final PMRoundedRelativeLayout frame;
    public final LinearLayout container;
    public final TextView title;
    public final TextView subtitle;

    private RoundedPhotoItemBinding(RelativeLayout root, ImageView photo, AppCompatImageView badge, PMRoundedRelativeLayout frame, LinearLayout container, TextView title, TextView subtitle) {
        this.root = root;
        this.photo = photo;
        this.badge = badge;
        this.frame = frame;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Six nested checks. Example: if the photo and badge resolve but R.id.t6 returns null,
     * resourceId stays R.id.t6 and the thrown message names it, while the last three IDs are never
     * searched.
     */
    public static RoundedPhotoItemBinding bind(View view) {
        int resourceId = R.id.j3;
        ImageView photo = (ImageView) ViewBindings.findChildViewById(view, resourceId);
        if (photo != null) {
            resourceId = R.id.R3;
            AppCompatImageView badge = (AppCompatImageView) ViewBindings.findChildViewById(view, resourceId);
            if (badge != null) {
                resourceId = R.id.t6;
                PMRoundedRelativeLayout frame = (PMRoundedRelativeLayout) ViewBindings.findChildViewById(view, resourceId);
                if (frame != null) {
                    resourceId = R.id.v6;
                    LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, resourceId);
                    if (container != null) {
                        resourceId = R.id.rc;
                        TextView title = (TextView) ViewBindings.findChildViewById(view, resourceId);
                        if (title != null) {
                            resourceId = R.id.yc;
                            TextView subtitle = (TextView) ViewBindings.findChildViewById(view, resourceId);
                            if (subtitle != null) {
                                // Reached only when all six children were found. The root is cast
                                // to RelativeLayout, so bind needs this item's own root view.
                                return new RoundedPhotoItemBinding((RelativeLayout) view, photo, badge, frame, container, title, subtitle);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the failed ID is not known to the
        // view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resourceId)));
    }

    public static RoundedPhotoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the inflater returns the item root; parent only
        // supplies LayoutParams.
        View view = inflater.inflate(R.layout.i1, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public RelativeLayout getRoot() {
        return this.root;
    }
}
