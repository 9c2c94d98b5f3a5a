/*
 * Binds a LinearLayout-rooted search screen to typed fields by looking up ten ids in a fixed
 * order. Eight are stored as views, and the two at R.id.ib and R.id.hd are wrapped by
 * ShimmerBinding.bind and ItemImageTextBinding.bind. Both inflate overloads build R.layout.v1 and
 * end in bind(), so lookup and failure behave the same for every entry point. The first missing id
 * stops the scan and is reported in a NullPointerException; otherwise a binding whose fields never
 * change is returned.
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

/**
 * A bind() helper generated for the layout.
 */
public final class SearchTabsBinding {

    /**
     * bind() casts the passed view to LinearLayout, so a root of another type throws
     * ClassCastException.
     */
    private final LinearLayout root;

    public final RelativeLayout searchLayout;

    public final EditText searchEditText;

    public final LinearLayout filterLayout;

    public final LinearLayout sortLayout;

    public final RecyclerView resultsRecyclerView;

    public final RecyclerView suggestionsRecyclerView;

    public final ShimmerBinding emptyStateBinding;

    public final TabLayout tabLayout;

    public final ItemImageTextBinding pagerBinding;

    public final ViewPager viewPager;

    /**
     * Private, so instances come only from bind(), which has already checked every view argument
     * for null.
     */
    private SearchTabsBinding(LinearLayout root, RelativeLayout searchLayout,
                              EditText searchEditText, LinearLayout filterLayout,
                              LinearLayout sortLayout, RecyclerView resultsRecyclerView,
                              RecyclerView suggestionsRecyclerView, ShimmerBinding emptyStateBinding,
                              TabLayout tabLayout, ItemImageTextBinding pagerBinding, ViewPager viewPager) {
        this.root = root;
        this.searchLayout = searchLayout;
        this.searchEditText = searchEditText;
        this.filterLayout = filterLayout;
        this.sortLayout = sortLayout;
        this.resultsRecyclerView = resultsRecyclerView;
        this.suggestionsRecyclerView = suggestionsRecyclerView;
        this.emptyStateBinding = emptyStateBinding;
        this.tabLayout = tabLayout;
        this.pagerBinding = pagerBinding;
        this.viewPager = viewPager;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchTabsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root is detached and gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchTabsBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached and then added by hand; parent must be non-null whenever
        // attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.v1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchTabsBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the throw can report whichever id was being
        // looked up when a break happened.
        int id;
        // Each break exits this block with id naming the failed lookup. The only other exit is the
        // return at its end, so reaching the throw always means a required view is missing.
        missingId: {
            id = R.id.r;
            // Each cast relies on the layout: a view of another type at an id throws
            // ClassCastException rather than the missing-view error.
            RelativeLayout searchLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.T1;
            EditText searchEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            id = R.id.H6;
            LinearLayout filterLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (filterLayout == null) {
                break missingId;
            }

            id = R.id.C6;
            LinearLayout sortLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sortLayout == null) {
                break missingId;
            }

            id = R.id.ha;
            RecyclerView resultsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (resultsRecyclerView == null) {
                break missingId;
            }

            id = R.id.Ea;
            RecyclerView suggestionsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (suggestionsRecyclerView == null) {
                break missingId;
            }

            id = R.id.ib;
            // An included layout is found as a plain view and handed to its own binding's bind(),
            // which runs before the later ids are checked.
            View emptyStateBinding = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateBinding == null) {
                break missingId;
            }
            ShimmerBinding binding_emptyStateBinding = ShimmerBinding.bind(emptyStateBinding);

            id = R.id.Ub;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // Lookups are scoped to rootView, so reusing R.id.hd and R.id.H6 in other layouts does
            // not make these bindings interfere.
            id = R.id.hd;
            View pagerBinding = ViewBindings.findChildViewById(rootView, id);
            if (pagerBinding == null) {
                break missingId;
            }
            ItemImageTextBinding binding_pagerBinding = ItemImageTextBinding.bind(pagerBinding);

            id = R.id.lh;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new SearchTabsBinding((LinearLayout) rootView, searchLayout, searchEditText,
                    filterLayout, sortLayout, resultsRecyclerView, suggestionsRecyclerView,
                    binding_emptyStateBinding, tabLayout, binding_pagerBinding, viewPager);
        }
        // For example, if every id through R.id.Ub resolves but R.id.hd does not, id equals
        // R.id.hd here and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
