/*
 * View binding for a tabbed layout rooted in a LinearLayout. It holds a search bar and field,
 * filter and empty-state layouts, two RecyclerViews, a TabLayout, a ViewPager and two included
 * sections. bind looks up ten children by id in a fixed order, turns the two includes into
 * ShimmerBinding and ItemImageTextBinding through their own bind methods, and builds the holder
 * only when every lookup succeeds. A missing child raises NullPointerException carrying the
 * current id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.poster.maker.postermaker.flyer.designer.R;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class TabbedPagerBinding {
   /**
    * Private and reachable only through getRoot; bind casts the received view to LinearLayout.
    */
   private final LinearLayout rootView;

   public final RelativeLayout searchBar;

   public final EditText searchField;

   public final LinearLayout filterLayout;

   public final LinearLayout emptyLayout;

   public final RecyclerView firstList;

   public final RecyclerView secondList;

   /**
    * A nested ShimmerBinding, not a view; the included view under R.id.ib is reachable only
    * through it.
    */
   public final ShimmerBinding tabBar;

   public final TabLayout tabLayout;

   /**
    * Built from the view under R.id.hd, the same id that ContainerBinding and PlayerLayoutBinding
    * bind as ItemImageTextBinding.
    */
   public final ItemImageTextBinding toolbar;

   public final ViewPager viewPager;

   /**
    * Only bind calls this. The two RecyclerViews and the two LinearLayouts share types, so their
    * order must match the fields or the lists would be swapped without a compile error.
    */
   private TabbedPagerBinding(LinearLayout rootView, RelativeLayout searchBar,
           EditText searchField, LinearLayout filterLayout,
           LinearLayout emptyLayout, RecyclerView firstList,
           RecyclerView secondList, ShimmerBinding tabBar,
           TabLayout tabLayout, ItemImageTextBinding toolbar,
           ViewPager viewPager) {
     this.rootView = rootView;
     this.searchBar = searchBar;
     this.searchField = searchField;
     this.filterLayout = filterLayout;
     this.emptyLayout = emptyLayout;
     this.firstList = firstList;
     this.secondList = secondList;
     this.tabBar = tabBar;
     this.tabLayout = tabLayout;
     this.toolbar = toolbar;
     this.viewPager = viewPager;
   }

   public LinearLayout getRoot() {
     return rootView;
   }

   public static TabbedPagerBinding inflate(LayoutInflater inflater) {
     // The no-parent overload forces attachToParent to false, since attaching needs a parent.
     return inflate(inflater, null, false);
   }

   public static TabbedPagerBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
     // Inflates unattached, then adds the root to parent only when asked; with a null parent,
     // attachToParent must be false.
     View root = inflater.inflate(R.layout.o1, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   public static TabbedPagerBinding bind(View rootView) {
     int id;
     // id tracks the lookup in progress; for example, if only the second RecyclerView is absent,
     // the break leaves id at R.id.Ea for the message.
     missingId: {
       id = R.id.r;
       RelativeLayout searchBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
       if (searchBar == null) {
         break missingId;
       }

       id = R.id.T1;
       EditText searchField = (EditText) ViewBindings.findChildViewById(rootView, id);
       if (searchField == null) {
         break missingId;
       }

       // R.id.H6 also keys slot 9 in the shimmer grid bindings, but lookups here search only under
       // this root, so the shared id does not clash.
       id = R.id.H6;
       LinearLayout filterLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (filterLayout == null) {
         break missingId;
       }

       id = R.id.A6;
       LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (emptyLayout == null) {
         break missingId;
       }

       id = R.id.ia;
       RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
       if (firstList == null) {
         break missingId;
       }

       id = R.id.Ea;
       RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
       if (secondList == null) {
         break missingId;
       }

       id = R.id.ib;
       View tabBar = ViewBindings.findChildViewById(rootView, id);
       if (tabBar == null) {
         break missingId;
       }
       // ShimmerBinding.bind runs its own checks on the included view and may throw before the
       // later children are looked up.
       ShimmerBinding binding_tabBar = ShimmerBinding.bind(tabBar);

       id = R.id.Ub;
       TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
       if (tabLayout == null) {
         break missingId;
       }

       id = R.id.hd;
       View toolbar = ViewBindings.findChildViewById(rootView, id);
       if (toolbar == null) {
         break missingId;
       }
       // Same pattern as the tab bar: the include is found as a View, then bound by its own
       // binding class.
       ItemImageTextBinding binding_toolbar = ItemImageTextBinding.bind(toolbar);

       id = R.id.lh;
       ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
       if (viewPager == null) {
         break missingId;
       }

       // Reached only when all ten lookups succeeded; the root cast needs a LinearLayout top view.
       return new TabbedPagerBinding((LinearLayout) rootView, searchBar, searchField, filterLayout,
           emptyLayout, firstList, secondList, binding_tabBar, tabLayout, binding_toolbar,
           viewPager);
     }
     // The message is the fixed prefix followed by the resource name of the id that failed.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
