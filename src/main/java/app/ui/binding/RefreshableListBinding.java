/*
 * Binds a layout whose LinearLayout root holds a toolbar layout, content and empty layouts, a
 * ProgressBar, a RecyclerView, a SwipeRefreshLayout and two included sub-layouts. inflate passes
 * the root to bind, which resolves these eight children in order and wraps the two includes in
 * ShimmerCardBinding3 and ItemImageTextBinding. The first id not found ends binding with a
 * NullPointerException naming it, so no public field of a returned instance is null.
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

public final class RefreshableListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final ItemImageTextBinding includedEmptyState;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ShimmerCardBinding3 includedToolbar;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Arguments follow bind's lookup order rather than field declaration order.
   */
  private RefreshableListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout toolbarLayout, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout emptyLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerCardBinding3 includedToolbar,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ItemImageTextBinding includedEmptyState) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.includedToolbar = includedToolbar;
    this.refreshLayout = refreshLayout;
    this.includedEmptyState = includedEmptyState;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshableListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the root has no parent and must be added to a container before it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this layout's root; parent only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.l1, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshableListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Lookups stop at the first absent view; if the ProgressBar is missing, id holds R.id.m8 and
    // the RecyclerView, refresh layout and empty-state include are never searched.
    missingId: {
      id = R.id.u7;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.C7;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.g8;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.m8;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sa;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sb;
      // CategoryPanelBinding looks up the same include id and wraps it in the same
      // ShimmerCardBinding3 type.
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      ShimmerCardBinding3 binding_includedToolbar = ShimmerCardBinding3.bind(includedToolbar);

      id = R.id.Hb;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.hd;
      // This is the same id and wrapper type as the footer in CategoryPanelBinding; here it is
      // held as the empty state.
      View includedEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (includedEmptyState == null) {
        break missingId;
      }
      ItemImageTextBinding binding_includedEmptyState = ItemImageTextBinding.bind(includedEmptyState);

      // The root must be a LinearLayout or the cast throws.
      return new RefreshableListBinding((LinearLayout) rootView, toolbarLayout, contentLayout,
          emptyLayout, progressBar, recyclerView, binding_includedToolbar, refreshLayout,
          binding_includedEmptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
