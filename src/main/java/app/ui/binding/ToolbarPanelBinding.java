/*
 * Binds a LinearLayout-rooted panel made of a RelativeLayout header, a LinearLayout body and an
 * included sub-layout wrapped in ShimmerCardBinding3. Both inflate overloads funnel into bind.
 * bind resolves the three children in the order header, body, included panel and builds the
 * binding only when all are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.poster.maker.postermaker.flyer.designer.R;

import androidx.viewbinding.ViewBindings;

public final class ToolbarPanelBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final ShimmerCardBinding3 sharedPanel;

  private ToolbarPanelBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout header,
      @NonNull LinearLayout body, @NonNull ShimmerCardBinding3 sharedPanel) {
    this.rootView = rootView;
    this.header = header;
    this.body = body;
    this.sharedPanel = sharedPanel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the returned root still has to be placed in
    // a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.M, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.u7;
      RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.g8;
      LinearLayout body = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.sb;
      View sharedPanel = ViewBindings.findChildViewById(rootView, id);
      if (sharedPanel == null) {
        break missingId;
      }
      // The included view's binding is built only after its root view is found; the nested binding
      // object is what the sharedPanel field holds.
      ShimmerCardBinding3 binding_sharedPanel = ShimmerCardBinding3.bind(sharedPanel);

      return new ToolbarPanelBinding((LinearLayout) rootView, header, body, binding_sharedPanel);
    }
    // For example, if the header resolves but R.id.g8 does not, id is R.id.g8 here and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
