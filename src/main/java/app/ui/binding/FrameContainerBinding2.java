/*
 * Binds a RelativeLayout-rooted layout containing a FrameLayout and an included sub-layout that
 * gets its own ItemImageTextBinding. The one-argument inflate forwards with no parent and no
 * attachment; the three-argument form inflates and calls bind. bind finds the frame, uses the root
 * itself as the content field, then checks that the included view exists and binds it through
 * ItemImageTextBinding.bind before building the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.poster.maker.postermaker.flyer.designer.R;

import androidx.viewbinding.ViewBindings;

public final class FrameContainerBinding2 {
    @NonNull
    public final FrameLayout frameView;

    @NonNull
    public final RelativeLayout content;

    /**
     * Nested binding for the included layout, created inside this class's bind from the view with
     * ID hd.
     */
    @NonNull
    public final ItemImageTextBinding innerBinding;

    @NonNull
    private final RelativeLayout rootView;

    private FrameContainerBinding2(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout frameView, @NonNull RelativeLayout content,
            @NonNull ItemImageTextBinding innerBinding) {
        this.rootView = rootView;
        this.frameView = frameView;
        this.content = content;
        this.innerBinding = innerBinding;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static FrameContainerBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root receives no container layout params and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameContainerBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.o, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameContainerBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.d2;
            FrameLayout frameView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameView == null) {
                break missingId;
            }

            // content is the root itself rather than a child, so it needs no lookup and cannot be
            // missing; content and rootView refer to the same object.
            RelativeLayout content = (RelativeLayout) rootView;

            id = R.id.hd;
            View innerBinding = ViewBindings.findChildViewById(rootView, id);
            if (innerBinding == null) {
                break missingId;
            }
            // This method checks only that the included view with ID hd exists; its children are
            // resolved by ItemImageTextBinding.bind.
            ItemImageTextBinding binding_innerBinding = ItemImageTextBinding.bind(innerBinding);

            return new FrameContainerBinding2((RelativeLayout) rootView, frameView, content,
                    binding_innerBinding);
        }
        // id holds whichever of d2 or hd was not found, since the root-based content step never
        // breaks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
