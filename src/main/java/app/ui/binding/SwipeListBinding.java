/*
 * Binds a LinearLayout-rooted list screen: a RelativeLayout header, a LinearLayout footer, a
 * RecyclerView, a SwipeRefreshLayout and two included sub-layouts wrapped in ShimmerCardBinding3
 * and ItemImageTextBinding. inflate builds the tree from R.layout.s1 and passes it to bind. bind
 * resolves the children in a fixed order and returns a binding only when all six are present. The
 * first absent child ends the lookup with a NullPointerException that names its resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.poster.maker.postermaker.flyer.designer.R;

import androidx.viewbinding.ViewBindings;

public final class SwipeListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerCardBinding3 sharedPanel;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ItemImageTextBinding sharedFooter;

  private SwipeListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout headerLayout,
      @NonNull LinearLayout footerLayout, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerCardBinding3 sharedPanel, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ItemImageTextBinding sharedFooter) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
    this.sharedPanel = sharedPanel;
    this.refreshLayout = refreshLayout;
    this.sharedFooter = sharedFooter;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater has no parent to generate layout params from, and
    // the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards, which keeps root pointing at the inflated
    // view instead of the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.s1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.u7;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.g8;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.la;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sb;
      // Looked up as a plain View, then converted by ShimmerCardBinding3.bind; the nested binding,
      // not the raw view, is what gets stored.
      View sharedPanel = ViewBindings.findChildViewById(rootView, id);
      if (sharedPanel == null) {
        break missingId;
      }
      ShimmerCardBinding3 binding_sharedPanel = ShimmerCardBinding3.bind(sharedPanel);

      id = R.id.Qb;
      // Looked up after the nested panel was bound, so a missing refresh layout is reported only
      // once R.id.sb has passed.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.hd;
      View sharedFooter = ViewBindings.findChildViewById(rootView, id);
      if (sharedFooter == null) {
        break missingId;
      }
      ItemImageTextBinding binding_sharedFooter = ItemImageTextBinding.bind(sharedFooter);

      // The root cast requires the inflated top view to be a LinearLayout.
      return new SwipeListBinding((LinearLayout) rootView, headerLayout, footerLayout, recyclerView,
          binding_sharedPanel, refreshLayout, binding_sharedFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
