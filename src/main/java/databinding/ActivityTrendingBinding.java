/*
 * Declares the data-binding base for the activity_trending layout: a back button, a loading view,
 * a content area, an ad container and a shimmer ad include. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout id, and DataBindingUtil's default component is
 * used when the caller gives none. A concrete subclass such as ActivityTrendingBindingImpl passes
 * the found views to the protected constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.poster.maker.postermaker.flyer.designer.R;
import app.ui.binding.ShimmerBinding;

public abstract class ActivityTrendingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adContainer;

    @NonNull
    public final ShimmerBinding adLayout;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final ProgressBar loadingView;

    /**
     * _localFieldCount is handed to ViewDataBinding to size its tracking of observed fields; the
     * shown subclass passes 0 because this layout observes nothing.
     */
    protected ActivityTrendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout adContainer, ShimmerBinding adLayout, ImageView backButton,
            LinearLayout contentView, ProgressBar loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.adLayout = adLayout;
        this.backButton = backButton;
        this.contentView = contentView;
        this.loadingView = loadingView;
    }

    @NonNull
    public static ActivityTrendingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTrendingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_trending, root,
                attachToRoot, component);
    }

    @NonNull
    public static ActivityTrendingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTrendingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same path as the rooted overload, with no parent and no attaching.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_trending, null, false,
                component);
    }
}
