/*
 * Binds a LinearLayout-rooted screen to typed fields by looking up fourteen ids in a fixed order.
 * Twelve of them become view fields directly, and the two at R.id.hb and R.id.hd are wrapped by
 * ShimmerBinding.bind and ItemImageTextBinding.bind. Both inflate overloads build R.layout.H0 and
 * end in bind(), so every entry point shares the same lookups and failure rule. The first missing
 * id stops the scan and is reported in a NullPointerException; otherwise a binding holding every
 * view is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.crop.CropImageView;
import app.poster.maker.postermaker.flyer.designer.R;
import androidx.viewbinding.ViewBindings;

/**
 * A bind() helper generated for the layout.
 */
public final class CropScreenBinding {

    /**
     * Root of the bound tree; bind() casts the passed view to LinearLayout, so a root of any other
     * type throws ClassCastException.
     */
    private final LinearLayout root;

    public final RecyclerView recyclerView;

    public final CropImageView cropImageView;

    public final RelativeLayout cropContainer;

    public final ImageView previewImage;

    public final AppCompatImageView rotateButton;

    public final AppCompatImageView flipButton;

    public final LinearLayout toolbarLayout;

    public final RelativeLayout cropOverlay;

    public final RelativeLayout aspectRatioLayout;

    public final RelativeLayout zoomLayout;

    public final RelativeLayout bottomLayout;

    public final ShimmerBinding headerBinding;

    public final ItemImageTextBinding footerBinding;

    public final TextView titleText;

    /**
     * Private, so instances come only from bind(), which has already checked every view argument
     * for null before calling it.
     */
    private CropScreenBinding(LinearLayout root, RecyclerView recyclerView,
                              CropImageView cropImageView, RelativeLayout cropContainer,
                              ImageView previewImage, AppCompatImageView rotateButton,
                              AppCompatImageView flipButton, LinearLayout toolbarLayout,
                              RelativeLayout cropOverlay, RelativeLayout aspectRatioLayout,
                              RelativeLayout zoomLayout, RelativeLayout bottomLayout,
                              ShimmerBinding headerBinding, ItemImageTextBinding footerBinding,
                              TextView titleText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.cropImageView = cropImageView;
        this.cropContainer = cropContainer;
        this.previewImage = previewImage;
        this.rotateButton = rotateButton;
        this.flipButton = flipButton;
        this.toolbarLayout = toolbarLayout;
        this.cropOverlay = cropOverlay;
        this.aspectRatioLayout = aspectRatioLayout;
        this.zoomLayout = zoomLayout;
        this.bottomLayout = bottomLayout;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.titleText = titleText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent and false, so the returned root is detached and gets no layout params
     * from a container.
     */
    @NonNull
    public static CropScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CropScreenBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached and then added by hand when attachToParent is true; parent must
        // then be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.H0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CropScreenBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the throw after it can still read the last id
        // attempted.
        int id;
        // Each break leaves this block with id set to the lookup that failed. The only other exit
        // is the return at its end, so reaching the throw means a required view is missing.
        missingId: {
            id = R.id.D1;
            // Each cast relies on the layout: if the view at an id has a different type, a
            // ClassCastException is thrown instead of the missing-view error.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.E1;
            CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(rootView, id);
            if (cropImageView == null) {
                break missingId;
            }

            id = R.id.c2;
            RelativeLayout cropContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (cropContainer == null) {
                break missingId;
            }

            id = R.id.D2;
            ImageView previewImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.s3;
            AppCompatImageView rotateButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (rotateButton == null) {
                break missingId;
            }

            id = R.id.z3;
            AppCompatImageView flipButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (flipButton == null) {
                break missingId;
            }

            id = R.id.U6;
            LinearLayout toolbarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.u9;
            RelativeLayout cropOverlay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (cropOverlay == null) {
                break missingId;
            }

            id = R.id.y9;
            RelativeLayout aspectRatioLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (aspectRatioLayout == null) {
                break missingId;
            }

            id = R.id.z9;
            RelativeLayout zoomLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (zoomLayout == null) {
                break missingId;
            }

            id = R.id.H9;
            RelativeLayout bottomLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.hb;
            // An included layout is fetched as a plain view and handed straight to its own
            // binding's bind(), which runs before the remaining ids are checked.
            View headerBinding = ViewBindings.findChildViewById(rootView, id);
            if (headerBinding == null) {
                break missingId;
            }
            ShimmerBinding binding_headerBinding = ShimmerBinding.bind(headerBinding);

            id = R.id.hd;
            View footerBinding = ViewBindings.findChildViewById(rootView, id);
            if (footerBinding == null) {
                break missingId;
            }
            ItemImageTextBinding binding_footerBinding = ItemImageTextBinding.bind(footerBinding);

            id = R.id.Tf;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new CropScreenBinding((LinearLayout) rootView, recyclerView, cropImageView,
                    cropContainer, previewImage, rotateButton, flipButton, toolbarLayout, cropOverlay,
                    aspectRatioLayout, zoomLayout, bottomLayout, binding_headerBinding,
                    binding_footerBinding, titleText);
        }
        // For example, if R.id.D1 through R.id.z9 resolve but R.id.H9 does not, id equals R.id.H9
        // here and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
