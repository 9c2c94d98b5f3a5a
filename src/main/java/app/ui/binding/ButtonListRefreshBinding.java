/*
 * Inflates or binds a layout that holds a button, a container, a RecyclerView and a
 * SwipeRefreshLayout, and keeps typed references to each. inflate never lets the inflater attach
 * the view; it adds the root to the parent itself when asked and then passes the root to bind.
 * bind resolves the four ids in order and throws on the first one it cannot find. getRoot returns
 * the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.poster.maker.postermaker.flyer.designer.R;

import androidx.viewbinding.ViewBindings;

public final class ButtonListRefreshBinding {
  private final LinearLayout rootView;

  public final Button actionButton;

  public final LinearLayout container;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  private ButtonListRefreshBinding(LinearLayout rootView, Button actionButton,
      LinearLayout container, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing false to the inflater and calling addView afterwards means the root joins the parent
   * only when attachToParent is true. In that case parent must not be null, because addView is
   * called on it directly.
   */
  public static ButtonListRefreshBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.I1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is assigned just before its lookup, so if the labeled block is left early, id names
   * the view that was not found.
   */
  public static ButtonListRefreshBinding bind(View rootView) {
    // Leaving this block early means the view with the current id is missing.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants rather than the root itself, and returns
      // null when no view has the id.
      id = R.id.w;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.F6;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ka;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.Fb;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ButtonListRefreshBinding((LinearLayout) rootView, actionButton, container,
          recyclerView, refreshLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
