package utils;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jaltanix.customadstimer.AppDataUtils;

import java.util.ArrayList;

public abstract class AdHelper {

    public static void loadBannerAd(Activity activity,
                                    String location,
                                    LinearLayout container,
                                    ShimmerFrameLayout shimmer,
                                    AppDataUtils.h_2 bannerSize) {
        AppDataUtils.L(activity, container, shimmer, location, bannerSize, null);
    }

    public static void loadNativeAdWithoutListener(Activity activity,
                                                   String location,
                                                   int adLayoutRes,
                                                   LinearLayout container,
                                                   ShimmerFrameLayout shimmer) {
        AppDataUtils.T(activity, container, shimmer, location, adLayoutRes, null);
    }

    public static void loadNativeAd(Activity activity,
                                    String location,
                                    int adLayoutRes,
                                    LinearLayout container,
                                    ShimmerFrameLayout shimmer,
                                    AppDataUtils.m_2 callback) {
        AppDataUtils.T(activity, container, shimmer, location, adLayoutRes, callback);
    }

    public static void loadNativeAdList(Activity activity,
                                        String location,
                                        int adLayoutRes,
                                        LinearLayout container,
                                        ShimmerFrameLayout shimmer,
                                        int itemLayoutRes,
                                        ArrayList items) {
        AppDataUtils.U(activity, container, shimmer, location, adLayoutRes, items, itemLayoutRes, null);
    }

    public static void loadBannerAdAtPosition(Activity activity,
                                              String location,
                                              LinearLayout container,
                                              ShimmerFrameLayout shimmer,
                                              int position,
                                              AppDataUtils.h_2 bannerSize) {
        AppDataUtils.M(activity, container, shimmer, location, bannerSize, position, null);
    }

    public static void showInterstitialAd(Activity activity,
                                          String location,
                                          AppDataUtils.k_2 listener) {
        AppDataUtils.Q(activity, location, listener);
    }

    public static void loadInterstitialAd(Activity activity,
                                           String location,
                                           AppDataUtils.k_2 listener) {
        AppDataUtils.R(activity, location, listener);
    }

    public static void showAppOpenAd(Activity activity,
                                     String location,
                                     AppDataUtils.p_2 callback) {
        AppDataUtils.V(activity, location, callback);
    }

    public static boolean isAdsEnabled() {
        return AppDataUtils.w();
    }
}
