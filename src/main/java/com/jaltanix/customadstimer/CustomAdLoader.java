/*
 * Loads and shows app-open, rewarded, interstitial, native (standalone and inside a list) and
 * banner ads, each trying up to three placement ids in turn. Each format keeps its own AdTier
 * field: a blank id or a failed load moves FIRST to SECOND to THIRD by calling the loader again,
 * and a THIRD failure resets to FIRST and stops; most formats also reset to FIRST after a
 * successful load. All state is static, so every screen shares one tier, one held ad and one set
 * of flags per format. Results reach callers through the AppDataUtils callback interfaces via the
 * notify helpers, and every request, load, show, click, close and failure is reported through
 * AdEventTracker. A lifecycle logger cancels the banner retry timer whenever a screen other than
 * the ad activity pauses.
 */
package com.jaltanix.customadstimer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import java.util.List;

import app.network.DisplayCutoutHelper;
import app.poster.maker.postermaker.flyer.designer.R;

import logging.Logger;

import utils.NetworkUtils;

/**
 * Holds only static members and is package-private; being abstract it cannot be instantiated
 * directly, so callers use the static methods.
 */
abstract class CustomAdLoader {

    // -----------------------------------------------------------------------
    // Internal state
    // -----------------------------------------------------------------------

    static AppOpenAd appOpenAd = null;
    /**
     * Callback of the most recent showInterstitialAd call, read by notifyTimerStart,
     * notifyTimerEnd and notifyTimerWait; each show call overwrites it, so only the latest caller
     * hears about later dismissals, including those reported by the callback installed at load
     * time.
     */
    static AppDataUtils.InterstitialCallback timerCallback;
    /**
     * Callback of the most recent showAppOpenAd call; onAppOpenClosed reaches it through
     * invokeCloseCallback when an app-open ad closes or fails to show.
     */
    static AppDataUtils.AppOpenCallback appOpenCloseCallback;
    /**
     * Loaded interstitial waiting to be shown; set in onAdLoaded, cleared on dismiss or failed
     * load, and showInterstitialAd treats null as "not ready".
     */
    static InterstitialAd interstitialAd = null;
    /**
     * Load gate for interstitials: closed when a request starts, kept closed while a loaded ad
     * waits, and reopened when an ad shows, a load fails or a placement id is blank, so at most
     * one interstitial is requested or held at a time.
     */
    static boolean interstitialLoadAllowed = true;
    static boolean interstitialPending = false;
    static RewardedAd rewardedAd;
    /**
     * True while a rewarded request is outstanding; the 30 second timeout clears it, and
     * onAdLoaded drops any ad that arrives while it is false.
     */
    static boolean rewardRequested = false;
    /**
     * Set by the reward listener during a show and read and cleared on dismiss, so each close
     * reports whether this particular show earned the reward.
     */
    static boolean rewardEarned = false;
    /**
     * Handler and runnable of the current rewarded timeout; both load callbacks remove the
     * runnable so the caller is not told of a timeout after a result arrived.
     */
    static Handler rewardTimeoutHandler;
    static Runnable rewardTimeoutRunnable;
    /**
     * True between the show and dismiss callbacks of an interstitial.
     */
    static boolean interstitialShowing = false;
    /**
     * True between the show and dismiss callbacks of an app-open ad, also cleared when showing
     * fails.
     */
    static boolean appOpenShowing = false;
    /**
     * Set just before a rewarded ad is shown and cleared when it is dismissed or fails to show.
     */
    static boolean rewardShowing = false;
    static boolean bannerShowing = false;
    static boolean adsLoadable = true;
    static RewardedInterstitialAd rewardedInterstitialAd = null;
    /**
     * Which of the three placement ids the next app-open request uses; it advances only on a blank
     * id or a failed load.
     */
    static AdTier appOpenTier = AdTier.FIRST;
    static AdTier interstitialTier = AdTier.FIRST;
    static AdTier rewardTier = AdTier.FIRST;
    /**
     * Kept apart from nativeTier so list-embedded native ads and standalone native ads fall back
     * through their placements independently.
     */
    static AdTier recyclerNativeTier = AdTier.FIRST;
    static AdTier nativeTier = AdTier.FIRST;
    static AdTier secondaryTier = AdTier.FIRST;
    static AdTier rewardedInterstitialTier = AdTier.FIRST;
    /**
     * Shared by loadBanner and loadBannerWithRetry, so a chain running in one of them changes
     * where the other starts.
     */
    static AdTier bannerTier = AdTier.FIRST;
    static AdTier splashTier = AdTier.FIRST;
    /**
     * Load gate for app-open ads: closed once a request is issued or an ad is held, reopened on a
     * failed load, a blank id, or when the ad shows.
     */
    static boolean appOpenLoadAllowed = true;
    /**
     * Pending banner retry scheduled by loadBannerWithRetry; cancelTimer removes it and nulls both
     * fields.
     */
    static Handler timerHandler;
    static Runnable timerRunnable;

    // -----------------------------------------------------------------------
    // State enum
    // -----------------------------------------------------------------------

    enum AdTier {FIRST, SECOND, THIRD}

    // -----------------------------------------------------------------------
    // Activity lifecycle logger
    // -----------------------------------------------------------------------

    static class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks {

        /**
         * Every callback here except onActivityPaused only logs the activity name with the event.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Logger.log("ActivityLifecycle", activity.getLocalClassName() + " - onActivityCreated");
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Logger.log("ActivityLifecycle", activity.getLocalClassName() + " - onActivityStarted");
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Logger.log("ActivityLifecycle", activity.getLocalClassName() + " - onActivityResumed");
        }

        /**
         * Pausing any activity other than the ads SDK's AdActivity cancels the pending banner
         * retry, so the retry does not fire for a screen that has left the foreground; a
         * full-screen ad opening over the host pauses it through AdActivity and leaves the timer
         * running.
         */
        @Override
        public void onActivityPaused(Activity activity) {
            if (activity instanceof AdActivity) {
                Logger.log("ActivityLifecycle", "AdActivity");
            } else {
                cancelTimer();
            }
            Logger.log("ActivityLifecycle", activity.getLocalClassName() + " - onActivityPaused");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Logger.log("ActivityLifecycle", activity.getLocalClassName() + " - onActivityStopped");
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            Logger.log("ActivityLifecycle", activity.getLocalClassName() + " - onActivitySaveInstanceState");
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Logger.log("ActivityLifecycle", activity.getLocalClassName() + " - onActivityDestroyed");
        }
    }

    // -----------------------------------------------------------------------
    // Shared analytics helpers
    // -----------------------------------------------------------------------

    static void trackPaidImpression(Context context, String adFormat, AdValue adValue, String placementId) {
        // Run from each format's paid-event listener: reports a fixed token, then the revenue
        // value, then an impression event named network_ad_impression carrying the value,
        // placement id and a format label such as "Interstitial".
        AdEventTracker.trackToken("lx1hhn");
        AdEventTracker.trackAdRevenue(context, adFormat, adValue, placementId);
        AdEventTracker.logAdImpression(context, "network_ad_impression", adValue, placementId, adFormat);
    }

    /**
     * Logs a named event with two empty extra fields; every request, load, show, click, close and
     * failure step below uses it with names like "reward_load".
     */
    static void trackEvent(Context context, String eventName) {
        AdEventTracker.logEvent(context, eventName, "", "");
    }

    /**
     * Shared by all formats on click: a fixed token plus an "AdClick" event, followed at each call
     * site by a format-specific click event.
     */
    static void trackClick(Context context) {
        AdEventTracker.trackToken("hhzqy6");
        AdEventTracker.logSimpleEvent(context, "AdClick");
    }

    static void recordAdLoad(Context context, String placementId) {
    }

    // -----------------------------------------------------------------------
    // App Open Ad
    // -----------------------------------------------------------------------

    static void loadAppOpenAd(
            Activity activity,
            String placementIdTop, String placementIdMiddle, String placementIdBottom
    ) {
        // A null activity, premium user or missing network ends the call with no request and no
        // callback, unlike the rewarded, native and banner loaders, which report failure.
        if (activity == null || AppDataUtils.isPremiumUser() || !NetworkUtils.isNetworkAvailable(activity)) {
            Logger.log("CustomAppOpenAd", "AppOpenAd not requested. Either Premium User or no internet connection or activity is null");
            return;
        }
        // The gate blocks a second request while one is in flight or a loaded ad has not yet been
        // shown.
        if (!appOpenLoadAllowed) {
            Logger.log("CustomAppOpenAd", "AppOpenAd is not load again. It load after loaded ad is show.");
            return;
        }

        // Each tier uses its own placement id; on failure the next tier is tried.
        String adKey = switch (appOpenTier) {
            case SECOND -> placementIdMiddle;
            case THIRD -> placementIdBottom;
            default -> placementIdTop;
        };

        // A blank id skips to the next tier without a network call: with an empty top id, FIRST
        // becomes SECOND and the middle id is tried; if the bottom id is also empty at THIRD, the
        // tier resets to FIRST and nothing is loaded, so one call recurses at most three times.
        if (adKey == null || adKey.isEmpty()) {
            Logger.log("CustomAppOpenAd", "AppOpenAd not requested. Placement id is null or Empty. Ad number - " + appOpenTier.name());
            appOpenLoadAllowed = true;
            switch (appOpenTier) {
                case SECOND: appOpenTier = AdTier.THIRD; loadAppOpenAd(activity, placementIdTop, placementIdMiddle, placementIdBottom); break;
                case THIRD: appOpenTier = AdTier.FIRST; break;
                case FIRST: appOpenTier = AdTier.SECOND; loadAppOpenAd(activity, placementIdTop, placementIdMiddle, placementIdBottom); break;
            }
            return;
        }

        // The callback captures this attempt's activity and adKey, so logs and revenue events name
        // the placement that actually filled.
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                super.onAdLoaded(appOpenAd);
                appOpenAd = ad;
                Logger.log("CustomAppOpenAd", "AppOpenAd is loaded. Ad id - " + adKey + " Ad Number - " + appOpenTier.name());
                trackEvent(activity, "app_open_load");
                recordAdLoad(activity, adKey);
                appOpenAd.setOnPaidEventListener(adValue ->
                        trackPaidImpression(activity, "AppOpen", adValue, adKey)
                );
                // Holding the ad closes the gate until it is shown, and resetting the tier makes
                // the next cycle start again at the top placement.
                appOpenLoadAllowed = false;
                appOpenTier = AdTier.FIRST;

                // Default callbacks for this ad; showAppOpenAd installs its own set before
                // showing, replacing these, and unlike those its dismiss handler here leaves
                // appOpenAd set.
                appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        trackClick(activity);
                        trackEvent(activity, "app_open_click");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Logger.log("CustomAppOpenAd", "AppOpenAd Close.");
                        trackEvent(activity, "app_open_close");
                        appOpenShowing = false;
                        onAppOpenClosed();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        Logger.log("CustomAppOpenAd", "AppOpenAd is show. Ad id - " + adKey + " Ad number - " + appOpenTier.name());
                        appOpenShowing = true;
                        trackEvent(activity, "app_open_show");
                        // Showing reopens the gate, so the next app-open ad can be fetched while
                        // this one is on screen.
                        appOpenTier = AdTier.FIRST;
                        appOpenLoadAllowed = true;
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                appOpenAd = null;
                Logger.log("CustomAppOpenAd", "AppOpenAd is failed to load. Error - " + loadAdError + " Ad id - " + adKey + " Ad number - " + appOpenTier.name());
                trackEvent(activity, "app_open_fail");
                // The gate must reopen before the recursive call, otherwise the call would return
                // at the gate check; trace: FIRST fails, tier becomes SECOND and the middle id is
                // requested; SECOND fails, THIRD and the bottom id; THIRD fails, tier returns to
                // FIRST and the chain stops, so one call makes at most three requests.
                appOpenLoadAllowed = true;
                switch (appOpenTier) {
                    case FIRST: appOpenTier = AdTier.SECOND; loadAppOpenAd(activity, placementIdTop, placementIdMiddle, placementIdBottom); break;
                    case SECOND: appOpenTier = AdTier.THIRD; loadAppOpenAd(activity, placementIdTop, placementIdMiddle, placementIdBottom); break;
                    case THIRD: appOpenTier = AdTier.FIRST; break;
                }
            }
        };

        // The request completes asynchronously; closing the gate right after issuing it makes any
        // call made before a callback arrives return early.
        AppOpenAd.load(activity, adKey, new AdRequest.Builder().build(), loadCallback);
        appOpenLoadAllowed = false;
        Logger.log("CustomAppOpenAd", "AppOpenAd requested.");
        trackEvent(activity, "app_open_request");
    }

    /**
     * Stores the close callback, then either tells the caller the ad is not ready or covers the
     * activity with a full-screen, non-cancelable dialog built from layoutResId and shows the ad
     * over it; the dialog is dismissed when the ad closes or fails to show, and the caller hears
     * onAdClosed in both cases.
     */
    static void showAppOpenAd(Activity activity, int layoutResId, final AppDataUtils.AppOpenCallback appOpenCloseCallback) {
        // Stored before any check, so later closes route to this caller even if this call returns
        // early.
        CustomAdLoader.appOpenCloseCallback = appOpenCloseCallback;

        if (activity == null) {
            Logger.log("CustomAppOpenAd", "AppOpenAd is not show. Activity is null");
            return;
        }

        // With no loaded ad the caller only gets onAdNotReady to run its own fallback; no load is
        // started here.
        if (appOpenAd == null) {
            Logger.log("CustomAppOpenAd", "AppOpenAd is not show (Not Ready). Showing Custom AppOpenAd...");
            if (appOpenCloseCallback != null) {
                appOpenCloseCallback.onAdNotReady();
            }
            return;
        }

        try {
            // A finishing activity ends the call without notifying the callback.
            if (activity.isFinishing()) return;

            // Full-screen theme with the given layout, shown under the ad for as long as it is
            // open and removed through dismissShown.
            final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar);
            dialog.setContentView(layoutResId);
            dialog.setCancelable(false);

            if (!activity.isFinishing() && !activity.isDestroyed() && !dialog.isShowing()) {
                dialog.show();
            }

            // Replaces the callbacks set at load time; this dismiss handler also clears appOpenAd
            // so a used ad cannot be shown again.
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    trackClick(activity);
                    trackEvent(activity, "app_open_click");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    Logger.log("CustomAppOpenAd", "AppOpenAd Close.");
                    trackEvent(activity, "app_open_close");
                    appOpenShowing = false;
                    appOpenAd = null;
                    onAppOpenClosed();
                    dismissShown(activity, dialog);
                }

                // A show failure still reaches the caller as onAdClosed through onAppOpenClosed,
                // so its flow continues; appOpenAd stays set here.
                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    appOpenShowing = false;
                    onAppOpenClosed();
                    dismissShown(activity, dialog);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    Logger.log("CustomAppOpenAd", "AppOpenAd is show. Ad id - Ad number - " + appOpenTier.name());
                    trackEvent(activity, "app_open_show");
                    // Showing reopens the load gate and resets the tier, so the next app-open ad
                    // can be requested from the top placement.
                    appOpenLoadAllowed = true;
                    appOpenTier = AdTier.FIRST;
                    appOpenShowing = true;
                }
            });

            // The outcome arrives later through the callbacks installed above.
            appOpenAd.show(activity);
        } catch (Exception e) {
            // An exception here ends the call without notifying appOpenCloseCallback.
            Logger.log("", "");
        }
    }

    // -----------------------------------------------------------------------
    // Rewarded Ad
    // -----------------------------------------------------------------------

    static void loadRewardedAd(
            Activity activity,
            String placementIdTop,
            String placementIdMiddle,
            String placementIdBottom,
            final AppDataUtils.RewardCallback rewardCallback
    ) {
        // Unlike app-open loads, the caller is told onAdFailed at once, so a screen waiting for a
        // reward can move on.
        if (activity == null || AppDataUtils.isPremiumUser() || !NetworkUtils.isNetworkAvailable(activity)) {
            Logger.log("CustomRewardAd", "RewardedAd not requested. Either Premium User or no internet connection or activity is null or showAd flag is false");
            if (rewardCallback != null) {
                rewardCallback.onAdFailed();
            }
            return;
        }

        String adKey = switch (rewardTier) {
            case SECOND -> placementIdMiddle;
            case THIRD -> placementIdBottom;
            default -> placementIdTop;
        };

        // Blank-id fallback: FIRST and SECOND recurse with the next id; at THIRD the tier resets
        // to FIRST and the caller gets onAdFailed once.
        if (adKey == null || adKey.isEmpty()) {
            Logger.log("CustomRewardAd", "RewardAd not requested, Placement id is null or Empty. Ad number - " + rewardTier.name());
            switch (rewardTier) {
                case SECOND:
                    rewardTier = AdTier.THIRD;
                    loadRewardedAd(activity, placementIdTop, placementIdMiddle, placementIdBottom, rewardCallback);
                    return;
                case THIRD:
                    rewardTier = AdTier.FIRST;
                    if (rewardCallback != null) {
                        rewardCallback.onAdFailed();
                    }
                    break;
                case FIRST:
                    rewardTier = AdTier.SECOND;
                    loadRewardedAd(activity, placementIdTop, placementIdMiddle, placementIdBottom, rewardCallback);
                    return;
            }
            return;
        }

        // Give up waiting for the rewarded ad after 30 seconds.
        rewardTimeoutHandler = new Handler(Looper.getMainLooper());
        // After the timeout, rewardRequested is cleared so a late onAdLoaded discards its ad, and
        // the caller is told onAdFailed.
        rewardTimeoutRunnable = () -> {
            CustomAdLoader.rewardRequested = false;
            if (rewardCallback != null) {
                rewardCallback.onAdFailed();
            }
            rewardedAd = null;
            Logger.log("CustomRewardAd", "Time Out");
        };
        // 30000 ms is 30 seconds; each recursive retry posts a new timeout for its own request.
        rewardTimeoutHandler.postDelayed(rewardTimeoutRunnable, 30000);

        RewardedAd.load(activity, adKey, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                // A late arrival after the timeout is dropped unused; the caller has already been
                // told onAdFailed.
                if (!CustomAdLoader.rewardRequested) {
                    return;
                }
                // Cancelling the timeout stops a second, contradictory onAdFailed after success.
                if (rewardTimeoutHandler != null && rewardTimeoutRunnable != null) {
                    rewardTimeoutHandler.removeCallbacks(rewardTimeoutRunnable);
                }
                CustomAdLoader.rewardedAd = ad;

                Logger.log("CustomRewardAd", "RewardedAd is loaded. Ad id - " + adKey + " Ad number - " + rewardTier.name());
                trackEvent(activity, "reward_load");
                recordAdLoad(activity, adKey);
                rewardedAd.setOnPaidEventListener(adValue ->
                        trackPaidImpression(activity, "Reward", adValue, adKey)
                );

                // The caller hears onAdLoaded and the ad is shown at once, so rewarded ads here
                // are load-and-show with no separate show call.
                if (rewardCallback != null) {
                    rewardCallback.onAdLoaded();
                }
                // This request no longer counts as outstanding once its ad is handed over.
                CustomAdLoader.rewardRequested = false;

                CustomAdLoader.rewardShowing = true;
                // The reward listener only sets the flag; the caller learns the result when the ad
                // is dismissed.
                rewardedAd.show(activity, rewardItem -> {
                    CustomAdLoader.rewardEarned = true;
                });

                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        trackClick(activity);
                        trackEvent(activity, "reward_click");
                    }

                    // On dismiss the caller gets onAdClosed(true) if the reward was earned during
                    // this show, and the flag is reset so the next ad starts unearned; otherwise
                    // onAdClosed(false).
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Logger.log("CustomRewardAd", "RewardedAd is close");
                        trackEvent(activity, "reward_close");
                        CustomAdLoader.rewardShowing = false;
                        if (rewardEarned) {
                            if (rewardCallback != null) {
                                rewardCallback.onAdClosed(true);
                            }
                            rewardEarned = false;
                        } else {
                            if (rewardCallback != null) {
                                rewardCallback.onAdClosed(false);
                            }
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        CustomAdLoader.rewardShowing = false;
                        if (rewardCallback != null) {
                            rewardCallback.onAdClosed(false);
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        Logger.log("CustomInterstitialAd", "RewardedAd is show. Ad number - " + rewardTier.name());
                        trackEvent(activity, "reward_show");
                    }
                });

                // A filled request resets the chain so the next rewarded load starts at the top
                // placement.
                rewardTier = AdTier.FIRST;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // The timeout is cancelled before a retry because the recursive call posts a fresh
                // one; trace: FIRST fails, tier becomes SECOND and a new request with a new 30
                // second timer starts; THIRD fails, tier resets to FIRST and onAdFailed is sent
                // once.
                if (rewardTimeoutHandler != null && rewardTimeoutRunnable != null) {
                    rewardTimeoutHandler.removeCallbacks(rewardTimeoutRunnable);
                }

                CustomAdLoader.rewardRequested = false;
                CustomAdLoader.rewardedAd = null;
                Logger.log("CustomRewardAd", "RewardedAd is failed to load. Error - " + loadAdError + " Ad id - " + adKey + " Ad number - " + rewardTier.name());
                trackEvent(activity, "reward_fail");
                switch (rewardTier) {
                    case FIRST:
                        rewardTier = AdTier.SECOND;
                        loadRewardedAd(activity, placementIdTop, placementIdMiddle, placementIdBottom, rewardCallback);
                        break;
                    case SECOND:
                        rewardTier = AdTier.THIRD;
                        loadRewardedAd(activity, placementIdTop, placementIdMiddle, placementIdBottom, rewardCallback);
                        break;
                    case THIRD:
                        rewardTier = AdTier.FIRST;
                        if (rewardCallback != null) {
                            rewardCallback.onAdFailed();
                        }
                        break;
                }
            }
        });

        Logger.log("CustomRewardAd", "RewardedAd is requested");
        // Marks the request outstanding; both the timeout and onAdLoaded check this flag.
        CustomAdLoader.rewardRequested = true;
        trackEvent(activity, "reward_request");
    }

    /**
     * Forces the chain to begin at the top placement even if an earlier chain left the tier at
     * SECOND or THIRD, as happens when a timeout cuts a chain short.
     */
    static void resetAndLoadRewardedAd(
            Activity activity,
            String placementIdTop,
            String placementIdMiddle,
            String placementIdBottom,
            final AppDataUtils.RewardCallback rewardCallback
    ) {
        CustomAdLoader.rewardTier = AdTier.FIRST;
        loadRewardedAd(activity, placementIdTop, placementIdMiddle, placementIdBottom, rewardCallback);
    }

    // -----------------------------------------------------------------------
    // Interstitial Ad
    // -----------------------------------------------------------------------

    static void loadInterstitialAd(
            Activity activity,
            String placementIdTop,
            String placementIdMiddle,
            String placementIdBottom
    ) {
        // Interstitial loads report to no caller, so these early exits are silent apart from the
        // log.
        if (activity == null || AppDataUtils.isPremiumUser() || !NetworkUtils.isNetworkAvailable(activity)) {
            Logger.log("CustomInterstitialAd", "InterstitialAd not requested. Either Premium User or no internet connection or activity is null");
            return;
        }
        if (!CustomAdLoader.interstitialLoadAllowed) {
            Logger.log("CustomInterstitialAd", "InterstitialAd is not load again. It load after loaded ad is show.");
            return;
        }
        // The gate closes before the placement is chosen; the blank-id path reopens it before
        // recursing so the recursive call is not rejected.
        CustomAdLoader.interstitialLoadAllowed = false;

        String adKey = switch (interstitialTier) {
            case SECOND -> placementIdMiddle;
            case THIRD -> placementIdBottom;
            default -> placementIdTop;
        };

        // Blank-id fallback: FIRST and SECOND recurse with the next id; at THIRD the tier resets
        // to FIRST and nothing is loaded.
        if (adKey == null || adKey.isEmpty()) {
            Logger.log("CustomInterstitialAd", "InterstitialAd not requested. Placement id is null or Empty. Ad number - " + interstitialTier.name());
            CustomAdLoader.interstitialLoadAllowed = true;
            switch (interstitialTier) {
                case SECOND:
                    interstitialTier = AdTier.THIRD;
                    loadInterstitialAd(activity, placementIdTop, placementIdMiddle, placementIdBottom);
                    return;
                case THIRD:
                    interstitialTier = AdTier.FIRST;
                    break;
                case FIRST:
                    interstitialTier = AdTier.SECOND;
                    loadInterstitialAd(activity, placementIdTop, placementIdMiddle, placementIdBottom);
                    return;
            }
            return;
        }

        InterstitialAd.load(activity, adKey, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                CustomAdLoader.interstitialAd = ad;
                Logger.log("CustomInterstitialAd", "InterstitialAd is loaded. Ad id - " + adKey + " Ad number - " + interstitialTier.name());
                trackEvent(activity, "interstitial_load");
                recordAdLoad(activity, adKey);
                ad.setOnPaidEventListener(adValue ->
                        trackPaidImpression(activity, "Interstitial", adValue, adKey)
                );

                // The loaded ad keeps the gate closed until onAdShowedFullScreenContent reopens
                // it.
                CustomAdLoader.interstitialLoadAllowed = false;

                // Load-time callbacks; showInterstitialAd replaces them when placeTimerAfterClose
                // is false, but the dialog path keeps them, so its dismiss reports only onAdClosed
                // because onLoadingEnd was already sent before the show.
                CustomAdLoader.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        trackClick(activity);
                        trackEvent(activity, "interstitial_click");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Logger.log("CustomInterstitialAd", "InterstitialAd is Close.");
                        trackEvent(activity, "interstitial_close");
                        CustomAdLoader.interstitialShowing = false;
                        CustomAdLoader.interstitialAd = null;
                        notifyTimerStart();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        Logger.log("CustomInterstitialAd", "InterstitialAd is show. Ad id - " + adKey + " Ad number - " + interstitialTier.name());
                        trackEvent(activity, "interstitial_show");
                        // Showing reopens the gate and resets the tier so the next interstitial
                        // can be requested from the top placement.
                        interstitialLoadAllowed = true;
                        interstitialTier = AdTier.FIRST;
                        interstitialShowing = true;
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitialAd = null;
                Logger.log("CustomInterstitialAd", "InterstitialAd is failed to load. Error - " + loadAdError + " Ad id - " + adKey + " Ad number - " + interstitialTier.name());
                trackEvent(activity, "interstitial_fail");
                // The gate reopens before the recursive retry, which would otherwise stop at the
                // gate check; after a THIRD failure the tier resets and nothing is reported to any
                // caller.
                interstitialLoadAllowed = true;
                switch (interstitialTier) {
                    case FIRST:
                        interstitialTier = AdTier.SECOND;
                        loadInterstitialAd(activity, placementIdTop, placementIdMiddle, placementIdBottom);
                        break;
                    case SECOND:
                        interstitialTier = AdTier.THIRD;
                        loadInterstitialAd(activity, placementIdTop, placementIdMiddle, placementIdBottom);
                        break;
                    case THIRD:
                        interstitialTier = AdTier.FIRST;
                        break;
                }
            }
        });

        Logger.log("CustomInterstitialAd", "InterstitialAd requested.");
        trackEvent(activity, "interstitial_request");
    }

    /**
     * Stores the callback and picks one outcome: null activity or AppDataUtils.interstitialReady
     * false gives onLoadingEnd then onAdClosed; no loaded ad gives only onAdNotReady; otherwise
     * the ad is shown directly or, when placeTimerAfterClose is true, after a full-screen loading
     * dialog has stayed up for delayMs. In every path but not-ready, onAdClosed is the final
     * signal for the caller to continue, and AppDataUtils.startInterstitialTimer is called right
     * after each show call.
     */
    static void showInterstitialAd(
            Activity activity,
            boolean placeTimerAfterClose,
            int layoutResId,
            int delayMs,
            final AppDataUtils.InterstitialCallback callback
    ) {
        // Stored first, so every notify helper below, including those fired later from ad
        // callbacks, addresses this caller.
        CustomAdLoader.timerCallback = callback;

        if (activity == null) {
            Logger.log("CustomInterstitialAd", "InterstitialAd is not show. Activity is null");
            notifyTimerEnd();
            notifyTimerStart();
            return;
        }
        // Not ready only sends onAdNotReady; the caller decides the fallback and no load is
        // started.
        if (interstitialAd == null) {
            Logger.log("CustomInterstitialAd", "InterstitialAd is not show (Not Ready). Showing Custom InterstitialAd...");
            notifyTimerWait();
            return;
        }

        // When AppDataUtils.interstitialReady is false the loaded ad is kept for a later call and
        // the caller is released at once with onLoadingEnd then onAdClosed.
        if (!AppDataUtils.interstitialReady) {
            Logger.log("CustomInterstitialAd", "InterstitialAd is not show. Timer is running");
            notifyTimerEnd();
            notifyTimerStart();
            return;
        }

        try {
            // Direct path: these callbacks replace the load-time ones so both close and show
            // failure send onLoadingEnd then onAdClosed.
            if (!placeTimerAfterClose) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        trackClick(activity);
                        trackEvent(activity, "interstitial_click");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Logger.log("CustomInterstitialAd", "InterstitialAd is close.");
                        trackEvent(activity, "interstitial_close");
                        interstitialShowing = false;
                        // Clearing the ad makes the next show call report not ready until a new
                        // load fills it.
                        interstitialAd = null;
                        notifyTimerEnd();
                        notifyTimerStart();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        // On show failure the caller is released the same way, while
                        // interstitialAd stays set.
                        super.onAdFailedToShowFullScreenContent(adError);
                        notifyTimerEnd();
                        notifyTimerStart();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        Logger.log("CustomInterstitialAd", "InterstitialAd is show. Ad number - " + interstitialTier.name());
                        trackEvent(activity, "interstitial_show");
                        interstitialLoadAllowed = true;
                        interstitialTier = AdTier.FIRST;
                        interstitialShowing = true;
                    }
                });

                interstitialAd.show(activity);
                // Started right after the show call, before the show is confirmed by any callback.
                AppDataUtils.startInterstitialTimer();
            } else {
                // Dialog path: a full-screen, non-cancelable loading layout is shown for delayMs,
                // then the ad is shown over it.
                final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar);
                dialog.setContentView(layoutResId);
                if (dialog.getWindow() != null) {
                    // From Android P the dialog window may extend into the short-edge display
                    // cutout, so the layout reaches the screen edges.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                        DisplayCutoutHelper.setCutoutMode(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
                    }
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // Immersive flags hide the status and navigation bars and let the layout sit
                    // behind them.
                    dialog.getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    );
                }
                dialog.setCancelable(false);

                if (!activity.isFinishing() && !activity.isDestroyed() && !dialog.isShowing()) {
                    dialog.show();
                }

                // new Handler() uses the calling thread's looper, so this path needs a looper
                // thread such as the main thread; after delayMs the caller gets onLoadingEnd, then
                // the ad is shown if interstitialAd is still set, otherwise onAdClosed is sent,
                // since the field can change during the delay.
                new Handler().postDelayed(() -> {
                    notifyTimerEnd();
                    if (interstitialAd != null) {
                        interstitialAd.show(activity);
                        AppDataUtils.startInterstitialTimer();
                    } else {
                        notifyTimerStart();
                    }

                    // 500 ms after the show call the loading dialog is removed, provided the
                    // activity is still alive.
                    new Handler().postDelayed(() -> dismissShown(activity, dialog), 500);
                }, delayMs);
            }
        } catch (Exception e) {
            // Any exception releases the caller with the same onLoadingEnd then onAdClosed pair.
            notifyTimerEnd();
            notifyTimerStart();
        }
    }

    // -----------------------------------------------------------------------
    // Native Ad
    // -----------------------------------------------------------------------

    static void loadNativeAd(
            Activity activity,
            ViewGroup adContainer,
            String placementIdTop,
            String placementIdMiddle,
            String placementIdBottom,
            final int layoutResId,
            final AppDataUtils.NativeCallback nativeCallback
    ) {
        // A missing activity or container, premium user or no network reports onAdFailed at once.
        if (activity == null || AppDataUtils.isPremiumUser() || !NetworkUtils.isNetworkAvailable(activity) || adContainer == null) {
            Logger.log("CustomNativeAd", "NativeAd not requested. Either Premium User or no internet connection or activity is null or adContainer is null or showKey is null/empty/notGoogle");
            notifyNativeFailed(nativeCallback);
            return;
        }

        String adKey = switch (nativeTier) {
            case SECOND -> placementIdMiddle;
            case THIRD -> placementIdBottom;
            default -> placementIdTop;
        };

        // Blank-id fallback: FIRST and SECOND recurse with the next id; at THIRD the tier resets
        // and the caller gets onAdFailed.
        if (adKey == null || adKey.isEmpty()) {
            Logger.log("CustomNativeAd", "NativeAd not requested. Placement id is null or Empty. Ad number - " + nativeTier.name());
            switch (nativeTier) {
                case SECOND:
                    nativeTier = AdTier.THIRD;
                    loadNativeAd(activity, adContainer, placementIdTop, placementIdMiddle, placementIdBottom, layoutResId, nativeCallback);
                    return;
                case THIRD:
                    nativeTier = AdTier.FIRST;
                    notifyNativeFailed(nativeCallback);
                    return;
                case FIRST:
                    nativeTier = AdTier.SECOND;
                    loadNativeAd(activity, adContainer, placementIdTop, placementIdMiddle, placementIdBottom, layoutResId, nativeCallback);
                    return;
            }
            return;
        }

        try {
            // The layout's root must be a NativeAdView; a failed cast or inflation lands in the
            // catch below and is reported as onAdFailed.
            final NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(activity).inflate(layoutResId, null);

            // Video plays with sound from the start, and landscape media is requested.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                    .build();

            AdLoader adLoader = new AdLoader.Builder(activity, adKey)
                    .forNativeAd(nativeAd -> {
                        Logger.log("CustomNativeAd", "NativeAd is loaded.  Ad id - " + adKey + " Ad number - " + nativeTier.name());
                        trackEvent(activity, "native_load");
                        recordAdLoad(activity, adKey);
                        nativeAd.setOnPaidEventListener(adValue ->
                                trackPaidImpression(activity, "Native", adValue, adKey)
                        );

                        // The view is filled before being attached; the container is cleared and
                        // made visible, the caller hears onAdLoaded, and only then is the view
                        // added.
                        populateNativeAd(nativeAd, nativeAdView);
                        adContainer.removeAllViews();
                        adContainer.setVisibility(View.VISIBLE);
                        if (nativeCallback != null) {
                            nativeCallback.onAdLoaded();
                        }
                        adContainer.addView(nativeAdView);
                        nativeTier = AdTier.FIRST;
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            Logger.log("CustomNativeAd", "NativeAd is failed to load. Error - " + loadAdError + " Ad id - " + adKey + " Ad number - " + nativeTier.name());
                            trackEvent(activity, "native_fail");
                            // Trace: FIRST fails, SECOND is requested with the middle id; SECOND
                            // fails, THIRD with the bottom id; THIRD fails, the tier resets and
                            // the caller gets onAdFailed once.
                            switch (nativeTier) {
                                case FIRST:
                                    nativeTier = AdTier.SECOND;
                                    loadNativeAd(activity, adContainer, placementIdTop, placementIdMiddle, placementIdBottom, layoutResId, nativeCallback);
                                    break;
                                case SECOND:
                                    nativeTier = AdTier.THIRD;
                                    loadNativeAd(activity, adContainer, placementIdTop, placementIdMiddle, placementIdBottom, layoutResId, nativeCallback);
                                    break;
                                case THIRD:
                                    nativeTier = AdTier.FIRST;
                                    notifyNativeFailed(nativeCallback);
                                    break;
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            trackClick(activity);
                            trackEvent(activity, "native_click");
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                            Logger.log("CustomNativeAd", "NativeAd is show.  Ad id - " + adKey + " Ad number - " + nativeTier.name());
                            trackEvent(activity, "native_show");
                        }
                    })
                    .withNativeAdOptions(adOptions)
                    .build();

            // The request is asynchronous; the listener above reports the outcome.
            adLoader.loadAd(new AdRequest.Builder().build());
            Logger.log("CustomNativeAd", "NativeAd requested.");
            trackEvent(activity, "native_request");
        } catch (Exception e) {
            // Inflation, cast or builder errors end here and are reported as a failure.
            Logger.log("CustomNativeAd", "NativeAd In catch block");
            notifyNativeFailed(nativeCallback);
        }
    }

    /**
     * Fills the ad slot at position in a list, using mObjectList itself as slot state: a null
     * element means no ad for this slot, so the title is hidden; a NativeAd means the slot is
     * already filled and nothing is loaded; any other element is a placeholder that triggers a
     * request. A filled request replaces the placeholder with the NativeAd, and a THIRD-tier
     * failure replaces it with null, so rebinding the same position does not request again.
     */
    static void loadRecyclerNativeAd(
            Activity activity,
            ViewGroup adContainer,
            View adTitle,
            String placementIdTop,
            String placementIdMiddle,
            String placementIdBottom,
            final int layoutResId,
            final List mObjectList,
            final int position,
            final AppDataUtils.NativeCallback nativeCallback
    ) {
        if (activity == null || AppDataUtils.isPremiumUser() || !NetworkUtils.isNetworkAvailable(activity) || adContainer == null) {
            Logger.log("CustomNativeAd(Recyclerview)", "NativeAd(RecyclerView) not requested. Either Premium User or no internet connection or activity is null  or adContainer is null or showAd flag is false");
            notifyNativeFailed(nativeCallback);
            return;
        }

        // An empty list or out-of-range position returns without any callback.
        if (mObjectList == null || mObjectList.isEmpty() || mObjectList.size() <= position) {
            // Invalid position.
            return;
        }

        // A slot already marked null hides the title and makes no request.
        if (mObjectList.get(position) == null) {
            // If native ad is null, make title view gone.
            if (adTitle != null) {
                adTitle.setVisibility(View.GONE);
            }
            return;
        }

        // A slot that already holds a NativeAd leaves the container as it is; nothing is loaded or
        // repopulated here.
        if (mObjectList.get(position) instanceof NativeAd) {
            Logger.log("", "");
        } else {
            // Load native ad and show title view.
            if (adTitle != null) {
                adTitle.setVisibility(View.VISIBLE);
            }
            // The title is shown and the container emptied before the request, so the slot does
            // not display stale content while loading.
            adContainer.removeAllViews();
            String adKey = switch (recyclerNativeTier) {
                case SECOND -> placementIdMiddle;
                case THIRD -> placementIdBottom;
                default -> placementIdTop;
            };

            // Blank-id fallback: FIRST and SECOND recurse with the next id; at THIRD the slot is
            // marked null and the caller gets onAdFailed.
            if (adKey == null || adKey.isEmpty()) {
                Logger.log("CustomNativeAd(Recyclerview)", "NativeAd(Recyclerview) not requested, Placement id is null or Empty. Ad number - " + recyclerNativeTier.name());
                switch (recyclerNativeTier) {
                    case SECOND:
                        recyclerNativeTier = AdTier.THIRD;
                        loadRecyclerNativeAd(activity, adContainer, adTitle, placementIdTop, placementIdMiddle, placementIdBottom, layoutResId, mObjectList, position, nativeCallback);
                        return;
                    case THIRD:
                        recyclerNativeTier = AdTier.FIRST;
                        if (!mObjectList.isEmpty() && mObjectList.size() > position) {
                            // remove then add at the same index keeps the list size: [item,
                            // placeholder, item] at position 1 becomes [item, null, item].
                            mObjectList.remove(position);
                            mObjectList.add(position, null);
                        }
                        notifyNativeFailed(nativeCallback);
                        return;
                    case FIRST:
                        recyclerNativeTier = AdTier.SECOND;
                        loadRecyclerNativeAd(activity, adContainer, adTitle, placementIdTop, placementIdMiddle, placementIdBottom, layoutResId, mObjectList, position, nativeCallback);
                        return;
                }
                return;
            }

            try {
                final NativeAdView nativeAdView =
                        (NativeAdView) activity.getLayoutInflater().inflate(layoutResId, null);

                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                        .build();

                AdLoader.Builder builder = new AdLoader.Builder(activity, adKey);
                AdLoader adLoader = builder
                        .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                                // The list may change while the request is in flight, so the
                                // position is checked again before it is written.
                                if (!mObjectList.isEmpty() && mObjectList.size() > position) {
                                    Logger.log("CustomNativeAd(Recyclerview)", "NativeAd(Recyclerview) is loaded. Ad id - " + adKey + " Ad number - " + recyclerNativeTier.name());
                                    trackEvent(activity, "native_load");
                                    recordAdLoad(activity, adKey);
                                    nativeAd.setOnPaidEventListener(adValue ->
                                            trackPaidImpression(activity, "Native", adValue, adKey)
                                    );

                                    // The placeholder is swapped for the loaded ad at the same
                                    // index, e.g. a list of 5 with position 3 stays size 5 with a
                                    // NativeAd at index 3.
                                    mObjectList.remove(position);
                                    mObjectList.add(position, nativeAd);
                                    populateNativeAd(nativeAd, nativeAdView);
                                    adContainer.removeAllViews();
                                    adContainer.setVisibility(View.VISIBLE);
                                    adContainer.addView(nativeAdView);
                                    if (nativeCallback != null) {
                                        nativeCallback.onAdLoaded();
                                    }
                                    recyclerNativeTier = AdTier.FIRST;
                                } else {
                                    // The list no longer holds this position: hide the title.
                                    if (adTitle != null) {
                                        // Slides the title up by its own height while fading it
                                        // out over 1000 ms, then sets it GONE when the animation
                                        // ends.
                                        adTitle.animate()
                                                .translationY(-adTitle.getHeight())
                                                .alpha(0.0f)
                                                .setDuration(1000)
                                                .setListener(new AnimatorListenerAdapter() {
                                                    @Override
                                                    public void onAnimationEnd(Animator animation) {
                                                        super.onAnimationEnd(animation);
                                                        adTitle.setVisibility(View.GONE);
                                                    }
                                                });
                                    }
                                }
                            }
                        })
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                                Logger.log("CustomNativeAd(Recyclerview)", "NativeAd(Recyclerview) is failed to load. Error - " + loadAdError + " Ad id - " + adKey + "Ad number - " + recyclerNativeTier.name());
                                trackEvent(activity, "native_fail");
                                // Same three-step chain as loadNativeAd, except a THIRD failure
                                // also marks the slot null so the position is not retried on
                                // rebind.
                                switch (recyclerNativeTier) {
                                    case FIRST:
                                        recyclerNativeTier = AdTier.SECOND;
                                        loadRecyclerNativeAd(activity, adContainer, adTitle, placementIdTop, placementIdMiddle, placementIdBottom, layoutResId, mObjectList, position, nativeCallback);
                                        break;
                                    case SECOND:
                                        recyclerNativeTier = AdTier.THIRD;
                                        loadRecyclerNativeAd(activity, adContainer, adTitle, placementIdTop, placementIdMiddle, placementIdBottom, layoutResId, mObjectList, position, nativeCallback);
                                        break;
                                    case THIRD:
                                        recyclerNativeTier = AdTier.FIRST;
                                        if (!mObjectList.isEmpty() && mObjectList.size() > position) {
                                            mObjectList.remove(position);
                                            mObjectList.add(position, null);
                                        }
                                        notifyNativeFailed(nativeCallback);
                                        break;
                                }
                            }

                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                                trackClick(activity);
                                trackEvent(activity, "native_click");
                            }

                            @Override
                            public void onAdImpression() {
                                super.onAdImpression();
                                Logger.log("CustomNativeAd(Recyclerview)", "NativeAd(Recyclerview) is show.  Ad id - " + adKey + " Ad number - " + nativeTier.name());
                                trackEvent(activity, "native_show");
                            }
                        })
                        .withNativeAdOptions(adOptions)
                        .build();

                // The outcome arrives through the listeners above.
                adLoader.loadAd(new AdRequest.Builder().build());
                Logger.log("CustomNativeAd(Recyclerview)", "NativeAd(Recyclerview) requested.");
                trackEvent(activity, "native_request");
            } catch (Exception e) {
                Logger.log("CustomNativeAd(Recyclerview)", "NativeAd(Recyclerview) In catch block");
                notifyNativeFailed(nativeCallback);
            }
        }
    }

    /**
     * Populates a {@link NativeAdView}'s views with the provided {@link NativeAd}.
     */
    static void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        // Either argument null leaves the view untouched.
        if (nativeAd == null || adView == null) return;
        // Registers children by fixed ids with the NativeAdView so the SDK can track them; an
        // inflated layout must use these ids, and any it lacks come back null and are skipped
        // below.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setBodyView(adView.findViewById(R.id.ad_body));

        // The store icon is not registered with the ad view; its visibility follows the store
        // text.
        ImageView starIcon = adView.findViewById(R.id.ad_store_icon);

        // Each text asset is set when non-empty and otherwise set GONE; nothing here turns a
        // hidden view back to VISIBLE.
        TextView headlineView = (TextView) adView.getHeadlineView();
        if (headlineView != null) {
            if (nativeAd.getHeadline() != null && !nativeAd.getHeadline().isEmpty()) {
                headlineView.setText(nativeAd.getHeadline());
            } else {
                headlineView.setVisibility(View.GONE);
            }
        }

        TextView bodyView = (TextView) adView.getBodyView();
        if (bodyView != null) {
            if (nativeAd.getBody() != null && !nativeAd.getBody().isEmpty()) {
                bodyView.setText(nativeAd.getBody());
            } else {
                bodyView.setVisibility(View.GONE);
            }
        }

        final TextView callToActionView = (TextView) adView.getCallToActionView();
        if (callToActionView != null) {
            if (nativeAd.getCallToAction() != null && !nativeAd.getCallToAction().isEmpty()) {
                callToActionView.setText(nativeAd.getCallToAction());
            } else {
                callToActionView.setVisibility(View.GONE);
            }
        }

        ImageView iconView = (ImageView) adView.getIconView();
        if (iconView != null) {
            // Any error reading the icon drawable hides the icon instead of failing the whole ad.
            try {
                if (nativeAd.getIcon() != null) {
                    iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
                } else {
                    iconView.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
                iconView.setVisibility(View.GONE);
            }
        }

        MediaView mediaView = adView.getMediaView();
        if (mediaView != null) {
            if (nativeAd.getMediaContent() != null) {
                mediaView.setMediaContent(nativeAd.getMediaContent());
            } else {
                mediaView.setVisibility(View.GONE);
            }
        }

        TextView store = (TextView) adView.getStoreView();
        // The store text and its icon are shown or hidden together, and only when both views
        // exist.
        if (store != null && starIcon != null) {
            if (nativeAd.getStore() != null) {
                store.setVisibility(View.VISIBLE);
                starIcon.setVisibility(View.VISIBLE);
                store.setText(nativeAd.getStore());
            } else {
                store.setVisibility(View.GONE);
                starIcon.setVisibility(View.GONE);
            }
        }

        RatingBar ratingBar = (RatingBar) adView.getStarRatingView();
        if (ratingBar != null) {
            // The SDK gives the rating as a Double, which is converted to float for the RatingBar.
            if (nativeAd.getStarRating() != null) {
                ratingBar.setVisibility(View.VISIBLE);
                ratingBar.setRating(nativeAd.getStarRating().floatValue());
            } else {
                ratingBar.setVisibility(View.GONE);
            }
        }
        // The ad is attached last, after every asset view is filled.
        adView.setNativeAd(nativeAd);
    }

    // -----------------------------------------------------------------------
    // Callback notifications
    // -----------------------------------------------------------------------

    /**
     * Notifies the on ad closed listener of {@link AppDataUtils.InterstitialCallback}
     */
    private static void notifyTimerStart() {
        // Final "continue" signal to the interstitial caller, sent after every show outcome except
        // not-ready.
        if (timerCallback != null) {
            timerCallback.onAdClosed();
        }
    }

    /**
     * Notifies the on loading end listener of {@link AppDataUtils.InterstitialCallback}
     */
    private static void notifyTimerEnd() {
        // In showInterstitialAd this always comes before notifyTimerStart; in the dialog path it
        // comes before the show, and the close arrives later.
        if (timerCallback != null) {
            timerCallback.onLoadingEnd();
        }
    }

    /**
     * Notifies the on ad not ready listener of {@link AppDataUtils.InterstitialCallback}
     */
    private static void notifyTimerWait() {
        // Sent only when no interstitial is loaded at show time.
        if (timerCallback != null) {
            timerCallback.onAdNotReady();
        }
    }

    /**
     * Notifies the on ad failed listener of {@link AppDataUtils.NativeCallback}
     */
    static void notifyNativeFailed(AppDataUtils.NativeCallback nativeCallback) {
        if (nativeCallback != null) {
            nativeCallback.onAdFailed();
        }
    }

    /**
     * Notifies the on ad closed listener of {@link AppDataUtils.AppOpenCallback}
     */
    private static void invokeCloseCallback() {
        // Reaches the callback from the latest showAppOpenAd call, whether the close comes from
        // the show-time or load-time callbacks.
        if (appOpenCloseCallback != null) {
            appOpenCloseCallback.onAdClosed();
        }
    }

    /**
     * Notifies the on ad failed listener of {@link AppDataUtils.BannerCallback}
     */
    static void notifyBannerFailed(AppDataUtils.BannerCallback bannerCallback) {
        if (bannerCallback != null) {
            bannerCallback.onAdFailed();
        }
    }

    // -----------------------------------------------------------------------
    // App Open callbacks
    // -----------------------------------------------------------------------

    static void onAppOpenClosed() {
        // Shared by both sets of app-open callbacks so a close or show failure always ends here.
        invokeCloseCallback();
    }

    // -----------------------------------------------------------------------
    // Banner retry timer
    // -----------------------------------------------------------------------

    /**
     * Cancels the timer and nullifies relevant objects of Handler and Runnable.
     */
    static void cancelTimer() {
        // Does nothing unless both fields are set; nulling them afterwards lets a later check see
        // that no retry is pending. It runs before each new retry is scheduled, so at most one
        // retry is queued.
        if (timerHandler != null && timerRunnable != null) {
            timerHandler.removeCallbacks(timerRunnable);
            CustomAdLoader.timerHandler = null;
            CustomAdLoader.timerRunnable = null;
        }
    }

    //----------------------------------------------------------------------------------------------
    // Show Banner Ad
    //----------------------------------------------------------------------------------------------

    /**
     * Loads and displays a banner advertisement based on the provided parameters.
     */
    static void loadBanner(Activity mActivity, ViewGroup adContainer, String adIdThird, String adId, String adIdBackup, AppDataUtils.BannerSize size, final AppDataUtils.BannerCallback bannerCallback) {
        // A missing activity or container, premium user or no network reports onAdFailed at once.
        if (mActivity == null || AppDataUtils.isPremiumUser() || !NetworkUtils.isNetworkAvailable(mActivity) || adContainer == null) {
            Logger.log("CustomBannerAd", "BannerAd not requested. Either Premium User or no internet connection or activity is null or adContainer is null or showAd flag is false");
            notifyBannerFailed(bannerCallback);
            return;
        }

        // Parameter order maps to tiers as FIRST to adIdThird, SECOND to adId and THIRD to
        // adIdBackup.
        String adKey = switch (bannerTier) {
            case SECOND -> adId;
            case THIRD -> adIdBackup;
            default -> adIdThird;
        };

        // Blank-id fallback: FIRST and SECOND recurse with the next id; at THIRD the tier resets
        // and the caller gets onAdFailed.
        if (adKey == null || adKey.isEmpty()) {
            Logger.log("CustomBannerAd", "BannerAd not requested, Placement id is null or Empty. Ad number - " + bannerTier.name());
            switch (bannerTier) {
                case SECOND:
                    bannerTier = AdTier.THIRD;
                    loadBanner(mActivity, adContainer, adIdThird, adId, adIdBackup, size, bannerCallback);
                    return;
                case THIRD:
                    bannerTier = AdTier.FIRST;
                    notifyBannerFailed(bannerCallback);
                    return;
                case FIRST:
                    bannerTier = AdTier.SECOND;
                    loadBanner(mActivity, adContainer, adIdThird, adId, adIdBackup, size, bannerCallback);
                    return;
            }
            return;
        }

        // Step 1: Define target AdSize
        AdSize adSize;
        AdRequest adRequest;

        // Fixed sizes use a plain request; the adaptive sizes are computed from
        // AppDataUtils.getScreenWidthDp for the current orientation.
        switch (size) {
            case LARGE_BANNER -> {
                adSize = AdSize.LARGE_BANNER;
                adRequest = new AdRequest.Builder().build();
            }
            case MEDIUM_RECTANGLE -> {
                adSize = AdSize.MEDIUM_RECTANGLE;
                adRequest = new AdRequest.Builder().build();
            }
            case COLLAPSIBLE -> {
                // Adaptive first, then add collapsible
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mActivity, AppDataUtils.getScreenWidthDp(mActivity));
                Bundle extras = new Bundle();
                // The "collapsible" network extra set to "bottom" asks the ads SDK for a
                // collapsible banner anchored at the bottom edge.
                extras.putString("collapsible", "bottom");
                adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            }
            case INLINE -> {
                // Inline adaptive
                adSize = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(
                        mActivity,
                        AppDataUtils.getScreenWidthDp(mActivity)
                );
                adRequest = new AdRequest.Builder().build();
            }
            default -> {
                // ANCHORED_ADAPTIVE
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mActivity, AppDataUtils.getScreenWidthDp(mActivity));
                adRequest = new AdRequest.Builder().build();
            }
        }

        // A new AdView is built on each call and added to the container only in onAdLoaded, so an
        // existing banner stays visible while a new one loads and after one fails.
        AdView adView = new AdView(mActivity);
        adView.setAdSize(adSize);
        adView.setAdUnitId(adKey);
        adView.loadAd(adRequest);
        String s = adKey;
        adView.setOnPaidEventListener(adValue ->
                trackPaidImpression(mActivity, "Banner", adValue, s)
        );

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                trackClick(mActivity);
                trackEvent(mActivity, "banner_click");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Logger.log("CustomBannerAd", "BannerAd is failed to load. Error - " + loadAdError + " Ad id - " + s + " Ad number - " + bannerTier.name());
                trackEvent(mActivity, "banner_fail");
                // Each retry builds a fresh AdView for the next tier's id; a THIRD failure resets
                // the tier and reports onAdFailed once.
                switch (bannerTier) {
                    case FIRST:
                        bannerTier = AdTier.SECOND;
                        loadBanner(mActivity, adContainer, adIdThird, adId, adIdBackup, size, bannerCallback);
                        break;
                    case SECOND:
                        bannerTier = AdTier.THIRD;
                        loadBanner(mActivity, adContainer, adIdThird, adId, adIdBackup, size, bannerCallback);
                        break;
                    case THIRD:
                        bannerTier = AdTier.FIRST;
                        notifyBannerFailed(bannerCallback);
                        break;
                }
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Logger.log("CustomBannerAd", "BannerAd is show. Ad id - " + s + " Ad number - " + bannerTier.name());
                trackEvent(mActivity, "banner_show");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Logger.log("CustomBannerAd", "BannerAd is loaded. Ad id - " + s + " Ad number - " + bannerTier.name());
                trackEvent(mActivity, "banner_load");
                recordAdLoad(mActivity, s);

                // The container is emptied only now, then the new banner is added and the caller
                // told; the tier resets for the next call.
                adContainer.removeAllViews();
                adContainer.setVisibility(View.VISIBLE);
                adContainer.addView(adView);
                if (bannerCallback != null) {
                    bannerCallback.onAdLoaded();
                }
                bannerTier = AdTier.FIRST;
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdSwipeGestureClicked() {
                super.onAdSwipeGestureClicked();
            }
        });

        Logger.log("CustomBannerAd", "BannerAd requested.");
        trackEvent(mActivity, "banner_request");
    }

    /**
     * Loads and displays a banner advertisement with retry functionality.
     */
    static void loadBannerWithRetry(
            Activity mActivity, ViewGroup adContainer, String adIdThird, String adId, String adIdBackup,
            AppDataUtils.BannerSize size, int fetchTime, final AppDataUtils.BannerCallback bannerCallback) {
        // These early exits report failure but schedule no retry, so the retry cycle stops here.
        if (mActivity == null || AppDataUtils.isPremiumUser() || !NetworkUtils.isNetworkAvailable(mActivity) || adContainer == null) {
            Logger.log("CustomBannerAd", "BannerAd not requested. Either Premium User or no internet connection or activity is null or adContainer is null or showAd flag is false");
            notifyBannerFailed(bannerCallback);
            return;
        }

        String adKey = switch (bannerTier) {
            case SECOND -> adId;
            case THIRD -> adIdBackup;
            default -> adIdThird;
        };

        if (adKey == null || adKey.isEmpty()) {
            Logger.log("CustomBannerAd", "BannerAd not requested, Placement id is null or Empty. Ad number - " + bannerTier.name());
            // Same blank-id fallback as loadBanner, except that exhausting THIRD also schedules
            // the whole chain again from FIRST.
            switch (bannerTier) {
                case SECOND:
                    bannerTier = AdTier.THIRD;
                    loadBannerWithRetry(mActivity, adContainer, adIdThird, adId, adIdBackup, size, fetchTime, bannerCallback);
                    return;
                case THIRD:
                    bannerTier = AdTier.FIRST;
                    notifyBannerFailed(bannerCallback);

                    // Retry the whole chain after fetchTime seconds.
                    cancelTimer();
                    // The retry runs on the main looper whatever thread made this call; fetchTime
                    // is in seconds, so 30 becomes 30000 ms, and the long multiplication keeps
                    // large values from overflowing int.
                    timerHandler = new Handler(Looper.getMainLooper());
                    timerRunnable = () -> loadBannerWithRetry(mActivity, adContainer, adIdThird, adId, adIdBackup, size, fetchTime, bannerCallback);
                    timerHandler.postDelayed(timerRunnable, fetchTime * 1000L);
                    return;
                case FIRST:
                    bannerTier = AdTier.SECOND;
                    loadBannerWithRetry(mActivity, adContainer, adIdThird, adId, adIdBackup, size, fetchTime, bannerCallback);
                    return;
            }
            return;
        }

        // Step 1: Define target AdSize
        AdSize adSize;
        AdRequest adRequest;

        switch (size) {
            case LARGE_BANNER -> {
                adSize = AdSize.LARGE_BANNER;
                adRequest = new AdRequest.Builder().build();
            }
            case MEDIUM_RECTANGLE -> {
                adSize = AdSize.MEDIUM_RECTANGLE;
                adRequest = new AdRequest.Builder().build();
            }
            case COLLAPSIBLE -> {
                // Adaptive first, then add collapsible
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mActivity, AppDataUtils.getScreenWidthDp(mActivity));
                Bundle extras = new Bundle();
                extras.putString("collapsible", "bottom");
                adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            }
            case INLINE -> {
                // Inline adaptive
                adSize = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(mActivity, AppDataUtils.getScreenWidthDp(mActivity));
                adRequest = new AdRequest.Builder().build();
            }
            default -> {
                // ANCHORED_ADAPTIVE
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mActivity, AppDataUtils.getScreenWidthDp(mActivity));
                adRequest = new AdRequest.Builder().build();
            }
        }

        AdView adView = new AdView(mActivity);
        adView.setAdSize(adSize);
        adView.setAdUnitId(adKey);
        adView.loadAd(adRequest);
        String s = adKey;
        adView.setOnPaidEventListener(adValue ->
                trackPaidImpression(mActivity, "Banner", adValue, s)
        );

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                trackClick(mActivity);
                trackEvent(mActivity, "banner_click");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Logger.log("CustomBannerAd", "BannerAd is failed to load. Error - " + loadAdError + " Ad id - " + s + " Ad number - " + bannerTier.name());
                trackEvent(mActivity, "banner_fail");
                // Tier fallback as in loadBanner; after a THIRD failure the caller gets
                // onAdFailed, any pending retry is cancelled and a new one is posted fetchTime
                // seconds later.
                switch (bannerTier) {
                    case FIRST:
                        bannerTier = AdTier.SECOND;
                        loadBannerWithRetry(mActivity, adContainer, adIdThird, adId, adIdBackup, size, fetchTime, bannerCallback);
                        break;
                    case SECOND:
                        bannerTier = AdTier.THIRD;
                        loadBannerWithRetry(mActivity, adContainer, adIdThird, adId, adIdBackup, size, fetchTime, bannerCallback);
                        break;
                    case THIRD:
                        bannerTier = AdTier.FIRST;
                        notifyBannerFailed(bannerCallback);

                        cancelTimer();
                        timerHandler = new Handler(Looper.getMainLooper());
                        timerRunnable = () -> loadBannerWithRetry(mActivity, adContainer, adIdThird, adId, adIdBackup, size, fetchTime, bannerCallback);
                        timerHandler.postDelayed(timerRunnable, fetchTime * 1000L);
                        break;
                }
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Logger.log("CustomBannerAd", "BannerAd is show. Ad id - " + s + " Ad number - " + bannerTier.name());
                trackEvent(mActivity, "banner_show");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // A fill removes any pending retry; the fields keep their values until cancelTimer
                // clears them.
                if (timerHandler != null && timerRunnable != null) {
                    timerHandler.removeCallbacks(timerRunnable);
                }
                Logger.log("CustomBannerAd", "BannerAd is loaded. Ad id - " + s + " Ad number - " + bannerTier.name());
                trackEvent(mActivity, "banner_load");
                recordAdLoad(mActivity, s);

                adContainer.removeAllViews();
                adContainer.setVisibility(View.VISIBLE);
                adContainer.addView(adView);
                if (bannerCallback != null) {
                    bannerCallback.onAdLoaded();
                }
                bannerTier = AdTier.FIRST;
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdSwipeGestureClicked() {
                super.onAdSwipeGestureClicked();
            }
        });

        Logger.log("CustomBannerAd", "BannerAd requested.");
        trackEvent(mActivity, "banner_request");
    }

    // The loading dialog shown while a full screen ad opens goes, if its screen is still there
    private static void dismissShown(Activity activity, Dialog dialog) {
        // Dismisses only a dialog that is still showing on a live activity, so a repeated call
        // after dismissal does nothing.
        if (!activity.isFinishing() && !activity.isDestroyed() && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                Logger.log("", "");
            }
        }
    }
}
