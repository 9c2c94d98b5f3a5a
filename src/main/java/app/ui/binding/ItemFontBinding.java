/*
 * Holds the views of the item_font layout beneath a LinearLayout root: a name TextView, a preview
 * TextView and an inner LinearLayout. inflate creates the layout and calls bind. bind locates all
 * three views and, if any is missing, throws and names the absent one. The instance only returns
 * those references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.poster.maker.postermaker.flyer.designer.R;

public final class ItemFontBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fontName;

    @NonNull
    public final TextView fontPreview;

    @NonNull
    public final LinearLayout itemLayout;

    private ItemFontBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fontName,
            @NonNull TextView fontPreview,
            @NonNull LinearLayout itemLayout) {
        this.rootView = rootView;
        this.fontName = fontName;
        this.fontPreview = fontPreview;
        this.itemLayout = itemLayout;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFontBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFontBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the layout root, not the parent, comes back for
        // bind; attaching is done afterwards by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_font, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFontBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump past the constructor call, with id still
        // holding the id searched last.
        missingId: {
            id = R.id.fontName;
            TextView fontName = ViewBindings.findChildViewById(rootView, id);
            if (fontName == null) {
                break missingId;
            }

            id = R.id.fontPreview;
            TextView fontPreview = ViewBindings.findChildViewById(rootView, id);
            if (fontPreview == null) {
                break missingId;
            }

            id = R.id.itemLayout;
            // findChildViewById searches the root's children, so itemLayout is a nested
            // LinearLayout, never rootView itself.
            LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            return new ItemFontBinding((LinearLayout) rootView, fontName, fontPreview, itemLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
