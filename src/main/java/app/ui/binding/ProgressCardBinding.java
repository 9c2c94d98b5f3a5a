/*
 * Binds the children of a card-style item layout rooted at a RelativeLayout: a CardView, two
 * images, a progress bar, an inner LinearLayout and RelativeLayout, and a label. Only the
 * three-argument inflate exists; it builds the tree and calls bind. bind resolves seven ids in
 * order and either returns the holder or throws with the resource name of the first one missing.
 * Every field is final and set once, so the holder keeps the views found at bind time even if the
 * tree is later changed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.poster.maker.postermaker.flyer.designer.R;

public final class ProgressCardBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * A nested RelativeLayout found by id, distinct from the private root even though both have the
   * same type.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView thumbnail;

  /**
   * The parameters follow bind's lookup order rather than the field order. The two ImageViews are
   * easy to swap by mistake, since either order compiles.
   */
  private ProgressCardBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView iconImage, @NonNull ImageView thumbnail, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout infoLayout, @NonNull RelativeLayout itemLayout,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.thumbnail = thumbnail;
    this.progressBar = progressBar;
    this.infoLayout = infoLayout;
    this.itemLayout = itemLayout;
    this.labelText = labelText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and the view is added by hand below, so attachToParent of true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.N, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    // Seven lookups run in order. If, say, the first five succeed and the item layout is missing,
    // id holds the item layout's id when the block exits, and only that id is reported.
    missingId: {
      id = R.id.k2;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.E2;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.Z2;
      ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.S3;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.H6;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.A9;
      RelativeLayout itemLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.Ng;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException only after all lookups have passed.
      return new ProgressCardBinding((RelativeLayout) rootView, cardView, iconImage, thumbnail,
          progressBar, infoLayout, itemLayout, labelText);
    }
    // Reached only by break; the failing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
