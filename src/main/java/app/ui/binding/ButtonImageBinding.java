/*
 * Binds an existing LinearLayout root to the button, image view and text view it must contain, and
 * fails fast if any of them is absent. bind looks up each id below the root in a fixed order and
 * builds the holder only after all three are found. The root itself also serves as the content
 * layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.poster.maker.postermaker.flyer.designer.R;

import androidx.viewbinding.ViewBindings;

public final class ButtonImageBinding {
  private final LinearLayout rootView;

  public final Button actionButton;

  public final ImageView imageView;

  public final LinearLayout contentLayout;

  public final TextView titleView;

  private ButtonImageBinding(LinearLayout rootView, Button actionButton, ImageView imageView,
      LinearLayout contentLayout, TextView titleView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
  }

  /**
   * The root must be a LinearLayout, or the casts on the success path throw ClassCastException. A
   * child that cannot be found instead ends in a NullPointerException that names its id.
   */
  public static ButtonImageBinding bind(View rootView) {
    // Leaving this block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.X;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.y5;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // No lookup happens here: the content layout is the root itself, so contentLayout and
      // rootView refer to the same view.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.vc;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ButtonImageBinding((LinearLayout) rootView, actionButton, imageView, contentLayout,
          titleView);
    }
    // id still holds the value set just before the failed lookup, so the message names the first
    // missing view. For example, if the button is found but the image is not, the message carries
    // the resource name of R.id.y5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
