/*
 * Binds a LinearLayout-rooted item layout that holds a CardView, two ImageViews and a
 * RelativeLayout, each located by resource ID. inflate creates the hierarchy and delegates to
 * bind, which checks the four IDs in a fixed order and stops at the first one that is absent. A
 * constructed instance therefore always holds all four views, and bind must be given a view whose
 * root is a LinearLayout.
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
import androidx.cardview.widget.CardView;

import app.poster.maker.postermaker.flyer.designer.R;

import androidx.viewbinding.ViewBindings;

public final class CardItemBinding3 {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    private final LinearLayout rootView;

    private CardItemBinding3(@NonNull LinearLayout rootView, @NonNull CardView cardView,
                             @NonNull ImageView imageView, @NonNull RelativeLayout container,
                             @NonNull ImageView thumbnail) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imageView = imageView;
        this.container = container;
        this.thumbnail = thumbnail;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding3 inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching supplies layout params from the parent while
        // returning the inflated root, which is what bind expects.
        View root = inflater.inflate(R.layout.N0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding3 bind(@NonNull View rootView) {
        int id;
        // Lookups run in order k2, g4, I5, th; if the card view is found but g4 is not, id is left
        // at R.id.g4, the exception names that resource, and th is never searched.
        missingId: {
            id = R.id.k2;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.g4;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.I5;
            RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.th;
            ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a view that is not a LinearLayout fails
            // here with a ClassCastException instead of the missing-view error.
            return new CardItemBinding3((LinearLayout) rootView, cardView, imageView, container,
                    thumbnail);
        }
        // Reached only through a break, so id always holds the first ID whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
