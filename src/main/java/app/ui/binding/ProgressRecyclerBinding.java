/*
 * Inflates or binds a RelativeLayout screen that holds a content layout, a progress bar, a
 * RecyclerView and a SwipeRefreshLayout. inflate creates the view unattached, adds it to the
 * parent only on request, and passes it to bind. bind checks the four ids in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.poster.maker.postermaker.flyer.designer.R;

import androidx.viewbinding.ViewBindings;

public final class ProgressRecyclerBinding {
  private final RelativeLayout rootView;

  public final LinearLayout contentLayout;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  private ProgressRecyclerBinding(RelativeLayout rootView, LinearLayout contentLayout,
      ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing false to the inflater keeps the parent's layout params while leaving attachment to the
   * optional addView. That call requires a non-null parent when attachToParent is true.
   */
  public static ProgressRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.J1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout; the cast happens only after all four child lookups succeed.
   */
  public static ProgressRecyclerBinding bind(View rootView) {
    // Leaving this block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.C7;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The progress bar id is checked only after the content layout is found. If both are absent,
      // the message names R.id.C7 and not R.id.q8.
      id = R.id.q8;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ta;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.Jb;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ProgressRecyclerBinding((RelativeLayout) rootView, contentLayout, progressBar,
          recyclerView, refreshLayout);
    }
    // Only a break from the labeled block leads here, and id holds the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
