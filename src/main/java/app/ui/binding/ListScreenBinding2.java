/*
 * View binding for a list screen: a RelativeLayout root with layout containers, two progress bars,
 * four RecyclerViews, two text views and two included sub-layouts. inflate builds the tree from
 * the list_screen layout and hands it to bind. bind looks up each required view in a fixed order;
 * the first one that is absent stops the lookup and is reported by resource name in a
 * NullPointerException. The included sub-layouts are wrapped in ShimmerBinding and
 * ItemImageTextBinding and reached through headerBinding and footerBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;

import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding2 {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final RecyclerView thirdRecyclerView;

  /**
   * The root view itself, held a second time under this name; it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView fourthRecyclerView;

  /**
   * Binding built over the header_include view while bind runs.
   */
  @NonNull
  public final ShimmerBinding headerBinding;

  @NonNull
  public final ItemImageTextBinding footerBinding;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private ListScreenBinding2(@NonNull RelativeLayout rootView, @NonNull RelativeLayout containerLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout headerLayout, @NonNull ProgressBar loadingBar,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView secondRecyclerView,
      @NonNull RecyclerView thirdRecyclerView, @NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView fourthRecyclerView, @NonNull ShimmerBinding headerBinding,
      @NonNull ItemImageTextBinding footerBinding, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.constraintLayout = constraintLayout;
    this.progressBar = progressBar;
    this.headerLayout = headerLayout;
    this.loadingBar = loadingBar;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.thirdRecyclerView = thirdRecyclerView;
    this.rootLayout = rootLayout;
    this.fourthRecyclerView = fourthRecyclerView;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no parent-specific layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root layout parameters for
    // that parent without adding it. addView below attaches it only when asked, and then the
    // parent must not be null.
    View root = inflater.inflate(R.layout.list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each break leaves id on the view just looked up. For example, if the first three recycler
    // views are found but fourth_recycler_view is not, id is R.id.fourth_recycler_view when the
    // throw runs.
    missingId: {
      id = R.id.container_layout;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.second_recycler_view;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.third_recycler_view;
      RecyclerView thirdRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (thirdRecyclerView == null) {
        break missingId;
      }

      // rootLayout is the root itself, so it is cast instead of looked up. This cast and the one
      // in the return both need a RelativeLayout root; any other type throws ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.fourth_recycler_view;
      RecyclerView fourthRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fourthRecyclerView == null) {
        break missingId;
      }

      id = R.id.header_include;
      // The include's root is found as a plain View and handed to ShimmerBinding.bind. A missing
      // include is reported under header_include.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      ShimmerBinding binding_headerBinding = ShimmerBinding.bind(headerBinding);

      id = R.id.footer_include;
      // The footer include follows the same steps, with ItemImageTextBinding.
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      ItemImageTextBinding binding_footerBinding = ItemImageTextBinding.bind(footerBinding);

      // The title and subtitle are checked last. So when one of them is absent, every earlier
      // view, including both includes, has already been bound.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; rootView and rootLayout are passed as
      // the same object.
      return new ListScreenBinding2((RelativeLayout) rootView, containerLayout, constraintLayout, progressBar,
          headerLayout, loadingBar, recyclerView, secondRecyclerView, thirdRecyclerView, rootLayout,
          fourthRecyclerView, binding_headerBinding, binding_footerBinding, titleText, subtitleText);
    }
    // getResourceName gives the id as package:type/name, so the message names a resource rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
