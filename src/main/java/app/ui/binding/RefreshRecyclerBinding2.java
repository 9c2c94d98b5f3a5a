/*
 * Inflates or binds a list screen: a header, a content layout, a RecyclerView, a shimmer
 * placeholder card, a SwipeRefreshLayout and an item-style state view. bind resolves six ids in
 * order. For the two included views, it first finds each child and then binds it with its own
 * binding class. A missing view at either level raises a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.poster.maker.postermaker.flyer.designer.R;

import androidx.viewbinding.ViewBindings;

public final class RefreshRecyclerBinding2 {
  private final LinearLayout rootView;

  public final RelativeLayout headerLayout;

  public final LinearLayout contentLayout;

  public final RecyclerView recyclerView;

  public final ShimmerCardBinding3 shimmerCardBinding;

  public final SwipeRefreshLayout refreshLayout;

  public final ItemImageTextBinding stateBinding;

  private RefreshRecyclerBinding2(LinearLayout rootView, RelativeLayout headerLayout,
      LinearLayout contentLayout, RecyclerView recyclerView,
      ShimmerCardBinding3 shimmerCardBinding, SwipeRefreshLayout refreshLayout,
      ItemImageTextBinding stateBinding) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.shimmerCardBinding = shimmerCardBinding;
    this.refreshLayout = refreshLayout;
    this.stateBinding = stateBinding;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent; the inflated root stays detached.
   */
  public static RefreshRecyclerBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the root. addView runs only when attachToParent is true, and the
   * parent must then be non-null.
   */
  public static RefreshRecyclerBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.j1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first failure, so later ids are not checked once one is missing.
   */
  public static RefreshRecyclerBinding2 bind(View rootView) {
    // Leaving this block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.u7;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.g8;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ga;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sb;
      // Found as a plain View first so that its own absence is reported under R.id.sb before the
      // nested bind runs.
      View shimmerCardBinding = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCardBinding == null) {
        break missingId;
      }
      // Nested bind that requires its own card, content layout and shimmer views. For example, if
      // R.id.sb is present but has no R.id.k2 child, ShimmerCardBinding3.bind throws naming
      // R.id.k2, and the rest of this method never runs.
      ShimmerCardBinding3 shimmerCard = ShimmerCardBinding3.bind(shimmerCardBinding);

      id = R.id.Db;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.hd;
      View stateBinding = ViewBindings.findChildViewById(rootView, id);
      if (stateBinding == null) {
        break missingId;
      }
      // Nested bind that checks the children of the view with id R.id.hd.
      ItemImageTextBinding state = ItemImageTextBinding.bind(stateBinding);

      // The root cast happens only here, after all six lookups succeed, and requires the root to
      // be a LinearLayout.
      return new RefreshRecyclerBinding2((LinearLayout) rootView, headerLayout, contentLayout,
          recyclerView, shimmerCard, refreshLayout, state);
    }
    // id holds the id of the outer lookup that returned null; failures inside the nested bind
    // calls throw from there and never reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
