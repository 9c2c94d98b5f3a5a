/*
 * Gives typed access to the views of a layout whose RelativeLayout root holds fifteen children: a
 * Button, two AppCompatImageViews, five LottieAnimationViews, three TextViews, an
 * AppCompatTextView, a LinearLayout and two nested RelativeLayouts. Both inflate overloads build
 * the tree and end in bind, which resolves the children by id in a fixed order and stops at the
 * first one that is absent. The root is exposed twice, through getRootView and through the public
 * rootLayout field, and both refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.poster.maker.postermaker.flyer.designer.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieControlsBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LottieAnimationView animation1;

  @NonNull
  public final LottieAnimationView animation2;

  @NonNull
  public final LottieAnimationView animation3;

  @NonNull
  public final LottieAnimationView animation4;

  @NonNull
  public final LottieAnimationView animation5;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * This view is not looked up by id: bind sets it by casting the root view, so it is the same
   * instance that getRootView returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only bind calls this constructor. The arguments follow bind's lookup order rather than the
   * order of the field declarations, and rootView and rootLayout receive the same instance.
   */
  private LottieControlsBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull AppCompatImageView imageView, @NonNull LottieAnimationView animation1,
      @NonNull LottieAnimationView animation2, @NonNull LottieAnimationView animation3,
      @NonNull LottieAnimationView animation4, @NonNull LottieAnimationView animation5,
      @NonNull RelativeLayout rootLayout, @NonNull AppCompatImageView closeImage,
      @NonNull RelativeLayout contentLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView captionText,
      @NonNull RelativeLayout bottomLayout, @NonNull LinearLayout buttonRow,
      @NonNull AppCompatTextView actionText) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.animation1 = animation1;
    this.animation2 = animation2;
    this.animation3 = animation3;
    this.animation4 = animation4;
    this.animation5 = animation5;
    this.rootLayout = rootLayout;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.bottomLayout = bottomLayout;
    this.buttonRow = buttonRow;
    this.actionText = actionText;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static LottieControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root gets
    // none, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root rather than the parent. The
    // attach step below runs only when asked, and parent must then be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.M0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieControlsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Every break skips the return and falls through to the throw below. Because id is reassigned
    // just before each lookup, it then names the failing view, for example R.id.F5 when the third
    // animation view is absent.
    missingId: {
      id = R.id.K0;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.Z4;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.D5;
      LottieAnimationView animation1 = ViewBindings.findChildViewById(rootView, id);
      if (animation1 == null) {
        break missingId;
      }

      id = R.id.E5;
      LottieAnimationView animation2 = ViewBindings.findChildViewById(rootView, id);
      if (animation2 == null) {
        break missingId;
      }

      id = R.id.F5;
      LottieAnimationView animation3 = ViewBindings.findChildViewById(rootView, id);
      if (animation3 == null) {
        break missingId;
      }

      id = R.id.G5;
      LottieAnimationView animation4 = ViewBindings.findChildViewById(rootView, id);
      if (animation4 == null) {
        break missingId;
      }

      id = R.id.H5;
      LottieAnimationView animation5 = ViewBindings.findChildViewById(rootView, id);
      if (animation5 == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a root of the wrong type throws ClassCastException
      // only after the first seven children are found; an earlier missing child is reported first.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.R8;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.S8;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.T8;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.U8;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.V8;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.W8;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.zb;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.xf;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // rootLayout is passed twice, first as the private root and again for the public field of
      // the same name.
      return new LottieControlsBinding(rootLayout, button, imageView, animation1, animation2,
          animation3, animation4, animation5, rootLayout, closeImage, contentLayout, titleText,
          subtitleText, captionText, bottomLayout, buttonRow, actionText);
    }
    // getResourceName converts the stored numeric id into its resource name so that the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
