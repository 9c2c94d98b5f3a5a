/*
 * Holds the views of R.layout.r1, a LinearLayout screen with a back image, a SearchView, a
 * RecyclerView, a SwipeRefreshLayout, a ProgressBar, a LinearLayout and two text views. inflate
 * creates the views and passes the root to bind. bind resolves all eight children by ID before
 * constructing, so the holder either has every view or is not created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.poster.maker.postermaker.flyer.designer.R;
import androidx.viewbinding.ViewBindings;

public final class SearchListBinding2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order matches bind's lookup order rather than field order, so the constructor
   * and the call at the end of bind must change together.
   */
  private SearchListBinding2(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull SearchView searchView, @NonNull LinearLayout emptyLayout,
      @NonNull ProgressBar loadingBar, @NonNull RecyclerView listView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView emptyText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.searchView = searchView;
    this.emptyLayout = emptyLayout;
    this.loadingBar = loadingBar;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params; attaching is the separate addView step, which needs a
   * non-null parent.
   */
  @NonNull
  public static SearchListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.r1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding2 bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id before its lookup. If R.id.Ca is missing, for example, the message
    // names R.id.Ca even when later IDs are absent as well.
    missingId: {
      id = R.id.o4;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.e5;
      // The assignment expects the androidx.appcompat SearchView. A different View type under
      // R.id.e5 makes this line throw ClassCastException instead of reaching the missing-ID
      // message.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.C7;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.A8;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.Ca;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.Pb;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.Yd;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.Sf;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SearchListBinding2((LinearLayout) rootView, backButton, searchView, emptyLayout,
          loadingBar, listView, refreshLayout, emptyText, titleText);
    }
    // Turns the failing numeric ID into a resource name so the exception points at the exact
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
