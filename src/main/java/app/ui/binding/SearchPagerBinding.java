/*
 * Binds the layout R.layout.k1 into typed references: a search area with an EditText, two side
 * LinearLayouts, two RecyclerViews, a TabLayout and a ViewPager. It also holds two included
 * layouts, which are wrapped by ShimmerBinding and ItemImageTextBinding rather than kept as raw
 * views. inflate creates the tree and passes it to bind. bind looks up each child in a fixed order
 * and builds the holder only when all ten are present, casting the root to LinearLayout. The
 * constructor is private and only bind calls it, so every public field of an instance is non-null.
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

public final class SearchPagerBinding {
    /**
     * leftLayout is bound to R.id.H6 and rightLayout to R.id.y6. bind passes H6 before y6, and the
     * constructor assigns them in that order.
     */
    public final LinearLayout leftLayout;
    /**
     * firstList comes from R.id.ha and secondList from R.id.Ea.
     */
    public final RecyclerView firstList;
    public final TabLayout tabLayout;
    /**
     * Wrapper for the included view under R.id.hd, built by ItemImageTextBinding.bind.
     */
    public final ItemImageTextBinding progressLayout;
    public final RelativeLayout searchLayout;
    public final EditText searchInput;
    /**
     * Wrapper for the included view under R.id.ib, built by ShimmerBinding.bind.
     */
    public final ShimmerBinding toolbar;
    public final LinearLayout rightLayout;
    public final RecyclerView secondList;
    public final ViewPager viewPager;
    private final LinearLayout rootView;

    private SearchPagerBinding(LinearLayout linearLayout, RelativeLayout relativeLayout, EditText editText, LinearLayout linearLayout2, LinearLayout linearLayout3, RecyclerView recyclerView, RecyclerView recyclerView2, ShimmerBinding includeFirstBinding, TabLayout tabLayout2, ItemImageTextBinding includeStateBinding, ViewPager viewPager2) {
        this.rootView = linearLayout;
        this.searchLayout = relativeLayout;
        this.searchInput = editText;
        this.leftLayout = linearLayout2;
        this.rightLayout = linearLayout3;
        this.firstList = recyclerView;
        this.secondList = recyclerView2;
        this.toolbar = includeFirstBinding;
        this.tabLayout = tabLayout2;
        this.progressLayout = includeStateBinding;
        this.viewPager = viewPager2;
    }

    public static SearchPagerBinding bind(View view) {
        // Checks run in the order r, T1, H6, y6, ha, Ea, ib, Ub, hd, lh. Because i tracks the
        // current ID, the thrown message names the first one missing.
        int i = R.id.r;
        RelativeLayout relativeLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (relativeLayout != null) {
            i = R.id.T1;
            EditText editText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (editText != null) {
                i = R.id.H6;
                LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (linearLayout != null) {
                    i = R.id.y6;
                    LinearLayout linearLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (linearLayout2 != null) {
                        i = R.id.ha;
                        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (recyclerView != null) {
                            i = R.id.Ea;
                            RecyclerView recyclerView2 = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (recyclerView2 != null) {
                                i = R.id.ib;
                                View toolbarView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (toolbarView != null) {
                                    // The included layout is bound before R.id.Ub is looked up.
                                    // Any exception from ShimmerBinding.bind therefore propagates
                                    // before any later ID is checked.
                                    ShimmerBinding toolbarBinding = ShimmerBinding.bind(toolbarView);
                                    i = R.id.Ub;
                                    TabLayout tabLayout2 = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                    if (tabLayout2 != null) {
                                        i = R.id.hd;
                                        View progressView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                        if (progressView != null) {
                                            ItemImageTextBinding progressBinding = ItemImageTextBinding.bind(progressView);
                                            i = R.id.lh;
                                            ViewPager viewPager2 = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                            if (viewPager2 != null) {
                                                return new SearchPagerBinding((LinearLayout) view, relativeLayout, editText, linearLayout, linearLayout2, recyclerView, recyclerView2, toolbarBinding, tabLayout2, progressBinding, viewPager2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. getResourceName turns the ID in i into its
        // package:type/entry form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static SearchPagerBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent and attach false, so addView is never reached. The inflated root
        // gets no parent-derived layout params.
        return inflate(layoutInflater, null, false);
    }

    public static SearchPagerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.k1, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
