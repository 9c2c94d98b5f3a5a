/*
 * Static pass-through facade over AppDataUtils: each method forwards its arguments to a matching
 * AppDataUtils call, reordering them so callers always pass the activity and placement location
 * first. The load helpers take a LinearLayout container and a ShimmerFrameLayout. Where a wrapper
 * takes no listener, it passes null to the underlying call. No state is kept here, so any loading
 * order or caching is left to AppDataUtils.
 */
package utils;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jaltanix.customadstimer.AppDataUtils;

import java.util.ArrayList;

/**
 * Declared abstract with only static members, so it cannot be instantiated directly.
 */
public abstract class AdHelper {

    public static void loadBannerAd(Activity activity,
                                    String location,
                                    LinearLayout container,
                                    ShimmerFrameLayout shimmer,
                                    AppDataUtils.BannerSize bannerSize) {
        // The forwarded order differs from this method's signature: location moves after the
        // shimmer view, and null is passed as the listener.
        AppDataUtils.loadBannerAd(activity, container, shimmer, location, bannerSize, null);
    }

    public static void loadNativeAdWithoutListener(Activity activity,
                                                   String location,
                                                   int adLayoutRes,
                                                   LinearLayout container,
                                                   ShimmerFrameLayout shimmer) {
        // Same underlying call as loadNativeAd below, only with a null callback.
        AppDataUtils.loadNativeAd(activity, container, shimmer, location, adLayoutRes, null);
    }

    public static void loadNativeAd(Activity activity,
                                    String location,
                                    int adLayoutRes,
                                    LinearLayout container,
                                    ShimmerFrameLayout shimmer,
                                    AppDataUtils.NativeCallback callback) {
        AppDataUtils.loadNativeAd(activity, container, shimmer, location, adLayoutRes, callback);
    }

    public static void loadNativeAdList(Activity activity,
                                        String location,
                                        int adLayoutRes,
                                        LinearLayout container,
                                        ShimmerFrameLayout shimmer,
                                        int itemLayoutRes,
                                        ArrayList items) {
        // itemLayoutRes and items swap places when forwarded, and the raw ArrayList is passed
        // through as given.
        AppDataUtils.loadRecyclerNativeAd(activity, container, shimmer, location, adLayoutRes, items, itemLayoutRes, null);
    }

    public static void loadBannerAdAtPosition(Activity activity,
                                              String location,
                                              LinearLayout container,
                                              ShimmerFrameLayout shimmer,
                                              int position,
                                              AppDataUtils.BannerSize bannerSize) {
        // position goes to the retrying banner loader; the trailing null is its listener.
        AppDataUtils.loadBannerAdWithRetry(activity, container, shimmer, location, bannerSize, position, null);
    }

    public static void showInterstitialAd(Activity activity,
                                          String location,
                                          AppDataUtils.AdCloseListener listener) {
        // Shows with the caller's close listener; loadInterstitialAd below takes the same listener
        // type for the load step.
        AppDataUtils.showInterstitialAd(activity, location, listener);
    }

    public static void loadInterstitialAd(Activity activity,
                                           String location,
                                           AppDataUtils.AdCloseListener listener) {
        AppDataUtils.loadInterstitialAd(activity, location, listener);
    }

    public static void showAppOpenAd(Activity activity,
                                     String location,
                                     AppDataUtils.RewardCallback callback) {
        // Forwards to AppDataUtils.showRewardedAd and hands over the RewardCallback.
        AppDataUtils.showRewardedAd(activity, location, callback);
    }

    public static boolean isAdFree() {
        // isAdFree and isPremium both return AppDataUtils.isPremiumUser(), so they always give the
        // same answer.
        return AppDataUtils.isPremiumUser();
    }

    public static boolean isPremium() {
        return AppDataUtils.isPremiumUser();
    }
}
