/*
 * Binds a layout whose top element is a LinearLayout and exposes three required children: an
 * AppCompatImageView, a nested LinearLayout and a TextView. inflate inflates the layout and
 * delegates to bind. bind resolves each child by id and creates the binding only when all are
 * present, otherwise throwing a NullPointerException that names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.poster.maker.postermaker.flyer.designer.R;

import androidx.viewbinding.ViewBindings;

public final class ItemHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, so all three fields are non-null in every instance.
   */
  private ItemHeaderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView iconView,
      @NonNull LinearLayout container, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.container = container;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachToParent set to true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.d1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out on the first one missing.
    int id;
    // Lookups stop at the first null result. The id assigned just before that lookup is kept for
    // the error message below.
    missingId: {
      id = R.id.h4;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.Q6;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.sd;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast throws before any binding is
      // returned.
      return new ItemHeaderBinding((LinearLayout) rootView, iconView, container, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
