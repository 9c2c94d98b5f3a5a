/*
 * Inflates an icon-and-text row and binds its image and text views, checked in that order, into a
 * holder rooted at a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.poster.maker.postermaker.flyer.designer.R;
import androidx.viewbinding.ViewBindings;

public final class IconTextBinding {
    private final LinearLayout root;

    public final ImageView icon;

    public final TextView text;

    private IconTextBinding(LinearLayout root, ImageView icon, TextView text) {
        this.root = root;
        this.icon = icon;
        this.text = text;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static IconTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent lends layout params only; the attach happens in the branch below, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.Z, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IconTextBinding bind(View rootView) {
        int id;
        missingId: {
            // If the icon lookup fails, id still holds R.id.b3 and the text lookup is never tried,
            // so only the first missing view is reported.
            id = R.id.b3;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.ec;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a wrong root type surfaces as a
            // ClassCastException only when both children exist.
            return new IconTextBinding((LinearLayout) rootView, icon, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
