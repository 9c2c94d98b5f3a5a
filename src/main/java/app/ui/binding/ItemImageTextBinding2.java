/*
 * Inflates or binds a LinearLayout row made of an image and two text views. inflate adds the root
 * to the parent only when asked, then delegates to bind. bind resolves the image, title and
 * subtitle ids in that order. A missing view stops the lookup and raises a NullPointerException
 * that carries its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.poster.maker.postermaker.flyer.designer.R;

import androidx.viewbinding.ViewBindings;

public final class ItemImageTextBinding2 {
  private final LinearLayout rootView;

  public final ImageView imageView;

  public final TextView titleView;

  public final TextView subtitleView;

  private ItemImageTextBinding2(LinearLayout rootView, ImageView imageView, TextView titleView,
      TextView subtitleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater never attaches the root; attachment happens only through addView here, which
   * requires a non-null parent.
   */
  public static ItemImageTextBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.a0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, and each child must match its cast. The first missing child
   * ends the lookup, and no later ids are checked.
   */
  public static ItemImageTextBinding2 bind(View rootView) {
    // Leaving this block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.b3;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Set before the lookup so that, if only the title is missing, the message reports R.id.dc
      // rather than the image's id.
      id = R.id.dc;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.Tc;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null views.
      return new ItemImageTextBinding2((LinearLayout) rootView, imageView, titleView, subtitleView);
    }
    // id holds the id of the lookup that returned null, because each assignment happens before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
