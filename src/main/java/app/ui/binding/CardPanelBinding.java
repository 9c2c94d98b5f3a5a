/*
 * Holds typed references to the views of one inflated layout whose root is a CardView: a
 * LinearLayout body and a nested panel wrapped in its own ShimmerCardBinding3. inflate builds the
 * view tree and then hands it to bind. bind looks up each required child by id in a fixed order
 * and fails with a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.poster.maker.postermaker.flyer.designer.R;

import androidx.viewbinding.ViewBindings;

public final class CardPanelBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final ShimmerCardBinding3 sharedPanel;

  private CardPanelBinding(@NonNull CardView rootView, @NonNull LinearLayout body,
      @NonNull ShimmerCardBinding3 sharedPanel) {
    this.rootView = rootView;
    this.body = body;
    this.sharedPanel = sharedPanel;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the root comes back rather than the parent.
    // Attaching is then done by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.j0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.H6;
      LinearLayout body = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.sb;
      View sharedPanel = ViewBindings.findChildViewById(rootView, id);
      if (sharedPanel == null) {
        break missingId;
      }
      ShimmerCardBinding3 binding_sharedPanel = ShimmerCardBinding3.bind(sharedPanel);

      return new CardPanelBinding((CardView) rootView, body, binding_sharedPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
