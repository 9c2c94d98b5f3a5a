/*
 * Binds a LinearLayout root to a single nested LinearLayout. bind checks one id below the root and
 * builds the holder only if that view exists; otherwise it throws a NullPointerException carrying
 * the id's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.poster.maker.postermaker.flyer.designer.R;

import androidx.viewbinding.ViewBindings;

public final class TwoLinearBinding {
  private final LinearLayout rootView;

  public final LinearLayout contentLayout;

  private TwoLinearBinding(LinearLayout rootView, LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  /**
   * The root must be a LinearLayout. The child found under R.id.C7 must also be a LinearLayout, or
   * its cast throws.
   */
  public static TwoLinearBinding bind(View rootView) {
    // Leaving this block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.C7;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new TwoLinearBinding((LinearLayout) rootView, contentLayout);
    }
    // Only one lookup can fail, so the message always names R.id.C7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
