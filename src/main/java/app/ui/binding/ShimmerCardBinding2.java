/*
 * Binds a layout whose top element is a ConstraintLayout and exposes nine required children. These
 * are a CardView, two AppCompatImageViews, an ImageView, two TextViews, a RelativeLayout, a
 * ProgressBar and a ShimmerFrameLayout. inflate inflates the layout resource and passes the result
 * to bind, which is the only caller of the private constructor. bind checks the children one by
 * one in a fixed order. If any is missing, it throws a NullPointerException naming that view's id
 * instead of returning a partial binding.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.poster.maker.postermaker.flyer.designer.R;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class ShimmerCardBinding2 {
  /**
   * The root as passed to bind and cast to ConstraintLayout, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * A view from the Facebook Shimmer library. This binding only looks it up and stores it; it does
   * not start or stop it.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final AppCompatImageView rightIcon;

  /**
   * Private; bind supplies every argument only after checking that none is null.
   */
  private ShimmerCardBinding2(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView leftIcon, @NonNull ImageView thumbnail,
      @NonNull TextView titleText, @NonNull RelativeLayout contentLayout,
      @NonNull ProgressBar loadingBar, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView captionText, @NonNull AppCompatImageView rightIcon) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.leftIcon = leftIcon;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.loadingBar = loadingBar;
    this.shimmerLayout = shimmerLayout;
    this.captionText = captionText;
    this.rightIcon = rightIcon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, and attachment happens through the explicit addView.
    // A caller passing attachToParent as true must also pass a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.X1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerCardBinding2 bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out on the first one missing.
    int id;
    // The labelled block lets every null check share the single error path after it. Falling out
    // of the block is possible only by break, because its last statement returns.
    missingId: {
      id = R.id.X0;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.X3;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.Z3;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.f4;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.a7;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // For example, if the card, both icons, the thumbnail, the title and the content layout
      // resolve but R.id.l8 does not, control breaks here. The message then names R.id.l8, and the
      // last three lookups are not attempted.
      id = R.id.l8;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.fb;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.Gf;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.If;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root view must be a ConstraintLayout or
      // this cast throws.
      return new ShimmerCardBinding2((ConstraintLayout) rootView, cardView, leftIcon, thumbnail,
          titleText, contentLayout, loadingBar, shimmerLayout, captionText, rightIcon);
    }
    // Turns the numeric id left in id into its resource name so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
