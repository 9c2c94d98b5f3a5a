/*
 * Binds a ConstraintLayout row that holds an AppCompat image view and an AppCompat text view;
 * inflate builds the tree and bind resolves the two children by ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.poster.maker.postermaker.flyer.designer.R;
import androidx.viewbinding.ViewBindings;

public final class ImageTextItemBinding {
    private final ConstraintLayout root;

    public final AppCompatImageView icon;

    public final AppCompatTextView label;

    private ImageTextItemBinding(ConstraintLayout root, AppCompatImageView icon,
            AppCompatTextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ImageTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // No single-argument inflate exists here, so callers always pass a parent, which may be
        // null, and the attach flag.
        View root = inflater.inflate(R.layout.Y, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageTextItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.W4;
            // The cast assumes the view under R.id.W4 is an AppCompatImageView; a plain ImageView
            // under that ID throws a ClassCastException instead of the missing-ID error.
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.Ae;
            AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new ImageTextItemBinding((ConstraintLayout) rootView, icon, label);
        }
        // Reached only by a break, so id holds whichever of R.id.W4 and R.id.Ae was first not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
