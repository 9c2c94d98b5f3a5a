/*
 * Collects the children of a pager screen layout rooted at a ConstraintLayout into public fields,
 * including a ViewPager2, several images and text views, and a nested toolbar binding. inflate
 * creates the tree and hands it to bind. bind looks up fourteen ids in a fixed order and binds the
 * toolbar subtree through ShimmerBinding. It then either builds the holder or throws naming the
 * first id it could not find. The container field is the root view itself rather than a looked-up
 * child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBindings;

import app.poster.maker.postermaker.flyer.designer.R;

public final class PagerLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Refers to the same view as the root; set in bind from a cast of the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RelativeLayout overlay;

  /**
   * Holds the bindings for the toolbar subtree; those children are resolved by ShimmerBinding, not
   * by this class.
   */
  @NonNull
  public final ShimmerBinding toolbar;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * bind passes the arguments by position, and many share a type: four LinearLayouts, three
   * ImageViews, two RelativeLayouts, two ConstraintLayouts and two TextViews. Swapping any two of
   * the same type compiles but attaches the views to the wrong fields.
   */
  private PagerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomBar,
      @NonNull LinearLayout contentLayout, @NonNull ImageView footerImage,
      @NonNull ImageView backgroundImage, @NonNull ImageView previewImage,
      @NonNull LinearLayout closeLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull LinearLayout toolbarLayout, @NonNull ConstraintLayout container,
      @NonNull RelativeLayout topBar, @NonNull ShimmerBinding toolbar,
      @NonNull RelativeLayout overlay, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.contentLayout = contentLayout;
    this.footerImage = footerImage;
    this.backgroundImage = backgroundImage;
    this.previewImage = previewImage;
    this.closeLayout = closeLayout;
    this.headerLayout = headerLayout;
    this.container = container;
    this.overlay = overlay;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.topBar = topBar;
    this.pager = pager;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and the view is added by hand below, so attachToParent of true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    // Any missing child breaks out of this labeled block, and id still holds the failing lookup.
    // For example, a layout lacking only the pager passes thirteen lookups and then reports the
    // pager's id.
    missingId: {
      id = R.id.T;
      LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.a0;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.b0;
      ImageView footerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      id = R.id.i3;
      ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.q3;
      ImageView previewImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.i6;
      LinearLayout closeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.j6;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.U6;
      LinearLayout toolbarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root doubles as the container. A root of another type throws ClassCastException here,
      // before the remaining ids are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.H9;
      RelativeLayout topBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.hb;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view's presence is checked first. Its inner children are then bound by
      // ShimmerBinding.bind before the overlay lookup runs.
      ShimmerBinding binding_toolbar = ShimmerBinding.bind(toolbar);

      id = R.id.yb;
      RelativeLayout overlay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.ic;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.qc;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.wh;
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast again for the private root field; it is the same object as container.
      return new PagerLayoutBinding((ConstraintLayout) rootView, bottomBar, contentLayout,
          footerImage, backgroundImage, previewImage, closeLayout, headerLayout, toolbarLayout,
          container, topBar, binding_toolbar, overlay, titleText, subtitleText, pager);
    }
    // Reached only by break; the numeric id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
