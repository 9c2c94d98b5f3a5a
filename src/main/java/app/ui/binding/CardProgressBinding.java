/*
 * Resolves R.layout.C0, a RelativeLayout holding a CardView, three ImageViews and a ProgressBar,
 * into one holder of final fields. inflate creates the views and always delegates to bind. bind
 * can also wrap a view inflated elsewhere, as long as it carries the same IDs and has a
 * RelativeLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.poster.maker.postermaker.flyer.designer.R;
import androidx.viewbinding.ViewBindings;

public final class CardProgressBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ImageView thumbnail;

  private CardProgressBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView badgeView, @NonNull ImageView iconView, @NonNull ProgressBar loadingBar,
      @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.badgeView = badgeView;
    this.iconView = iconView;
    this.loadingBar = loadingBar;
    this.thumbnail = thumbnail;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No one-argument overload exists here, so callers always state the parent and whether to
   * attach. The parent may be null only when attachToParent is false.
   */
  @NonNull
  public static CardProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.C0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardProgressBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in field order k2, E2, Z2, S3, Q4, and the first null breaks out with
    // id still set to that ID.
    missingId: {
      id = R.id.k2;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.E2;
      ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.Z2;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.S3;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.Q4;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new CardProgressBinding((RelativeLayout) rootView, cardView, badgeView, iconView,
          loadingBar, thumbnail);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
