/*
 * Inflates or binds a list screen with a header, a content layout, a RecyclerView, a shimmer
 * placeholder card and an item-style view. inflate adds the root to the parent only when asked,
 * then calls bind. bind resolves five ids in order and hands the two included views to their own
 * bindings. Unlike RefreshRecyclerBinding2, it resolves no refresh layout, although it shares the
 * R.id.g8, R.id.sb and R.id.hd lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;

import androidx.viewbinding.ViewBindings;

public final class ShimmerRecyclerBinding {
  private final LinearLayout rootView;

  public final RelativeLayout headerLayout;

  public final LinearLayout contentLayout;

  public final RecyclerView recyclerView;

  public final ShimmerCardBinding3 shimmerCardBinding;

  public final ItemImageTextBinding shimmerBinding;

  private ShimmerRecyclerBinding(LinearLayout rootView, RelativeLayout headerLayout,
      LinearLayout contentLayout, RecyclerView recyclerView,
      ShimmerCardBinding3 shimmerCardBinding, ItemImageTextBinding shimmerBinding) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.shimmerCardBinding = shimmerCardBinding;
    this.shimmerBinding = shimmerBinding;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent; the inflated root stays detached.
   */
  public static ShimmerRecyclerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives false, so the root is attached only through addView, which requires a
   * non-null parent.
   */
  public static ShimmerRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.u, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing id; the LinearLayout cast of the root happens only after all
   * five succeed.
   */
  public static ShimmerRecyclerBinding bind(View rootView) {
    // Leaving this block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.W7;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.g8;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.m9;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sb;
      // Looked up as a plain View so that a missing include is reported under R.id.sb before the
      // nested bind runs.
      View shimmerCardBinding = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCardBinding == null) {
        break missingId;
      }
      // The nested bind requires the card's own children and throws from there if any is missing.
      ShimmerCardBinding3 shimmerCard = ShimmerCardBinding3.bind(shimmerCardBinding);

      id = R.id.hd;
      View shimmerBinding = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBinding == null) {
        break missingId;
      }
      // The R.id.hd view is bound as an ItemImageTextBinding and stored in the field
      // shimmerBinding.
      ItemImageTextBinding emptyState = ItemImageTextBinding.bind(shimmerBinding);

      return new ShimmerRecyclerBinding((LinearLayout) rootView, headerLayout, contentLayout,
          recyclerView, shimmerCard, emptyState);
    }
    // id names the outer lookup that returned null; failures inside the nested binds never reach
    // this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
