package utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jaltanix.customadstimer.AppDataUtils;

/** Ads of the home screen, by placement name (see ads.AdIds). */
public abstract class AdUtils {

    /** Shows the placement's interstitial if one is ready; nothing waits for it. */
    public static void showAd(Activity activity, String placement) {
        AppDataUtils.showInterstitialAd(activity, placement, null);
    }

    /** Shows the placement's interstitial if one is ready, then runs the callback. */
    public static void showAdWithCallback(Activity activity, String placement, AppDataUtils.AdCloseListener callback) {
        AppDataUtils.showInterstitialAd(activity, placement, callback);
    }

    /** The interstitial shown on leaving a screen: shown if one is ready, then the callback runs. */
    public static void showInterstitialAd(Activity activity, String placement, AppDataUtils.AdCloseListener callback) {
        AppDataUtils.showInterstitialAd(activity, placement, callback);
    }

    public static void loadBanner(Activity activity, String placement, ViewGroup adContainer, View loadingView,
                                  AppDataUtils.BannerSize bannerSize) {
        AppDataUtils.loadBannerAd(activity, adContainer, loadingView, placement, bannerSize, null);
    }

    public static boolean isAdFree() {
        return AppDataUtils.isPremiumUser();
    }
}
