/*
 * Holds typed references to the children of a screen layout rooted at a ConstraintLayout,
 * including a list, a progress bar, three rows and a nested toolbar binding. inflate builds the
 * tree and passes it to bind. bind checks twelve required ids in a fixed order and wraps the
 * toolbar subtree in its own ShimmerBinding. It then either constructs the holder or throws naming
 * the first missing id. contentLayout is not a separate child: it is the root itself, so getRoot
 * and contentLayout return the same view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.poster.maker.postermaker.flyer.designer.R;

public final class ListScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bannerImage;

  /**
   * This is the same object as the root, assigned in bind from a cast of the root rather than
   * found by id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Kept as a plain View because bind does no cast for it, so any view class under this id is
   * accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  /**
   * Wraps the toolbar subtree; the children inside it are bound by ShimmerBinding.bind, not by
   * this class.
   */
  @NonNull
  public final ShimmerBinding toolbar;

  /**
   * The parameter order differs from the field order, and bind passes arguments by position.
   * Reordering either side still compiles but silently swaps fields of the same type, such as the
   * three LinearLayout rows.
   */
  private ListScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull ImageView logoImage,
      @NonNull AppCompatImageView bannerImage, @NonNull LinearLayout firstRow,
      @NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow,
      @NonNull ConstraintLayout contentLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout footerLayout,
      @NonNull ShimmerBinding toolbar, @NonNull TextView emptyText, @NonNull View divider) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.contentLayout = contentLayout;
    this.firstRow = firstRow;
    this.footerLayout = footerLayout;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.headerLayout = headerLayout;
    this.progressBar = progressBar;
    this.divider = divider;
    this.logoImage = logoImage;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; the view is added by hand below, so attachToParent of true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    // Lookups run top to bottom. For example, if the header and logo exist but the banner id is
    // absent, id holds the banner's id when the block is left, and that is the name reported.
    missingId: {
      id = R.id.b0;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.S2;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.j4;
      AppCompatImageView bannerImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.U6;
      LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.C7;
      LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.T7;
      LinearLayout thirdRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      // The content layout is the root itself, so it needs no lookup or null check. A root that is
      // not a ConstraintLayout throws ClassCastException here, before the later ids are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.s8;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.g9;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.H9;
      RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.hb;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the toolbar view's presence is checked above. Its inner children are bound by
      // ShimmerBinding.bind, which runs before the remaining lookups.
      ShimmerBinding binding_toolbar = ShimmerBinding.bind(toolbar);

      id = R.id.Ke;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.rh;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast again for the private root field; it is the same object as contentLayout.
      return new ListScreenBinding((ConstraintLayout) rootView, headerLayout, logoImage,
          bannerImage, firstRow, secondRow, thirdRow, contentLayout, progressBar, recyclerView,
          footerLayout, binding_toolbar, emptyText, divider);
    }
    // Reached only by break; the failing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
