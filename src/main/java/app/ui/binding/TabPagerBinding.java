/*
 * Binds a LinearLayout-rooted screen with a search bar and EditText, two LinearLayout panels, two
 * RecyclerViews, a TabLayout, a ViewPager and two included sub-layouts wrapped in ShimmerBinding
 * and ItemImageTextBinding. inflate builds the tree from R.layout.t1 and passes it to bind, the
 * only place the binding is constructed. bind checks the ten children in a fixed sequence and
 * stops at the first one it cannot find, so every public field of a returned binding is set.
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
import androidx.viewpager.widget.ViewPager;

import app.poster.maker.postermaker.flyer.designer.R;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class TabPagerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final RecyclerView listA;

  @NonNull
  public final RecyclerView listB;

  @NonNull
  public final ShimmerBinding sharedTabBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ItemImageTextBinding sharedFooter;

  @NonNull
  public final ViewPager pager;

  private TabPagerBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout searchBar,
      @NonNull EditText searchInput, @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout rightPanel, @NonNull RecyclerView listA, @NonNull RecyclerView listB,
      @NonNull ShimmerBinding sharedTabBar, @NonNull TabLayout tabLayout,
      @NonNull ItemImageTextBinding sharedFooter, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.searchInput = searchInput;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.listA = listA;
    this.listB = listB;
    this.sharedTabBar = sharedTabBar;
    this.tabLayout = tabLayout;
    this.sharedFooter = sharedFooter;
    this.pager = pager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that inflate returns the layout root itself, which bind needs.
    // A true attachToParent then adds it with addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.t1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup; on a break it still refers to the view that was not found.
    int id;
    missingId: {
      id = R.id.r;
      RelativeLayout searchBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.T1;
      // The cast to EditText fails with a ClassCastException if the view under R.id.T1 is of
      // another type; that case is not turned into the missing-view error.
      EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.H6;
      LinearLayout leftPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.B6;
      LinearLayout rightPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.ha;
      RecyclerView listA = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listA == null) {
        break missingId;
      }

      id = R.id.Ea;
      RecyclerView listB = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listB == null) {
        break missingId;
      }

      id = R.id.ib;
      View sharedTabBar = ViewBindings.findChildViewById(rootView, id);
      if (sharedTabBar == null) {
        break missingId;
      }
      // Nested lookup: the View found under R.id.ib is handed to ShimmerBinding.bind. Anything
      // that bind throws leaves this method before the TabLayout is checked.
      ShimmerBinding binding_sharedTabBar = ShimmerBinding.bind(sharedTabBar);

      id = R.id.Ub;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.hd;
      View sharedFooter = ViewBindings.findChildViewById(rootView, id);
      if (sharedFooter == null) {
        break missingId;
      }
      ItemImageTextBinding binding_sharedFooter = ItemImageTextBinding.bind(sharedFooter);

      id = R.id.lh;
      // The last check; for example, if only the ViewPager is missing, nine lookups pass and the
      // message names R.id.lh.
      ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new TabPagerBinding((LinearLayout) rootView, searchBar, searchInput, leftPanel,
          rightPanel, listA, listB, binding_sharedTabBar, tabLayout, binding_sharedFooter, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
