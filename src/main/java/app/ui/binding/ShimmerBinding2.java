/*
 * Binds a RelativeLayout root to the single ShimmerFrameLayout it must contain. The lookup
 * searches below the root. If the view is absent, bind throws a NullPointerException naming the
 * id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import app.poster.maker.postermaker.flyer.designer.R;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class ShimmerBinding2 {
  private final RelativeLayout rootView;

  public final ShimmerFrameLayout shimmerLayout;

  private ShimmerBinding2(RelativeLayout rootView, ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
  }

  /**
   * Only one id is checked; the root cast to RelativeLayout happens after the lookup succeeds.
   */
  public static ShimmerBinding2 bind(View rootView) {
    // Leaving this block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.tb;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new ShimmerBinding2((RelativeLayout) rootView, shimmerLayout);
    }
    // Reached only when the single lookup returned null, so the message always names R.id.tb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
