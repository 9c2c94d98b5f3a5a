package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.poster.maker.postermaker.flyer.designer.R;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

public final class ShapedImageBinding {
    @NonNull
    public final LinearLayout textContainer;

    @NonNull
    public final ShapeableImageView shapedImage;

    @NonNull
    public final ImageView badge;

    @NonNull
    private final LinearLayout rootView;

    private ShapedImageBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView shapedImage,
                               @NonNull LinearLayout textContainer, @NonNull ImageView badge) {
        this.rootView = rootView;
        this.shapedImage = shapedImage;
        this.textContainer = textContainer;
        this.badge = badge;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of this view binding.
     * <p>
     *
     * @param inflater the {@link LayoutInflater} for inflating the view.
     * @param parent parent the view is added to when {@code attachToParent} is set.
     * @param attachToParent whether to attach the view to the parent view.
     * @return the new instance.
     */
    @NonNull
    public static ShapedImageBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.O0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds constituent views of this binding to the passed-in view hierarchy.
     * <p>
     *
     * @param rootView the root view from which to search for constituent views.
     * @return the new instance.
     * @throws NullPointerException if one or more required views cannot be located.
     */
    @NonNull
    public static ShapedImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.g4;
            ShapeableImageView shapedImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (shapedImage == null) {
                break missingId;
            }

            id = R.id.I5;
            LinearLayout textContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (textContainer == null) {
                break missingId;
            }

            id = R.id.th;
            ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            return new ShapedImageBinding((LinearLayout) rootView, shapedImage, textContainer, badge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
