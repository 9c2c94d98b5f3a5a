/*
 * Binds a RelativeLayout placeholder root to its card, content layout and shimmer layout. bind
 * checks the three ids in a fixed order below the root. It builds the holder only when all three
 * views exist, and otherwise throws naming the first one that is missing. Other bindings call it
 * on an included view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import app.poster.maker.postermaker.flyer.designer.R;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class ShimmerCardBinding3 {
  private final RelativeLayout rootView;

  public final CardView cardView;

  public final LinearLayout contentLayout;

  public final ShimmerFrameLayout shimmerLayout;

  private ShimmerCardBinding3(RelativeLayout rootView, CardView cardView,
      LinearLayout contentLayout, ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.shimmerLayout = shimmerLayout;
  }

  /**
   * Called directly or from a parent binding's bind. In both cases, a missing child surfaces as
   * this method's NullPointerException.
   */
  public static ShimmerCardBinding3 bind(View rootView) {
    // Leaving this block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.k2;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Checked only after the card is found. If the card and the content layout are both absent,
      // the message names R.id.k2.
      id = R.id.h8;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.qb;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new ShimmerCardBinding3((RelativeLayout) rootView, cardView, contentLayout,
          shimmerLayout);
    }
    // id holds the id assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
