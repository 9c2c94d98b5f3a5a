package com.jaltanix.customadstimer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * What an ad container shows when no network ad could be had: no ad. The container, left empty,
 * is hidden so the screen closes up around it; a container still holding an ad is left alone.
 */
abstract class AdViewHelper {

    static void showFallbackBanner(Activity activity, ViewGroup container, AppDataUtils.BannerSize bannerSize) {
        hideEmptyContainer(container);
    }

    static void showFallbackNative(Activity activity, int nativeLayout, ViewGroup container) {
        hideEmptyContainer(container);
    }

    private static void hideEmptyContainer(ViewGroup container) {
        if (container != null && container.getChildCount() == 0) {
            container.setVisibility(View.GONE);
        }
    }
}
