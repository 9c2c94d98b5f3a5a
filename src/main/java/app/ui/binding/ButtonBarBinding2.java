/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes its single required Button,
 * found once by resource ID so callers need not search the view tree again. inflate builds the
 * hierarchy and hands its root to bind, which either returns an instance holding a non-null button
 * or throws naming the ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.poster.maker.postermaker.flyer.designer.R;

import androidx.viewbinding.ViewBindings;

public final class ButtonBarBinding2 {
    @NonNull
    public final Button actionButton;

    @NonNull
    private final LinearLayout rootView;

    private ButtonBarBinding2(@NonNull LinearLayout rootView, @NonNull Button actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ButtonBarBinding2 inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater take layout params from it and
        // still return the inflated root itself, which bind needs; attaching is done explicitly on
        // the next step.
        View root = inflater.inflate(R.layout.C1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonBarBinding2 bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump to the shared error path with id still
        // holding the resource ID that was not found.
        missingId: {
            id = R.id.u;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            return new ButtonBarBinding2((LinearLayout) rootView, actionButton);
        }
        // getResourceName turns the numeric ID into its full resource name so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
