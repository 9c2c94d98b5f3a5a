/*
 * Binds a layout whose LinearLayout root holds a search layout with an EditText, filter and sort
 * layouts, two RecyclerViews, a TabLayout, a ViewPager and two included sub-layouts. inflate hands
 * the root to bind, which resolves ten children in order, wrapping the includes in ShimmerBinding
 * and ItemImageTextBinding. The first id that cannot be found aborts binding with a
 * NullPointerException naming its resource. Callers then work through the public final fields,
 * each set once by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.poster.maker.postermaker.flyer.designer.R;

import com.google.android.material.tabs.TabLayout;

public final class SearchTabsBinding2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final ItemImageTextBinding includedEmptyState;

  @NonNull
  public final ShimmerBinding includedSearch;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final RecyclerView suggestionsList;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager pager;

  /**
   * Argument order mirrors bind's lookup order, not the field declaration order.
   */
  private SearchTabsBinding2(@NonNull LinearLayout rootView, @NonNull RelativeLayout searchLayout,
      @NonNull EditText searchInput, @NonNull LinearLayout filterLayout,
      @NonNull LinearLayout sortLayout, @NonNull RecyclerView resultsList,
      @NonNull RecyclerView suggestionsList, @NonNull ShimmerBinding includedSearch,
      @NonNull TabLayout tabs, @NonNull ItemImageTextBinding includedEmptyState,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.searchInput = searchInput;
    this.filterLayout = filterLayout;
    this.sortLayout = sortLayout;
    this.resultsList = resultsList;
    this.suggestionsList = suggestionsList;
    this.includedSearch = includedSearch;
    this.tabs = tabs;
    this.includedEmptyState = includedEmptyState;
    this.pager = pager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTabsBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTabsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind gets this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.m1, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTabsBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // If the TabLayout lookup fails, id still holds R.id.Ub and the empty-state include and pager
    // are never searched.
    missingId: {
      id = R.id.r;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.T1;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // CategoryPanelBinding and RecyclerListBindingImpl also use R.id.H6; the id can be reused
      // across layouts because each lookup is scoped to the given root.
      id = R.id.H6;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.z6;
      LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.ha;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.Ea;
      RecyclerView suggestionsList = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsList == null) {
        break missingId;
      }

      id = R.id.ib;
      // Wrapped in ShimmerBinding rather than the ShimmerCardBinding3 used for includes elsewhere
      // in this package; its children are reached through that binding.
      View includedSearch = ViewBindings.findChildViewById(rootView, id);
      if (includedSearch == null) {
        break missingId;
      }
      ShimmerBinding binding_includedSearch = ShimmerBinding.bind(includedSearch);

      id = R.id.Ub;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.hd;
      View includedEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (includedEmptyState == null) {
        break missingId;
      }
      ItemImageTextBinding binding_includedEmptyState = ItemImageTextBinding.bind(includedEmptyState);

      id = R.id.lh;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout.
      return new SearchTabsBinding2((LinearLayout) rootView, searchLayout, searchInput,
          filterLayout, sortLayout, resultsList, suggestionsList, binding_includedSearch, tabs,
          binding_includedEmptyState, pager);
    }
    // The resource-name lookup runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
