/*
 * Inflates a card item layout and binds its four required children (a card, two images and an
 * inner linear layout) into one holder. bind checks them in a fixed order and stops at the first
 * absent one, so a layout missing both the card and an image reports only the card.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.poster.maker.postermaker.flyer.designer.R;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding5 {
    private final LinearLayout root;

    public final CardView card;

    public final ImageView firstImage;

    public final LinearLayout contentLayout;

    public final ImageView secondImage;

    private CardItemBinding5(LinearLayout root, CardView card, ImageView firstImage,
            LinearLayout contentLayout, ImageView secondImage) {
        this.root = root;
        this.card = card;
        this.firstImage = firstImage;
        this.contentLayout = contentLayout;
        this.secondImage = secondImage;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static CardItemBinding5 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout params; the manual
        // addView below then attaches the root once.
        View root = inflater.inflate(R.layout.R0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardItemBinding5 bind(View rootView) {
        int id;
        // Each lookup writes its ID into id before searching, so breaking out of this block leaves
        // id naming the view that failed; for example, a missing R.id.I5 reaches the throw with id
        // equal to R.id.I5.
        missingId: {
            id = R.id.k2;
            CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.g4;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.I5;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.th;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            return new CardItemBinding5((LinearLayout) rootView, card, firstImage, contentLayout, secondImage);
        }
        // getResourceName turns the numeric ID into its resource name for the message, and the
        // failure is reported as an unchecked NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
