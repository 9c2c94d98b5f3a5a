/*
 * Holds typed references into a list layout rooted at a LinearLayout, including a RecyclerView, a
 * SwipeRefreshLayout, a progress bar, several containers and three nested bindings for included
 * subtrees. inflate builds the tree and passes it to bind. bind resolves nine ids in a fixed order
 * and hands each included subtree to its own binding's bind. It then either constructs the holder
 * or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.poster.maker.postermaker.flyer.designer.R;

public final class RecyclerLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Binding for an included subtree; its children are resolved by ShimmerCardBinding3.bind.
   */
  @NonNull
  public final ShimmerCardBinding3 headerBar;

  /**
   * Binding for an included subtree; its children are resolved by ItemImageTextBinding.bind.
   */
  @NonNull
  public final ItemImageTextBinding footerBar;

  /**
   * Binding for an included subtree; its children are resolved by ButtonRowBinding3.bind.
   */
  @NonNull
  public final ButtonRowBinding3 searchBar;

  /**
   * The parameter order follows bind's lookup order, not the field order. The two LinearLayouts
   * are passed by position, and swapping them would still compile.
   */
  private RecyclerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout footerLayout, @NonNull ProgressBar progressBar,
      @NonNull ButtonRowBinding3 searchBar, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerCardBinding3 headerBar, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ItemImageTextBinding footerBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.headerBar = headerBar;
    this.footerBar = footerBar;
    this.searchBar = searchBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and the view is added by hand below, so attachToParent of true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.u1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    // Lookups and nested binds are interleaved. For example, if the search bar view exists, its
    // binding is built before the list is looked up, and a later missing id still ends with the
    // exception instead of a result.
    missingId: {
      id = R.id.u7;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.C7;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.g8;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.B8;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.E8;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // Only the presence of this view is checked above; its inner views are resolved by
      // ButtonRowBinding3.bind.
      ButtonRowBinding3 binding_searchBar = ButtonRowBinding3.bind(searchBar);

      id = R.id.Ha;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sb;
      View headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }
      // Runs only after the list was found; an absent refresh layout or footer id still aborts the
      // result.
      ShimmerCardBinding3 binding_headerBar = ShimmerCardBinding3.bind(headerBar);

      id = R.id.Rb;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.hd;
      View footerBar = ViewBindings.findChildViewById(rootView, id);
      if (footerBar == null) {
        break missingId;
      }
      ItemImageTextBinding binding_footerBar = ItemImageTextBinding.bind(footerBar);

      // The root cast is unchecked, so a root that is not a LinearLayout throws ClassCastException
      // after all lookups pass.
      return new RecyclerLayoutBinding((LinearLayout) rootView, headerLayout, contentLayout,
          footerLayout, progressBar, binding_searchBar, recyclerView, binding_headerBar,
          refreshLayout, binding_footerBar);
    }
    // Reached only by break; the failing id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
