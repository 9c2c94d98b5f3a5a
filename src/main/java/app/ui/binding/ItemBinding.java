/*
 * Holds the two ImageViews of the item layout, a picture and a select button, under a
 * RelativeLayout root. inflate creates the layout and passes its root to bind. bind finds both
 * views and throws if either id is absent; the resulting instance only returns what bind found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.poster.maker.postermaker.flyer.designer.R;

public final class ItemBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final ImageView selectButton;

    private ItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView itemImage,
            @NonNull ImageView selectButton) {
        this.rootView = rootView;
        this.itemImage = itemImage;
        this.selectButton = selectButton;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the returned view is the layout root rather than
        // the parent. When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves the missing view's id for the exception
        // below.
        missingId: {
            id = R.id.itemImage;
            ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.selectButton;
            ImageView selectButton = ViewBindings.findChildViewById(rootView, id);
            if (selectButton == null) {
                break missingId;
            }

            // Requires rootView to be a RelativeLayout, since the cast fails for any other type.
            return new ItemBinding((RelativeLayout) rootView, itemImage, selectButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
