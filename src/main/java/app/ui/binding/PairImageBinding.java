/*
 * Binds a ConstraintLayout-rooted layout to two ImageView fields. inflate() builds R.layout.W1 and
 * routes it through bind(). bind() looks up R.id.a4 and then R.id.t4, and either returns the
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.poster.maker.postermaker.flyer.designer.R;
import androidx.viewbinding.ViewBindings;

/**
 * A bind() helper generated for the layout.
 */
public final class PairImageBinding {

    /**
     * bind() casts the passed view to ConstraintLayout, so a root of another type throws
     * ClassCastException.
     */
    private final ConstraintLayout root;

    public final ImageView firstImage;

    public final ImageView secondImage;

    private PairImageBinding(ConstraintLayout root, ImageView firstImage, ImageView secondImage) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PairImageBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; parent must be non-null when attachToParent is true, since addView is
        // then called on it.
        View root = inflater.inflate(R.layout.W1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PairImageBinding bind(@NonNull View rootView) {
        int id;
        // A break skips the return and reaches the throw with id still set to the failed lookup,
        // for example R.id.t4 when only the second image is absent.
        missingId: {
            id = R.id.a4;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.t4;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            return new PairImageBinding((ConstraintLayout) rootView, firstImage, secondImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
