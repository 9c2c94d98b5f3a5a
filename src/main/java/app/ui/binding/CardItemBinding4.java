/*
 * Holds typed references to the children of an inflated card layout whose root is a
 * RelativeLayout: two LinearLayout columns, an ImageView and two TextViews. Callers either hand an
 * existing view to bind, or call inflate, which creates the layout and then calls bind. Either way
 * bind checks every required child and throws if one is absent. The fields are final and set once
 * in the private constructor, so an instance always matches the view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.poster.maker.postermaker.flyer.designer.R;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding4 {
    private final RelativeLayout root;
    public final LinearLayout leftColumn;
    public final LinearLayout rightColumn;
    public final ImageView icon;
    public final TextView primaryText;
    public final TextView secondaryText;

    private CardItemBinding4(RelativeLayout root, LinearLayout leftColumn, LinearLayout rightColumn, ImageView icon, TextView primaryText, TextView secondaryText) {
        this.root = root;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.icon = icon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Looks up five children in a fixed order and stops at the first null. resourceId then still
     * holds the ID that failed, so the exception names exactly that view. A child of the wrong
     * class fails its cast with ClassCastException instead.
     */
    public static CardItemBinding4 bind(View view) {
        int resourceId = R.id.z0;
        LinearLayout leftColumn = (LinearLayout) ViewBindings.findChildViewById(view, resourceId);
        if (leftColumn != null) {
            resourceId = R.id.C0;
            LinearLayout rightColumn = (LinearLayout) ViewBindings.findChildViewById(view, resourceId);
            if (rightColumn != null) {
                resourceId = R.id.R2;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(view, resourceId);
                if (icon != null) {
                    resourceId = R.id.Zb;
                    TextView primaryText = (TextView) ViewBindings.findChildViewById(view, resourceId);
                    if (primaryText != null) {
                        resourceId = R.id.Sc;
                        TextView secondaryText = (TextView) ViewBindings.findChildViewById(view, resourceId);
                        if (secondaryText != null) {
                            return new CardItemBinding4((RelativeLayout) view, leftColumn, rightColumn, icon, primaryText, secondaryText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resourceId)));
    }

    public static CardItemBinding4 inflate(LayoutInflater inflater) {
        // Passing a null parent means the inflater has no parent to build layout params from, so
        // the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    public static CardItemBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached, so parent only supplies matching layout params.
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View view = inflater.inflate(R.layout.b2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public RelativeLayout getRoot() {
        return this.root;
    }
}
