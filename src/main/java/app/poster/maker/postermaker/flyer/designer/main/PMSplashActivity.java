/*
 * Runs the launch sequence as a chain of callbacks. Each step animates the progress bar and posts
 * the next step 500 ms later: billing setup (20), owned-purchase check, remote config (40), server
 * app data (60), update check (80), then finish (100) and routing. A billing disconnect and a
 * remote config failure both fall through to the next step. The paused, startPending and
 * updateChecked flags are shared between onResume and startWhenReady, so leaving and returning
 * restarts the chain without starting a second navigation. Routing picks the language, welcome,
 * premium or home screen from stored preferences and then finishes this activity.
 */
package app.poster.maker.postermaker.flyer.designer.main;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;

import com.android.billingclient.api.Purchase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jaltanix.customadstimer.AppDataUtils;

import app.dalsavio.AdScreenNames;
import app.billing.BillingManager;
import o5.AppUtils;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import app.ui.binding.ProgressItemBinding;
import logging.Logger;
import utils.NetworkUtils;
import app.network.ApiClient;
import app.network.DisplayCutoutHelper;
import androidx.core.splashscreen.SplashScreen;
import utils.AdHelper;
import utils.AdjustEventTracker;
import utils.AnalyticsLogger;
import utils.HomeNavigator;
import utils.NoOpAnalytics;
import utils.PrefsHelper;
import utils.PremiumRouter;
import utils.ViewUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PMSplashActivity extends Activity {

    /**
     * Dismissed and cleared in onDestroy if it is still showing.
     */
    Dialog dialog;
    BillingManager billingManager;
    /**
     * Set in onPause. While true, startWhenReady stops before navigating, and onResume restarts
     * the chain instead.
     */
    boolean paused = false;
    /**
     * Set once startWhenReady commits to navigating, so a pause and resume during the interstitial
     * or the screen change does not restart the chain.
     */
    boolean startPending = false;
    /**
     * Holds the "browse_url" intent extra. A non-empty value is also saved to preferences, with
     * is_from_notification set to true.
     */
    String browseUrl = "";
    ProgressItemBinding binding;
    /**
     * Holds the latest update-check result. True stops both startWhenReady and the onResume
     * restart, so the splash stays in the update state.
     */
    boolean updateChecked = false;

    /**
     * Marks the server-data step at 60%. titleText is shown only when the device is connected, the
     * user is not ad-free and the splash interstitial placement is enabled; otherwise INVISIBLE
     * keeps its layout space. Parsing is posted 500 ms later so the bar finishes animating first.
     */
    private void onServerDataLoaded(String data) {
        logFlowStep("get data successfully from server");
        animateProgress(binding.progressBar, 60);
        binding.subtitleText.setText(getResources().getString(R.string.splash_step_server_data));
        if (!ConnectivityReceiver.isConnected(PMSplashActivity.this)) {
            binding.titleText.setVisibility(View.INVISIBLE);
        } else {
            if (AdHelper.isAdFree()) {
                binding.titleText.setVisibility(View.INVISIBLE);
            } else {
                boolean placementEnabled = AppDataUtils.isAdPlacementShown(AdScreenNames.interstitialSplashScreen);
                if (!placementEnabled) {
                    binding.titleText.setVisibility(View.INVISIBLE);
                } else {
                    ViewUtils.showView(binding.titleText);
                }
            }
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> handleServerResponse(data), 500);
    }

    /**
     * Falls straight through to the config step when billing was never created. Otherwise the
     * listener decides premium status: no purchases clears the premium flag here, while owned
     * purchases are counted in checkPremiumPurchases. Both paths end in fetchConfig.
     */
    private void loadOwnedPurchases() {
        if (billingManager == null) {
            fetchConfig();
            return;
        }
        logFlowStep("check load owned purchases");
        billingManager.refreshPurchases(new BillingManager.PurchaseStatusListener() {
            @Override
            public void onNoPurchases() {
                logFlowStep("(Own)onPurchasesError");
                AppDataUtils.setPremiumUser(false);
                fetchConfig();
            }

            @Override
            public void onHasPurchases() {
                logFlowStep("onPurchasesSuccess");
                checkPremiumPurchases();
            }
        });
    }

    /**
     * Starts three remote config requests at once. fetchRemoteConfig and the instance callback
     * only copy flags into preferences and do not drive the chain. Only the "Custom_Inter_Ad"
     * fetch decides when fetchServerData runs, and it calls it on both success and failure, so a
     * config outage only skips the 40% progress update.
     */
    private void fetchConfig() {
        logFlowStep("get data from config");
        fetchRemoteConfig(this);

        AppDataUtils.fetchRemoteConfigInstance(PMSplashActivity.this, new AppDataUtils.RemoteConfigInstanceCallback() {
            @Override
            public void onConfigReady(FirebaseRemoteConfig firebaseRemoteConfig) {
                // These flags are copied into preferences for other screens to read. On failure,
                // the values stored on an earlier launch stay in place.
                boolean versionCode = firebaseRemoteConfig.getBoolean(AppUtils.KEY_VERSION_CODE);
                PrefsHelper.putBoolean2(AppUtils.KEY_VERSION_CODE, versionCode);
                boolean isChristmasOfferVisibleRemoteConfig = firebaseRemoteConfig.getBoolean(AppUtils.KEY_CHRISTMAS_OFFER_VISIBLE);
                PrefsHelper.putBoolean2(AppUtils.KEY_CHRISTMAS_OFFER_VISIBLE, isChristmasOfferVisibleRemoteConfig);
                PrefsHelper.putString2("premium_timer_christmas", firebaseRemoteConfig.getString("premium_timer_christmas"));
                PrefsHelper.putBoolean2(AppUtils.SHOW_WEEKLY_PLAN_PREMIUM_KEY, firebaseRemoteConfig.getBoolean(AppUtils.SHOW_WEEKLY_PLAN_PREMIUM_KEY));
                boolean christmasOfferDays = firebaseRemoteConfig.getBoolean(AppUtils.KEY_CHRISTMAS_OFFER_DAYS);
                PrefsHelper.putBoolean2(AppUtils.KEY_CHRISTMAS_OFFER_DAYS, christmasOfferDays);
            }

            @Override
            public void onFailed(String msg) {
            }
        });
        AppDataUtils.fetchRemoteConfigData(this, "Custom_Inter_Ad", new AppDataUtils.RemoteConfigCallback() {
            @Override
            public void onSuccess(String data) {
                logFlowStep("get data successfully from remote config");
                animateProgress(binding.progressBar, 40);
                binding.subtitleText.setText(getResources().getString(R.string.splash_step_remote_config));
                fetchServerData();
            }

            @Override
            public void onFailed(String msg) {
                logFlowStep("failed to get data from remote config");
                fetchServerData();
            }
        });
    }

    /**
     * Static, fire-and-forget refresh that returns early without a context or network. It
     * registers a real-time update listener that fetches and activates again when the backend
     * pushes a change. On a successful fetch it copies the native-poster-edit and Google-ads flags
     * into preferences; failures are only logged.
     */
    public static void fetchRemoteConfig(Context context) {
        if (context == null) {
            Logger.log("TAG_CUSTOM_ADS", "Failed to get data from remote config. Context is null");
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Logger.log("TAG_CUSTOM_ADS", "Failed to get data from remote config. No Internet Connection");
            return;
        }
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        firebaseRemoteConfig.addOnConfigUpdateListener(new ConfigUpdateListener() {
            @Override
            public void onError(FirebaseRemoteConfigException error) {
                Logger.log("TAG_CUSTOM_ADS", "Failed to update Remote Config.");
            }

            @Override
            public void onUpdate(ConfigUpdate update) {
                firebaseRemoteConfig.fetchAndActivate().addOnSuccessListener(updated -> {
                    if (updated) {
                        Logger.log("TAG_CUSTOM_ADS", "Remote Config updated");
                        firebaseRemoteConfig.fetchAndActivate();
                    }
                });
            }
        });
        firebaseRemoteConfig.fetchAndActivate().addOnSuccessListener(updated -> {
            if (updated) {
                firebaseRemoteConfig.fetchAndActivate();
            }
            // These are read whenever the fetch succeeds, even when updated is false, so the
            // values already active are still copied.
            boolean nativePosterEdit = firebaseRemoteConfig.getBoolean(AppUtils.KEY_NATIVE_POSTER_EDIT);
            boolean googleAds = firebaseRemoteConfig.getBoolean(AppUtils.KEY_GOOGLE_ADS);
            PrefsHelper.putBoolean2(AppUtils.KEY_NATIVE_POSTER_EDIT, nativePosterEdit);
            PrefsHelper.putBoolean2(AppUtils.KEY_GOOGLE_ADS, googleAds);
        }).addOnFailureListener(e -> {
            Logger.log("TAG_CUSTOM_ADS", "Failed to get data from remote config");
        });
    }

    private void fetchServerData() {
        logFlowStep("get data from server");
        // The success callback is onServerDataLoaded; parsing, thumb tags and the update check all
        // follow from there.
        AppDataUtils.fetchAppData(PMSplashActivity.this, this::onServerDataLoaded);
    }

    void logFlowStep(String message) {
        Logger.log("CHECK_SPLASH_FLOW", message);
    }

    // Back presses are ignored on the splash screen.
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // SplashScreen has to be installed before super.onCreate. Its keep condition always
        // returns false, so the system splash is not held and this layout's progress bar takes
        // over.
        SplashScreen.installSplashScreen(this).setKeepOnScreenCondition(() -> false);
        super.onCreate(savedInstanceState);
        AppDataUtils.initAdsSdk(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutoutHelper.setCutoutMode(getWindow().getAttributes(), WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        }
        binding = ProgressItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Every launch rewrites is_from_notification. It is true, with the URL saved, only for a
        // non-empty "browse_url" extra, and false in all other cases, so a flag from an earlier
        // notification launch does not carry over.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("browse_url")) {
                browseUrl = getIntent().getExtras().getString("browse_url");
                if (browseUrl == null || browseUrl.isEmpty()) {
                    PrefsHelper.putBoolean2("is_from_notification", false);
                } else {
                    PrefsHelper.putBoolean2("is_from_notification", true);
                    PrefsHelper.putString2("browse_url", browseUrl);
                }
            } else {
                PrefsHelper.putBoolean2("is_from_notification", false);
            }
        } else {
            PrefsHelper.putBoolean2("is_from_notification", false);
        }

        AnalyticsLogger.logEventWithParam(this, "Custom_Session_Start", "msg", "start custom session");
        NoOpAnalytics.logNoOpEvent(this, "Session_start");

        // FIRST_OPEN defaults to true and is cleared here, so this tracking event fires only once
        // for the stored preferences.
        if (PrefsHelper.getBoolean("FIRST_OPEN", true)) {
            PrefsHelper.putBoolean2("FIRST_OPEN", false);
            AdjustEventTracker.trackEvent("d1h3ib");
        }

        logFlowStep("Start init billing");
        // Billing setup is the first link of the chain; its listener drives every later step.
        initBilling();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (billingManager != null)
            billingManager.disconnect();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An ad click sets AppDataUtils.adClicked. Returning from the ad resumes at the update
        // check instead of rerunning billing and config.
        if (AppDataUtils.adClicked) {
            AppDataUtils.adClicked = false;
            checkForUpdate();
        } else if (paused && !startPending && !updateChecked) {
            paused = false;
            if (billingManager != null && billingManager.isClientReady()) {
                loadOwnedPurchases();
            } else {
                initBilling();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied each time the window regains focus, for example after a dialog closes.
        if (hasFocus) hideSystemUi();
    }

    private void hideSystemUi() {
        // Hides the status and navigation bars in sticky immersive mode. The layout flags let
        // content draw under the hidden bars at a stable size.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Premium is active when at least one in-app product or subscription is owned; for example, no
     * in-app ids and one subscription id gives true. The error event is logged when the flag was
     * just set to true yet AdHelper.isAdFree still reports false, meaning the two premium checks
     * disagree. The method always continues to fetchConfig.
     */
    void checkPremiumPurchases() {
        AnalyticsLogger.logEventWithParam(this, "start_checking_for_premium_splash", "msg", "");
        List<String> ownIds = billingManager.getPurchasedInAppIds();
        List<String> ownSubIds = billingManager.getPurchasedSubIds();
        if (ownIds.isEmpty() && ownSubIds.isEmpty()) {
            AnalyticsLogger.logEventWithParam(this, "no_premium_splash", "msg", "");
        }
        boolean premiumActive = !ownIds.isEmpty() || !ownSubIds.isEmpty();
        AppDataUtils.setPremiumUser(premiumActive);
        AnalyticsLogger.logEventWithParam(this, "finish_checking_for_premium_splash", "msg", "");
        if (premiumActive) {
            if (!AdHelper.isAdFree()) {
                AnalyticsLogger.logEventWithParam(this, "error_in_premium_flag_splash", "msg", "");
            }
        }
        fetchConfig();
    }

    /**
     * Animates from the bar's current value, so consecutive steps such as 40 to 60 continue
     * smoothly. The 500 ms duration matches the delay each step waits before starting the next.
     */
    public void animateProgress(ProgressBar progressBar, int progressTo) {
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), progressTo);
        animation.setDuration(500);
        animation.setInterpolator(new LinearInterpolator());
        animation.start();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Forces fontScale to 1.0 on a copy of the configuration before the base context attaches,
        // so the splash text ignores the system font-size setting.
        Configuration override = new Configuration(newBase.getResources().getConfiguration());
        override.fontScale = 1.0f;
        applyOverrideConfiguration(override);
        super.attachBaseContext(newBase);
    }

    /**
     * Final step: fills the bar and waits 500 ms for the animation before calling startWhenReady.
     */
    void completeLoading() {
        logFlowStep("startHandlerAndGoHome");
        animateProgress(binding.progressBar, 100);
        binding.subtitleText.setText(getResources().getString(R.string.splash_step_finish));
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startWhenReady();
        }, 500);
    }

    /**
     * Entry to the update step, reached from parseServerData or after an ad click in onResume. The
     * result comes back through onUpdateCheckResult.
     */
    void checkForUpdate() {
        logFlowStep("Check for update");
        AppDataUtils.checkAppUpdate(
                PMSplashActivity.this,
                171,
                R.layout.dialog_app_update,
                this::onUpdateCheckResult);
    }

    /**
     * Routing order: language selection until the "Language" preference is set, then the welcome
     * pages until they are marked shown. Next comes the premium screen for users who are not
     * ad-free, while the show count is below the server-provided limit (default 5), else home.
     * Example: with limit 5 and count 4, premium opens and 5 is stored; the next launch goes home.
     * This activity always finishes afterwards.
     */
    void goToNextScreen() {
        if (!PrefsHelper.getBoolean("Language", false)) {
            startActivity(new Intent(PMSplashActivity.this, LanguageActivity.class).putExtra(AppUtils.EXTRA_FROM_SPLASH, true));
        } else if (!PrefsHelper.getBoolean(AppUtils.KEY_WELCOME_SHOWN, false)) {
            startActivity(new Intent(PMSplashActivity.this, PMWelcomeActivity.class).putExtra(AppUtils.EXTRA_FROM_SPLASH, true));
        } else if (!AdHelper.isAdFree() && PrefsHelper.getInt(AppUtils.KEY_PREMIUM_SHOW_COUNT, 0) < PrefsHelper.getInt(AppUtils.KEY_PREMIUM_SHOW_LIMIT, 5)) {
            PrefsHelper.putInt(AppUtils.KEY_PREMIUM_SHOW_COUNT, PrefsHelper.getInt(AppUtils.KEY_PREMIUM_SHOW_COUNT, 0) + 1);
            PremiumRouter.openPremiumActivity(this, AppUtils.EXTRA_FROM_SPLASH, AppUtils.SOURCE_APP_OPEN, true);
            NoOpAnalytics.logNoOpEvent(this, "AppOpen_GoPremium");
        } else {
            HomeNavigator.openHome(PMSplashActivity.this, AppUtils.EXTRA_FROM_SPLASH, true);
        }
        finish();
    }

    /**
     * Stops if an update was reported, or if the activity is paused; in the paused case onResume
     * restarts the chain later. Once past this check, startPending blocks that restart. With the
     * splash interstitial placement enabled, navigation waits for the ad helper to call
     * goToNextScreen.
     */
    private void startWhenReady() {
        if (updateChecked || paused) return;

        startPending = true;

        if (AppDataUtils.isAdPlacementShown(AdScreenNames.interstitialSplashScreen)) {
            logFlowStep("Visible Start Button");
            AdHelper.loadInterstitialAd(this, AdScreenNames.interstitialSplashScreen, this::goToNextScreen);
        } else {
            goToNextScreen();
        }
    }

    /**
     * With no update, the chain continues to completeLoading. With an update, the progress content
     * and title are hidden and the chain ends here.
     */
    private void afterUpdateCheck() {
        if (!updateChecked) {
            completeLoading();
        } else {
            binding.contentLayout.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.INVISIBLE);
        }
    }

    private void onUpdateCheckResult(boolean updateAvailable) {
        logFlowStep("Check update success");
        animateProgress(binding.progressBar, 80);
        binding.subtitleText.setText(getResources().getString(R.string.splash_step_update_check));
        // Stored before the 500 ms delay, so a pause in that window already sees the result.
        updateChecked = updateAvailable;
        new Handler(Looper.getMainLooper()).postDelayed(this::afterUpdateCheck, 500);
    }

    private void handleServerResponse(String rawResponse) {
        parseServerData(rawResponse);
    }

    /**
     * Each key is copied only when present, so keys missing from the response keep the values
     * stored on earlier launches. A malformed response stops copying at the failing key, but thumb
     * tags and the update check still run, so the chain continues.
     */
    void parseServerData(String response) {
        logFlowStep("set data");
        try {
            JSONObject jsonResponse = new JSONObject(response);

            if (jsonResponse.has("domain")) {
                PrefsHelper.putString2("domain", jsonResponse.getString("domain"));
            }

            if (jsonResponse.has("api_key")) {
                PrefsHelper.putString2("api_key", jsonResponse.getString("api_key"));
            }

            if (jsonResponse.has("api_key_for_store")) {
                PrefsHelper.putString2("api_key_for_store", jsonResponse.getString("api_key_for_store"));
            }

            if (jsonResponse.has("host_name")) {
                PrefsHelper.putString2("host_name", jsonResponse.getString("host_name"));
            }

            if (jsonResponse.has("follow_facebook_url")) {
                PrefsHelper.putString2("follow_facebook_url", jsonResponse.getString("follow_facebook_url"));
            }

            if (jsonResponse.has("follow_insta_url")) {
                PrefsHelper.putString2("follow_insta_url", jsonResponse.getString("follow_insta_url"));
            }

            if (jsonResponse.has("business_inquiry_url")) {
                PrefsHelper.putString2("business_inquiry_url", jsonResponse.getString("business_inquiry_url"));
            }

            if (jsonResponse.has("show_watch_video_option")) {
                PrefsHelper.putBoolean2("show_watch_video_option", jsonResponse.getBoolean("show_watch_video_option"));
            }

            if (jsonResponse.has(AppUtils.KEY_SERVER_STRING)) {
                PrefsHelper.putString2(AppUtils.KEY_SERVER_STRING, jsonResponse.getString(AppUtils.KEY_SERVER_STRING));
            }

            if (jsonResponse.has("store_api_key")) {
                PrefsHelper.putString2("store_api_key", jsonResponse.getString("store_api_key"));
            }

            if (jsonResponse.has(AppUtils.KEY_PREMIUM_SHOW_LIMIT)) {
                PrefsHelper.putInt(AppUtils.KEY_PREMIUM_SHOW_LIMIT, jsonResponse.getInt(AppUtils.KEY_PREMIUM_SHOW_LIMIT));
            }

            // "in_app_purchase" holds a JSON object encoded as a string. An empty string is
            // skipped, and a parse error inside it leaves the top-level keys already saved. For
            // ids that are present but empty, base_plan and offer_plan are stored as empty
            // strings, while the other product ids are stored as null.
            if (jsonResponse.has("in_app_purchase")) {
                String inApp = jsonResponse.getString("in_app_purchase");
                if (!inApp.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(inApp);
                        if (jsonObject.has("base_plan")) {
                            String base_plan = jsonObject.getString("base_plan");
                            if (!base_plan.isEmpty()) {
                                PrefsHelper.putString2("base_plan", base_plan);
                            } else {
                                PrefsHelper.putString2("base_plan", "");
                            }
                        }
                        if (jsonObject.has("offer_plan")) {
                            String offer_plan = jsonObject.getString("offer_plan");
                            if (!offer_plan.isEmpty()) {
                                PrefsHelper.putString2("offer_plan", offer_plan);
                            } else {
                                PrefsHelper.putString2("offer_plan", "");
                            }
                        }
                        if (jsonObject.has("lifetime_offer")) {
                            String lifetime_offer = jsonObject.getString("lifetime_offer");
                            if (!lifetime_offer.isEmpty()) {
                                PrefsHelper.putString2("lifetime_offer", lifetime_offer);
                            } else {
                                PrefsHelper.putString2("lifetime_offer", null);
                            }
                        }
                        if (jsonObject.has("Subscription_New_Weekly")) {
                            String subNewWeekly = jsonObject.getString("Subscription_New_Weekly");
                            if (!subNewWeekly.isEmpty()) {
                                PrefsHelper.putString2("Subscription_New_Weekly", subNewWeekly);
                            } else {
                                PrefsHelper.putString2("Subscription_New_Weekly", null);
                            }
                        }
                        if (jsonObject.has("Subscription_Weekly")) {
                            String subWeekly = jsonObject.getString("Subscription_Weekly");
                            if (!subWeekly.isEmpty()) {
                                PrefsHelper.putString2("Subscription_Weekly", subWeekly);
                            } else {
                                PrefsHelper.putString2("Subscription_Weekly", null);
                            }
                        }
                        if (jsonObject.has("Subscription_1_Month")) {
                            String sub1Month = jsonObject.getString("Subscription_1_Month");
                            if (!sub1Month.isEmpty()) {
                                PrefsHelper.putString2("Subscription_1_Month", sub1Month);
                            } else {
                                PrefsHelper.putString2("Subscription_1_Month", null);
                            }
                        }
                        if (jsonObject.has("Subscription_6_Month")) {
                            String sub6Month = jsonObject.getString("Subscription_6_Month");
                            if (!sub6Month.isEmpty()) {
                                PrefsHelper.putString2("Subscription_6_Month", sub6Month);
                            } else {
                                PrefsHelper.putString2("Subscription_6_Month", null);
                            }
                        }
                        if (jsonObject.has("purchase_timer_sound")) {
                            boolean isShowPurchaseSound = jsonObject.getBoolean("purchase_timer_sound");
                            PrefsHelper.putBoolean2("purchase_timer_sound", isShowPurchaseSound);
                        }
                    } catch (JSONException ignored) {
                        Logger.log("", "");
                    }
                }
            }

        } catch (JSONException ignored) {
            Logger.log("", "");
        }

        // Runs after the keys are saved, so the request uses the domain from this response.
        fetchThumbTag();
        checkForUpdate();
    }

    /**
     * When billing is ready, the bar moves to 20% and owned purchases load after 500 ms. A
     * disconnect skips the purchase check and goes straight to config, while onFailure and
     * onPurchased do nothing here.
     */
    void initBilling() {
        billingManager = new BillingManager(this, new BillingManager.BillingEventListener() {
            @Override
            public void onReady() {
                logFlowStep("onCustomBillingSetupFinished");
                animateProgress(binding.progressBar, 20);
                binding.subtitleText.setText(getResources().getString(R.string.splash_step_billing));
                new Handler(Looper.getMainLooper()).postDelayed(PMSplashActivity.this::loadOwnedPurchases, 500);
            }

            @Override
            public void onPurchased(String productId, Purchase purchase) {

            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onDisconnected() {
                logFlowStep("onSetupError");
                fetchConfig();
            }
        });
    }

    // Requests the thumb tags at most once per day of the month.
    void fetchThumbTag() {
        // The day is saved before the request is sent, so a failed request is not retried until
        // the date changes. Only the day of the month is compared; for example, a stored 14
        // matches the 14th of any month. A successful response is stored under "thumbTag".
        Calendar c = Calendar.getInstance();
        if (PrefsHelper.getInt("GET_THUMB_API_DAY", 0) != c.get(Calendar.DATE)) {
            PrefsHelper.putInt("GET_THUMB_API_DAY", c.get(Calendar.DATE));
            Map<String, String> arrayList = new HashMap<>();
            arrayList.put(AppUtils.REQUEST_PARAM_NAME, AppUtils.REQUEST_PARAM_VALUE);
            ApiClient.getInstance().sendRequest(
                    this,
                    1,
                    PrefsHelper.getString("domain", ""),
                    "api/v3/get-thumb-tag",
                    arrayList,
                    new ApiClient.ResponseCallback() {
                        @Override
                        public void onSuccess(String data, String method) {
                            PrefsHelper.putString2("thumbTag", data);
                            Logger.log("GET_THUMB_API_DAY==>", data);
                        }

                        @Override
                        public void onError(String error, String method) {
                            Logger.log("GET_THUMB_API_DAY==>", error);
                        }
                    }
            );
        }
    }
}
