/*
 * Loads and shows full-screen, native and banner ads through the AnyThink SDK, with a second
 * banner path built on the Google Mobile Ads AdView, and keeps all of its state in static fields
 * shared by every call. Each loader picks one of three placement ids from a per-format fallback
 * step. On a failed load it advances the step and calls itself again, and it returns to FIRST
 * after a success or after the third failure. Interstitial loading and showing are tied together
 * by interstitialCanLoad, timerExpired, skipTimer and timerDelayMillis, so a show needs a finished
 * load and an elapsed countdown. The app-open manager watches the process lifecycle to show an ad
 * when the app returns to the foreground, and it backs off while adShowing marks another
 * full-screen ad on screen. Every click and impression handler reports through trackAdClick and
 * trackAdImpression.
 */
package com.jaltanix.customadstimer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.poster.maker.postermaker.flyer.designer.R;
import logging.Logger;
import utils.NetworkUtils;

/**
 * Holds only static members, so callers use it directly through its static methods and every
 * caller shares one set of ad state.
 */
abstract class AdClassTopOn {

    /**
     * Guard for loadSplashAd. A new request clears it, so a second call returns early while a
     * request is pending or a loaded ad waits. A failed load or a shown ad sets it back to true.
     */
    static boolean appOpenReady = true;
    static boolean bannerReady = true;

    /**
     * Latest splash request, replaced on every loadSplashAd call that gets past its guards.
     * showSplashAd reads it and shows it only once isAdReady reports true.
     */
    static ATSplashAd splashAd = null;
    static ATRewardVideoAd rewardVideoAd = null;
    static ATInterstitial customInterstitialAd = null;
    /**
     * The single interstitial shared by both load variants and both show variants. Each load
     * replaces it, and the show methods read whichever one was created last.
     */
    static ATInterstitial interstitialAd = null;
    /**
     * The native listener reads the loaded ad back through this field rather than a local
     * variable, so the field has to be assigned before makeAdRequest runs.
     */
    static ATNative nativeLoader = null;
    static ATNative recyclerNativeLoader = null;
    static NativeAd loadedNativeAd = null;
    /**
     * Callback of the most recent show call. The notify helpers report to whatever is stored here
     * when they run, including close events that arrive later from the SDK.
     */
    static AppDataUtils.InterstitialCallback closeCallback;

    /**
     * Minimum gap between interstitials in milliseconds. The default of 30000 equals 30 s, and the
     * load methods overwrite it from timeInSeconds, for example 45 becomes 45000.
     */
    static long timerDelayMillis = 30000;

    /**
     * Stays false from the moment a request starts until that ad is shown, which blocks a second
     * interstitial request while one is pending or loaded and not yet shown. A failed load and an
     * empty placement id both set it back to true.
     */
    static boolean interstitialCanLoad = true;

    /**
     * Set by loadInterstitialAd when timeInSeconds is zero or negative. It makes
     * showInterstitialAd ignore the countdown, and that method clears it again after a show
     * attempt on a ready ad.
     */
    static boolean skipTimer = false;
    /**
     * True when the gap between interstitials has elapsed. It starts true, so the first show is
     * not blocked. startInterstitialTimer clears it and its onFinish sets it back to true.
     */
    static boolean timerExpired = true;
    static boolean rewardEarned = false;
    /**
     * True while a splash, reward or interstitial ad is on screen, from the SDK's show callback
     * until its close or dismiss callback. tryShowAppOpen reads it so an app-open ad is not
     * layered over another full-screen ad.
     */
    static boolean adShowing = false;
    static boolean impressionTracking = false;
    /**
     * Starts false. Every AdEventTracker.logEvent call in this class runs only when it is true,
     * while the click and impression tracking helpers run regardless.
     */
    static boolean analyticsEnabled = false;

    /**
     * Order in which the three placement ids are tried: FIRST, then SECOND, then THIRD, and after
     * a third failure the step goes back to FIRST.
     */
    enum AdFallbackStep {FIRST, SECOND, THIRD}

    /**
     * Each format has its own step, so failures in one format never move another format's position
     * in its id chain.
     */
    static AdFallbackStep splashFallbackStep = AdFallbackStep.FIRST;

    static AdFallbackStep rewardFallbackStep = AdFallbackStep.FIRST;
    static AdFallbackStep customRewardFallbackStep = AdFallbackStep.FIRST;
    static AdFallbackStep interstitialFallbackStep = AdFallbackStep.FIRST;
    static AdFallbackStep nativeExpressFallbackStep = AdFallbackStep.FIRST;
    static AdFallbackStep customBannerFallbackStep = AdFallbackStep.FIRST;
    static AdFallbackStep googleBannerFallbackStep = AdFallbackStep.FIRST;
    static AdFallbackStep secondaryBannerFallbackStep = AdFallbackStep.FIRST;
    static AdFallbackStep nativeFallbackStep = AdFallbackStep.FIRST;
    static AdFallbackStep recyclerNativeFallbackStep = AdFallbackStep.FIRST;
    static AdFallbackStep customInterstitialFallbackStep = AdFallbackStep.FIRST;
    /*
     * App Open Ad Show
     */
    static class AppOpenManagerTopOn implements android.app.Application.ActivityLifecycleCallbacks, LifecycleEventObserver {

        /**
         * Static, so it is shared by every manager instance. It is true from onAdShow until
         * onAdDismiss and stops a second app-open show while one is on screen.
         */
        private static boolean appOpenShowing = false;
        private final android.app.Application application;
        /**
         * Raw list of activity simple class names. When it is null, no screen is excluded.
         * Otherwise no app-open ad is shown while the current activity's simple name is in the
         * list.
         */
        ArrayList keepActivities;
        /**
         * Layout resource for the full-screen, non-cancelable dialog put up behind the app-open ad
         * and dismissed in onAdDismiss.
         */
        int dialogLayoutId;
        String placementKey;
        public enum AppOpenFallbackStep { FIRST, SECOND, THIRD }
        /**
         * Per-instance chain position. Unlike the splash chain, a successful load does not reset
         * it, so the next request starts from the id that last loaded.
         */
        AppOpenFallbackStep fallbackStep = AppOpenFallbackStep.FIRST;

        ATSplashAd appOpenAd;
        android.app.Dialog loadingDialog;
        /**
         * Updated from the activity lifecycle callbacks below. It supplies the activity for the
         * screen check in onStateChanged and for showing the ad.
         */
        private android.app.Activity currentActivity;

        /**
         * Registers for both activity callbacks and process lifecycle events right away. Adding a
         * LifecycleEventObserver replays lifecycle events up to the process's current state, so
         * ON_CREATE reaches onStateChanged during this call.
         */
        public AppOpenManagerTopOn(android.app.Application application, String placementKey, int dialogLayoutId, ArrayList keepActivities) {
            this.application = application;
            this.keepActivities = keepActivities;
            this.dialogLayoutId = dialogLayoutId;
            this.placementKey = placementKey;
            application.registerActivityLifecycleCallbacks(this);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        }

        /**
         * Does nothing while offline or while a loaded ad is already waiting. Otherwise it builds
         * a new ATSplashAd for the id at the current fallback step and starts loading it.
         */
        public void requestAppOpenAd() {
            if (!NetworkUtils.isNetworkAvailable(application)) {
                Logger.log("CustomAppOpenAd(App)", "AppOpenAd(App) not requested. No internet connection");
                return;
            }
            if (isAppOpenReady()) {
                return;
            }
            String placementId = "";
            // Placement ids are read from AppDataUtils static fields at request time, so changes
            // to those fields apply to the next request.
            switch (fallbackStep) {
                case FIRST:
                    placementId = AppDataUtils.appOpenAdIdFirst;
                    break;
                case SECOND:
                    placementId = AppDataUtils.appOpenAdIdSecond;
                    break;
                case THIRD:
                    placementId = AppDataUtils.appOpenAdIdThird;
                    break;
            }
            String finalPlacementId = placementId;
            ATSplashExListener listener = new ATSplashExListener() {
                @Override
                public void onAdLoaded(boolean b) {
                    Logger.log("CustomAppOpenAd(App)", "AppOpenAd(App) is loaded. Ad id - " + finalPlacementId + " Ad number - " + fallbackStep.name());
                }

                @Override
                public void onAdLoadTimeout() {

                }

                @Override
                public void onNoAdError(AdError adError) {
                    Logger.log("CustomAppOpenAd(App)", "AppOpenAd(App) is failed to load. Error - " + adError +
                            " Ad id - " + finalPlacementId + " Ad number - " + fallbackStep.name());
                    // Chain on failure: FIRST goes to SECOND and requests again, SECOND goes to
                    // THIRD and requests again, and THIRD resets to FIRST without a new request.
                    // Loading resumes only when a later showAppOpenAd or onAdDismiss calls
                    // requestAppOpenAd.
                    switch (fallbackStep) {
                        case FIRST:
                            fallbackStep = AppOpenFallbackStep.SECOND;
                            requestAppOpenAd();
                            break;
                        case SECOND:
                            fallbackStep = AppOpenFallbackStep.THIRD;
                            requestAppOpenAd();
                            break;
                        case THIRD:
                            fallbackStep = AppOpenFallbackStep.FIRST;
                            break;
                    }
                }

                @Override
                public void onAdShow(ATAdInfo atAdInfo) {
                    appOpenShowing = true;
                }

                @Override
                public void onAdClick(ATAdInfo atAdInfo) {
                    AdClassTopOn.trackAdClick(currentActivity);
                }

                // Records the impression and clears appOpenShowing, then dismisses the backdrop
                // dialog inside a try block, since the dialog's window may already be gone.
                // Finally it requests the next ad so one is ready for the next return to the
                // foreground.
                @Override
                public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                    AdClassTopOn.trackAdImpression(currentActivity, atAdInfo);
                    appOpenShowing = false;
                    try {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    } catch (Exception e) {
                        Logger.log("", "");
                    }
                    requestAppOpenAd();
                }

                @Override
                public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

                }

                @Override
                public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

                }
            };
            // Built with the application context, so the ad object outlives whichever activity was
            // current when it loaded.
            appOpenAd = new ATSplashAd(application, finalPlacementId, listener);
            appOpenAd.loadAd();
            Logger.log("CustomAppOpenAd(App)", "AppOpenAd(App) requested.");
        }

        @Override
        public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
            if (event.equals(Lifecycle.Event.ON_START)) {
                if (!AppDataUtils.isPremiumUser()) {
                    if (!AppDataUtils.isAdPlacementShown(placementKey)) {
                        Logger.log("CustomAppOpenAd(App)", "AppOpenAd(App) not show. ShowAd flag is false");
                    } else {
                        // With a list present, the check needs currentActivity. If it is null, for
                        // example after the last activity was destroyed, the show is skipped and a
                        // message is logged.
                        if (keepActivities == null) {
                            tryShowAppOpen();
                        } else if (currentActivity != null) {
                            // getSimpleName drops the package, so the entries in keepActivities
                            // must be bare class names.
                            String currentScreenName = currentActivity.getClass().getSimpleName();
                            if (keepActivities != null && !keepActivities.contains(currentScreenName)) {
                                tryShowAppOpen();
                            } else {
                                Logger.log("CustomAppOpenAd(App)", "AppOpenAd(App) not show. from keepActivities");
                            }
                        } else {
                            Logger.log("CustomAppOpenAd(App)", "AppOpenAd(App) not show. Current activity is null");
                        }
                    }
                } else {
                    Logger.log("CustomAppOpenAd(App)", "AppOpenAd(App) not show. Premium User");
                }
            } else if (event.equals(Lifecycle.Event.ON_CREATE)) {
                if (!AppDataUtils.isPremiumUser()) {
                    AppDataUtils.onAppCreated();
                }
            }
        }

        /**
         * Blocks the show, in this order, when another full-screen ad is showing, when an app-open
         * ad is already showing, or when the remove or disable flags are set. removeAppOpenAd
         * keeps blocking, while disableAppOpenAd is reset to false here, so it suppresses exactly
         * one foreground event.
         */
        void tryShowAppOpen() {
            if (adShowing) {
                Logger.log("CustomAppOpenAd(App)", "AppOpenAd(App) not show. Interstitial is showing");
                return;
            }
            if (appOpenShowing) {
                Logger.log("CustomAppOpenAd(App)", "AppOpenAd(App) not show. Ad already show");
                return;
            }
            if (AppDataUtils.removeAppOpenAd) {
                Logger.log("CustomAppOpenAd(App)", "AppOpenAd(App) not show. Remove AppOpenAd");
                return;
            }
            if (AppDataUtils.disableAppOpenAd) {
                AppDataUtils.disableAppOpenAd = false;
                Logger.log("CustomAppOpenAd(App)", "AppOpenAd(App) not show. Disable AppOpenAd");
                return;
            }
            showAppOpenAd();
        }

        /**
         * When no ad is ready, it starts a request instead, so that foreground event shows nothing
         * and prepares an ad for the next one. The dialog is shown before appOpenAd.show so it
         * covers the screen behind the ad, and a finishing or null activity skips the show without
         * requesting.
         */
        public void showAppOpenAd() {
            if (!appOpenShowing && isAppOpenReady()) {
                Logger.log("CustomAppOpenAd(App)", "AppOpenAd(App) Show : " + fallbackStep.name());
                try {
                    if (currentActivity != null && !currentActivity.isFinishing()) {
                        loadingDialog = new android.app.Dialog(currentActivity, android.R.style.Theme_Black_NoTitleBar);
                        loadingDialog.setContentView(dialogLayoutId);
                        loadingDialog.setCancelable(false);
                        loadingDialog.show();

                        // A new LinearLayout that is not attached to any view here, passed as the
                        // container argument that ATSplashAd.show requires.
                        LinearLayout fakeView = new LinearLayout(application);
                        appOpenAd.show(currentActivity, fakeView);
                    }
                } catch (Exception e) {
                    Logger.log("", "");
                }
            } else {
                requestAppOpenAd();
            }
        }

        /**
         * Ready only when an ad object exists and the SDK reports it loaded. A pending or failed
         * request counts as not ready.
         */
        public boolean isAppOpenReady() {
            return appOpenAd != null && appOpenAd.isAdReady();
        }

        @Override
        public void onActivityCreated(android.app.Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(android.app.Activity activity) {
            // Set on both start and resume so the field follows whichever activity most recently
            // came to the front.
            currentActivity = activity;
        }

        @Override
        public void onActivityResumed(android.app.Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(android.app.Activity activity) {

        }

        @Override
        public void onActivityStopped(android.app.Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(android.app.Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(android.app.Activity activity) {
            // Clears the reference when any activity is destroyed, whichever one it is. The next
            // start or resume sets it again.
            currentActivity = null;
        }

    }

    /**
     * Splash Ad Show
     */
    static void showSplashAd(Activity activity, LinearLayout adHolder) {
        // Shows only a splash that loadSplashAd has finished loading. Premium users, a null
        // activity, a missing request or a not-yet-ready ad all just log and return.
        if (activity == null || AppDataUtils.isPremiumUser() || splashAd == null || !splashAd.isAdReady()) {
            Logger.log("CustomAppOpenAd(Splash)", "AppOpenAd(Splash) not show. Ad is not ready for show");
        } else {
            splashAd.show(activity, adHolder);
        }
    }

    /**
     * Requests a splash ad for the id at splashFallbackStep, with at most one request in flight
     * because of appOpenReady. Null or empty ids skip to the next step at once, without a network
     * call. Example: FirstId empty and SecondId set moves the step to SECOND, releases the guard
     * and recursively requests SecondId.
     */
    static void loadSplashAd(Activity activity, String FirstId, String SecondId, String ThirdId) {
        if (activity == null || AppDataUtils.isPremiumUser() || !NetworkUtils.isNetworkAvailable(activity)) {
            Logger.log("CustomAppOpenAd(Splash)", "AppOpenAd(Splash) not requested. Either Premium User or no internet connection or activity is null");
            return;
        }
        // Returns while a request is pending or a loaded ad has not been shown yet, so a second
        // call cannot replace that ad.
        if (!appOpenReady) return;
        appOpenReady = false;

        String placementId = "";
        switch (splashFallbackStep) {
            case FIRST:
                placementId = FirstId;
                break;
            case SECOND:
                placementId = SecondId;
                break;
            case THIRD:
                placementId = ThirdId;
                break;
        }
        String finalPlacementId = placementId;
        // The guard is released before recursing, because the recursive call would otherwise
        // return early at the appOpenReady check.
        if (finalPlacementId == null || finalPlacementId.isEmpty()) {
            Logger.log("CustomAppOpenAd(Splash)", "AppOpenAd(Splash) is failed to load. Placement id is null or Empty. Ad number - " + splashFallbackStep.name());
            appOpenReady = true;
            switch (splashFallbackStep) {
                case FIRST:
                    splashFallbackStep = AdFallbackStep.SECOND;
                    loadSplashAd(activity, FirstId, SecondId, ThirdId);
                    break;
                case SECOND:
                    splashFallbackStep = AdFallbackStep.THIRD;
                    loadSplashAd(activity, FirstId, SecondId, ThirdId);
                    break;
                case THIRD:
                    splashFallbackStep = AdFallbackStep.FIRST;
                    break;
            }
            return;
        }

        ATSplashExListener listener = new ATSplashExListener() {
            @Override
            public void onAdLoaded(boolean b) {
                Logger.log("CustomAppOpenAd(Splash)", "AppOpenAd(Splash) is loaded.  Ad id - " + finalPlacementId + " Ad Number - " + splashFallbackStep.name());
                if (analyticsEnabled) {
                    AdEventTracker.logEvent(activity,"Splash_App_Open_Ad_Load", "Msg", "Splash App Open loaded successfully");
                }
                // Keeps the guard closed after a successful load, so further loadSplashAd calls
                // are ignored until onAdShow reopens it. The chain is reset so the next request
                // starts from FirstId.
                appOpenReady = false;
                splashFallbackStep = AdFallbackStep.FIRST;
            }

            @Override
            public void onAdLoadTimeout() {

            }

            @Override
            public void onNoAdError(AdError adError) {
                Logger.log("CustomAppOpenAd(Splash)", "AppOpenAd(Splash) is failed to load. Error - " + adError + " Ad id - " + finalPlacementId + " Ad number - " + splashFallbackStep.name());
                if (analyticsEnabled) {
                    AdEventTracker.logEvent(activity,"Splash_App_Open_Ad_Fail", "Msg", "Splash App Open Fail to load");
                }
                // The guard is reopened before the recursive request for the next id, which lets
                // that request pass the appOpenReady check.
                appOpenReady = true;
                switch (splashFallbackStep) {
                    case FIRST:
                        splashFallbackStep = AdFallbackStep.SECOND;
                        loadSplashAd(activity, FirstId, SecondId, ThirdId);
                        break;
                    case SECOND:
                        splashFallbackStep = AdFallbackStep.THIRD;
                        loadSplashAd(activity, FirstId, SecondId, ThirdId);
                        break;
                    case THIRD:
                        splashFallbackStep = AdFallbackStep.FIRST;
                        break;
                }
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                Logger.log("CustomAppOpenAd(Splash)", "AppOpenAd(Splash) is show. Ad id - " + finalPlacementId + " Ad number - " + splashFallbackStep.name());
                if (analyticsEnabled) {
                    AdEventTracker.logEvent(activity,"Splash_App_Open_Ad_Show", "Msg", "Splash App Open show");
                }
                // Reopens the load guard once the ad is on screen so another splash can be
                // requested. Setting adShowing keeps the app-open manager from showing over it.
                appOpenReady = true;
                splashFallbackStep = AdFallbackStep.FIRST;
                adShowing = true;
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                AdClassTopOn.trackAdClick(activity);
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                AdClassTopOn.trackAdImpression(activity, atAdInfo);
                // Clears adShowing once the splash closes. The revenue event converts the
                // publisher revenue value to a string by concatenation.
                adShowing = false;
                if (analyticsEnabled) {
                    AdEventTracker.logEvent(activity,"Custom_AD_Event", "Event", "" + atAdInfo.getPublisherRevenue());
                }
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }
        };
        splashAd = new ATSplashAd(activity, finalPlacementId, listener, 5000);
        splashAd.loadAd();
        Logger.log("CustomAppOpenAd(Splash)", "AppOpenAd(Splash) requested.");
        if (analyticsEnabled) {
            AdEventTracker.logEvent(activity,"Splash_App_Open_Ad_Request", "msg", "Request Splash App Open");
        }
    }

    /* ================= REWARD AD ================= */

    static void loadRewardAdFromStart(Activity activity, String FirstId, String SecondId, String ThirdId, AppDataUtils.RewardCallback callback) {
        // Resets the reward chain to FIRST so a fresh user request always tries FirstId, even if
        // an earlier chain stopped at a later step.
        rewardFallbackStep = AdFallbackStep.FIRST;
        loadRewardAd(activity, FirstId, SecondId, ThirdId, callback);
    }

    /**
     * Loads a reward ad and shows it as soon as it loads, with no separate show call. Null ids
     * become empty strings and are still requested, so an empty id fails through the SDK and moves
     * the chain on. When called as premium, offline or without an activity, it reports onAdFailed
     * immediately.
     */
    static void loadRewardAd(Activity activity, String FirstId, String SecondId, String ThirdId, AppDataUtils.RewardCallback callback) {
        if (activity == null || AppDataUtils.isPremiumUser() || !NetworkUtils.isNetworkAvailable(activity)) {
            Logger.log("CustomRewardAd", "RewardAd not requested. Either Premium User or no internet connection or activity is null or showAd flag is false");
            if (callback != null) {
                callback.onAdFailed();
            }
            return;
        }

        String placementId = "";
        switch (rewardFallbackStep) {
            case FIRST:
                placementId = FirstId != null ? FirstId : "";
                break;
            case SECOND:
                placementId = SecondId != null ? SecondId : "";
                break;
            case THIRD:
                placementId = ThirdId != null ? ThirdId : "";
                break;
        }
        String finalPlacementId = placementId;
        // A new ad object is stored in the static field before the listener is attached, because
        // onRewardedVideoAdLoaded reads it back through this field.
        rewardVideoAd = new ATRewardVideoAd(activity, finalPlacementId);
        ATRewardVideoExListener listener = new ATRewardVideoExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }

            @Override
            public void onRewardedVideoAdLoaded() {
                Logger.log("CustomRewardAd", "RewardAd is loaded. Ad id - " + finalPlacementId + " Ad number - " + rewardFallbackStep.name());
                if (analyticsEnabled) {
                    AdEventTracker.logEvent(activity,"Reward_Ad_Load", "Msg", "Reward ad loaded");
                }
                if (callback != null) {
                    callback.onAdLoaded();
                }
                // adShowing is set before show so an app-open ad triggered during the transition
                // is held back.
                if (rewardVideoAd.isAdReady()) {
                    adShowing = true;
                    rewardVideoAd.show(activity);
                }
                rewardFallbackStep = AdFallbackStep.FIRST;
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Logger.log("CustomRewardAd", "RewardAd is failed to load. Error - " + adError + " Ad id - " + finalPlacementId + " Ad number - " + rewardFallbackStep.name());
                if (analyticsEnabled) {
                    AdEventTracker.logEvent(activity,"Reward_Ad_Fail", "Msg", "Reward ad failed to load");
                }
                // Recursive attempts carry the same callback, and onAdFailed is sent only after
                // the THIRD id fails. That gives the caller one failure for the whole chain,
                // unless a recursive call bails out early because the network dropped.
                switch (rewardFallbackStep) {
                    case FIRST:
                        rewardFallbackStep = AdFallbackStep.SECOND;
                        loadRewardAd(activity, FirstId, SecondId, ThirdId, callback);
                        break;
                    case SECOND:
                        rewardFallbackStep = AdFallbackStep.THIRD;
                        loadRewardAd(activity, FirstId, SecondId, ThirdId, callback);
                        break;
                    case THIRD:
                        rewardFallbackStep = AdFallbackStep.FIRST;
                        if (callback != null) {
                            callback.onAdFailed();
                        }
                        break;
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {

            }

            // Reports the result exactly once per close: onReward before close gives
            // onAdClosed(true) and resets the flag, and a close without onReward gives
            // onAdClosed(false).
            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                AdClassTopOn.trackAdImpression(activity, atAdInfo);
                adShowing = false;
                if (rewardEarned) {
                    if (callback != null) {
                        callback.onAdClosed(true);
                    }
                    rewardEarned = false;
                } else {
                    if (callback != null) {
                        callback.onAdClosed(false);
                    }
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                AdClassTopOn.trackAdClick(activity);
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                // Only sets the flag; the caller learns about the reward when the ad closes.
                rewardEarned = true;
            }

            @Override
            public void onRewardFailed(ATAdInfo atAdInfo) {

            }

            @Override
            public void onAgainReward(ATAdInfo atAdInfo) {

            }

            @Override
            public void onAgainRewardFailed(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo atAdInfo) {

            }
        };
        rewardVideoAd.setAdListener(listener);
        rewardVideoAd.load();
        Logger.log("CustomRewardAd", "RewardAd is requested");
        if (analyticsEnabled) {
            AdEventTracker.logEvent(activity,"Reward_Ad_Request", "Msg", "Request Reward Ad");
        }
    }

    /* ================= INTERSTITIAL AD ================= */

    static void loadInterstitialAdWithFailCallback(Activity activity, String FirstId, String SecondId, String ThirdId, int timeInSeconds, boolean hasCallback) {
        // With hasCallback false, this simply delegates to loadInterstitialAd. With it true, a
        // zero or negative timeInSeconds sets the delay to 0 ms instead of setting skipTimer, so
        // the countdown still runs but finishes at once.
        if (hasCallback) {
            if (activity == null || AppDataUtils.isPremiumUser() || !NetworkUtils.isNetworkAvailable(activity)) {
                Logger.log("CustomInterstitialAd", "InterstitialAd not requested. Either Premium User or no internet connection or activity is null");
                return;
            }
            if (timeInSeconds > 0) {
                timerDelayMillis = timeInSeconds * 1000L;
            } else {
                timerDelayMillis = 0L;
            }
            // Stops a second request while an earlier ad is pending or loaded and not yet shown;
            // the guard reopens on show or failure.
            if (!interstitialCanLoad) {
                Logger.log("CustomInterstitialAd", "InterstitialAd is not load again. It load after loaded ad is show.");
                return;
            }

            Logger.log("CustomInterstitialAd", "InterstitialAd With Fail Callback");
            interstitialCanLoad = false;
            // Starts from FirstId, and the switch overrides it only for SECOND and THIRD.
            String placementId = FirstId;
            switch (interstitialFallbackStep) {
                case SECOND:
                    placementId = SecondId;
                    break;
                case THIRD:
                    placementId = ThirdId;
                    break;
            }
            String finalPlacementId = placementId;
            if (finalPlacementId == null || finalPlacementId.isEmpty()) {
                Logger.log("CustomInterstitialAd", "InterstitialAd is failed to load. Placement id is null or Empty. Ad number - " + interstitialFallbackStep.name());
                interstitialCanLoad = true;
                // Later steps of the chain continue through loadInterstitialAd, so they follow
                // that method's skipTimer rule for a non-positive timeInSeconds and attach its
                // listener.
                switch (interstitialFallbackStep) {
                    case FIRST:
                        interstitialFallbackStep = AdFallbackStep.SECOND;
                        loadInterstitialAd(activity, FirstId, SecondId, ThirdId, timeInSeconds);
                        break;
                    case SECOND:
                        interstitialFallbackStep = AdFallbackStep.THIRD;
                        loadInterstitialAd(activity, FirstId, SecondId, ThirdId, timeInSeconds);
                        break;
                    case THIRD:
                        interstitialFallbackStep = AdFallbackStep.FIRST;
                        break;
                }
                return;
            }
            interstitialAd = new ATInterstitial(activity, finalPlacementId);
            ATInterstitialExListener listener = new ATInterstitialExListener() {
                @Override
                public void onInterstitialAdLoaded() {
                    Logger.log("CustomInterstitialAd", "InterstitialAd is loaded. Ad id - " + finalPlacementId + " Ad number - " + interstitialFallbackStep.name());
                    if (analyticsEnabled) {
                        AdEventTracker.logEvent(activity,"Interstitial_Ad_Load", "Msg", "Interstitial ad loaded successfully");
                    }
                    // Starts the countdown only when timerExpired is already false, meaning a
                    // countdown was pending. When the gap has already elapsed, a new load does not
                    // restart it.
                    interstitialCanLoad = false;
                    if (!timerExpired) startInterstitialTimer();
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    Logger.log("CustomInterstitialAd", "InterstitialAd is failed to load. Error - " + adError + " Ad id - " + finalPlacementId + " Ad number - " + interstitialFallbackStep.name());
                    if (analyticsEnabled) {
                        AdEventTracker.logEvent(activity,"Interstitial_Ad_Fail", "Msg", "Interstitial ad Failed to load");
                    }
                    interstitialCanLoad = true;
                    switch (interstitialFallbackStep) {
                        case FIRST:
                            interstitialFallbackStep = AdFallbackStep.SECOND;
                            loadInterstitialAd(activity, FirstId, SecondId, ThirdId, timeInSeconds);
                            break;
                        case SECOND:
                            interstitialFallbackStep = AdFallbackStep.THIRD;
                            loadInterstitialAd(activity, FirstId, SecondId, ThirdId, timeInSeconds);
                            break;
                        case THIRD:
                            interstitialFallbackStep = AdFallbackStep.FIRST;
                            break;
                    }
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                    AdClassTopOn.trackAdClick(activity);
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                    Logger.log("CustomInterstitialAd", "InterstitialAd is show. Ad id - " + finalPlacementId + " Ad number - " + interstitialFallbackStep.name());
                    if (analyticsEnabled) {
                        AdEventTracker.logEvent(activity,"Interstitial_Ad_Show", "Msg", "Interstitial ad Show");
                    }
                    // Reopening the load guard on show lets the caller preload the next
                    // interstitial while this one is on screen.
                    interstitialCanLoad = true;
                    interstitialFallbackStep = AdFallbackStep.FIRST;
                    adShowing = true;
                }

                // Unlike loadInterstitialAd's listener, this close handler leaves timerExpired
                // unchanged.
                @Override
                public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                    AdClassTopOn.trackAdImpression(activity, atAdInfo);
                    Logger.log("CustomInterstitialAd", "InterstitialAd is Close.");
                    adShowing = false;
                    notifyAdDone();
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {

                }

                @Override
                public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

                }

                @Override
                public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

                }
            };
            interstitialAd.setAdListener(listener);
            interstitialAd.load();
            Logger.log("CustomInterstitialAd", "InterstitialAd requested.");
            if (analyticsEnabled) {
                AdEventTracker.logEvent(activity,"Interstitial_Ad_Request", "msg", "Request Interstitial Ad");
            }
        } else {
            loadInterstitialAd(activity, FirstId, SecondId, ThirdId, timeInSeconds);
        }
    }

    /**
     * Requests an interstitial for the id at interstitialFallbackStep and, once it loads, starts
     * the countdown that gates showing. Example: timeInSeconds 30 and a load at time t leave
     * timerExpired false until t plus 30 s, and a show before then is refused as timer running.
     */
    static void loadInterstitialAd(Activity activity, String FirstId, String SecondId, String ThirdId, int timeInSeconds) {
        if (activity == null || AppDataUtils.isPremiumUser() || !NetworkUtils.isNetworkAvailable(activity)) {
            Logger.log("CustomInterstitialAd", "InterstitialAd not requested. Either Premium User or no internet connection or activity is null");
            return;
        }
        // A non-positive value leaves timerDelayMillis at its previous value and sets skipTimer,
        // so the next showInterstitialAd ignores the countdown.
        if (timeInSeconds > 0) {
            timerDelayMillis = timeInSeconds * 1000L;
        } else {
            skipTimer = true;
        }
        if (!interstitialCanLoad) {
            Logger.log("CustomInterstitialAd", "InterstitialAd is not load again. It load after loaded ad is show.");
            return;
        }
        Logger.log("CustomInterstitialAd", "InterstitialAd Without Fail Callback");
        interstitialCanLoad = false;
        String placementId = FirstId;
        switch (interstitialFallbackStep) {
            case SECOND:
                placementId = SecondId;
                break;
            case THIRD:
                placementId = ThirdId;
                break;
        }
        String finalPlacementId = placementId;
        if (finalPlacementId == null || finalPlacementId.isEmpty()) {
            Logger.log("CustomInterstitialAd", "InterstitialAd is failed to load. Placement id is null or Empty. Ad number - " + interstitialFallbackStep.name());
            interstitialCanLoad = true;
            switch (interstitialFallbackStep) {
                case FIRST:
                    interstitialFallbackStep = AdFallbackStep.SECOND;
                    loadInterstitialAd(activity, FirstId, SecondId, ThirdId, timeInSeconds);
                    break;
                case SECOND:
                    interstitialFallbackStep = AdFallbackStep.THIRD;
                    loadInterstitialAd(activity, FirstId, SecondId, ThirdId, timeInSeconds);
                    break;
                case THIRD:
                    interstitialFallbackStep = AdFallbackStep.FIRST;
                    break;
            }
            return;
        }
        interstitialAd = new ATInterstitial(activity, finalPlacementId);
        ATInterstitialExListener listener = new ATInterstitialExListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Logger.log("CustomInterstitialAd", "InterstitialAd is loaded. Ad id - " + finalPlacementId + " Ad number - " + interstitialFallbackStep.name());
                if (analyticsEnabled) {
                    AdEventTracker.logEvent(activity,"Interstitial_Ad_Load", "Msg", "Interstitial ad loaded successfully");
                }
                interstitialCanLoad = false;
                // When skipTimer is set, no countdown is started, so timerExpired keeps whatever
                // value it had.
                if (!skipTimer) startInterstitialTimer();
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Logger.log("CustomInterstitialAd", "InterstitialAd is failed to load. Error - " + adError + " Ad id - " + finalPlacementId + " Ad number - " + interstitialFallbackStep.name());
                if (analyticsEnabled) {
                    AdEventTracker.logEvent(activity,"Interstitial_Ad_Fail", "Msg", "Interstitial ad Failed to load");
                }
                interstitialCanLoad = true;
                switch (interstitialFallbackStep) {
                    case FIRST:
                        interstitialFallbackStep = AdFallbackStep.SECOND;
                        loadInterstitialAd(activity, FirstId, SecondId, ThirdId, timeInSeconds);
                        break;
                    case SECOND:
                        interstitialFallbackStep = AdFallbackStep.THIRD;
                        loadInterstitialAd(activity, FirstId, SecondId, ThirdId, timeInSeconds);
                        break;
                    case THIRD:
                        interstitialFallbackStep = AdFallbackStep.FIRST;
                        break;
                }
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                AdClassTopOn.trackAdClick(activity);
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                Logger.log("CustomInterstitialAd", "InterstitialAd is show. Ad id - " + finalPlacementId + " Ad number - " + interstitialFallbackStep.name());
                if (analyticsEnabled) {
                    AdEventTracker.logEvent(activity,"Interstitial_Ad_Show", "Msg", "Interstitial ad Show");
                }
                interstitialCanLoad = true;
                interstitialFallbackStep = AdFallbackStep.FIRST;

                adShowing = true;
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                AdClassTopOn.trackAdImpression(activity, atAdInfo);
                // Marks the gap as pending, so showing stays blocked until the next load starts a
                // countdown and that countdown finishes.
                timerExpired = false;
                Logger.log("CustomInterstitialAd", "InterstitialAd is close and timer will start when next ad is loaded");
                adShowing = false;
                notifyAdDone();
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {

            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }
        };
        interstitialAd.setAdListener(listener);
        interstitialAd.load();
        Logger.log("CustomInterstitialAd", "InterstitialAd requested.");
        if (analyticsEnabled) {
            AdEventTracker.logEvent(activity,"Interstitial_Ad_Request", "msg", "Request Interstitial Ad");
        }
    }

    /**
     * Each call starts a new, independent CountDownTimer. If calls overlap, whichever timer
     * finishes first sets timerExpired back to true. onTick is left empty because only the finish
     * matters.
     */
    static void startInterstitialTimer() {
        timerExpired = false;
        Logger.log("CustomInterstitialAd", "InterstitialAd timer start");
        new android.os.CountDownTimer(timerDelayMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Logger.log("CustomInterstitialAd", "InterstitialAd timer done");
                timerExpired = true;
            }
        }.start();
    }

    /**
     * Stores the callback first so later SDK events report to this caller. Each refusal or failure
     * calls notifyAdFailed then notifyAdDone, which the callback receives as onLoadingEnd then
     * onAdClosed, so the caller goes on the same way whether or not an ad appears.
     */
    static void showInterstitialAd(Activity activity, boolean f, int layoutid, int delay, AppDataUtils.InterstitialCallback callback) {
        closeCallback = callback;
        if (activity == null) {
            Logger.log("CustomInterstitialAd", "InterstitialAd not show. Activity is null");
            notifyAdFailed();
            notifyAdDone();
            return;
        }
        if (interstitialAd == null || !interstitialAd.isAdReady()) {
            Logger.log("CustomInterstitialAd", "InterstitialAd not show. Ad is not ready for show");
            notifyAdFailed();
            notifyAdDone();
        } else {
            // skipTimer bypasses the countdown check; without it, a countdown still running
            // refuses the show.
            if (!skipTimer && !timerExpired) {
                Logger.log("CustomInterstitialAd", "InterstitialAd not show. Timer is running");
                notifyAdFailed();
                notifyAdDone();
            } else {
                try {
                    // Forcing timerExpired to true under skipTimer keeps a later show from being
                    // refused by a stale countdown state.
                    if (skipTimer) timerExpired = true;
                    // When f is true, the dialog covers the screen for delay milliseconds and then
                    // showInterstitialThenDismiss decides whether to show. When f is false, the ad
                    // is shown immediately.
                    if (f) {
                        android.app.Dialog loadingDialog = new android.app.Dialog(activity, android.R.style.Theme_Black_NoTitleBar);
                        loadingDialog.setContentView(layoutid);
                        loadingDialog.setCancelable(false);
                        loadingDialog.show();
                        new Handler().postDelayed(() -> showInterstitialThenDismiss(activity, loadingDialog), delay);
                    } else {
                        if (interstitialAd != null && interstitialAd.isAdReady()) {
                            // Replacing the listener means this ad's close is handled here: it
                            // marks the gap pending and reports onLoadingEnd then onAdClosed. The
                            // load listener's fallback handling no longer receives events for this
                            // ad object.
                            interstitialAd.setAdListener(new ATInterstitialExListener() {
                                @Override
                                public void onInterstitialAdLoaded() {

                                }

                                @Override
                                public void onInterstitialAdLoadFail(AdError adError) {

                                }

                                @Override
                                public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                                    AdClassTopOn.trackAdClick(activity);
                                }

                                @Override
                                public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                                    Logger.log("CustomInterstitialAd", "InterstitialAd is show. Ad number - " + interstitialFallbackStep.name());
                                    if (analyticsEnabled) {
                                        AdEventTracker.logEvent(activity,"Interstitial_Ad_Show", "Msg", "Interstitial ad Show");
                                    }
                                    interstitialCanLoad = true;
                                    interstitialFallbackStep = AdFallbackStep.FIRST;
                                    adShowing = true;
                                }

                                @Override
                                public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                                    AdClassTopOn.trackAdImpression(activity, atAdInfo);
                                    Logger.log("CustomInterstitialAd", "InterstitialAd is close and timer will start when next ad is loaded.");
                                    timerExpired = false;
                                    adShowing = false;
                                    notifyAdFailed();
                                    notifyAdDone();
                                }

                                @Override
                                public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

                                }

                                @Override
                                public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

                                }

                                @Override
                                public void onInterstitialAdVideoError(AdError adError) {

                                }

                                @Override
                                public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

                                }

                                @Override
                                public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

                                }
                            });
                            interstitialAd.show(activity);
                        } else {
                            notifyAdFailed();
                            notifyAdDone();
                        }
                    }
                } catch (Exception e) {
                    notifyAdFailed();
                    notifyAdDone();
                }
            }
            // Cleared after any show attempt on a ready ad, so one non-positive timeInSeconds load
            // lets exactly one show skip the countdown. When the ad is not ready, the flag is
            // kept.
            skipTimer = false;
        }
    }

    /**
     * With showAdWithDelay false, it delegates to showInterstitialAd. With it true, the countdown
     * is checked and restarted at show time rather than at load time. An ad that is not ready is
     * reported as onAdNotReady without onAdClosed.
     */
    static void showInterstitialAdWithDelay(Activity activity, boolean b, int layout, int delay, boolean showAdWithDelay, AppDataUtils.InterstitialCallback callback) {
        if (!showAdWithDelay) {
            showInterstitialAd(activity, b, layout, delay, callback);
        } else {
            closeCallback = callback;
            if (activity == null) {
                Logger.log("CustomInterstitialAd", "InterstitialAd is not show. Activity is null");
                notifyAdFailed();
                notifyAdDone();
                return;
            }
            if (timerExpired) {
                // The countdown starts before the ad is shown, so the gap runs from this attempt
                // even if no ad turns out to be ready.
                startInterstitialTimer();
                try {
                    if (b) {
                        android.app.Dialog loadingDialog;
                        loadingDialog = new android.app.Dialog(activity, android.R.style.Theme_Black_NoTitleBar);
                        loadingDialog.setContentView(layout);
                        loadingDialog.setCancelable(false);
                        loadingDialog.show();
                        new Handler().postDelayed(() -> showInterstitialOrWait(activity, loadingDialog), delay);
                    } else {
                        if (interstitialAd != null && interstitialAd.isAdReady()) {
                            interstitialAd.setAdListener(new ATInterstitialExListener() {
                                @Override
                                public void onInterstitialAdLoaded() {

                                }

                                @Override
                                public void onInterstitialAdLoadFail(AdError adError) {

                                }

                                @Override
                                public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                                    AdClassTopOn.trackAdClick(activity);
                                }

                                @Override
                                public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                                    Logger.log("CustomInterstitialAd", "InterstitialAd is show. Ad number - " + interstitialFallbackStep.name());
                                    if (analyticsEnabled) {
                                        AdEventTracker.logEvent(activity,"Interstitial_Ad_Show", "Msg", "Interstitial ad Show");
                                    }
                                    interstitialCanLoad = true;
                                    interstitialFallbackStep = AdFallbackStep.FIRST;
                                    adShowing = true;
                                }

                                @Override
                                public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                                    AdClassTopOn.trackAdImpression(activity, atAdInfo);
                                    Logger.log("CustomInterstitialAd", "InterstitialAd is close.");
                                    adShowing = false;
                                    notifyAdFailed();
                                    notifyAdDone();
                                }

                                @Override
                                public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

                                }

                                @Override
                                public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

                                }

                                @Override
                                public void onInterstitialAdVideoError(AdError adError) {

                                }

                                @Override
                                public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

                                }

                                @Override
                                public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

                                }
                            });
                            interstitialAd.show(activity);
                        } else {
                            // Only onAdNotReady is sent on this path, unlike the other refusals,
                            // which also send onAdClosed.
                            notifyAdSkipped();
                        }
                    }
                } catch (Exception e) {
                    notifyAdFailed();
                    notifyAdDone();
                }
            } else {
                Logger.log("CustomInterstitialAd", "InterstitialAd is not show. Timer is running");
                notifyAdFailed();
                notifyAdDone();
            }
        }
    }

    /* ================= NATIVE AD ================= */

    static void loadNativeAd(Activity activity, ViewGroup adContainer, View loadingView, String FirstId, String SecondId, String ThirdId, int layout, boolean showKey, AppDataUtils.NativeCallback callback) {
        // showKey only matters on failure: when it is false, AdViewHelper fills the container with
        // a fallback native layout. The loading view is hidden either way.
        if (activity == null || AppDataUtils.isPremiumUser() || !NetworkUtils.isNetworkAvailable(activity) || adContainer == null) {
            Logger.log("CustomNativeAd", "NativeAd not requested. Either Premium User or no internet connection or activity is null or adContainer is null or showKey is null/empty/notGoogle");
            notifyAdFailedAndHide(activity, layout, adContainer, showKey, loadingView, callback);
            return;
        }
        // Null ids become empty strings and are still requested. An empty id fails through the SDK
        // and moves the chain on.
        String placementId = FirstId != null ? FirstId : "";
        switch (nativeFallbackStep) {
            case SECOND:
                placementId = SecondId != null ? SecondId : "";
                break;
            case THIRD:
                placementId = ThirdId != null ? ThirdId : "";
                break;
        }
        String finalPlacementId = placementId;
        try {

            ATNativeNetworkListener listener = new ATNativeNetworkListener() {
                @Override
                public void onNativeAdLoaded() {
                    // Reads through the static loader field, so the ad comes from the most
                    // recently created loader.
                    NativeAd nativeAd = nativeLoader.getNativeAd();
                    if (nativeAd != null) {
                        Logger.log("CustomNativeAd", "NativeAd is loaded.  Ad id - " + finalPlacementId + " Ad number - " + nativeFallbackStep.name());
                        if (analyticsEnabled) {
                            AdEventTracker.logEvent(activity,"Native_Ad_Load", "Msg", "Native ad Loaded");
                        }
                        // The container is cleared, made visible and given the ATNativeAdView
                        // before rendering, because renderAdContainer and prepare work on a view
                        // already placed in the layout.
                        ATNativeAdView atNativeAdView = new ATNativeAdView(activity);
                        adContainer.removeAllViews();
                        adContainer.setVisibility(View.VISIBLE);
                        adContainer.addView(atNativeAdView);

                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                        loadedNativeAd = nativeAd;
                        nativeAd.setNativeEventListener(new ATNativeEventListener() {
                            @Override
                            public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                                Logger.log("CustomNativeAd", "NativeAd is show.  Ad id - " + finalPlacementId + " Ad number - " + nativeFallbackStep.name());
                                AdClassTopOn.trackAdImpression(activity, atAdInfo);
                            }

                            @Override
                            public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                                AdClassTopOn.trackAdClick(activity);
                            }

                            @Override
                            public void onAdVideoStart(ATNativeAdView atNativeAdView) {

                            }

                            @Override
                            public void onAdVideoEnd(ATNativeAdView atNativeAdView) {

                            }

                            @Override
                            public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {

                            }
                        });

                        // The close button removes only the ad view, which leaves the container
                        // empty but still visible.
                        loadedNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                            @Override
                            public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                                if (atNativeAdView.getParent() != null) {
                                    ((ViewGroup) (atNativeAdView.getParent())).removeView(atNativeAdView);
                                }
                            }
                        });
                        // Express ads render the network's own view and pass null prepare info.
                        // Self-rendered ads inflate the given layout, fill it with
                        // populateNativeAdView and hand over the prepare info that lists the
                        // clickable views.
                        ATNativePrepareInfo atNativePrepareInfo = null;
                        if (loadedNativeAd.isNativeExpress()) {
                            loadedNativeAd.renderAdContainer(atNativeAdView, null);
                        } else {
                            atNativePrepareInfo = new ATNativePrepareInfo();
                            View customView = LayoutInflater.from(activity).inflate(layout, null);
                            populateNativeAdView(activity, loadedNativeAd.getAdMaterial(), customView, atNativePrepareInfo);
                            loadedNativeAd.renderAdContainer(atNativeAdView, customView);
                        }
                        loadedNativeAd.prepare(atNativeAdView, atNativePrepareInfo);

                    } else {
                        // The callback argument is null here, so the caller is not told about this
                        // case. The container and loading view are still handled by
                        // notifyAdFailedAndHide.
                        Logger.log("CustomNativeAd", "NativeAd is null. Show Custom Native Ad");
                        notifyAdFailedAndHide(activity, layout, adContainer, showKey, loadingView, null);
                    }
                    nativeFallbackStep = AdFallbackStep.FIRST;
                }

                @Override
                public void onNativeAdLoadFail(AdError adError) {
                    Logger.log("CustomNativeAd", "NativeAd is failed to load. Error - " + adError.getFullErrorInfo() + " Ad id - " + finalPlacementId + " Ad number - " + nativeFallbackStep.name());
                    if (analyticsEnabled) {
                        AdEventTracker.logEvent(activity, "Native_Ad_Fail", "Msg", "Native ad Failed to load");
                    }
                    // onAdFailed reaches the caller only after the THIRD id fails, which is also
                    // when the fallback view is shown.
                    switch (nativeFallbackStep) {
                        case FIRST:
                            nativeFallbackStep = AdFallbackStep.SECOND;
                            loadNativeAd(activity, adContainer, loadingView, FirstId, SecondId, ThirdId, layout, showKey, callback);
                            break;
                        case SECOND:
                            nativeFallbackStep = AdFallbackStep.THIRD;
                            loadNativeAd(activity, adContainer, loadingView, FirstId, SecondId, ThirdId, layout, showKey, callback);
                            break;
                        case THIRD:
                            nativeFallbackStep = AdFallbackStep.FIRST;
                            notifyAdFailedAndHide(activity, layout, adContainer, showKey, loadingView, callback);
                            break;
                    }
                }
            };
            nativeLoader = new ATNative(activity, finalPlacementId, listener);
            nativeLoader.makeAdRequest();
            Logger.log("CustomNativeAd", "NativeAd requested.");
            if (analyticsEnabled) {
                AdEventTracker.logEvent(activity,"Native_Ad_Request", "msg", "Request Native Ad");
            }
        } catch (Exception e) {
            Logger.log("CustomNativeAd", "NativeAd In catch block");
            notifyAdFailedAndHide(activity, layout, adContainer, showKey, loadingView, callback);
        }
    }

    /* ================= BANNER AD ================= */

    static void showCustomBannerFallback(Activity activity, ViewGroup adContainer, View loadingView, AppDataUtils.BannerSize size, AppDataUtils.BannerCallback callback) {
        // Reports failure to the caller before the fallback banner is placed, and then hides the
        // loading view.
        if (callback != null) {
            callback.onAdFailed();
        }
        AdViewHelper.showFallbackBanner(activity, adContainer, size);
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Loads a banner through the Google Mobile Ads AdView using the same three-id chain. The view
     * is added to the container only once it has loaded, and after the THIRD failure the custom
     * fallback banner is shown.
     */
    static void loadGoogleBannerAd(Activity activity, ViewGroup adContainer, View loadingView, String FirstId, String SecondId, String ThirdId, AppDataUtils.BannerSize size, AppDataUtils.BannerCallback callback) {
        if (activity == null || AppDataUtils.isPremiumUser() || !NetworkUtils.isNetworkAvailable(activity) || adContainer == null) {
            Logger.log("CustomBannerAd", "BannerAd(Google) not requested. Either Premium User or no internet connection or activity is null or adContainer is null or showAd flag is false");
            showCustomBannerFallback(activity, adContainer, loadingView, size, callback);
            return;
        }
        String placementId = FirstId != null ? FirstId : "";
        switch (googleBannerFallbackStep) {
            case SECOND:
                placementId = SecondId != null ? SecondId : "";
                break;
            case THIRD:
                placementId = ThirdId != null ? ThirdId : "";
                break;
        }
        String finalPlacementId = placementId;
        AdSize adSize;
        AdRequest adRequest;
        // INLINE and the default size use adaptive sizes for the current orientation, computed
        // from AppDataUtils.getScreenWidthDp. COLLAPSIBLE also passes an extras bundle through
        // AdMobAdapter asking for a collapsible banner anchored at the bottom.
        switch (size) {
            case MEDIUM_RECTANGLE:
                adSize = AdSize.MEDIUM_RECTANGLE;
                adRequest = new AdRequest.Builder().build();
                break;
            case LARGE_BANNER:
                adSize = AdSize.LARGE_BANNER;
                adRequest = new AdRequest.Builder().build();
                break;
            case INLINE:
                adSize = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(activity, AppDataUtils.getScreenWidthDp(activity));
                adRequest = new AdRequest.Builder().build();
                break;
            case COLLAPSIBLE:
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, AppDataUtils.getScreenWidthDp(activity));
                Bundle extras = new Bundle();
                extras.putString("collapsible", "bottom");
                adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                break;
            default:
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, AppDataUtils.getScreenWidthDp(activity));
                adRequest = new AdRequest.Builder().build();
                break;
        }
        AdView view = new AdView(activity);
        view.setAdSize(adSize);
        view.setAdUnitId(finalPlacementId);
        view.loadAd(adRequest);
        view.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                AdClassTopOn.trackAdClick(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Logger.log("CustomBannerAd", "BannerAd(Google) is failed to load. Error - " + loadAdError + " Ad id - " + finalPlacementId + " Ad number - " + googleBannerFallbackStep.name());
                if (analyticsEnabled) {
                    AdEventTracker.logEvent(activity, "Banner_Ad_Fail", "Msg", "Banner ad failed to load");
                }
                switch (googleBannerFallbackStep) {
                    case FIRST:
                        googleBannerFallbackStep = AdFallbackStep.SECOND;
                        loadGoogleBannerAd(activity, adContainer, loadingView, FirstId, SecondId, ThirdId, size, callback);
                        break;
                    case SECOND:
                        googleBannerFallbackStep = AdFallbackStep.THIRD;
                        loadGoogleBannerAd(activity, adContainer, loadingView, FirstId, SecondId, ThirdId, size, callback);
                        break;
                    case THIRD:
                        googleBannerFallbackStep = AdFallbackStep.FIRST;
                        showCustomBannerFallback(activity, adContainer, loadingView, size, callback);
                        break;
                }

            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Logger.log("CustomBannerAd", "BannerAd(Google) is show. Ad id - " + finalPlacementId + " Ad number - " + googleBannerFallbackStep.name());
                // Passes null ad info, so trackAdImpression skips the revenue bundle and logs an
                // empty format.
                AdClassTopOn.trackAdImpression(activity, null);
                if (analyticsEnabled) {
                    AdEventTracker.logEvent(activity,"Banner_Ad_Show", "Msg", "Banner ad show");
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Logger.log("CustomBannerAd", "BannerAd(Google) is loaded. Ad id - " + finalPlacementId + " Ad number - " + googleBannerFallbackStep.name());
                if (analyticsEnabled) {
                    AdEventTracker.logEvent(activity,"Banner_Ad_Load", "Msg", "Banner ad loaded");
                }
                // Replaces whatever the container held, such as a fallback banner from an earlier
                // attempt.
                adContainer.removeAllViews();
                adContainer.setVisibility(View.VISIBLE);
                adContainer.addView(view);
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                googleBannerFallbackStep = AdFallbackStep.FIRST;
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdSwipeGestureClicked() {
                super.onAdSwipeGestureClicked();
            }
        });
        Logger.log("CustomBannerAd", "BannerAd(Google) Requested.");
        if (analyticsEnabled) {
            AdEventTracker.logEvent(activity,"Banner_Ad_Request", "Msg", "Request Banner Ad");
        }
    }

    /**
     * Loads an AnyThink banner for the id at customBannerFallbackStep and sizes it from the
     * display width. It falls back to the custom banner when the request cannot be made or after
     * the THIRD failure.
     */
    static void loadBannerAd(Activity activity, ViewGroup adContainer, View loadingView, String FirstId, String SecondId, String ThirdId, AppDataUtils.BannerSize size, AppDataUtils.BannerCallback callback) {
        if (activity == null || AppDataUtils.isPremiumUser() || !NetworkUtils.isNetworkAvailable(activity) || adContainer == null) {
            Logger.log("CustomBannerAd", "BannerAd not requested. Either Premium User or no internet connection or activity is null or adContainer is null or showAd flag is false");
            showCustomBannerFallback(activity, adContainer, loadingView, size, callback);
            return;
        }
        // A null id leaves the placement empty, and it is still requested.
        String placementId = "";
        switch (customBannerFallbackStep) {
            case FIRST:
                if (FirstId != null) {
                    placementId = FirstId;
                }
                break;
            case SECOND:
                if (SecondId != null) {
                    placementId = SecondId;
                }
                break;
            case THIRD:
                if (ThirdId != null) {
                    placementId = ThirdId;
                }
                break;
        }
        String finalPlacementId = placementId;
        final ATBannerView bannerView = new ATBannerView(activity);
        bannerView.setPlacementId(finalPlacementId);
        bannerView.setBannerAdListener(new ATBannerExListener() {
            @Override
            public void onBannerLoaded() {
                Logger.log("CustomBannerAd", "BannerAd is loaded. Ad id - " + finalPlacementId + " Ad number - " + customBannerFallbackStep.name());
                if (analyticsEnabled) {
                    AdEventTracker.logEvent(activity, "Banner_Ad_Load", "Msg", "Banner ad loaded");
                }
                adContainer.removeAllViews();
                adContainer.setVisibility(View.VISIBLE);
                adContainer.addView(bannerView);
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                customBannerFallbackStep = AdFallbackStep.FIRST;
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Logger.log("CustomBannerAd", "BannerAd is failed to load. Error - " + adError + " Ad id - " + finalPlacementId + " Ad number - " + customBannerFallbackStep.name());
                if (analyticsEnabled) {
                    AdEventTracker.logEvent(activity, "Banner_Ad_Fail", "Msg", "Banner ad failed to load");
                }
                switch (customBannerFallbackStep) {
                    case FIRST:
                        customBannerFallbackStep = AdFallbackStep.SECOND;
                        loadBannerAd(activity, adContainer, loadingView, FirstId, SecondId, ThirdId, size, callback);
                        break;
                    case SECOND:
                        customBannerFallbackStep = AdFallbackStep.THIRD;
                        loadBannerAd(activity, adContainer, loadingView, FirstId, SecondId, ThirdId, size, callback);
                        break;
                    case THIRD:
                        customBannerFallbackStep = AdFallbackStep.FIRST;
                        showCustomBannerFallback(activity, adContainer, loadingView, size, callback);
                        break;
                }
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                AdClassTopOn.trackAdClick(activity);
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                Logger.log("CustomBannerAd", "BannerAd is show. Ad id - " + finalPlacementId + " Ad number - " + customBannerFallbackStep.name());
                AdClassTopOn.trackAdImpression(activity, atAdInfo);
                if (analyticsEnabled) {
                    AdEventTracker.logEvent(activity,"Banner_Ad_Show", "Msg", "Banner ad show");
                }
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {

            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {

            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {

            }

            @Override
            public void onDeeplinkCallback(boolean b, ATAdInfo atAdInfo, boolean b1) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }
        });
        Map<String, Object> localMap = new HashMap<>();
        // Holds displayMetrics.widthPixels, the display width in pixels. Example at 1080:
        // LARGE_BANNER gives 1080 / 3.2 = 337, MEDIUM_RECTANGLE gives 1080 / 1.2 = 900, and the
        // default gives 1080 / 6.4 = 168.75, truncated to 168.
        int widthDp = activity.getResources().getDisplayMetrics().widthPixels;
        switch (size) {
            case LARGE_BANNER:
                int heightLarge = (int) (widthDp / 3.2f);
                localMap.put("key_width", widthDp);
                localMap.put("key_height", heightLarge);
                localMap.put("adaptive_type", 0);
                bannerView.setLayoutParams(new FrameLayout.LayoutParams(widthDp, heightLarge));
                break;
            case MEDIUM_RECTANGLE:
                int heightMedium = (int) (widthDp / 1.2f);
                localMap.put("key_width", widthDp);
                localMap.put("key_height", heightMedium);
                localMap.put("adaptive_type", 0);
                bannerView.setLayoutParams(new FrameLayout.LayoutParams(widthDp, heightMedium));
                break;
            // INLINE sets only the adaptive type and no width, height or layout params, leaving
            // the size to the SDK's adaptive handling.
            case INLINE:
                localMap.put("adaptive_type", 1);
                break;
            default:
                int heightAdaptive = (int) (widthDp / 6.4f);
                localMap.put("key_width", widthDp);
                localMap.put("key_height", heightAdaptive);
                localMap.put("adaptive_type", 0);
                bannerView.setLayoutParams(new FrameLayout.LayoutParams(widthDp, heightAdaptive));
                break;
        }
        // These two keys are added for every size after the switch, so adaptive_width is always
        // the full pixel width.
        localMap.put("adaptive_orientation", 0);
        localMap.put("adaptive_width", widthDp);
        bannerView.setLocalExtra(localMap);
        bannerView.loadAd();
        Logger.log("CustomBannerAd", "BannerAd requested.");
        if (analyticsEnabled) {
            AdEventTracker.logEvent(activity,"Banner_Ad_Request", "Msg", "Request Banner Ad");
        }
    }

    /* ================= ANALYTICS ================= */

    static void trackAdClick(Activity activity) {
        // Every click handler in this class routes here. It sends a fixed token and a plain
        // AdClick event.
        AdEventTracker.trackToken("hhzqy6");
        AdEventTracker.logSimpleEvent(activity, "AdClick");
    }

    /**
     * Logs three things. It always logs an AdImpression event and the token. It logs an
     * ad_impression bundle only when impression tracking is on, adInfo is present and the firm id
     * is not 2. It logs a network_ad_impression value holding the ad format, or an empty string
     * when adInfo is null.
     */
    static void trackAdImpression(Activity activity, ATAdInfo adInfo) {
        AdEventTracker.trackToken("lx1hhn");
        AdEventTracker.logSimpleEvent(activity, "AdImpression");

        if (isImpressionTracking() && adInfo != null) {
            int networkFirmId = adInfo.getNetworkFirmId();
            // Network firm id 2 (Admob) is not reported as ad_impression
            if (networkFirmId != 2) {
                Bundle paramsBundle = buildImpressionBundle(adInfo);
                AdEventTracker.logBundleEvent(activity, "ad_impression", paramsBundle);
            }
        }

        if (adInfo != null) {
            AdEventTracker.logValueEvent(activity, "network_ad_impression", adInfo.getFormat());
        } else {
            AdEventTracker.logValueEvent(activity, "network_ad_impression", "");
        }
    }

    /* ================= UTILITY ================= */

    private static Bundle buildImpressionBundle(ATAdInfo adInfo) {
        // Fills the keys ad_platform, ad_format, ad_unit_name, value and currency. The platform
        // name comes from getNetworkName, and value is the publisher revenue reported by the SDK.
        Bundle bundle = new Bundle();
        bundle.putString("ad_platform", getNetworkName(adInfo.getNetworkFirmId()));
        bundle.putString("ad_format", adInfo.getFormat());
        bundle.putString("ad_unit_name", adInfo.getNetworkPlacementId());
        bundle.putDouble("value", adInfo.getPublisherRevenue());
        bundle.putString("currency", adInfo.getCurrency());
        return bundle;
    }

    /**
     * Sends onAdClosed to the last stored show callback. Every show path ends by reaching this
     * directly or through a close listener.
     */
    private static void notifyAdDone() {
        if (closeCallback != null) {
            closeCallback.onAdClosed();
        }
    }

    /**
     * Sends onAdNotReady to the stored callback, used when the delayed show finds no ready ad.
     */
    private static void notifyAdSkipped() {
        if (closeCallback != null) {
            closeCallback.onAdNotReady();
        }
    }

    /**
     * Sends onLoadingEnd to the stored callback. The show paths call it both on refusal and just
     * before a ready ad is shown.
     */
    private static void notifyAdFailed() {
        if (closeCallback != null) {
            closeCallback.onLoadingEnd();
        }
    }

    /**
     * Reports failure, fills the container with a fallback native layout only when showKey is
     * false, and hides the loading view. A null callback skips only the report.
     */
    static void notifyAdFailedAndHide(Activity activity, int layout, ViewGroup adContainer, boolean showKey, View loadingView, AppDataUtils.NativeCallback callback) {
        if (callback != null) {
            callback.onAdFailed();
        }
        if (!showKey) {
            AdViewHelper.showFallbackNative(activity, layout, adContainer);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the ad's title, description, CTA, icon, media and attribution into the inflated
     * layout and records each view in the prepare info. The title, description, CTA and sponsored
     * views may be missing from the layout. The icon container, media container and ad-choice view
     * are used without null checks, so the layout must define them.
     */
    static void populateNativeAdView(Context context, ATNativeMaterial nativeMaterial, View customRenderView, ATNativePrepareInfo nativePrepareInfo) {
        TextView nativeTitleTextView = customRenderView.findViewById(R.id.native_title);
        TextView nativeAdvertiserTextView = customRenderView.findViewById(R.id.native_description);
        TextView callToActionButton = customRenderView.findViewById(R.id.native_call_to_action);
        TextView sponsoredTextView = customRenderView.findViewById(R.id.native_ad_from);
        FrameLayout iconImageView = customRenderView.findViewById(R.id.native_icon_container);
        FrameLayout mainImageView = customRenderView.findViewById(R.id.native_media_container);

        ATNativeImageView sourceLogo = customRenderView.findViewById(R.id.native_ad_choice);

        List<View> clickViewList = new ArrayList<>();

        String title = nativeMaterial.getTitle();
        String mainText = nativeMaterial.getDescriptionText();
        // getAdIconView returns a ready-made view when the network supplies one. Otherwise the
        // icon is loaded from its URL into a new ATNativeImageView.
        View ratingView = nativeMaterial.getAdIconView();
        String iconImagerUrl = nativeMaterial.getIconImageUrl();
        String callToAction = nativeMaterial.getCallToActionText();
        View mediaView = nativeMaterial.getAdMediaView(mainImageView);
        String advertiser = nativeMaterial.getAdChoiceIconUrl();
        String sponsoredView = nativeMaterial.getAdFrom();
        nativeMaterial.getAdLogoView();
        if (nativeTitleTextView != null) {
            nativeTitleTextView.setText(title);
            nativePrepareInfo.setTitleView(nativeTitleTextView);
            clickViewList.add(nativeTitleTextView);
        }
        if (nativeAdvertiserTextView != null) {
            nativeAdvertiserTextView.setText(mainText);
            nativePrepareInfo.setDescView(nativeAdvertiserTextView);
            clickViewList.add(nativeAdvertiserTextView);
        }
        if (callToActionButton != null) {
            // An empty CTA text hides the button, but it stays registered as a click view.
            if (!TextUtils.isEmpty(callToAction)) {
                callToActionButton.setText(callToAction);
            } else {
                callToActionButton.setVisibility(View.GONE);
            }
            nativePrepareInfo.setCtaView(callToActionButton);
            clickViewList.add(callToActionButton);
        }
        ATNativeImageView imageView = new ATNativeImageView(context);
        if (ratingView == null) {
            iconImageView.addView(imageView);
            imageView.setImage(iconImagerUrl);
            nativePrepareInfo.setIconView(imageView);
            clickViewList.add(imageView);
        } else {
            iconImageView.addView(ratingView);
            nativePrepareInfo.setIconView(ratingView);
            clickViewList.add(ratingView);
        }
        // Media is chosen in order: the network's media view, then a VideoView for a video URL,
        // then the main image URL. A media view that already has a parent is detached first,
        // because a View can belong to only one parent and addView would otherwise throw.
        if (mediaView != null) {
            if (mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;

            mediaView.setLayoutParams(layoutParams);

            mainImageView.addView(mediaView, layoutParams);

            clickViewList.add(mediaView);
        } else if (!TextUtils.isEmpty(nativeMaterial.getVideoUrl())) {
            View videoView = createVideoView(context, nativeMaterial.getVideoUrl());

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            videoView.setLayoutParams(lp);

            mainImageView.addView(videoView, lp);

            clickViewList.add(videoView);

        } else {
            ATNativeImageView img = new ATNativeImageView(context);
            img.setImage(nativeMaterial.getMainImageUrl());

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            img.setLayoutParams(lp);

            mainImageView.addView(img, lp);

            nativePrepareInfo.setMainImageView(img);
            clickViewList.add(img);
        }
        if (sponsoredTextView != null) {
            if (!TextUtils.isEmpty(sponsoredView)) {
                sponsoredTextView.setText(sponsoredView);
            } else {
                sponsoredTextView.setVisibility(View.GONE);
            }
            nativePrepareInfo.setAdFromView(sponsoredTextView);
        }
        // The ad-choice icon is set and registered only when the SDK gives a URL for it.
        if (!TextUtils.isEmpty(advertiser)) {
            sourceLogo.setImage(advertiser);
            nativePrepareInfo.setAdLogoView(sourceLogo);
        }
        // The choice view is 40 by 10 dp at the bottom-end corner. Example: at density 3.0 this is
        // 120 by 30 pixels.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dpToPx(context, 40), dpToPx(context, 10));
        lp.gravity = Gravity.BOTTOM | Gravity.END;

        nativePrepareInfo.setChoiceViewLayoutParams(lp);
        nativePrepareInfo.setClickViewList(clickViewList);
        // Only when the caller passes an ATNativePrepareExInfo is the CTA also registered as the
        // creative click view.
        if (nativePrepareInfo instanceof ATNativePrepareExInfo) {
            List<View> clickViewList_1 = new ArrayList<>();
            clickViewList_1.add(callToActionButton);
            ((ATNativePrepareExInfo) nativePrepareInfo).setCreativeClickViewList(clickViewList_1);
        }

    }

    /**
     * Each list slot marks a state: null means the slot failed or has no ad, an ATNativeAdView
     * means it is already filled, and any other object is a placeholder to load. An index outside
     * the list returns without touching any view.
     */
    static void loadRecyclerNativeAd(Activity activity, ViewGroup adContainer, View loadingView, String FirstId, String SecondId, String ThirdId, int layout_id, List tempNativeAdList, int index, AppDataUtils.NativeCallback callback) {
        if (activity == null || AppDataUtils.isPremiumUser() || !NetworkUtils.isNetworkAvailable(activity) || adContainer == null) {
            Logger.log("CustomNativeAd(Recyclerview)", "NativeAd(RecyclerView) not requested. Either Premium User or no internet connection or activity is null  or adContainer is null or showAd flag is false");
            notifyAdFailedAndHide(activity, layout_id, adContainer, false, loadingView, callback);
            return;
        }
        if (tempNativeAdList == null || tempNativeAdList.isEmpty() || tempNativeAdList.size() <= index) {
            return;
        }
        if (tempNativeAdList.get(index) == null) {
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        } else {
            // An already filled slot returns at once, so rebinding the same position does not
            // request a new ad.
            if (tempNativeAdList.get(index) instanceof ATNativeAdView) {
                Logger.log("", "");
                return;
            }
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
            adContainer.removeAllViews();
            String placementId = FirstId != null ? FirstId : "";
            switch (recyclerNativeFallbackStep) {
                case SECOND:
                    placementId = SecondId != null ? SecondId : "";
                    break;
                case THIRD:
                    placementId = ThirdId != null ? ThirdId : "";
                    break;
            }
            String finalPlacementId = placementId;
            try {
                ATNativeNetworkListener listener = new ATNativeNetworkListener() {
                    @Override
                    public void onNativeAdLoaded() {
                        // The size is checked again on load because the list can shrink between
                        // the request and the callback.
                        if (!tempNativeAdList.isEmpty() && tempNativeAdList.size() > index) {
                            NativeAd nativeAd = recyclerNativeLoader.getNativeAd();
                            if (nativeAd != null) {
                                Logger.log("CustomNativeAd(Recyclerview)", "NativeAd(Recyclerview) is loaded. Ad id - " + finalPlacementId + " Ad number - " + recyclerNativeFallbackStep.name());
                                if (analyticsEnabled) {
                                    AdEventTracker.logEvent(activity,"Native_Ad_Load", "Msg", "Native in recyclerview ad loaded");
                                }
                                ATNativeAdView atNativeAdView = new ATNativeAdView(activity);
                                // Swapping the placeholder for the ad view marks the slot as
                                // filled for later calls with the same index.
                                tempNativeAdList.remove(index);
                                tempNativeAdList.add(index, atNativeAdView);
                                adContainer.setVisibility(View.VISIBLE);
                                adContainer.removeAllViews();
                                adContainer.addView(atNativeAdView);
                                if (loadingView != null) {
                                    loadingView.setVisibility(View.GONE);
                                }
                                nativeAd.setNativeEventListener(new ATNativeEventListener() {
                                    @Override
                                    public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                                        AdClassTopOn.trackAdImpression(activity, atAdInfo);
                                    }

                                    @Override
                                    public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                                        AdClassTopOn.trackAdClick(activity);
                                    }

                                    @Override
                                    public void onAdVideoStart(ATNativeAdView atNativeAdView) {

                                    }

                                    @Override
                                    public void onAdVideoEnd(ATNativeAdView atNativeAdView) {

                                    }

                                    @Override
                                    public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {

                                    }
                                });
                                nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                                    @Override
                                    public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                                        if (atNativeAdView.getParent() != null) {
                                            ((ViewGroup) (atNativeAdView.getParent())).removeView(atNativeAdView);
                                        }
                                    }
                                });
                                ATNativePrepareInfo atNativePrepareInfo = null;
                                if (nativeAd.isNativeExpress()) {
                                    nativeAd.renderAdContainer(atNativeAdView, null);
                                } else {
                                    atNativePrepareInfo = new ATNativePrepareInfo();
                                    View customView = LayoutInflater.from(activity).inflate(layout_id, null);
                                    populateNativeAdView(activity, nativeAd.getAdMaterial(), customView, atNativePrepareInfo);
                                    nativeAd.renderAdContainer(atNativeAdView, customView);
                                }
                                nativeAd.prepare(atNativeAdView, atNativePrepareInfo);
                            } else {
                                // Storing null marks the slot as having no ad, so later calls for
                                // this index only hide the loading view.
                                if (!tempNativeAdList.isEmpty() && tempNativeAdList.size() > index) {
                                    tempNativeAdList.remove(index);
                                    tempNativeAdList.add(index, null);
                                }
                                Logger.log("CustomNativeAd(Recyclerview)", "NativeAd(Recyclerview) is null");
                                notifyAdFailedAndHide(activity, layout_id, adContainer, false, loadingView, null);
                            }
                            recyclerNativeFallbackStep = AdFallbackStep.FIRST;
                        } else {
                            // The list no longer holds this position: slide the loading view out
                            if (loadingView != null) {
                                // Slides the loading view up by its own height while fading it out
                                // over 1000 ms, and hides it only when the animation ends.
                                loadingView.animate().translationY(-loadingView.getHeight()).alpha(0.0f).setDuration(1000L)
                                        .setListener(new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                super.onAnimationEnd(animation);
                                                loadingView.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }
                    }

                    @Override
                    public void onNativeAdLoadFail(AdError adError) {
                        Logger.log("CustomNativeAd(Recyclerview)", "NativeAd(Recyclerview) is failed to load. Error - " + adError + " Ad id - " + finalPlacementId + "Ad number - " + recyclerNativeFallbackStep.name());
                        if (analyticsEnabled) {
                            AdEventTracker.logEvent(activity, "Native_Ad_Fail", "Msg", "Native in recyclerview ad failed to load");
                        }
                        switch (recyclerNativeFallbackStep) {
                            case FIRST:
                                recyclerNativeFallbackStep = AdFallbackStep.SECOND;
                                // The retries pass a null callback, so after the first attempt the
                                // caller's callback hears nothing from this chain, even on the
                                // final failure.
                                loadRecyclerNativeAd(activity, adContainer, loadingView, FirstId, SecondId, ThirdId, layout_id, tempNativeAdList, index, null);
                                break;
                            case SECOND:
                                recyclerNativeFallbackStep = AdFallbackStep.THIRD;
                                loadRecyclerNativeAd(activity, adContainer, loadingView, FirstId, SecondId, ThirdId, layout_id, tempNativeAdList, index, null);
                                break;
                            case THIRD:
                                recyclerNativeFallbackStep = AdFallbackStep.FIRST;
                                if (!tempNativeAdList.isEmpty() && tempNativeAdList.size() > index) {
                                    tempNativeAdList.remove(index);
                                    tempNativeAdList.add(index, null);
                                }
                                notifyAdFailedAndHide(activity, layout_id, adContainer, false, loadingView, null);
                                break;
                        }
                    }
                };
                recyclerNativeLoader = new ATNative(activity, finalPlacementId, listener);
                recyclerNativeLoader.makeAdRequest();
                Logger.log("CustomNativeAd(Recyclerview)", "NativeAd(RecyclerView) requested.");
                if (analyticsEnabled) {
                    AdEventTracker.logEvent(activity,"Native_Ad_Request", "Msg", "Request Native ad in recyclerview");
                }
            } catch (Exception e) {
                Logger.log("CustomNativeAd(Recyclerview)", "NativeAd(Recyclerview) In catch block");
                notifyAdFailedAndHide(activity, layout_id, adContainer, false, loadingView, callback);
            }
        }
    }

    /**
     * Maps a network firm id to a display name. Ids whose branch is empty, and any id outside 0 to
     * 66, fall through to an empty string. Example: 2 returns "Admob", while 0 returns "".
     */
    static String getNetworkName(int firmId) {
        if (firmId == 0) {

        } else if (firmId == 1) {
            return "Facebook(Meta)";
        } else if (firmId == 2) {
            return "Admob";
        } else if (firmId == 3) {
            return "Inmobi";
        } else if (firmId == 4) {
            return "Flurry";
        } else if (firmId == 5) {
            return "Applovin";
        } else if (firmId == 6) {
            return "Mintegral";
        } else if (firmId == 7) {
            return "Mopub";
        } else if (firmId == 8) {
            return "Tencent Ads（GDT";
        } else if (firmId == 9) {
            return "Chartboost";
        } else if (firmId == 10) {
            return "Tapjoy";
        } else if (firmId == 11) {
            return "Ironsource";
        } else if (firmId == 12) {
            return "UnityAds";
        } else if (firmId == 13) {
            return "Vungle";
        } else if (firmId == 14) {
            return "Adcolony";
        } else if (firmId == 15) {
            return "Pangle（CSJ";
        } else if (firmId == 16) {
            return "聚量传媒";
        } else if (firmId == 17) {
            return "Oneway";
        } else if (firmId == 18) {

        } else if (firmId == 19) {
            return "金山云";
        } else if (firmId == 20) {

        } else if (firmId == 21) {
            return "Appnext";
        } else if (firmId == 22) {
            return "Baidu";
        } else if (firmId == 23) {
            return "Nend";
        } else if (firmId == 24) {
            return "Maio";
        } else if (firmId == 25) {
            return "Start.io";
        } else if (firmId == 26) {
            return "SuperAwesome";
        } else if (firmId == 27) {

        } else if (firmId == 28) {
            return "Kuaishou Ads";
        } else if (firmId == 29) {
            return "Sigmob";
        } else if (firmId == 30) {

        } else if (firmId == 31) {

        } else if (firmId == 32) {
            return "myTarget";
        } else if (firmId == 33) {
            return "Google Ad Manager";
        } else if (firmId == 34) {
            return "Yandex";
        } else if (firmId == 35) {
            return "交叉推广(MyOffer)";
        } else if (firmId == 36) {
            return "Ogury";
        } else if (firmId == 37) {
            return "Fyber";
        } else if (firmId == 38) {

        } else if (firmId == 39) {
            return "Huawei";
        } else if (firmId == 40) {
            return "Helium";
        } else if (firmId == 41) {

        } else if (firmId == 42) {

        } else if (firmId == 43) {

        } else if (firmId == 44) {

        } else if (firmId == 45) {
            return "Kidoz";
        } else if (firmId == 46) {

        } else if (firmId == 47) {

        } else if (firmId == 48) {

        } else if (firmId == 49) {
            return "米盟";
        } else if (firmId == 50) {
            return "Pangle";
        } else if (firmId == 51) {
            return "游可赢(Klevin)";
        } else if (firmId == 52) {

        } else if (firmId == 53) {

        } else if (firmId == 54) {

        } else if (firmId == 55) {

        } else if (firmId == 56) {

        } else if (firmId == 57) {

        } else if (firmId == 58) {
            return "PubNative";
        } else if (firmId == 59) {
            return "Bigo";
        } else if (firmId == 60) {

        } else if (firmId == 61) {

        } else if (firmId == 62) {

        } else if (firmId == 63) {

        } else if (firmId == 64) {

        } else if (firmId == 65) {

        } else if (firmId == 66) {
            return "TopOn Adx";
        }
        return "";
    }

    /**
     * Creates a VideoView for the URL and calls start immediately. VideoView records that request
     * and starts playback once the media is prepared, and the prepared MediaPlayer is passed on to
     * onVideoPrepared.
     */
    static View createVideoView(Context context, String url) {

        VideoView video = new VideoView(context);
        video.setVideoURI(Uri.parse(url));

        video.setOnPreparedListener(mp -> {
            onVideoPrepared(mp);
        });

        video.start();

        return video;
    }

    private static void onVideoPrepared(MediaPlayer mp) {

    }

    /**
     * When an ad is ready, it sends onLoadingEnd, shows the ad and dismisses the dialog 500 ms
     * later, so the dialog covers the screen until the ad appears. onAdClosed comes from the load
     * listener when the ad closes. When no ad is ready, it dismisses now and reports onLoadingEnd
     * then onAdClosed.
     */
    private static void showInterstitialThenDismiss(Activity activity, android.app.Dialog dialog) {
        if (interstitialAd != null && interstitialAd.isAdReady()) {
            notifyAdFailed();
            interstitialAd.show(activity);
            new Handler().postDelayed(() -> dismissDialogSafely(activity, dialog), 500L);
        } else {
            if (!activity.isFinishing() && !activity.isDestroyed() && dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    Logger.log("", "");
                }
            }
            notifyAdFailed();
            notifyAdDone();
        }
    }

    private static void dismissDialogDelayed(Activity activity, android.app.Dialog dialog) {
        // Dismissing a dialog whose activity is finishing or destroyed can throw, so the state is
        // checked first and any exception is caught.
        if (!activity.isFinishing() && !activity.isDestroyed() && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                Logger.log("", "");
            }
        }
    }

    private static void dismissDialogAfterAd(Activity activity, android.app.Dialog dialog) {
        // Same guarded dismiss, used after the ad was shown from the delayed-show path.
        if (!activity.isFinishing() && !activity.isDestroyed() && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                Logger.log("", "");
            }
        }
    }

    private static void dismissDialogSafely(Activity activity, android.app.Dialog dialog) {
        // Same guarded dismiss, used 500 ms after the ad was shown from
        // showInterstitialThenDismiss.
        if (!activity.isFinishing() && !activity.isDestroyed() && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                Logger.log("", "");
            }
        }
    }

    /**
     * When an ad is ready, it sends onLoadingEnd, shows the ad and dismisses the dialog 500 ms
     * later. When no ad is ready, it sends only onAdNotReady and keeps the dialog up for another
     * 1000 ms before dismissing it.
     */
    private static void showInterstitialOrWait(Activity activity, android.app.Dialog dialog) {
        if (interstitialAd != null && interstitialAd.isAdReady()) {
            notifyAdFailed();
            interstitialAd.show(activity);
            new Handler().postDelayed(() -> dismissDialogAfterAd(activity, dialog), 500L);
        } else {
            notifyAdSkipped();
            new Handler().postDelayed(() -> dismissDialogDelayed(activity, dialog), 1000L);
        }
    }

    /**
     * Adds 0.5 before truncating, which rounds positive values to the nearest pixel. Example: 16
     * dp at density 2.625 gives 42.0 + 0.5, which truncates to 42.
     */
    static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * trackAdImpression reads this flag when deciding whether to log the ad_impression revenue
     * bundle.
     */
    static void setImpressionTracking(boolean isImpressionTracking) {
        impressionTracking = isImpressionTracking;
    }

    static boolean isImpressionTracking() {
        return impressionTracking;
    }

}
