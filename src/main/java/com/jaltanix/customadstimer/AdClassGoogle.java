/*
 * Loads and shows Google Mobile Ads app-open, interstitial, native, rewarded and banner ads for
 * activities. Each format keeps a static AdFallbackStage that picks one of three placement ids; a
 * failed load moves to the next stage and calls the same method again, a third failure wraps back
 * to FIRST, and a success resets to FIRST. Static flags are shared across formats:
 * interstitialReady and its countdown space interstitials apart, interstitialLoadAllowed stops a
 * second interstitial load until the held one has shown, and adShowing tells AppOpenManagerGoogle
 * that another full-screen ad is up. Interstitial callers hand in a callback that is kept in one
 * static field and reached through the fire helpers. AppOpenManagerGoogle follows activity and
 * process lifecycle events to show its own app-open ad when the app comes back to the foreground.
 */
package com.jaltanix.customadstimer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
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

import java.util.ArrayList;
import java.util.List;

import app.poster.maker.postermaker.flyer.designer.R;
import logging.Logger;
import utils.NetworkUtils;

abstract class AdClassGoogle {
    /**
     * Splash app-open ad filled by loadAppOpenAd and shown by showSplashAppOpenAd;
     * AppOpenManagerGoogle keeps a separate instance field of the same name for its own ad.
     */
    static AppOpenAd appOpenAd = null;
    /**
     * Placement stage for the splash app-open loader, read and advanced only by loadAppOpenAd and
     * its load callback.
     */
    static AdFallbackStage splashStage = AdFallbackStage.FIRST;
    /**
     * Lock for loadAppOpenAd: cleared when a request starts and left cleared after a successful
     * load, so no second splash ad is requested until the held one shows or a load fails.
     */
    static boolean appOpenCanLoad = true;
    static AdFallbackStage interstitialStage = AdFallbackStage.FIRST;
    /**
     * Set by loadInterstitialAd when its delay is zero or less; lets showLoadedInterstitial show
     * the held ad even while interstitialReady is false, and is reset after the next show attempt
     * that finds an ad.
     */
    static boolean skipInterstitialTimer = false;
    /**
     * False while the interstitial countdown runs; both show paths read it, and only
     * startInterstitialTimer's onFinish sets it back to true, apart from the skip-timer case.
     */
    static boolean interstitialReady = true;
    /**
     * Countdown length in milliseconds, 30 s unless a load method overwrites it, for example a
     * delay of 12 gives 12,000.
     */
    static long interstitialDelayMs = 30 * 1000;
    /**
     * Gate for starting an interstitial request: cleared when a request starts and kept cleared
     * after a load, then reopened only when the ad shows or a load fails, so one held ad is never
     * replaced before it is seen.
     */
    static boolean interstitialLoadAllowed = true;
    /**
     * The single held interstitial, set by either load method and cleared on dismissal or failed
     * load.
     */
    static InterstitialAd interstitialAd = null;
    static AdFallbackStage nativeStage = AdFallbackStage.FIRST;
    static AdFallbackStage recyclerNativeStage = AdFallbackStage.FIRST;
    static AdFallbackStage collapsibleBannerStage = AdFallbackStage.FIRST;
    static boolean adsEnabled = true;
    /**
     * One stage for every banner size, so a failure on one banner screen moves the starting
     * placement id for the next banner request elsewhere.
     */
    static AdFallbackStage bannerStage = AdFallbackStage.FIRST;
    static RewardedAd rewardedAd;
    static AdFallbackStage rewardStage = AdFallbackStage.FIRST;
    static RewardedInterstitialAd rewardedInterstitialAd;
    static AdFallbackStage rewardedInterstitialStage = AdFallbackStage.FIRST;
    /**
     * Set by the reward listener while a rewarded ad is open, read and cleared when that ad is
     * dismissed.
     */
    static boolean rewardEarned = false;
    /**
     * Gates only the extra AdEventTracker.logEvent calls; impression and click tracking run
     * whether or not it is set.
     */
    static boolean analyticsEnabled;
    /**
     * Caller callback for the current interstitial show; one static slot, so each show call
     * replaces it and a later call's callback also receives events from an ad that is still open.
     */
    static AppDataUtils.InterstitialCallback callback;
    /**
     * True while an interstitial, rewarded or splash app-open ad is on screen;
     * AppOpenManagerGoogle refuses to show while it is set.
     */
    static boolean adShowing = false;
    static AdFallbackStage adaptiveBannerStage = AdFallbackStage.FIRST;

    /**
     * Copies the field to a local first so the null check and the call use the same reference even
     * if another show call replaces callback in between.
     */
    private static void fireAdClosed() {
        AppDataUtils.InterstitialCallback _callback = callback;
        if (_callback != null) _callback.onAdClosed();
    }

    /**
     * Reports the end of the loading phase through onLoadingEnd; the show paths call it before
     * fireAdClosed, or just before showing an ad, so the caller can drop its own loading state.
     */
    private static void fireAdSkipped() {
        AppDataUtils.InterstitialCallback _callback = callback;
        if (_callback != null) _callback.onLoadingEnd();
    }

    /**
     * Reports onAdNotReady, used by the show-next path when no interstitial is held; unlike the
     * other failure paths it is not followed by onAdClosed.
     */
    private static void fireAdFailedToShow() {
        AppDataUtils.InterstitialCallback _callback = callback;
        if (_callback != null) _callback.onAdNotReady();
    }

    /**
     * Sends three records for every impression: the tracker token, a generic AdImpression event,
     * and network_ad_impression with the format name such as "Interstitial" or "Banner".
     */
    static void trackAdImpression(Activity activity, String type) {
        AdEventTracker.trackToken("lx1hhn");
        AdEventTracker.logSimpleEvent(activity, "AdImpression");
        AdEventTracker.logValueEvent(activity, "network_ad_impression", type);
    }

    static void trackAdClick(Activity activity) {
        AdEventTracker.trackToken("hhzqy6");
        AdEventTracker.logSimpleEvent(activity, "AdClick");
    }

    /**
     * Shows the held interstitial when one exists and either the countdown has ended or
     * skipInterstitialTimer is set. Every path that does not show it calls fireAdSkipped then
     * fireAdClosed, so the caller always gets a close event to continue on. No countdown starts
     * here; it starts in loadInterstitialAd when the next ad loads. Example: after loading with
     * delay 0 the skip flag is true, so the ad shows at once even if interstitialReady is false.
     */
    static void showLoadedInterstitial(final Activity activity, boolean isAdmobCustom, int loadingLayout, int delay, final AppDataUtils.InterstitialCallback closeCallback) {
        // Stored before any check so that the refusal branches below notify this caller rather
        // than a previous one.
        callback = closeCallback;
        if (activity != null) {
            if (interstitialAd != null) {
                if (skipInterstitialTimer || interstitialReady) {
                    // With the skip flag set, the ready flag is forced true so the next check of
                    // interstitialReady elsewhere also passes.
                    if (skipInterstitialTimer)
                        interstitialReady = true;
                    try {
                        // Custom mode covers the screen with a non-cancelable dialog using the
                        // caller's loading layout, and shows the ad only after delay milliseconds;
                        // the full-screen callback installed at load time stays in effect on this
                        // path.
                        if (isAdmobCustom) {
                            final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar);
                            dialog.setContentView(loadingLayout);
                            dialog.setCancelable(false);
                            dialog.show();
                            // A Handler built with no arguments binds to the calling thread's
                            // Looper, so this method has to run on a thread that has one, normally
                            // the main thread.
                            new Handler().postDelayed(() -> showInterstitialThenDismiss(activity, dialog), delay);
                        } else {
                            // Replaces the full-screen callback installed when the ad loaded, so
                            // close events on this path fire both fireAdSkipped and fireAdClosed.
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdClicked() {
                                    super.onAdClicked();
                                    trackAdClick(activity);
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    Logger.log("CustomInterstitialAd", "InterstitialAd is close and timer will start when next ad is loaded.");
                                    // Ready stays false after closing and, since no countdown
                                    // starts here, only becomes true once the next load starts the
                                    // timer and it runs out.
                                    interstitialReady = false;
                                    adShowing = false;
                                    // Clearing the held ad makes the next show call take the
                                    // not-ready branch until another load succeeds.
                                    interstitialAd = null;
                                    fireAdSkipped();
                                    fireAdClosed();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    fireAdSkipped();
                                    fireAdClosed();
                                }

                                @Override
                                public void onAdImpression() {
                                    super.onAdImpression();
                                    trackAdImpression(activity, "Interstitial");
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent();
                                    Logger.log("CustomInterstitialAd", "InterstitialAd is show. Ad number - " + interstitialStage.name());
                                    if (analyticsEnabled)
                                        AdEventTracker.logEvent(activity, "Interstitial_Ad_Show", "Msg", "Interstitial ad Show");
                                    // Showing reopens the load gate and resets the placement
                                    // stage, so the next loadInterstitialAd call starts again from
                                    // the first id.
                                    interstitialLoadAllowed = true;
                                    interstitialStage = AdFallbackStage.FIRST;
                                    adShowing = true;
                                }
                            });
                            interstitialAd.show(activity);
                        }
                    } catch (Exception ignore) {
                        fireAdSkipped();
                        fireAdClosed();
                    }
                } else {
                    Logger.log("CustomInterstitialAd", "InterstitialAd not show. Timer is running");
                    fireAdSkipped();
                    fireAdClosed();
                }
                // The skip flag is consumed after one attempt with a held ad, shown or refused; it
                // is not touched when no ad is held.
                skipInterstitialTimer = false;
            } else {
                Logger.log("CustomInterstitialAd", "InterstitialAd not show. Ad is not ready for show");
                fireAdSkipped();
                fireAdClosed();
            }
        } else {
            Logger.log("CustomInterstitialAd", "InterstitialAd not show. Activity is null");
            fireAdSkipped();
            fireAdClosed();
        }
    }

    /**
     * Runs after the loading dialog's delay; it checks the ad again because it may have been
     * cleared while waiting. With an ad, the loading end is reported before show and the close
     * comes later from the load-time full-screen callback. The dialog is removed 500 ms after show
     * so it still covers the screen while the ad opens.
     */
    private static void showInterstitialThenDismiss(final Activity activity, final Dialog dialog) {
        if (interstitialAd != null) {
            fireAdSkipped();
            interstitialAd.show(activity);
            new Handler().postDelayed(() -> {
                // Dismissing on a finishing or destroyed activity's window can throw, so the
                // dialog is touched only while its activity is alive and the dialog is still up.
                if (!activity.isFinishing() && !activity.isDestroyed() && dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        Logger.log("", "");
                    }
                }
            }, 500);
        } else {
            // No ad after the wait: the dialog is removed at once and the caller gets both skip
            // and close.
            if (!activity.isFinishing() && !activity.isDestroyed() && dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    Logger.log("", "");
                }
            }
            fireAdSkipped();
            fireAdClosed();
        }
    }

    /**
     * With isShowNext the countdown gate is checked here and restarted at show time, before the ad
     * opens, so the gap counts from this attempt. Without isShowNext the call goes to
     * showLoadedInterstitial, where the countdown starts on load instead. Refusals for a running
     * timer or null activity send skip and close.
     */
    static void showInterstitialAd(final Activity activity, boolean isAdmobCustom, int loadingLayout, int delay, boolean isShowNext, final AppDataUtils.InterstitialCallback closeCallback) {
        if (isShowNext) {
            callback = closeCallback;
            if (activity != null) {
                if (interstitialReady) {
                    // Started as soon as the gate passes, so the countdown runs even when no ad
                    // turns out to be held.
                    startInterstitialTimer();
                    try {
                        // The custom dialog path decides in showInterstitialOrRetry whether an ad
                        // is held, after the delay.
                        if (isAdmobCustom) {
                            final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar);
                            dialog.setContentView(loadingLayout);
                            dialog.setCancelable(false);
                            dialog.show();
                            new Handler().postDelayed(() -> showInterstitialOrRetry(activity, dialog), delay);
                        } else if (interstitialAd != null) {
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdClicked() {
                                    super.onAdClicked();
                                    trackAdClick(activity);
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    Logger.log("CustomInterstitialAd", "InterstitialAd is close.");
                                    // Dismissal leaves interstitialReady alone because the
                                    // countdown was already started when the show began.
                                    adShowing = false;
                                    interstitialAd = null;
                                    fireAdSkipped();
                                    fireAdClosed();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    fireAdSkipped();
                                    fireAdClosed();
                                }

                                @Override
                                public void onAdImpression() {
                                    super.onAdImpression();
                                    trackAdImpression(activity, "Interstitial");
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent();
                                    Logger.log("CustomInterstitialAd", "InterstitialAd is show. Ad number - " + interstitialStage.name());
                                    if (analyticsEnabled)
                                        AdEventTracker.logEvent(activity, "Interstitial_Ad_Show", "Msg", "Interstitial ad Show");
                                    interstitialLoadAllowed = true;
                                    interstitialStage = AdFallbackStage.FIRST;
                                    adShowing = true;
                                }
                            });
                            interstitialAd.show(activity);
                        } else {
                            // Only onAdNotReady is sent here; onAdClosed is not.
                            fireAdFailedToShow();
                        }
                    } catch (Exception ignore) {
                        fireAdSkipped();
                        fireAdClosed();
                    }
                } else {
                    Logger.log("CustomInterstitialAd", "InterstitialAd is not show. Timer is running");
                    fireAdSkipped();
                    fireAdClosed();
                }
            } else {
                Logger.log("CustomInterstitialAd", "InterstitialAd is not show. Activity is null");
                fireAdSkipped();
                fireAdClosed();
            }
        } else {
            showLoadedInterstitial(activity, isAdmobCustom, loadingLayout, delay, closeCallback);
        }
    }

    /**
     * Same shape as showInterstitialThenDismiss, but with no held ad it reports onAdNotReady and
     * removes the dialog after 1000 ms instead of right away, leaving the cover up for a moment
     * after the caller is told.
     */
    private static void showInterstitialOrRetry(Activity activity, Dialog dialog) {
        if (interstitialAd != null) {
            fireAdSkipped();
            interstitialAd.show(activity);
            new Handler().postDelayed(() -> {
                if (!activity.isFinishing() && !activity.isDestroyed() && dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        Logger.log("", "");
                    }
                }
            }, 500);
        } else {
            fireAdFailedToShow();
            // Same alive-activity and still-showing guard as the success path, so a late dismiss
            // does not throw on a dead window.
            new Handler().postDelayed(() -> {
                if (!activity.isFinishing() && !activity.isDestroyed() && dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        Logger.log("", "");
                    }
                }
            }, 1000);
        }
    }

    /**
     * Shows the splash app-open ad only for non-premium users with a non-null activity and a
     * loaded ad; every other case just logs. Show events reach the full-screen callback set in
     * loadAppOpenAd.
     */
    static void showSplashAppOpenAd(Activity activity) {
        if (activity != null && !AppDataUtils.isPremiumUser()) {
            // Read into a local so the null check and show act on the same object.
            AppOpenAd ad = appOpenAd;
            if (ad != null) {
                ad.show(activity);
                return;
            }
        }
        Logger.log("CustomAppOpenAd(Splash)", "AppOpenAd(Splash) not show. Ad is not ready for show");
    }

    // Interstitials stay blocked until this countdown has finished.
    static void startInterstitialTimer() {
        // Cleared synchronously before the countdown exists, so show calls made right after are
        // already blocked.
        interstitialReady = false;
        Logger.log("CustomInterstitialAd", "InterstitialAd timer start");
        // Ticks every second but only onFinish matters; for example interstitialDelayMs 20,000
        // reopens interstitials about 20 s later, and 0 reopens them almost at once.
        new CountDownTimer(interstitialDelayMs, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Logger.log("CustomInterstitialAd", "InterstitialAd timer done");
                interstitialReady = true;
            }
        }.start();
    }

    /**
     * Shows an app-open ad each time the whole app returns to the foreground. Activity callbacks
     * keep currentActivity up to date and the process lifecycle ON_START triggers the show checks.
     * It holds its own ad and stage, separate from the splash statics, and reloads after every
     * dismissal so the next foreground has an ad ready.
     */
    static class AppOpenManagerGoogle implements Application.ActivityLifecycleCallbacks, LifecycleEventObserver {

        /**
         * Static, so the already-showing check covers every instance of the manager.
         */
        private static boolean isShowing = false;
        /**
         * Set when an activity starts or resumes and set to null whenever any activity is
         * destroyed; the ad and its cover dialog use it as their host.
         */
        private Activity currentActivity;
        private final Application application;
        AppOpenAd appOpenAd = null;
        AppOpenStage stage = AppOpenStage.FIRST;
        /**
         * Simple class names on whose screens the app-open ad is held back; null means every
         * screen may show it.
         */
        ArrayList keepActivities;
        int layoutResId;
        /**
         * Placement key passed to AppDataUtils.isAdPlacementShown on each foreground event.
         */
        String showKey;
        /**
         * Cover dialog shown under the ad; the dismissal callback closes it.
         */
        Dialog loadingDialog;

        /**
         * Registration happens in the constructor, so events arrive right away; no ad is loaded
         * here, the first request comes from loadAd or from showAd finding no ad.
         */
        public AppOpenManagerGoogle(Application application, String showKey, int splashLayout, ArrayList keepActivities) {
            this.application = application;
            this.keepActivities = keepActivities;
            this.layoutResId = splashLayout;
            this.showKey = showKey;
            this.application.registerActivityLifecycleCallbacks(this);
            // ProcessLifecycleOwner sends ON_START when the app's first activity starts after the
            // app was in the background, which is the foreground signal used below.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        }

        /**
         * Requests an app-open ad for the current stage unless there is no network or an ad is
         * already held. Failures move FIRST to SECOND to THIRD with an immediate new request each
         * time, and a THIRD failure wraps to FIRST without another request. The stage is not reset
         * on success, so after SECOND loads, later loads start from SECOND.
         */
        public void loadAd() {
            if (!NetworkUtils.isNetworkAvailable(application)) {
                Logger.log("CustomAppOpenAd(App)", "AppOpenAd(App) not requested. No internet connection");
                return;
            }
            if (isAdLoaded()) {
                return;
            }
            // Placement ids come from AppDataUtils fields rather than parameters, so they are read
            // fresh on every call.
            String placementId = "";
            switch (stage) {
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
            AdRequest request = new AdRequest.Builder().build();
            final String finalPlacementId = placementId;
            AppOpenAd.load(application, placementId, request, new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull AppOpenAd ad) {
                    super.onAdLoaded(ad);
                    appOpenAd = ad;
                    Logger.log("CustomAppOpenAd(App)", "AppOpenAd(App) is loaded. Ad id - " + finalPlacementId + " Ad number - " + stage.name());
                    // The full-screen callback is attached as soon as the ad arrives, so any later
                    // show reports through it.
                    appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            trackAdClick(currentActivity);
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            // Dismissal clears the ad and the showing flag, closes the cover
                            // dialog, then asks for the next ad straight away.
                            appOpenAd = null;
                            isShowing = false;
                            try {
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            } catch (Exception e) {
                                Logger.log("", "");
                            }
                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            // A failed show is handled exactly like a dismissal: cover removed,
                            // flag cleared, new ad requested.
                            onAdDismissedFullScreenContent();
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                            trackAdImpression(currentActivity, "AppOpen");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                            isShowing = true;
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    appOpenAd = null;
                    Logger.log("CustomAppOpenAd(App)", "AppOpenAd(App) is failed to load. Error - " + loadAdError + " Ad id - " + finalPlacementId + " Ad number - " + stage.name());
                    // Example: FIRST fails and SECOND is requested at once; SECOND fails and THIRD
                    // is requested; THIRD fails and the stage returns to FIRST, with the next
                    // attempt waiting for a later loadAd or showAd call.
                    switch (stage) {
                        case FIRST:
                            stage = AppOpenStage.SECOND;
                            loadAd();
                            break;
                        case SECOND:
                            stage = AppOpenStage.THIRD;
                            loadAd();
                            break;
                        case THIRD:
                            stage = AppOpenStage.FIRST;
                            break;
                    }
                }
            });
            Logger.log("CustomAppOpenAd(App)", "AppOpenAd(App) requested.");
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event.equals(Lifecycle.Event.ON_START)) {
                if (!AppDataUtils.isPremiumUser()) {
                    if (AppDataUtils.isAdPlacementShown(showKey)) {
                        if (keepActivities == null) {
                            showIfAllowed();
                        } else if (currentActivity != null) {
                            String currentClassName = currentActivity.getClass().getSimpleName();
                            if (keepActivities != null && !keepActivities.contains(currentClassName)) {
                                showIfAllowed();
                            } else {
                                Logger.log("CustomAppOpenAd(App)", "AppOpenAd(App) not show. from keepActivities");
                            }
                        } else {
                            Logger.log("CustomAppOpenAd(App)", "AppOpenAd(App) not show. Current activity is null");
                        }
                    } else {
                        Logger.log("CustomAppOpenAd(App)", "AppOpenAd(App) not show. ShowAd flag is false");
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
         * Checks in order: another full-screen ad from the statics, this manager's own ad already
         * up, removeAppOpenAd, then disableAppOpenAd. disableAppOpenAd is a one-shot skip: it is
         * reset to false here, so exactly one foreground is skipped per time it is set.
         */
        void showIfAllowed() {
            if (!adShowing) {
                if (!isShowing) {
                    if (!AppDataUtils.removeAppOpenAd) {
                        if (!AppDataUtils.disableAppOpenAd) {
                            showAd();
                        } else {
                            AppDataUtils.disableAppOpenAd = false;
                            Logger.log("CustomAppOpenAd(App)", "AppOpenAd(App) not show. Disable AppOpenAd");
                        }
                    } else {
                        Logger.log("CustomAppOpenAd(App)", "AppOpenAd(App) not show. Remove AppOpenAd");
                    }
                } else {
                    Logger.log("CustomAppOpenAd(App)", "AppOpenAd(App) not show. Ad already show");
                }
            } else {
                Logger.log("CustomAppOpenAd(App)", "AppOpenAd(App) not show. Interstitial is showing");
            }
        }

        /**
         * With no ad up and one loaded, shows the cover dialog and then the ad on the current
         * activity. Otherwise it requests a load, so a foreground event without an ad starts
         * loading and the ad waits for a later foreground.
         */
        public void showAd() {
            if (!isShowing && isAdLoaded()) {
                Logger.log("CustomAppOpenAd(App)", "AppOpenAd(App) Show : " + stage.name());
                try {
                    // With no usable activity nothing is shown and the loaded ad is kept for the
                    // next foreground event.
                    if (currentActivity != null && !currentActivity.isFinishing()) {
                        // Full-screen cover shown behind the ad, dismissed when the ad closes.
                        loadingDialog = new Dialog(currentActivity, android.R.style.Theme_Black_NoTitleBar);
                        loadingDialog.setContentView(layoutResId);
                        loadingDialog.setCancelable(false);
                        loadingDialog.show();
                        appOpenAd.show(currentActivity);
                    }
                } catch (Exception e) {
                    Logger.log("", "");
                }
            } else {
                loadAd();
            }
        }

        /**
         * An ad counts as loaded exactly while the field holds one; dismissal, failed show and
         * failed load all set it to null.
         */
        public boolean isAdLoaded() {
            return appOpenAd != null;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Cleared so the manager never shows on, or tracks clicks against, a destroyed
            // activity until another one starts or resumes.
            currentActivity = null;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Updated on resume as well as start so the field follows whichever activity came to
            // the front last.
            currentActivity = activity;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        /**
         * The manager's own stage values, separate from AdFallbackStage but with the same three
         * steps.
         */
        public enum AppOpenStage {FIRST, SECOND, THIRD}
    }

    /**
     * Loads the splash app-open ad into the static field, for non-premium users with network and a
     * non-null activity. appOpenCanLoad stops overlapping requests. A null or empty id for the
     * current stage skips straight to the next stage with no request. Example: id1 null and id2
     * set: stage FIRST finds null, moves to SECOND and calls itself, which requests id2.
     */
    static void loadAppOpenAd(Activity activity, String placementId1, String placementId2, String placementId3) {
        if (activity != null && !AppDataUtils.isPremiumUser() && NetworkUtils.isNetworkAvailable(activity)) {
            if (!appOpenCanLoad) {
                return;
            }
            // Locked before the request so that a second call during the request returns early.
            appOpenCanLoad = false;
            String finalId = "";
            switch (splashStage) {
                case FIRST:
                    finalId = placementId1;
                    break;
                case SECOND:
                    finalId = placementId2;
                    break;
                case THIRD:
                    finalId = placementId3;
                    break;
            }
            if (finalId != null && !finalId.isEmpty()) {
                final String finalId2 = finalId;
                AdRequest request = new AdRequest.Builder().build();
                AppOpenAd.load(activity, finalId, request, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        appOpenAd = ad;
                        Logger.log("CustomAppOpenAd(Splash)", "AppOpenAd(Splash) is loaded. Ad id - " + finalId2 + " Ad Number - " + splashStage.name());
                        if (analyticsEnabled)
                            AdEventTracker.logEvent(activity, "Splash_App_Open_Ad_Load", "Msg", "Splash App Open loaded successfully");
                        // Kept locked after a successful load, so no further splash request is
                        // made until this ad shows.
                        appOpenCanLoad = false;
                        // Reset on success so the next splash load tries the first id again.
                        splashStage = AdFallbackStage.FIRST;
                        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                                trackAdClick(activity);
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                // Dismissal only clears adShowing; loading was already re-enabled
                                // when the ad showed.
                                adShowing = false;
                                if (analyticsEnabled)
                                    AdEventTracker.logEvent(activity, "Custom_AD_Event", "Event", "Splash App Open close");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                            }

                            @Override
                            public void onAdImpression() {
                                super.onAdImpression();
                                trackAdImpression(activity, "AppOpen");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                                Logger.log("CustomAppOpenAd(Splash)", "AppOpenAd(Splash) is show. Ad id - " + finalId2 + " Ad number - " + splashStage.name());
                                if (analyticsEnabled)
                                    AdEventTracker.logEvent(activity, "Splash_App_Open_Ad_Show", "Msg", "Splash App Open show");
                                // Showing re-enables loading and resets the stage, so a later call
                                // can request a fresh splash ad.
                                appOpenCanLoad = true;
                                splashStage = AdFallbackStage.FIRST;
                                adShowing = true;
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        appOpenAd = null;
                        Logger.log("CustomAppOpenAd(Splash)", "AppOpenAd(Splash) is failed to load. Error - " + loadAdError + " Ad id - " + finalId2 + " Ad number - " + splashStage.name());
                        if (analyticsEnabled)
                            AdEventTracker.logEvent(activity, "Splash_App_Open_Ad_Fail", "Msg", "Splash App Open Fail to load");
                        // Unlocked before moving on so that the call below passes the lock check.
                        appOpenCanLoad = true;
                        switch (splashStage) {
                            case FIRST:
                                splashStage = AdFallbackStage.SECOND;
                                loadAppOpenAd(activity, placementId1, placementId2, placementId3);
                                break;
                            case SECOND:
                                splashStage = AdFallbackStage.THIRD;
                                loadAppOpenAd(activity, placementId1, placementId2, placementId3);
                                break;
                            case THIRD:
                                splashStage = AdFallbackStage.FIRST;
                                break;
                        }
                    }
                });
                Logger.log("CustomAppOpenAd(Splash)", "AppOpenAd(Splash) requested.");
                if (analyticsEnabled)
                    AdEventTracker.logEvent(activity, "Splash_App_Open_Ad_Request", "msg", "Request Splash App Open");
            } else {
                // The skipped-id path unlocks too, otherwise the call below would return at the
                // lock check.
                appOpenCanLoad = true;
                switch (splashStage) {
                    case FIRST:
                        splashStage = AdFallbackStage.SECOND;
                        loadAppOpenAd(activity, placementId1, placementId2, placementId3);
                        break;
                    case SECOND:
                        splashStage = AdFallbackStage.THIRD;
                        loadAppOpenAd(activity, placementId1, placementId2, placementId3);
                        break;
                    case THIRD:
                        splashStage = AdFallbackStage.FIRST;
                        break;
                }
            }
        } else {
            Logger.log("CustomAppOpenAd(Splash)", "AppOpenAd(Splash) not requested. Either Premium User or no internet connection or activity is null");
        }
    }

    /**
     * Loads the held interstitial when the load gate is open. A positive delay sets the countdown
     * length; zero or less sets skipInterstitialTimer and leaves the length as it was. On load the
     * countdown starts unless skipping, so the ad cannot show until it ends. Failed or skipped ids
     * reopen the gate and move to the next stage; a THIRD failure wraps to FIRST.
     */
    static void loadInterstitialAd(Activity activity, String placementId1, String placementId2, String placementId3, int delay) {
        if (activity != null && !AppDataUtils.isPremiumUser() && NetworkUtils.isNetworkAvailable(activity)) {
            // Multiplying by a long keeps large delays from overflowing int; for example 3,000,000
            // s gives 3,000,000,000 ms, which an int cannot hold.
            if (delay > 0)
                interstitialDelayMs = delay * 1000L;
            else
                skipInterstitialTimer = true;
            if (!interstitialLoadAllowed) {
                Logger.log("CustomInterstitialAd", "InterstitialAd is not load again. It load after loaded ad is show.");
            } else {
                Logger.log("CustomInterstitialAd", "InterstitialAd Without Fail Callback");
                // Closed before the request so that further calls while it is running only log.
                interstitialLoadAllowed = false;
                String finalId = "";
                switch (interstitialStage) {
                    case FIRST:
                        finalId = placementId1;
                        break;
                    case SECOND:
                        finalId = placementId2;
                        break;
                    case THIRD:
                        finalId = placementId3;
                        break;
                }
                if (finalId != null && !finalId.isEmpty()) {
                    final String finalId2 = finalId;
                    AdRequest request = new AdRequest.Builder().build();
                    InterstitialAd.load(activity, finalId, request, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd ad) {
                            interstitialAd = ad;
                            Logger.log("CustomInterstitialAd", "InterstitialAd is loaded. Ad id - " + finalId2 + " Ad number - " + interstitialStage.name());
                            if (analyticsEnabled)
                                AdEventTracker.logEvent(activity, "Interstitial_Ad_Load", "Msg", "Interstitial ad loaded successfully");
                            // Kept closed after a load, so this ad is not replaced by another
                            // request before it is shown.
                            interstitialLoadAllowed = false;
                            // The gap before showing starts when the ad arrives, not when a show
                            // is attempted.
                            if (!skipInterstitialTimer)
                                startInterstitialTimer();
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdClicked() {
                                    super.onAdClicked();
                                    trackAdClick(activity);
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    // Closing blocks the next show until another load starts a
                                    // fresh countdown.
                                    interstitialReady = false;
                                    Logger.log("CustomInterstitialAd", "InterstitialAd is close and timer will start when next ad is loaded");
                                    adShowing = false;
                                    interstitialAd = null;
                                    // Only the close event is sent here; showLoadedInterstitial
                                    // installs its own callback that also sends the loading end.
                                    fireAdClosed();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    fireAdClosed();
                                }

                                @Override
                                public void onAdImpression() {
                                    super.onAdImpression();
                                    trackAdImpression(activity, "Interstitial");
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent();
                                    Logger.log("CustomInterstitialAd", "InterstitialAd is show. Ad id - " + finalId2 + " Ad number - " + interstitialStage.name());
                                    if (analyticsEnabled)
                                        AdEventTracker.logEvent(activity, "Interstitial_Ad_Show", "Msg", "Interstitial ad Show");
                                    interstitialLoadAllowed = true;
                                    interstitialStage = AdFallbackStage.FIRST;
                                    adShowing = true;
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            interstitialAd = null;
                            Logger.log("CustomInterstitialAd", "InterstitialAd is failed to load. Error - " + loadAdError + " Ad id - " + finalId2 + " Ad number - " + interstitialStage.name());
                            if (analyticsEnabled)
                                AdEventTracker.logEvent(activity, "Interstitial_Ad_Fail", "Msg", "Interstitial ad Failed to load");
                            // The gate is reopened before calling again so the next stage's
                            // request is not refused.
                            interstitialLoadAllowed = true;
                            switch (interstitialStage) {
                                case FIRST:
                                    interstitialStage = AdFallbackStage.SECOND;
                                    loadInterstitialAd(activity, placementId1, placementId2, placementId3, delay);
                                    break;
                                case SECOND:
                                    interstitialStage = AdFallbackStage.THIRD;
                                    loadInterstitialAd(activity, placementId1, placementId2, placementId3, delay);
                                    break;
                                case THIRD:
                                    interstitialStage = AdFallbackStage.FIRST;
                                    break;
                            }
                        }
                    });
                    Logger.log("CustomInterstitialAd", "InterstitialAd requested.");
                    if (analyticsEnabled)
                        AdEventTracker.logEvent(activity, "Interstitial_Ad_Request", "msg", "Request Interstitial Ad");
                } else {
                    // A missing id is treated like a failed load without making a request, so an
                    // empty slot does not stop the chain.
                    Logger.log("CustomInterstitialAd", "InterstitialAd is failed to load. Placement id is null or Empty. Ad number - " + interstitialStage.name());
                    interstitialLoadAllowed = true;
                    switch (interstitialStage) {
                        case FIRST:
                            interstitialStage = AdFallbackStage.SECOND;
                            loadInterstitialAd(activity, placementId1, placementId2, placementId3, delay);
                            break;
                        case SECOND:
                            interstitialStage = AdFallbackStage.THIRD;
                            loadInterstitialAd(activity, placementId1, placementId2, placementId3, delay);
                            break;
                        case THIRD:
                            interstitialStage = AdFallbackStage.FIRST;
                            break;
                    }
                }
            }
        } else {
            Logger.log("CustomInterstitialAd", "InterstitialAd not requested. Either Premium User or no internet connection or activity is null");
        }
    }

    /**
     * With isShowNext the countdown is not started on load, because showInterstitialAd starts it
     * at show time; a delay of zero or less sets the countdown length to 0 instead of using the
     * skip flag. Retries after a failure, or after a missing id, call loadInterstitialAd, so the
     * second and third attempts follow that method's rules. Without isShowNext the call goes
     * straight to loadInterstitialAd.
     */
    static void loadInterstitialAdWithCallback(Activity activity, String placementId1, String placementId2, String placementId3, int delay, boolean isShowNext) {
        if (isShowNext) {
            if (activity != null && !AppDataUtils.isPremiumUser() && NetworkUtils.isNetworkAvailable(activity)) {
                // Example: delay 0 gives a 0 ms countdown, so a later show reopens the gate almost
                // at once.
                if (delay > 0)
                    interstitialDelayMs = delay * 1000L;
                else
                    interstitialDelayMs = 0;
                if (!interstitialLoadAllowed) {
                    Logger.log("CustomInterstitialAd", "InterstitialAd is not load again. It load after loaded ad is show.");
                } else {
                    Logger.log("CustomInterstitialAd", "InterstitialAd With Fail Callback");
                    interstitialLoadAllowed = false;
                    String finalId = "";
                    switch (interstitialStage) {
                        case FIRST:
                            finalId = placementId1;
                            break;
                        case SECOND:
                            finalId = placementId2;
                            break;
                        case THIRD:
                            finalId = placementId3;
                            break;
                    }
                    if (finalId != null && !finalId.isEmpty()) {
                        final String finalId2 = finalId;
                        AdRequest request = new AdRequest.Builder().build();
                        InterstitialAd.load(activity, finalId, request, new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd ad) {
                                interstitialAd = ad;
                                Logger.log("CustomInterstitialAd", "InterstitialAd is loaded. Ad id - " + finalId2 + " Ad number - " + interstitialStage.name());
                                if (analyticsEnabled)
                                    AdEventTracker.logEvent(activity, "Interstitial_Ad_Load", "Msg", "Interstitial ad loaded successfully");
                                // As in loadInterstitialAd, the gate stays closed until this ad
                                // shows or a load fails.
                                interstitialLoadAllowed = false;
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdClicked() {
                                        super.onAdClicked();
                                        trackAdClick(activity);
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        Logger.log("CustomInterstitialAd", "InterstitialAd is Close.");
                                        // interstitialReady is left as is because the show-next
                                        // path manages it through the countdown it starts on show.
                                        adShowing = false;
                                        interstitialAd = null;
                                        fireAdClosed();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                        super.onAdFailedToShowFullScreenContent(adError);
                                        fireAdClosed();
                                    }

                                    @Override
                                    public void onAdImpression() {
                                        super.onAdImpression();
                                        trackAdImpression(activity, "Interstitial");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        super.onAdShowedFullScreenContent();
                                        Logger.log("CustomInterstitialAd", "InterstitialAd is show. Ad id - " + finalId2 + " Ad number - " + interstitialStage.name());
                                        if (analyticsEnabled)
                                            AdEventTracker.logEvent(activity, "Interstitial_Ad_Show", "Msg", "Interstitial ad Show");
                                        interstitialLoadAllowed = true;
                                        interstitialStage = AdFallbackStage.FIRST;
                                        adShowing = true;
                                    }
                                });
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                interstitialAd = null;
                                Logger.log("CustomInterstitialAd", "InterstitialAd is failed to load. Error - " + loadAdError + " Ad id - " + finalId2 + " Ad number - " + interstitialStage.name());
                                if (analyticsEnabled)
                                    AdEventTracker.logEvent(activity, "Interstitial_Ad_Fail", "Msg", "Interstitial ad Failed to load");
                                interstitialLoadAllowed = true;
                                switch (interstitialStage) {
                                    case FIRST:
                                        interstitialStage = AdFallbackStage.SECOND;
                                        // Retrying goes through loadInterstitialAd, so the
                                        // countdown for that attempt starts on load and delay 0
                                        // sets the skip flag there.
                                        loadInterstitialAd(activity, placementId1, placementId2, placementId3, delay);
                                        break;
                                    case SECOND:
                                        interstitialStage = AdFallbackStage.THIRD;
                                        loadInterstitialAd(activity, placementId1, placementId2, placementId3, delay);
                                        break;
                                    case THIRD:
                                        interstitialStage = AdFallbackStage.FIRST;
                                        break;
                                }
                            }
                        });
                        Logger.log("CustomInterstitialAd", "InterstitialAd requested.");
                        if (analyticsEnabled)
                            AdEventTracker.logEvent(activity, "Interstitial_Ad_Request", "msg", "Request Interstitial Ad");
                    } else {
                        Logger.log("CustomInterstitialAd", "InterstitialAd is failed to load. Placement id is null or Empty. Ad number - " + interstitialStage.name());
                        interstitialLoadAllowed = true;
                        switch (interstitialStage) {
                            case FIRST:
                                interstitialStage = AdFallbackStage.SECOND;
                                loadInterstitialAd(activity, placementId1, placementId2, placementId3, delay);
                                break;
                            case SECOND:
                                interstitialStage = AdFallbackStage.THIRD;
                                loadInterstitialAd(activity, placementId1, placementId2, placementId3, delay);
                                break;
                            case THIRD:
                                interstitialStage = AdFallbackStage.FIRST;
                                break;
                        }
                    }
                }
            } else {
                Logger.log("CustomInterstitialAd", "InterstitialAd not requested. Either Premium User or no internet connection or activity is null");
            }
        } else {
            loadInterstitialAd(activity, placementId1, placementId2, placementId3, delay);
        }
    }

    /**
     * Reports a banner failure to the caller, then passes the activity, container and size to
     * AdViewHelper.showFallbackBanner and hides the progress view. Container may be null here,
     * since the not-requested branch of loadBannerAd calls this when adContainer is null.
     */
    static void hideAdContainer(final Activity activity, ViewGroup container, View progressBar, AppDataUtils.BannerSize bannerSize, AppDataUtils.BannerCallback adFailCallback) {
        if (adFailCallback != null) {
            adFailCallback.onAdFailed();
        }
        AdViewHelper.showFallbackBanner(activity, container, bannerSize);
        if (progressBar != null) progressBar.setVisibility(View.GONE);
    }

    /**
     * Reports a native failure to the caller and hides the progress view; hideAd true skips
     * AdViewHelper.showFallbackNative so the container is left as it is.
     */
    static void fallbackToDefaultAd(final Activity activity, int defaultAdLayout, ViewGroup container, boolean hideAd, View progressBar, AppDataUtils.NativeCallback adFailCallback) {
        if (adFailCallback != null)
            adFailCallback.onAdFailed();
        if (!hideAd)
            AdViewHelper.showFallbackNative(activity, defaultAdLayout, container);
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    /**
     * Requests one native ad into container using the id for nativeStage; a null id becomes an
     * empty string and is still requested, so it fails and advances like any other failure. The
     * layout is inflated as a NativeAdView; a root of any other type throws, which is caught and
     * sent to the fallback. Success goes to showLoadedNativeAd; a THIRD failure resets the stage
     * and falls back.
     */
    static void loadNativeAd(final Activity activity, ViewGroup container, View progressBar, String placementId1, String placementId2, String placementId3, int defaultAdLayout, boolean hideAd, AppDataUtils.NativeCallback adFailCallback) {
        if (activity != null && !AppDataUtils.isPremiumUser() && NetworkUtils.isNetworkAvailable(activity) && container != null) {
            String finalPlacementId = "";
            switch (nativeStage) {
                case FIRST:
                    if (placementId1 != null) finalPlacementId = placementId1;
                    break;
                case SECOND:
                    if (placementId2 != null) finalPlacementId = placementId2;
                    break;
                case THIRD:
                    if (placementId3 != null) finalPlacementId = placementId3;
                    break;
            }
            final String placementId = finalPlacementId;
            try {
                // Inflated without a parent so the view can be added to the container only after
                // an ad arrives.
                @SuppressLint("InflateParams") final NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(defaultAdLayout, null);
                // Video starts with sound and media is requested in landscape ratio.
                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
                NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE).build();
                // The loaded ad is bound to this call's inflated view; on a retry a new view is
                // inflated by the new call.
                AdLoader.Builder builder = new AdLoader.Builder(activity, placementId).forNativeAd(nativeAd -> showLoadedNativeAd(placementId, activity, adFailCallback, adView, container, progressBar, nativeAd));
                builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        trackAdClick(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Logger.log("CustomNativeAd", "NativeAd is failed to load. Error - " + loadAdError + " Ad id - " + placementId + " Ad number - " + nativeStage.name());
                        if (analyticsEnabled)
                            AdEventTracker.logEvent(activity, "Native_Ad_Fail", "Msg", "Native ad Failed to load");
                        // Example: FIRST fails, SECOND is requested with a fresh view; SECOND
                        // fails, THIRD is requested; THIRD fails, the stage returns to FIRST and
                        // the fallback layout is used.
                        switch (nativeStage) {
                            case FIRST:
                                nativeStage = AdFallbackStage.SECOND;
                                loadNativeAd(activity, container, progressBar, placementId1, placementId2, placementId3, defaultAdLayout, hideAd, adFailCallback);
                                break;
                            case SECOND:
                                nativeStage = AdFallbackStage.THIRD;
                                loadNativeAd(activity, container, progressBar, placementId1, placementId2, placementId3, defaultAdLayout, hideAd, adFailCallback);
                                break;
                            case THIRD:
                                nativeStage = AdFallbackStage.FIRST;
                                fallbackToDefaultAd(activity, defaultAdLayout, container, hideAd, progressBar, adFailCallback);
                                break;
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        Logger.log("CustomNativeAd", "NativeAd is show.  Ad id - " + placementId + " Ad number - " + nativeStage.name());
                        trackAdImpression(activity, "Native");
                    }
                }).withNativeAdOptions(adOptions).build().loadAd(new AdRequest.Builder().build());
                Logger.log("CustomNativeAd", "NativeAd requested.");
                if (analyticsEnabled)
                    AdEventTracker.logEvent(activity, "Native_Ad_Request", "msg", "Request Native Ad");
            } catch (Exception ignore) {
                Logger.log("CustomNativeAd", "NativeAd In catch block");
                // Any exception while inflating or building the request goes straight to the
                // fallback without touching the stage.
                fallbackToDefaultAd(activity, defaultAdLayout, container, hideAd, progressBar, adFailCallback);
            }
        } else {
            Logger.log("CustomNativeAd", "NativeAd not requested. Either Premium User or no internet connection or activity is null or adContainer is null or showKey is null/empty/notGoogle");
            // Not-requested cases also go to the fallback so the caller gets onAdFailed and the
            // progress view is hidden.
            fallbackToDefaultAd(activity, defaultAdLayout, container, hideAd, progressBar, adFailCallback);
        }
    }

    /**
     * Fills one list slot with a native ad. mediaItems[position] acts as state: null means the
     * slot already failed, a NativeAd means it is filled, and any other object is a placeholder
     * that triggers a request. Success replaces the placeholder with the ad; a THIRD failure
     * writes null so later binds of that slot do nothing. Retries pass a null callback, so
     * adFailCallback is only reached from the first call.
     */
    static void loadRecyclerNativeAd(final Activity activity, final ViewGroup container, final View progressBar, String placementId1, String placementId2, String placementId3, int defaultAdLayout, final List mediaItems, final int position, AppDataUtils.NativeCallback adFailCallback) {
        if (activity != null && !AppDataUtils.isPremiumUser() && NetworkUtils.isNetworkAvailable(activity) && container != null) {
            // An empty list or a position at or past the end does nothing at all, with no fallback
            // and no callback.
            if (mediaItems != null && !mediaItems.isEmpty() && mediaItems.size() > position) {
                if (mediaItems.get(position) == null) {
                    // Slot already marked failed: only the progress view is hidden and no new
                    // request is made.
                    if (progressBar != null) progressBar.setVisibility(View.GONE);
                } else if (mediaItems.get(position) instanceof NativeAd) {
                    Logger.log("", "");
                } else {
                    if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
                    // Cleared before the request so an earlier ad in a reused container does not
                    // stay visible while the new one loads.
                    container.removeAllViews();
                    String placementId = "";
                    switch (recyclerNativeStage) {
                        case FIRST:
                            if (placementId1 != null) placementId = placementId1;
                            break;
                        case SECOND:
                            if (placementId2 != null) placementId = placementId2;
                            break;
                        case THIRD:
                            if (placementId3 != null) placementId = placementId3;
                            break;
                    }
                    final String recyclerPlacementId = placementId;
                    try {
                        @SuppressLint("InflateParams") final NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(defaultAdLayout, null);
                        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
                        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE).build();
                        AdLoader.Builder builder = new AdLoader.Builder(activity, recyclerPlacementId);
                        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(@NonNull NativeAd ad) {
                                // Checked again because the list may have shrunk while the request
                                // was running.
                                if (!mediaItems.isEmpty() && mediaItems.size() > position) {
                                    Logger.log("CustomNativeAd(Recyclerview)", "NativeAd(Recyclerview) is loaded. Ad id - " + recyclerPlacementId + " Ad number - " + recyclerNativeStage.name());
                                    if (analyticsEnabled)
                                        AdEventTracker.logEvent(activity, "Native_Ad_Load", "Msg", "Native in recyclerview ad loaded");
                                    // Replace the list placeholder with the loaded ad.
                                    mediaItems.remove(position);
                                    // The list is changed in place, so whoever owns it sees the
                                    // NativeAd in this slot on its next bind.
                                    mediaItems.add(position, ad);
                                    populateNativeAdView(ad, adView);
                                    container.removeAllViews();
                                    container.setVisibility(View.VISIBLE);
                                    if (progressBar != null)
                                        progressBar.setVisibility(View.GONE);
                                    container.addView(adView);
                                    // Reset on success so the next slot starts with the first id.
                                    recyclerNativeStage = AdFallbackStage.FIRST;
                                } else if (progressBar != null) {
                                    // When the slot is gone, the progress view slides up by its
                                    // own height and fades out over 1000 ms, then is set GONE; the
                                    // loaded ad is not shown.
                                    progressBar.animate().translationY(-progressBar.getHeight()).alpha(0.0f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                            progressBar.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }
                        }).withAdListener(new AdListener() {
                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                                trackAdClick(activity);
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                                Logger.log("CustomNativeAd(Recyclerview)", "NativeAd(Recyclerview) is failed to load. Error - " + loadAdError + " Ad id - " + recyclerPlacementId + "Ad number - " + recyclerNativeStage.name());
                                if (analyticsEnabled)
                                    AdEventTracker.logEvent(activity, "Native_Ad_Fail", "Msg", "Native in recyclerview ad failed to load");
                                switch (recyclerNativeStage) {
                                    case FIRST:
                                        recyclerNativeStage = AdFallbackStage.SECOND;
                                        // The retry gets a null callback, so intermediate failures
                                        // are not reported to the caller.
                                        loadRecyclerNativeAd(activity, container, progressBar, placementId1, placementId2, placementId3, defaultAdLayout, mediaItems, position, null);
                                        break;
                                    case SECOND:
                                        recyclerNativeStage = AdFallbackStage.THIRD;
                                        loadRecyclerNativeAd(activity, container, progressBar, placementId1, placementId2, placementId3, defaultAdLayout, mediaItems, position, null);
                                        break;
                                    case THIRD:
                                        recyclerNativeStage = AdFallbackStage.FIRST;
                                        // The failed slot is set to null so future binds take the
                                        // nothing-to-load branch instead of requesting again.
                                        if (!mediaItems.isEmpty() && mediaItems.size() > position) {
                                            mediaItems.remove(position);
                                            mediaItems.add(position, null);
                                        }
                                        // Fallback with hideAd false and no callback, so the
                                        // fallback layout always fills the container after three
                                        // failures.
                                        fallbackToDefaultAd(activity, defaultAdLayout, container, false, progressBar, null);
                                        break;
                                }
                            }

                            @Override
                            public void onAdImpression() {
                                super.onAdImpression();
                                Logger.log("CustomNativeAd(Recyclerview)", "NativeAd(Recyclerview) is show.  Ad id - " + recyclerPlacementId + " Ad number - " + nativeStage.name());
                                trackAdImpression(activity, "Native");
                            }
                        }).withNativeAdOptions(adOptions).build().loadAd(new AdRequest.Builder().build());
                        Logger.log("CustomNativeAd(Recyclerview)", "NativeAd(Recyclerview) requested.");
                        if (analyticsEnabled)
                            AdEventTracker.logEvent(activity, "Native_Ad_Request", "Msg", "Request Native ad in recyclerview");
                    } catch (Exception e) {
                        Logger.log("CustomNativeAd(Recyclerview)", "NativeAd(Recyclerview) In catch block");
                        // Exceptions while building the request use the fallback with the caller's
                        // callback but leave the slot as a placeholder.
                        fallbackToDefaultAd(activity, defaultAdLayout, container, false, progressBar, adFailCallback);
                    }
                }
            }
        } else {
            Logger.log("CustomNativeAd(Recyclerview)", "NativeAd(RecyclerView) not requested. Either Premium User or no internet connection or activity is null  or adContainer is null or showAd flag is false");
            fallbackToDefaultAd(activity, defaultAdLayout, container, false, progressBar, adFailCallback);
        }
    }

    /**
     * Loads a rewarded ad and shows it as soon as it arrives; there is no separate show call. The
     * caller gets onAdLoaded, then onAdClosed(true) if the reward listener fired before dismissal
     * or onAdClosed(false) otherwise. A null id becomes an empty string and fails into the next
     * stage; a THIRD failure resets to FIRST and calls onAdFailed.
     */
    static void loadRewardedAd(final Activity activity, String placementId1, String placementId2, String placementId3, AppDataUtils.RewardCallback rewardCallback) {
        if (activity != null && !AppDataUtils.isPremiumUser() && NetworkUtils.isNetworkAvailable(activity)) {
            String adId = "";
            switch (rewardStage) {
                case FIRST:
                    if (placementId1 != null) adId = placementId1;
                    break;
                case SECOND:
                    if (placementId2 != null) adId = placementId2;
                    break;
                case THIRD:
                    if (placementId3 != null) adId = placementId3;
                    break;
            }
            final String adUnitId = adId;
            RewardedAd.load(activity, adId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedAd ad) {
                    rewardedAd = ad;
                    Logger.log("CustomRewardAd", "RewardAd is loaded. Ad id - " + adUnitId + " Ad number - " + rewardStage.name());
                    if (analyticsEnabled)
                        AdEventTracker.logEvent(activity, "Reward_Ad_Load", "Msg", "Reward ad loaded");
                    if (rewardCallback != null)
                        rewardCallback.onAdLoaded();
                    // Marked before show so the app-open manager does not open its ad over the
                    // rewarded one.
                    adShowing = true;
                    // The reward listener only records the earned flag; the outcome reaches the
                    // caller at dismissal.
                    rewardedAd.show(activity, rewardItem -> rewardEarned = true);
                    rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            adShowing = false;
                            // The flag is cleared after reporting so the next rewarded ad starts
                            // unearned.
                            if (rewardEarned) {
                                if (rewardCallback != null)
                                    rewardCallback.onAdClosed(true);
                                rewardEarned = false;
                            } else {
                                if (rewardCallback != null)
                                    rewardCallback.onAdClosed(false);
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            trackAdClick(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            // A failed show clears adShowing so app-open ads are allowed again.
                            adShowing = false;
                            if (rewardCallback != null)
                                rewardCallback.onAdFailed();
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                            trackAdImpression(activity, "Reward");
                        }
                    });
                    // Reset on success so the next rewarded load tries the first id again.
                    rewardStage = AdFallbackStage.FIRST;
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    rewardedAd = null;
                    Logger.log("CustomRewardAd", "RewardAd is failed to load. Error - " + loadAdError + " Ad id - " + adUnitId + " Ad number - " + rewardStage.name());
                    if (analyticsEnabled)
                        AdEventTracker.logEvent(activity, "Reward_Ad_Fail", "Msg", "Reward ad failed to load");
                    switch (rewardStage) {
                        case FIRST:
                            rewardStage = AdFallbackStage.SECOND;
                            loadRewardedAd(activity, placementId1, placementId2, placementId3, rewardCallback);
                            break;
                        case SECOND:
                            rewardStage = AdFallbackStage.THIRD;
                            loadRewardedAd(activity, placementId1, placementId2, placementId3, rewardCallback);
                            break;
                        case THIRD:
                            rewardStage = AdFallbackStage.FIRST;
                            // Only the last failure reaches the caller; FIRST and SECOND failures
                            // retry quietly.
                            if (rewardCallback != null)
                                rewardCallback.onAdFailed();
                            break;
                    }
                }
            });
            Logger.log("CustomRewardAd", "RewardAd is requested");
            if (analyticsEnabled)
                AdEventTracker.logEvent(activity, "Reward_Ad_Request", "Msg", "Request Reward Ad");
        } else {
            Logger.log("CustomRewardAd", "RewardAd not requested. Either Premium User or no internet connection or activity is null or showAd flag is false");
            // Not-requested cases report failure right away so the caller is not left waiting.
            if (rewardCallback != null)
                rewardCallback.onAdFailed();
        }
    }

    /**
     * Resets the shared stage before loading so this request starts from the first id even if an
     * earlier chain stopped midway.
     */
    static void loadRewardedAdFromStart(final Activity activity, String placementId1, String placementId2, String placementId3, AppDataUtils.RewardCallback rewardCallback) {
        rewardStage = AdFallbackStage.FIRST;
        loadRewardedAd(activity, placementId1, placementId2, placementId3, rewardCallback);
    }

    /**
     * Builds a new AdView for each call, with size and request chosen from bannerSize and the id
     * from bannerStage. A successful load replaces the container's content with the banner and
     * resets the stage; a THIRD failure resets the stage and goes to hideAdContainer. A null id
     * becomes an empty string and fails into the next stage.
     */
    static void loadBannerAd(final Activity activity, final ViewGroup adContainer, final View progressBar, String placementId1, String placementId2, String placementId3, AppDataUtils.BannerSize bannerSize, AppDataUtils.BannerCallback adFailCallback) {
        if (activity != null && !AppDataUtils.isPremiumUser() && NetworkUtils.isNetworkAvailable(activity) && adContainer != null) {
            String requestId = "";
            switch (bannerStage) {
                case FIRST:
                    if (placementId1 != null) requestId = placementId1;
                    break;
                case SECOND:
                    if (placementId2 != null) requestId = placementId2;
                    break;
                case THIRD:
                    if (placementId3 != null) requestId = placementId3;
                    break;
            }
            final String finalId = requestId;
            final AdView adView;
            AdRequest request;
            AdSize adSize;
            // COLLAPSIBLE uses the anchored adaptive size plus an AdMob network extra asking for a
            // banner that collapses at the bottom; INLINE uses the inline adaptive size; any size
            // not listed gets the anchored adaptive size with a plain request.
            switch (bannerSize) {
                case LARGE_BANNER:
                    adSize = AdSize.LARGE_BANNER;
                    request = new AdRequest.Builder().build();
                    break;
                case MEDIUM_RECTANGLE:
                    adSize = AdSize.MEDIUM_RECTANGLE;
                    request = new AdRequest.Builder().build();
                    break;
                case COLLAPSIBLE:
                    // Adaptive sizes are computed from the screen width in dp so the banner spans
                    // the width in the current orientation.
                    adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, AppDataUtils.getScreenWidthDp(activity));
                    Bundle extras = new Bundle();
                    extras.putString("collapsible", "bottom");
                    request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                    break;
                case INLINE:
                    adSize = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(activity, AppDataUtils.getScreenWidthDp(activity));
                    request = new AdRequest.Builder().build();
                    break;
                default:
                    adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, AppDataUtils.getScreenWidthDp(activity));
                    request = new AdRequest.Builder().build();
                    break;
            }
            adView = new AdView(activity);
            adView.setAdSize(adSize);
            adView.setAdUnitId(finalId);
            adView.loadAd(request);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    trackAdClick(activity);
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    Logger.log("CustomBannerAd", "BannerAd is failed to load. Error - " + adError + " Ad id - " + finalId + " Ad number - " + bannerStage.name());
                    if (analyticsEnabled)
                        AdEventTracker.logEvent(activity, "Banner_Ad_Fail", "Msg", "Banner ad failed to load");
                    // Each retry creates a new AdView; the failed one was never added to the
                    // container.
                    switch (bannerStage) {
                        case FIRST:
                            bannerStage = AdFallbackStage.SECOND;
                            loadBannerAd(activity, adContainer, progressBar, placementId1, placementId2, placementId3, bannerSize, adFailCallback);
                            break;
                        case SECOND:
                            bannerStage = AdFallbackStage.THIRD;
                            loadBannerAd(activity, adContainer, progressBar, placementId1, placementId2, placementId3, bannerSize, adFailCallback);
                            break;
                        case THIRD:
                            bannerStage = AdFallbackStage.FIRST;
                            hideAdContainer(activity, adContainer, progressBar, bannerSize, adFailCallback);
                            break;
                    }
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    Logger.log("CustomBannerAd", "BannerAd is show. Ad id - " + finalId + " Ad number - " + bannerStage.name());
                    trackAdImpression(activity, "Banner");
                    if (analyticsEnabled)
                        AdEventTracker.logEvent(activity, "Banner_Ad_Show", "Msg", "Banner ad show");
                    // Impression also hides the progress view, in case it is still visible at that
                    // point.
                    if (progressBar != null)
                        progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Logger.log("CustomBannerAd", "BannerAd is loaded. Ad id - " + finalId + " Ad number - " + bannerStage.name());
                    if (analyticsEnabled)
                        AdEventTracker.logEvent(activity, "Banner_Ad_Load", "Msg", "Banner ad loaded");
                    // Old content is cleared first so repeated calls on one container end up
                    // holding a single banner.
                    adContainer.removeAllViews();
                    adContainer.setVisibility(View.VISIBLE);
                    adContainer.addView(adView);
                    if (progressBar != null)
                        progressBar.setVisibility(View.GONE);
                    // Reset on success so the next banner load tries the first id again.
                    bannerStage = AdFallbackStage.FIRST;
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
            if (analyticsEnabled)
                AdEventTracker.logEvent(activity, "Banner_Ad_Request", "Msg", "Request Banner Ad");
        } else {
            Logger.log("CustomBannerAd", "BannerAd not requested. Either Premium User or no internet connection or activity is null or adContainer is null or showAd flag is false");
            hideAdContainer(activity, adContainer, progressBar, bannerSize, adFailCallback);
        }
    }

    // Which of the three placement ids is tried next; advances on each failed load.
    enum AdFallbackStage {
        /**
         * Each format keeps its own static stage field, so formats advance independently; a
         * success resets to FIRST and a failure on THIRD wraps back to FIRST.
         */
        FIRST, SECOND, THIRD
    }

    /**
     * Success path for loadNativeAd: tells the caller, binds the ad into the inflated view,
     * replaces the container's content with it, hides the progress view and resets the stage for
     * the next request.
     */
    private static void showLoadedNativeAd(String placementId, final Activity activity, AppDataUtils.NativeCallback adFailCallback, NativeAdView adView, ViewGroup container, View progressBar, NativeAd nativeAd) {
        Logger.log("CustomNativeAd", "NativeAd is loaded.  Ad id - " + placementId + " Ad number - " + nativeStage.name());
        if (analyticsEnabled)
            AdEventTracker.logEvent(activity, "Native_Ad_Load", "Msg", "Native ad Loaded");
        if (adFailCallback != null)
            adFailCallback.onAdLoaded();
        populateNativeAdView(nativeAd, adView);
        container.removeAllViews();
        container.setVisibility(View.VISIBLE);
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        container.addView(adView);
        nativeStage = AdFallbackStage.FIRST;
    }

    /**
     * Binds a native ad into a view found by fixed resource ids. Every asset view is optional and
     * checked for null. Headline, call to action, icon, media, store and rating are bound and
     * setNativeAd is called only when a headline view exists, so a layout without one shows body
     * text but never gets the ad attached. Store and rating views are hidden when the ad has no
     * value for them.
     */
    static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        TextView headLine = (TextView) adView.getHeadlineView();
        adView.setBodyView(adView.getBodyView());
        ImageView store = adView.findViewById(R.id.ad_store_icon);
        TextView bodyView = adView.findViewById(R.id.ad_body);
        if (bodyView != null)
            bodyView.setText(nativeAd.getBody());
        if (headLine != null) {
            headLine.setText(nativeAd.getHeadline());
            TextView callToAction = (TextView) adView.getCallToActionView();
            if (callToAction != null)
                callToAction.setText(nativeAd.getCallToAction());
            // An icon that fails to load its drawable hides the icon view instead of stopping the
            // binding.
            try {
                if (adView.getIconView() != null && nativeAd.getIcon() != null)
                    ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            } catch (Exception ignore) {
                if (adView.getIconView() != null)
                    adView.getIconView().setVisibility(View.GONE);
            }
            MediaView mediaView = adView.findViewById(R.id.ad_media);
            // Media is attached only when the layout has a MediaView and the ad has media content.
            if (mediaView != null && nativeAd.getMediaContent() != null) {
                mediaView.setMediaContent(nativeAd.getMediaContent());
                adView.setMediaView(mediaView);
            }
            TextView storeView = (TextView) adView.getStoreView();
            // Store text and store icon are shown or hidden together, and only when both views
            // exist in the layout.
            if (storeView != null && store != null) {
                if (nativeAd.getStore() == null) {
                    storeView.setVisibility(View.GONE);
                    store.setVisibility(View.GONE);
                } else {
                    storeView.setVisibility(View.VISIBLE);
                    store.setVisibility(View.VISIBLE);
                    storeView.setText(nativeAd.getStore());
                }
            }
            RatingBar ratingBar = (RatingBar) adView.getStarRatingView();
            if (ratingBar != null) {
                if (nativeAd.getStarRating() == null) {
                    ratingBar.setVisibility(View.GONE);
                } else {
                    ratingBar.setVisibility(View.VISIBLE);
                    ratingBar.setRating(nativeAd.getStarRating().floatValue());
                }
            }
            // Called last, after every asset view is registered, so the SDK tracks clicks and
            // impressions on the views that were set above.
            adView.setNativeAd(nativeAd);
        }
    }
}
