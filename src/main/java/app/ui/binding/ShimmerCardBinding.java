/*
 * Binds a card layout whose root is itself a CardView, exposing that root again as cardView along
 * with a custom LinearLayout and a shimmer container. inflate creates the tree and calls bind.
 * bind checks the two required ids and throws with the resource name of whichever is missing
 * first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.poster.maker.postermaker.flyer.designer.LinearLayoutCustom;
import app.poster.maker.postermaker.flyer.designer.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerCardBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the private root; filled from a cast of the root in bind, not by id lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayoutCustom contentLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * bind passes the root twice, once as rootView and once as cardView.
   */
  private ShimmerCardBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCustom contentLayout, @NonNull CardView cardView,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and the view is added by hand below, so attachToParent of true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.k0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    missingId: {
      id = R.id.H6;
      LinearLayoutCustom contentLayout = (LinearLayoutCustom) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after the content id is
      // found but before the shimmer id is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.rb;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new ShimmerCardBinding((CardView) rootView, contentLayout, cardView, shimmerLayout);
    }
    // Reached only by break; the failing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
