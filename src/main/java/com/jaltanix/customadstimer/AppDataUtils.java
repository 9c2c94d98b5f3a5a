package com.jaltanix.customadstimer;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.jaltanix.customadstimer.models.URLData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.poster.maker.postermaker.flyer.designer.R;
import logging.Logger;
import utils.PrefsHelper;

/**
 * The app data and ads layer every screen calls.
 * <p>
 * The app data (domain, api keys, plans, URLs, ad network, ad ids, which ad placements are shown,
 * latest version) comes from the app's own server ({@code api/app-data}) and is kept in the prefs,
 * so the last answer stands when the server cannot be reached. Ads are loaded through
 * {@link AdClassGoogle}, {@link AdClassTopOn} or {@link CustomAdLoader}, for the network the app data
 * names; premium users get no ads, and a placement the app data does not switch on shows none:
 * the caller's callback then hears at once that there is no ad, so the screen goes on.
 */
public abstract class AppDataUtils {

    private static final String TAG = "AppDataUtils";

    /** Prefs key of the app data last received from the server (the raw "data" text). */
    public static final String KEY_APP_DATA = "app_data";
    /** Prefs key of the premium flag (true: the user bought a plan, no ads). */
    public static final String KEY_PREMIUM_USER = "is_premium_user";
    /** Prefs key of the language the user chose, sent with the app data request. */
    public static final String KEY_ADS_LANGUAGE = "ads_language_key";

    public static final String NETWORK_GOOGLE = "Google";
    public static final String NETWORK_TOPON = "TopOn";
    public static final String NETWORK_CUSTOM = "Custom";

    public static final String FORMAT_BANNER = "banner";
    public static final String FORMAT_NATIVE = "native";
    public static final String FORMAT_INTERSTITIAL = "interstitial";
    public static final String FORMAT_REWARDED = "rewarded";
    public static final String FORMAT_APP_OPEN = "app_open";

    private static final String APP_DATA_END_POINT = "api/app-data";
    private static final int DEFAULT_INTERSTITIAL_TIMER = 30;

    /** Set when the user leaves the app from the update dialog; the splash checks again on its return. */
    public static boolean adClicked = false;

    /** App open ad ids (three tiers), read from the app data. */
    static String appOpenAdIdFirst = "";
    static String appOpenAdIdSecond = "";
    static String appOpenAdIdThird = "";
    /** No app open ad at all while set (e.g. while a purchase is running). */
    public static boolean removeAppOpenAd = false;
    /** Skips the next app open ad only (e.g. coming back from a share or a picker). */
    public static boolean disableAppOpenAd = false;
    /** False while the interstitial timer runs: no interstitial is shown until it ends. */
    static boolean interstitialReady = true;

    private static boolean premiumUser = false;
    private static Context appContext;
    private static boolean sdkInitialised = false;
    private static RequestQueue requestQueue;
    private static String parsedAppDataText;
    private static JSONObject parsedAppData;

    // ---------------------------------------------------------------------------------------------
    // Callbacks
    // ---------------------------------------------------------------------------------------------

    public enum BannerSize {BANNER, LARGE_BANNER, MEDIUM_RECTANGLE, COLLAPSIBLE, INLINE}

    /** Called once the interstitial (or its absence) is over: the screen goes on. */
    public interface AdCloseListener {
        void onClose();
    }

    public interface BannerCallback {
        void onAdLoaded();

        void onAdFailed();
    }

    public interface NativeCallback {
        void onAdLoaded();

        void onAdFailed();
    }

    /** What an interstitial loader reports while showing (or not showing) its ad. */
    public interface InterstitialCallback {
        /** The ad was closed, or none was shown: the flow goes on. */
        void onAdClosed();

        /** The wait before the ad is over (it shows now, or it will not show). */
        void onLoadingEnd();

        /** No ad was ready to show. */
        void onAdNotReady();
    }

    public interface AppOpenCallback {
        void onAdNotReady();

        void onAdClosed();
    }

    public interface RewardCallback {
        void onAdLoaded();

        /** No rewarded ad could be loaded. */
        void onAdFailed();

        /** The rewarded ad was closed; rewardEarned tells whether it was watched to the reward. */
        void onAdClosed(boolean rewardEarned);
    }

    public interface RemoteConfigInstanceCallback {
        void onConfigReady(FirebaseRemoteConfig firebaseRemoteConfig);

        void onFailed(String msg);
    }

    public interface RemoteConfigCallback {
        void onSuccess(String data);

        void onFailed(String msg);
    }

    public interface AppDataCallback {
        void onAppData(String data);
    }

    public interface UpdateCallback {
        void onUpdateChecked(boolean updateRequired);
    }

    // ---------------------------------------------------------------------------------------------
    // Premium, language, settings
    // ---------------------------------------------------------------------------------------------

    private static void attach(Context context) {
        if (context == null) return;
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (application != appContext) {
            appContext = application;
            PrefsHelper.init(appContext);
        }
    }

    public static void setPremiumUser(boolean isPremium) {
        premiumUser = isPremium;
        PrefsHelper.putBoolean2(KEY_PREMIUM_USER, isPremium);
    }

    public static boolean isPremiumUser() {
        return PrefsHelper.getBoolean(KEY_PREMIUM_USER, premiumUser);
    }

    /** Keeps the language the user chose; it goes with the next app data request. */
    public static void setAdsKey(Context context, String languageCode) {
        attach(context);
        PrefsHelper.putString2(KEY_ADS_LANGUAGE, languageCode);
    }

    public static String getPrivacyPolicyURL() {
        return getUrl("privacy_policy");
    }

    public static String getTermsAndConditions() {
        return getUrl("terms_and_conditions");
    }

    /** A URL of the app data: a plain string, or a {"title", "url"} object ({@link URLData}). */
    private static String getUrl(String key) {
        Object value = getAppData().opt(key);
        if (value instanceof JSONObject) {
            URLData urlData = new Gson().fromJson(value.toString(), URLData.class);
            return urlData != null && urlData.getURL() != null ? urlData.getURL() : "";
        }
        return value instanceof String ? (String) value : "";
    }

    /** Width of the screen in dp, the width adaptive banners are asked for. */
    public static int getScreenWidthDp(Activity activity) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        return (int) (displayMetrics.widthPixels / displayMetrics.density);
    }

    // ---------------------------------------------------------------------------------------------
    // App data
    // ---------------------------------------------------------------------------------------------

    /** The app data last received (an empty object before the first answer). */
    static JSONObject getAppData() {
        String text = PrefsHelper.getString(KEY_APP_DATA, "");
        if (text == null || text.isEmpty()) {
            return new JSONObject();
        }
        if (!text.equals(parsedAppDataText)) {
            try {
                parsedAppData = new JSONObject(text);
            } catch (JSONException e) {
                Logger.log(TAG, "Cached app data is not JSON: " + e.getMessage());
                parsedAppData = new JSONObject();
            }
            parsedAppDataText = text;
        }
        return parsedAppData;
    }

    /**
     * Asks the app's server for the app data: POST {@code <server_url>api/app-data} with the app's
     * package name. The answer is {"code":1,"data":"<json text>"}; the data is kept in the prefs and
     * handed to the callback. On any other answer or a network error the callback gets the data
     * kept from the last time ("{}" if there is none).
     */
    public static void fetchAppData(Activity activity, AppDataCallback callback) {
        attach(activity);
        String url = activity.getString(R.string.server_url) + APP_DATA_END_POINT;
        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> onAppDataResponse(response, callback),
                error -> {
                    Logger.log(TAG, "App data request failed: " + error);
                    deliverCachedAppData(callback);
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("package_name", activity.getPackageName());
                String language = PrefsHelper.getString(KEY_ADS_LANGUAGE, "");
                if (language != null && !language.isEmpty()) {
                    params.put("language", language);
                }
                return params;
            }
        };
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1f));
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(activity.getApplicationContext());
        }
        requestQueue.add(request);
    }

    private static void onAppDataResponse(String response, AppDataCallback callback) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            if (jsonResponse.optInt("code", 0) == 1) {
                String data = jsonResponse.getString("data");
                PrefsHelper.putString2(KEY_APP_DATA, data);
                applyAppData();
                if (callback != null) {
                    callback.onAppData(data);
                }
                return;
            }
            Logger.log(TAG, "App data answer code " + jsonResponse.optInt("code", 0));
        } catch (JSONException e) {
            Logger.log(TAG, "App data answer is not JSON: " + e.getMessage());
        }
        deliverCachedAppData(callback);
    }

    private static void deliverCachedAppData(AppDataCallback callback) {
        applyAppData();
        String cached = PrefsHelper.getString(KEY_APP_DATA, "");
        if (callback != null) {
            callback.onAppData(cached == null || cached.isEmpty() ? "{}" : cached);
        }
    }

    /** Takes the settings the ad loaders read directly from the app data. */
    private static void applyAppData() {
        String[] appOpenIds = getAdIds(FORMAT_APP_OPEN);
        appOpenAdIdFirst = appOpenIds[0];
        appOpenAdIdSecond = appOpenIds[1];
        appOpenAdIdThird = appOpenIds[2];
    }

    /** The ad network the app data names: Google (default), TopOn or Custom. */
    public static String getAdNetwork() {
        return getAppData().optString("ad_network", NETWORK_GOOGLE);
    }

    /** The three ad unit ids (first, second, third tier) of a format; "" where none is set. */
    public static String[] getAdIds(String format) {
        String[] ids = {"", "", ""};
        JSONObject adIds = getAppData().optJSONObject("ad_ids");
        JSONArray list = adIds != null ? adIds.optJSONArray(format) : null;
        if (list != null) {
            for (int i = 0; i < ids.length && i < list.length(); i++) {
                ids[i] = list.optString(i, "");
            }
        }
        return ids;
    }

    /**
     * Whether ads are shown at a placement (a name of AdScreenNames): never for premium users; else
     * as the app data's "ad_placements" says, or the remote config value of that name; not shown
     * unless one of them switches it on.
     */
    public static boolean isAdPlacementShown(String placement) {
        if (placement == null || placement.isEmpty() || isPremiumUser()) {
            return false;
        }
        JSONObject placements = getAppData().optJSONObject("ad_placements");
        if (placements != null && placements.has(placement)) {
            return placements.optBoolean(placement, false);
        }
        return FirebaseRemoteConfig.getInstance().getBoolean(placement);
    }

    private static int getInterstitialTimer() {
        return getAppData().optInt("interstitial_timer", DEFAULT_INTERSTITIAL_TIMER);
    }

    /** The process starts: the app open ids are read again and the one-time skip is cleared. */
    static void onAppCreated() {
        applyAppData();
        disableAppOpenAd = false;
    }

    /** Blocks interstitials for the app data's interstitial timer (seconds). */
    static void startInterstitialTimer() {
        int seconds = getInterstitialTimer();
        if (seconds <= 0) {
            interstitialReady = true;
            return;
        }
        interstitialReady = false;
        new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                interstitialReady = true;
            }
        }.start();
    }

    // ---------------------------------------------------------------------------------------------
    // SDKs, remote config, update
    // ---------------------------------------------------------------------------------------------

    public static void initAdsSdk(Context context) {
        attach(context);
        if (!sdkInitialised) {
            MobileAds.initialize(context);
            if (context.getApplicationContext() instanceof Application) {
                ((Application) context.getApplicationContext())
                        .registerActivityLifecycleCallbacks(new CustomAdLoader.ActivityLifecycleLogger());
            }
            sdkInitialised = true;
        }
        applyAppData();
    }

    public static void fetchRemoteConfigInstance(Context context, RemoteConfigInstanceCallback callback) {
        if (context == null) {
            callback.onFailed("Context is null");
            return;
        }
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                callback.onConfigReady(firebaseRemoteConfig);
            } else {
                callback.onFailed(task.getException() != null ? task.getException().getMessage() : "Remote config fetch failed");
            }
        });
    }

    public static void fetchRemoteConfigData(Context context, String key, RemoteConfigCallback callback) {
        if (context == null) {
            callback.onFailed("Context is null");
            return;
        }
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                callback.onSuccess(firebaseRemoteConfig.getString(key));
            } else {
                callback.onFailed(task.getException() != null ? task.getException().getMessage() : "Remote config fetch failed");
            }
        });
    }

    /**
     * Compares the app's version code with the app data's "latest_version_code". No update: the
     * callback hears false. An update: the given dialog layout is shown (its update_button opens the
     * store; its later_button, hidden when the app data says "force_update", closes it and the
     * callback then hears false) and the callback hears true.
     */
    public static void checkAppUpdate(Activity activity, int versionCode, int layoutRes, UpdateCallback callback) {
        attach(activity);
        JSONObject appData = getAppData();
        int latestVersionCode = appData.optInt("latest_version_code", 0);
        if (latestVersionCode <= versionCode || activity.isFinishing()) {
            callback.onUpdateChecked(false);
            return;
        }
        boolean forceUpdate = appData.optBoolean("force_update", false);
        String updateUrl = appData.optString("update_url", "");

        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(layoutRes);
        dialog.setCancelable(!forceUpdate);
        View updateButton = dialog.findViewById(R.id.update_button);
        View laterButton = dialog.findViewById(R.id.later_button);
        if (updateButton != null) {
            updateButton.setOnClickListener(v -> {
                adClicked = true;
                openStore(activity, updateUrl);
            });
        }
        if (laterButton != null) {
            laterButton.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
            laterButton.setOnClickListener(v -> dialog.cancel());
        }
        dialog.setOnCancelListener(d -> callback.onUpdateChecked(false));
        dialog.show();
        callback.onUpdateChecked(true);
    }

    private static void openStore(Activity activity, String updateUrl) {
        String url = updateUrl != null && !updateUrl.isEmpty() ? updateUrl : "market://details?id=" + activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            } catch (ActivityNotFoundException ignored) {
                Logger.log(TAG, "No app can open the store");
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Ads
    // ---------------------------------------------------------------------------------------------

    private static boolean canRequestAd(Activity activity, String placement) {
        return activity != null && !activity.isFinishing() && !isPremiumUser() && isAdPlacementShown(placement);
    }

    /** Ends the loading placeholder; an ad container left empty is hidden. */
    static void hideLoading(ViewGroup container, View loadingView, boolean adShown) {
        if (loadingView != null) {
            if (loadingView instanceof ShimmerFrameLayout) {
                ((ShimmerFrameLayout) loadingView).stopShimmer();
            }
            loadingView.setVisibility(View.GONE);
        }
        if (!adShown && container != null && container.getChildCount() == 0) {
            container.setVisibility(View.GONE);
        }
    }

    private static BannerCallback bannerResult(ViewGroup container, View loadingView, BannerCallback callback) {
        return new BannerCallback() {
            @Override
            public void onAdLoaded() {
                hideLoading(container, loadingView, true);
                if (callback != null) callback.onAdLoaded();
            }

            @Override
            public void onAdFailed() {
                hideLoading(container, loadingView, false);
                if (callback != null) callback.onAdFailed();
            }
        };
    }

    private static NativeCallback nativeResult(ViewGroup container, View loadingView, NativeCallback callback) {
        return new NativeCallback() {
            @Override
            public void onAdLoaded() {
                hideLoading(container, loadingView, true);
                if (callback != null) callback.onAdLoaded();
            }

            @Override
            public void onAdFailed() {
                hideLoading(container, loadingView, false);
                if (callback != null) callback.onAdFailed();
            }
        };
    }

    /** Tells the listener once, when the interstitial is closed or none is shown. */
    private static InterstitialCallback interstitialResult(AdCloseListener listener) {
        return new InterstitialCallback() {
            boolean done = false;

            private void finish() {
                if (!done) {
                    done = true;
                    if (listener != null) listener.onClose();
                }
            }

            @Override
            public void onAdClosed() {
                finish();
            }

            @Override
            public void onLoadingEnd() {
            }

            @Override
            public void onAdNotReady() {
                finish();
            }
        };
    }

    public static void loadBannerAd(Activity activity, ViewGroup container, View loadingView, String placement,
                                    BannerSize bannerSize, BannerCallback callback) {
        BannerCallback result = bannerResult(container, loadingView, callback);
        if (!canRequestAd(activity, placement) || container == null) {
            result.onAdFailed();
            return;
        }
        String[] ids = getAdIds(FORMAT_BANNER);
        switch (getAdNetwork()) {
            case NETWORK_TOPON:
                AdClassTopOn.loadBannerAd(activity, container, loadingView, ids[0], ids[1], ids[2], bannerSize, result);
                break;
            case NETWORK_CUSTOM:
                CustomAdLoader.loadBanner(activity, container, ids[0], ids[1], ids[2], bannerSize, result);
                break;
            default:
                AdClassGoogle.loadBannerAd(activity, container, loadingView, ids[0], ids[1], ids[2], bannerSize, result);
                break;
        }
    }

    /** A banner that, when no ad could be had, tries again every fetchTime seconds while the screen runs. */
    public static void loadBannerAdWithRetry(Activity activity, ViewGroup container, View loadingView, String placement,
                                             BannerSize bannerSize, int fetchTime, BannerCallback callback) {
        BannerCallback result = bannerResult(container, loadingView, callback);
        if (!canRequestAd(activity, placement) || container == null) {
            result.onAdFailed();
            return;
        }
        String[] ids = getAdIds(FORMAT_BANNER);
        if (NETWORK_TOPON.equals(getAdNetwork())) {
            AdClassTopOn.loadBannerAd(activity, container, loadingView, ids[0], ids[1], ids[2], bannerSize, result);
        } else {
            CustomAdLoader.loadBannerWithRetry(activity, container, ids[0], ids[1], ids[2], bannerSize, fetchTime, result);
        }
    }

    /** A banner from ad unit ids the caller holds, on the network it names. */
    public static void loadBannerAdWithIds(Activity activity, ViewGroup container, View loadingView,
                                           String firstId, String secondId, String thirdId, String network,
                                           BannerSize bannerSize, BannerCallback callback) {
        BannerCallback result = bannerResult(container, loadingView, callback);
        if (activity == null || activity.isFinishing() || isPremiumUser() || container == null) {
            result.onAdFailed();
            return;
        }
        if (NETWORK_TOPON.equals(network)) {
            AdClassTopOn.loadBannerAd(activity, container, loadingView, firstId, secondId, thirdId, bannerSize, result);
        } else {
            AdClassGoogle.loadBannerAd(activity, container, loadingView, firstId, secondId, thirdId, bannerSize, result);
        }
    }

    public static void loadNativeAd(Activity activity, ViewGroup container, View loadingView, String placement,
                                    int layoutRes, NativeCallback callback) {
        NativeCallback result = nativeResult(container, loadingView, callback);
        if (!canRequestAd(activity, placement) || container == null) {
            result.onAdFailed();
            return;
        }
        String[] ids = getAdIds(FORMAT_NATIVE);
        switch (getAdNetwork()) {
            case NETWORK_TOPON:
                AdClassTopOn.loadNativeAd(activity, container, loadingView, ids[0], ids[1], ids[2], layoutRes, false, result);
                break;
            case NETWORK_CUSTOM:
                CustomAdLoader.loadNativeAd(activity, container, ids[0], ids[1], ids[2], layoutRes, result);
                break;
            default:
                AdClassGoogle.loadNativeAd(activity, container, loadingView, ids[0], ids[1], ids[2], layoutRes, false, result);
                break;
        }
    }

    /** A native ad for the list item at position: the loaded ad takes that place in the list. */
    public static void loadRecyclerNativeAd(Activity activity, ViewGroup container, View loadingView, String placement,
                                            int layoutRes, List items, int position, NativeCallback callback) {
        NativeCallback result = nativeResult(container, loadingView, callback);
        if (!canRequestAd(activity, placement) || container == null) {
            result.onAdFailed();
            return;
        }
        String[] ids = getAdIds(FORMAT_NATIVE);
        switch (getAdNetwork()) {
            case NETWORK_TOPON:
                AdClassTopOn.loadRecyclerNativeAd(activity, container, loadingView, ids[0], ids[1], ids[2], layoutRes, items, position, result);
                break;
            case NETWORK_CUSTOM:
                CustomAdLoader.loadRecyclerNativeAd(activity, container, loadingView, ids[0], ids[1], ids[2], layoutRes, items, position, result);
                break;
            default:
                AdClassGoogle.loadRecyclerNativeAd(activity, container, loadingView, ids[0], ids[1], ids[2], layoutRes, items, position, result);
                break;
        }
    }

    /** Shows the interstitial loaded before (if its timer allows), then asks for the next one. */
    public static void showInterstitialAd(Activity activity, String placement, AdCloseListener listener) {
        InterstitialCallback result = interstitialResult(listener);
        if (!canRequestAd(activity, placement)) {
            result.onAdClosed();
            return;
        }
        String[] ids = getAdIds(FORMAT_INTERSTITIAL);
        int timer = getInterstitialTimer();
        switch (getAdNetwork()) {
            case NETWORK_TOPON:
                AdClassTopOn.showInterstitialAd(activity, false, 0, 0, result);
                AdClassTopOn.loadInterstitialAd(activity, ids[0], ids[1], ids[2], timer);
                break;
            case NETWORK_CUSTOM:
                CustomAdLoader.showInterstitialAd(activity, false, 0, 0, result);
                CustomAdLoader.loadInterstitialAd(activity, ids[0], ids[1], ids[2]);
                break;
            default:
                AdClassGoogle.showInterstitialAd(activity, false, 0, 0, false, result);
                AdClassGoogle.loadInterstitialAd(activity, ids[0], ids[1], ids[2], timer);
                break;
        }
    }

    /**
     * Shows an interstitial at once if one is ready and the timer allows (starting the timer), then
     * asks for the next one, reporting load failures.
     */
    public static void loadInterstitialAd(Activity activity, String placement, AdCloseListener listener) {
        InterstitialCallback result = interstitialResult(listener);
        if (!canRequestAd(activity, placement)) {
            result.onAdClosed();
            return;
        }
        String[] ids = getAdIds(FORMAT_INTERSTITIAL);
        int timer = getInterstitialTimer();
        switch (getAdNetwork()) {
            case NETWORK_TOPON:
                AdClassTopOn.showInterstitialAdWithDelay(activity, false, 0, 0, true, result);
                AdClassTopOn.loadInterstitialAdWithFailCallback(activity, ids[0], ids[1], ids[2], timer, true);
                break;
            case NETWORK_CUSTOM:
                CustomAdLoader.showInterstitialAd(activity, false, 0, 0, result);
                CustomAdLoader.loadInterstitialAd(activity, ids[0], ids[1], ids[2]);
                break;
            default:
                AdClassGoogle.showInterstitialAd(activity, false, 0, 0, true, result);
                AdClassGoogle.loadInterstitialAdWithCallback(activity, ids[0], ids[1], ids[2], timer, true);
                break;
        }
    }

    /** Loads a rewarded ad and shows it as soon as it is loaded. */
    public static void showRewardedAd(Activity activity, String placement, RewardCallback callback) {
        if (!canRequestAd(activity, placement)) {
            if (callback != null) callback.onAdFailed();
            return;
        }
        String[] ids = getAdIds(FORMAT_REWARDED);
        switch (getAdNetwork()) {
            case NETWORK_TOPON:
                AdClassTopOn.loadRewardAdFromStart(activity, ids[0], ids[1], ids[2], callback);
                break;
            case NETWORK_CUSTOM:
                CustomAdLoader.resetAndLoadRewardedAd(activity, ids[0], ids[1], ids[2], callback);
                break;
            default:
                AdClassGoogle.loadRewardedAdFromStart(activity, ids[0], ids[1], ids[2], callback);
                break;
        }
    }
}
