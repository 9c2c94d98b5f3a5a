/*
 * Binds a ConstraintLayout-rooted card layout, exposing a CardView, an image, a text label and a
 * LinearLayout as final fields. inflate creates the tree from R.layout.U1 and delegates to bind.
 * bind checks the four children in the order card, image, label, extra and builds the binding only
 * when every one is present. The first absent child aborts with a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.poster.maker.postermaker.flyer.designer.R;

import androidx.viewbinding.ViewBindings;

public final class ImageCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout extra;

  private ImageCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull ImageView image, @NonNull TextView label, @NonNull LinearLayout extra) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.label = label;
    this.extra = extra;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach whatever the argument, so that the inflated root, not the parent,
    // comes back for binding. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.U1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.X0;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.Y3;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.b4;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.a7;
      LinearLayout extra = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (extra == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout. Passing any other view
      // to bind fails here with a ClassCastException even after every child was found.
      return new ImageCardBinding((ConstraintLayout) rootView, card, image, label, extra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
