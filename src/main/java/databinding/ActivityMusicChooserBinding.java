/*
 * Binds the activity_music_chooser layout: a list with swipe-to-refresh, a progress view and a
 * retry button, a banner container, a native ad container with its shimmer card, and the included
 * toolbar. inflate always inflates detached, adds the root to the parent only when asked, and
 * delegates to bind. bind resolves each view by id in field order and wraps the two includes in
 * their own bindings. It throws a NullPointerException naming the first id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.poster.maker.postermaker.flyer.designer.R;
import app.ui.binding.ItemImageTextBinding;
import app.ui.binding.ShimmerCardBinding3;

/**
 * Every public field is set once in the private constructor, and none is null after a successful
 * bind.
 */
public final class ActivityMusicChooserBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout adBannerContainer;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final LinearLayout nativeAdContainer;

    /**
     * Nested binding of the nativeAdLayout include, built by ShimmerCardBinding3.bind from the
     * view found under that id.
     */
    @NonNull
    public final ShimmerCardBinding3 nativeAdLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Binding of the included view with id toolbar, so that include's children are reached through
     * this object rather than as fields here.
     */
    @NonNull
    public final ItemImageTextBinding toolbar;

    private ActivityMusicChooserBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout adBannerContainer,
            @NonNull ProgressBar loadingView,
            @NonNull LinearLayout nativeAdContainer,
            @NonNull ShimmerCardBinding3 nativeAdLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull Button retryButton,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull ItemImageTextBinding toolbar) {
        this.rootView = rootView;
        this.adBannerContainer = adBannerContainer;
        this.loadingView = loadingView;
        this.nativeAdContainer = nativeAdContainer;
        this.nativeAdLayout = nativeAdLayout;
        this.recyclerView = recyclerView;
        this.retryButton = retryButton;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMusicChooserBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's layout attributes from the XML are not turned into
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMusicChooserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent true with a null parent fails at addView with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_music_chooser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMusicChooserBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labelled block lands on the exception below, with id still holding the
        // lookup that failed.
        missingId: {
            id = R.id.adBannerContainer;
            LinearLayout adBannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (adBannerContainer == null) {
                break missingId;
            }

            id = R.id.loadingView;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.nativeAdContainer;
            LinearLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContainer == null) {
                break missingId;
            }

            id = R.id.nativeAdLayout;
            View nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdLayout == null) {
                break missingId;
            }
            // Because the null check comes first, ShimmerCardBinding3.bind never receives null
            // from here.
            ShimmerCardBinding3 binding_nativeAdLayout = ShimmerCardBinding3.bind(nativeAdLayout);

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.retryButton;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ItemImageTextBinding binding_toolbar = ItemImageTextBinding.bind(toolbar);

            // The root is cast to RelativeLayout; a root of another type throws ClassCastException
            // instead of the missing-view error.
            return new ActivityMusicChooserBinding((RelativeLayout) rootView, adBannerContainer, loadingView, nativeAdContainer, binding_nativeAdLayout, recyclerView, retryButton, swipeRefresh, binding_toolbar);
        }
        // If recyclerView were missing, the message would end with its resource name, such as
        // package:id/recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
