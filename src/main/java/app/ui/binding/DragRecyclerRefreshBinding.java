/*
 * Inflates or binds a layout that holds a button, a container, a DragRecyclerView and a
 * SwipeRefreshLayout. inflate inflates without attaching, adds the root to the parent only on
 * request, and delegates to bind. bind looks up the four ids in a fixed order and builds the
 * holder only when every lookup succeeds. The id of the first missing view goes into a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.store.utils.dragview.DragRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class DragRecyclerRefreshBinding {
  private final LinearLayout rootView;

  public final Button actionButton;

  public final LinearLayout container;

  public final DragRecyclerView dragRecyclerView;

  public final SwipeRefreshLayout refreshLayout;

  private DragRecyclerRefreshBinding(LinearLayout rootView, Button actionButton,
      LinearLayout container, DragRecyclerView dragRecyclerView,
      SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.container = container;
    this.dragRecyclerView = dragRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is always given false, and the single addView call is the only place the root is
   * attached. A true attachToParent with a null parent fails at that call.
   */
  public static DragRecyclerRefreshBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.K1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. Each child lookup must also return the declared type, or its
   * cast throws before the null check runs.
   */
  public static DragRecyclerRefreshBinding bind(View rootView) {
    // Leaving this block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.w;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.G6;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ma;
      // The cast requires the view with this id to be a DragRecyclerView or a subclass of it; a
      // plain RecyclerView here would throw ClassCastException.
      DragRecyclerView dragRecyclerView = (DragRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (dragRecyclerView == null) {
        break missingId;
      }

      id = R.id.Fb;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new DragRecyclerRefreshBinding((LinearLayout) rootView, actionButton, container,
          dragRecyclerView, refreshLayout);
    }
    // id keeps the last value assigned before the break. For example, if the button and container
    // are found but the list is not, the message names R.id.ma.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
