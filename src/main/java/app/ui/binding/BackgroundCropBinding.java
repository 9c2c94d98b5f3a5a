/*
 * Wraps one inflated layout whose top element is a LinearLayout and exposes its seventeen required
 * child views as final fields: fifteen plain views and two nested bindings. Callers either call
 * inflate, which inflates the layout and hands the result to bind, or call bind directly on a view
 * inflated elsewhere. bind is the only path to the private constructor, so an instance exists only
 * when every lookup has succeeded. A missing child makes bind throw a NullPointerException that
 * names the id of the first missing view. The object holds no mutable state after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.poster.maker.postermaker.flyer.backgroundcrop.DrawView;
import app.poster.maker.postermaker.flyer.designer.R;

import com.alexvasilkov.gestures.views.GestureFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class BackgroundCropBinding {
  /**
   * Root view handed to bind and cast there, so the layout's top element must be a LinearLayout or
   * bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final GestureFrameLayout gestureFrame;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout canvasFrame;

  @NonNull
  public final ProgressBar busyBar;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final LinearLayout toolsLayout;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final RelativeLayout sliderLayout;

  /**
   * A nested binding built by passing the child view with id R.id.hb to ShimmerBinding.bind, not
   * the raw view itself.
   */
  @NonNull
  public final ShimmerBinding optionsBinding;

  @NonNull
  public final SeekBar opacitySeekBar;

  @NonNull
  public final TextView valueText;

  /**
   * A nested binding built from the child view with id R.id.hd through ItemImageTextBinding.bind.
   */
  @NonNull
  public final ItemImageTextBinding sliderBinding;

  @NonNull
  public final ImageView maskImage;

  @NonNull
  public final Button saveButton;

  /**
   * Private, so the only caller is bind, which passes a non-null value for every argument.
   */
  private BackgroundCropBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull DrawView drawView, @NonNull FrameLayout topFrame,
      @NonNull GestureFrameLayout gestureFrame, @NonNull LinearLayout bottomLayout,
      @NonNull FrameLayout canvasFrame, @NonNull ProgressBar busyBar, @NonNull Button applyButton,
      @NonNull LinearLayout toolsLayout, @NonNull ImageView previewImage,
      @NonNull RelativeLayout sliderLayout, @NonNull ShimmerBinding optionsBinding,
      @NonNull SeekBar opacitySeekBar, @NonNull TextView valueText,
      @NonNull ItemImageTextBinding sliderBinding, @NonNull ImageView maskImage,
      @NonNull Button saveButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.drawView = drawView;
    this.topFrame = topFrame;
    this.gestureFrame = gestureFrame;
    this.bottomLayout = bottomLayout;
    this.canvasFrame = canvasFrame;
    this.busyBar = busyBar;
    this.applyButton = applyButton;
    this.toolsLayout = toolsLayout;
    this.previewImage = previewImage;
    this.sliderLayout = sliderLayout;
    this.optionsBinding = optionsBinding;
    this.opacitySeekBar = opacitySeekBar;
    this.valueText = valueText;
    this.sliderBinding = sliderBinding;
    this.maskImage = maskImage;
    this.saveButton = saveButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that it can supply layout params, with attachment left to the
    // explicit addView below. When attachToParent is true the parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundCropBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out on the first one missing.
    int id;
    missingId: {
      id = R.id.n;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.L1;
      DrawView drawView = ViewBindings.findChildViewById(rootView, id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.M1;
      FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = R.id.e2;
      GestureFrameLayout gestureFrame = ViewBindings.findChildViewById(rootView, id);
      if (gestureFrame == null) {
        break missingId;
      }

      id = R.id.U6;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.X7;
      FrameLayout canvasFrame = ViewBindings.findChildViewById(rootView, id);
      if (canvasFrame == null) {
        break missingId;
      }

      id = R.id.Y7;
      ProgressBar busyBar = ViewBindings.findChildViewById(rootView, id);
      if (busyBar == null) {
        break missingId;
      }

      id = R.id.d8;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.e8;
      LinearLayout toolsLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolsLayout == null) {
        break missingId;
      }

      id = R.id.t9;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.H9;
      RelativeLayout sliderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sliderLayout == null) {
        break missingId;
      }

      id = R.id.hb;
      // Found as a generic View because it is turned into a binding rather than stored directly.
      // Only its presence is checked here.
      View optionsBinding = ViewBindings.findChildViewById(rootView, id);
      if (optionsBinding == null) {
        break missingId;
      }
      // Any failure in binding this child's own views comes from ShimmerBinding.bind and is not
      // caught here.
      ShimmerBinding binding_optionsBinding = ShimmerBinding.bind(optionsBinding);

      id = R.id.Ab;
      SeekBar opacitySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (opacitySeekBar == null) {
        break missingId;
      }

      id = R.id.Wc;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.hd;
      View sliderBinding = ViewBindings.findChildViewById(rootView, id);
      if (sliderBinding == null) {
        break missingId;
      }
      ItemImageTextBinding binding_sliderBinding = ItemImageTextBinding.bind(sliderBinding);

      id = R.id.Rg;
      ImageView maskImage = ViewBindings.findChildViewById(rootView, id);
      if (maskImage == null) {
        break missingId;
      }

      id = R.id.zh;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups have returned non-null. The root is cast last, so a
      // root of the wrong type surfaces only after the children are found.
      return new BackgroundCropBinding((LinearLayout) rootView, cancelButton, drawView, topFrame,
          gestureFrame, bottomLayout, canvasFrame, busyBar, applyButton, toolsLayout, previewImage,
          sliderLayout, binding_optionsBinding, opacitySeekBar, valueText, binding_sliderBinding,
          maskImage, saveButton);
    }
    // Reached only through a break. getResourceName turns the numeric id kept in id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
