/*
 * Gives typed access to the views of a layout whose LinearLayout root holds a Button, a
 * DragRecyclerView, a nested LinearLayout and a SwipeRefreshLayout. inflate creates the view tree
 * and always delegates to bind. bind looks up the four children by id and builds the binding only
 * when all of them are present; otherwise it throws an exception naming the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.store.utils.dragview.DragRecyclerView;

public final class SwipeRecyclerBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final DragRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  private final LinearLayout rootView;

  private SwipeRecyclerBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull DragRecyclerView recyclerView, @NonNull LinearLayout contentLayout,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.button = button;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that the inflater can derive layout params, and attach stays
    // false. Manual attaching happens below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.B1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeRecyclerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // After any break, id still holds the id whose lookup returned null, because it is set right
    // before each lookup, for example R.id.J1 when the recycler view is absent.
    missingId: {
      id = R.id.w;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.J1;
      DragRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.E6;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.Gb;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // LinearLayout surfaces as ClassCastException, not as a missing-view error.
      return new SwipeRecyclerBinding((LinearLayout) rootView, button, recyclerView, contentLayout,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
