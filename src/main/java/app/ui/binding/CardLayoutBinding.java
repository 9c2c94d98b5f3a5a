/*
 * Turns an inflated view tree into a typed holder. inflate() builds R.layout.l0 and passes it to
 * bind(). bind() finds the two required children, wraps the second in ShimmerBinding2, and returns
 * a binding whose fields never change. If a child cannot be found, bind() throws a
 * NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.poster.maker.postermaker.flyer.designer.R;
import androidx.viewbinding.ViewBindings;

/**
 * A bind() helper for a layout rooted at a {@link CardView}, holding a content
 * {@link LinearLayout} and an included layout.
 */
public final class CardLayoutBinding {

    /**
     * bind() casts the passed view to CardView, so a root of another type throws
     * ClassCastException.
     */
    private final CardView root;

    public final LinearLayout contentLayout;
    public final ShimmerBinding2 includedBinding;

    private CardLayoutBinding(
            @NonNull CardView root,
            @NonNull LinearLayout contentLayout,
            @NonNull ShimmerBinding2 includedBinding) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.includedBinding = includedBinding;
    }

    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static CardLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is always inflated detached and then added by hand, so parent must be non-null
        // whenever attachToParent is true.
        View view = inflater.inflate(R.layout.l0, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CardLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.H6;
        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = R.id.sb;
            View shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView != null) {
                return new CardLayoutBinding(
                        (CardView) rootView, contentLayout, ShimmerBinding2.bind(shimmerView));
            }
        }
        // id still holds the last id tried, so if R.id.H6 resolves but R.id.sb does not, the
        // message names R.id.sb.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
