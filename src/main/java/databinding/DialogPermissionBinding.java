/*
 * Binds the dialog_permission layout's icon, message and allow button under a LinearLayout root.
 * inflate always inflates detached, attaches by hand when asked, and passes the root to bind. bind
 * looks up the three views in order and throws a NullPointerException naming the first missing id,
 * so a returned binding has every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.poster.maker.postermaker.flyer.designer.R;

/**
 * Instances are built only through bind, so no partly filled binding can be obtained.
 */
public final class DialogPermissionBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button allowButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView messageView;

    private DialogPermissionBinding(@NonNull LinearLayout rootView,
            @NonNull Button allowButton,
            @NonNull ImageView iconView,
            @NonNull TextView messageView) {
        this.rootView = rootView;
        this.allowButton = allowButton;
        this.iconView = iconView;
        this.messageView = messageView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes from the XML are not applied as
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater build fitting LayoutParams even though it never attaches; a
        // null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.dialog_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPermissionBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress so the failure message can name it.
        missingId: {
            id = R.id.allowButton;
            Button allowButton = ViewBindings.findChildViewById(rootView, id);
            if (allowButton == null) {
                break missingId;
            }

            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.messageView;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; a different root type throws ClassCastException.
            return new DialogPermissionBinding((LinearLayout) rootView, allowButton, iconView, messageView);
        }
        // The message carries the full resource name, for example package:id/allowButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
