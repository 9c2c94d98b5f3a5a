/*
 * Gives typed access to the views of one inflated layout: a RelativeLayout root holding an
 * ImageView, two AppCompatImageViews, a ProgressBar and a TextView. inflate builds the view tree
 * from the layout resource and always hands it to bind. bind resolves each child by id and returns
 * a binding whose fields are all non-null, or throws an exception that names the first id it could
 * not find. getRoot returns the same view object that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import app.poster.maker.postermaker.flyer.designer.R;

public final class ImageProgressBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppCompatImageView imageTV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView secondaryImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  private final RelativeLayout rootView;

  private ImageProgressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconView,
      @NonNull AppCompatImageView imageTV, @NonNull ProgressBar progressBar,
      @NonNull AppCompatImageView secondaryImage, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.imageTV = imageTV;
    this.progressBar = progressBar;
    this.secondaryImage = secondaryImage;
    this.labelText = labelText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent with attach set to false, so it can derive the root's layout
    // params from the parent but returns the layout root itself; attaching is done below only on
    // request, and then parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.g1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageProgressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Only the return at the end of this labelled block produces a result, and every break skips
    // it. id is assigned just before each lookup, so after a break it still holds the id that
    // failed, for example R.id.S3 when the ProgressBar is absent.
    missingId: {
      id = R.id.r3;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.R3;
      AppCompatImageView imageTV = ViewBindings.findChildViewById(rootView, id);
      if (imageTV == null) {
        break missingId;
      }

      id = R.id.S3;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.T3;
      AppCompatImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = R.id.Of;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The cast happens only after all five children are found, so a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view error.
      return new ImageProgressBinding((RelativeLayout) rootView, iconView, imageTV, progressBar,
          secondaryImage, labelText);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
