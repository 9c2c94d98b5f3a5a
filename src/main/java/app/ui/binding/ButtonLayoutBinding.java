/*
 * Wraps an inflated button layout: inflate builds the view tree, and bind looks up the one
 * required child button and returns a holder whose fields point at the live views. The root itself
 * also serves as contentLayout, so the button is the only view that can be missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import app.poster.maker.postermaker.flyer.designer.R;
import androidx.viewbinding.ViewBindings;

public final class ButtonLayoutBinding {
    private final LinearLayout root;

    public final Button actionButton;

    public final LinearLayout contentLayout;

    private ButtonLayoutBinding(LinearLayout root, Button actionButton, LinearLayout contentLayout) {
        this.root = root;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ButtonLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ButtonLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it; attaching is done by
        // hand below, so attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.Q0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ButtonLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.T0;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // There is no lookup here because the root view is reused, so a root that is not a
            // LinearLayout fails with a ClassCastException rather than the missing-ID error.
            LinearLayout contentLayout = (LinearLayout) rootView;

            return new ButtonLayoutBinding((LinearLayout) rootView, actionButton, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
