/*
 * Turns the activity_main layout into typed references to its views: an ad container, the included
 * shimmer banner, and three navigation buttons with their tab icons and labels. Both inflate
 * overloads inflate without attaching, add the root to the parent themselves when asked, and pass
 * the root to bind, which is the only path to an instance. bind looks up each required view by id
 * in a fixed order. It stops at the first absent one and throws a NullPointerException naming that
 * id, so every field of a returned binding is set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.poster.maker.postermaker.flyer.designer.R;
import app.ui.binding.ShimmerBinding;

public final class ActivityMainBinding {
    /**
     * Stored as a RelativeLayout because bind casts the root to that type; a layout whose root is
     * another view type fails there with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout adContainer;

    /**
     * Holds a nested binding built from the included banner view, not the raw view; that layout's
     * own children are resolved by ShimmerBinding.bind.
     */
    @NonNull
    public final ShimmerBinding bannerLayout;

    @NonNull
    public final ImageView extraTab;

    @NonNull
    public final TextView extraTabLabel;

    /**
     * Bound from R.id.btn_home; the ordinal field names do not match the ids, so use the id given
     * here when editing the layout.
     */
    @NonNull
    public final LinearLayout firstNavButton;

    @NonNull
    public final ImageView galleryTab;

    @NonNull
    public final TextView galleryTabLabel;

    @NonNull
    public final ImageView homeTab;

    @NonNull
    public final TextView homeTabLabel;

    /**
     * Bound from R.id.btn_gallery.
     */
    @NonNull
    public final LinearLayout secondNavButton;

    /**
     * Bound from R.id.btn_templates.
     */
    @NonNull
    public final LinearLayout thirdNavButton;

    private ActivityMainBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout adContainer,
            @NonNull ShimmerBinding bannerLayout,
            @NonNull ImageView extraTab,
            @NonNull TextView extraTabLabel,
            @NonNull LinearLayout firstNavButton,
            @NonNull ImageView galleryTab,
            @NonNull TextView galleryTabLabel,
            @NonNull ImageView homeTab,
            @NonNull TextView homeTabLabel,
            @NonNull LinearLayout secondNavButton,
            @NonNull LinearLayout thirdNavButton) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.bannerLayout = bannerLayout;
        this.extraTab = extraTab;
        this.extraTabLabel = extraTabLabel;
        this.firstNavButton = firstNavButton;
        this.galleryTab = galleryTab;
        this.galleryTabLabel = galleryTabLabel;
        this.homeTab = homeTab;
        this.homeTabLabel = homeTabLabel;
        this.secondNavButton = secondNavButton;
        this.thirdNavButton = thirdNavButton;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build LayoutParams from, so the root's
        // layout attributes from the XML are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still passed so the inflater can build matching LayoutParams, but
        // attaching is left to addView below, which throws if attachToParent is true while parent
        // is null.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress so the code after the labelled block can report
        // which view was missing.
        int id;
        // Any break out of this block skips the return and falls through to the exception; only a
        // full run of successful lookups reaches the constructor.
        missingId: {
            id = R.id.adContainer;
            LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.bannerLayout;
            View bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }
            // Wraps the include only after its view is confirmed present; a missing child inside
            // it fails in ShimmerBinding.bind, not here.
            ShimmerBinding binding_bannerLayout = ShimmerBinding.bind(bannerLayout);

            id = R.id.extraTab;
            ImageView extraTab = ViewBindings.findChildViewById(rootView, id);
            if (extraTab == null) {
                break missingId;
            }

            id = R.id.extraTabLabel;
            TextView extraTabLabel = ViewBindings.findChildViewById(rootView, id);
            if (extraTabLabel == null) {
                break missingId;
            }

            id = R.id.btn_home;
            LinearLayout firstNavButton = ViewBindings.findChildViewById(rootView, id);
            if (firstNavButton == null) {
                break missingId;
            }

            id = R.id.galleryTab;
            ImageView galleryTab = ViewBindings.findChildViewById(rootView, id);
            if (galleryTab == null) {
                break missingId;
            }

            id = R.id.galleryTabLabel;
            TextView galleryTabLabel = ViewBindings.findChildViewById(rootView, id);
            if (galleryTabLabel == null) {
                break missingId;
            }

            id = R.id.homeTab;
            ImageView homeTab = ViewBindings.findChildViewById(rootView, id);
            if (homeTab == null) {
                break missingId;
            }

            id = R.id.homeTabLabel;
            TextView homeTabLabel = ViewBindings.findChildViewById(rootView, id);
            if (homeTabLabel == null) {
                break missingId;
            }

            id = R.id.btn_gallery;
            LinearLayout secondNavButton = ViewBindings.findChildViewById(rootView, id);
            if (secondNavButton == null) {
                break missingId;
            }

            id = R.id.btn_templates;
            LinearLayout thirdNavButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdNavButton == null) {
                break missingId;
            }

            // Arguments must follow the private constructor's parameter order; several share a
            // type, so a swap would still compile but bind the wrong views.
            return new ActivityMainBinding((RelativeLayout) rootView, adContainer, binding_bannerLayout, extraTab, extraTabLabel, firstNavButton, galleryTab, galleryTabLabel, homeTab, homeTabLabel, secondNavButton, thirdNavButton);
        }
        // getResourceName returns the full package:type/entry form, for example
        // package:id/homeTab, and that text ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
