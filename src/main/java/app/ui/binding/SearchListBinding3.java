/*
 * Binds a layout whose top element is a LinearLayout and exposes eight required children: an
 * image, a SearchView, a linear layout, a ProgressBar, a RecyclerView, a SwipeRefreshLayout and
 * two TextViews. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor. bind resolves the children in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. Once built, the binding only holds references.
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

public final class SearchListBinding3 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayout emptyStateLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Private, so every instance comes out of bind with all eight fields non-null.
   */
  private SearchListBinding3(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull SearchView searchView, @NonNull LinearLayout emptyStateLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.searchView = searchView;
    this.emptyStateLayout = emptyStateLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the parent must be
    // non-null, since the root is added with addView.
    View root = inflater.inflate(R.layout.w1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding3 bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out on the first one missing.
    int id;
    // Each lookup first stores its id in id. A null result breaks out of the block with that id
    // still set. For example, if every view up to R.id.y8 resolves but R.id.Aa does not, the
    // message names R.id.Aa and the remaining lookups are skipped.
    missingId: {
      // R.id.o4 is also the first required id in ItemImageTextBinding, so that id appears in more
      // than one bound layout.
      id = R.id.o4;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.e5;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.C7;
      LinearLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.y8;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.Aa;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.Nb;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // R.id.Yd is likewise required by ItemImageTextBinding as its TextView.
      id = R.id.Yd;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Rf;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. The root must be a LinearLayout or the cast
      // throws.
      return new SearchListBinding3((LinearLayout) rootView, backImage, searchView, emptyStateLayout,
          progressBar, recyclerView, refreshLayout, titleText, subtitleText);
    }
    // Reached only through a break. It converts the id of the missing view into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
