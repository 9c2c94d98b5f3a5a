/*
 * Binds an already inflated view whose top element is a LinearLayout. It offers no inflate method,
 * so the view always comes from elsewhere, such as a parent binding that passes its included child
 * to bind. Three children are required and cause a NullPointerException when missing. Three more
 * are looked up optionally and stored as null when absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.poster.maker.postermaker.flyer.designer.R;

import androidx.viewbinding.ViewBindings;

public final class ItemImageTextBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView captionText;

  // The search box of the search screen's toolbar (layout search_toolbar); null in the others
  public final LinearLayout searchContainer;

  /**
   * May be null, because its lookup is never checked. Callers must test it before use.
   */
  public final EditText searchInput;

  /**
   * May be null for the same reason as searchInput.
   */
  public final ImageView clearButton;

  private ItemImageTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull TextView captionText, LinearLayout searchContainer,
      EditText searchInput, ImageView clearButton) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.captionText = captionText;
    this.searchContainer = searchContainer;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
  }

  @NonNull
  public static ItemImageTextBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out on the first one missing.
    int id;
    // The three required lookups stop at the first null. id holds the failing view's id so the
    // exception message can name it.
    missingId: {
      id = R.id.o4;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.u4;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.Yd;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // These lookups have no break, so a layout without these ids still binds successfully and
      // the corresponding fields are null.
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, R.id.search_container);
      EditText searchInput = ViewBindings.findChildViewById(rootView, R.id.search_input);
      ImageView clearButton = ViewBindings.findChildViewById(rootView, R.id.clear_button);

      // The cast requires the root to be a LinearLayout.
      return new ItemImageTextBinding((LinearLayout) rootView, leftImage, rightImage, captionText,
          searchContainer, searchInput, clearButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
