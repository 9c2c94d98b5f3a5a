/*
 * Binds a LinearLayout-rooted row holding an ImageView, a RelativeLayout and a plain View kept as
 * divider. inflate creates the layout and passes it to bind, which looks up the three IDs in order
 * and either builds an instance holding all of them or throws naming the first ID not found.
 * Callers reach the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.poster.maker.postermaker.flyer.designer.R;

import androidx.viewbinding.ViewBindings;

public final class ImageRowBinding2 {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RelativeLayout container;

    /**
     * Kept as a generic View, so bind accepts any view type at ID wb without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    private final LinearLayout rootView;

    private ImageRowBinding2(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
            @NonNull RelativeLayout container, @NonNull View divider) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.container = container;
        this.divider = divider;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageRowBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here keeps the returned view the inflated root, which bind casts to
        // LinearLayout; attachment follows explicitly.
        View root = inflater.inflate(R.layout.p0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageRowBinding2 bind(@NonNull View rootView) {
        int id;
        // Order is u4, J9, wb; for example a layout missing only J9 throws naming J9, and wb is
        // never searched.
        missingId: {
            id = R.id.u4;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.J9;
            RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.wb;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            return new ImageRowBinding2((LinearLayout) rootView, imageView, container, divider);
        }
        // Only the break statements reach this point, so id is always the ID of a lookup that
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
