/*
 * Loads and shows a full-screen app-open ad when the app process comes back to the foreground. The
 * constructor registers this object for per-activity callbacks and as a process lifecycle
 * observer. The activity callbacks keep currentActivity set to the activity most recently started
 * or resumed. The process observer's onStart decides whether to show an ad. showAdIfAvailable
 * shows the cached ad over that activity, or starts a fetch when none is cached or one is already
 * on screen. Dismissing an ad clears the cache and fetches the next one.
 */
package app.poster.maker.postermaker.flyer.designer.adutils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.poster.maker.postermaker.flyer.designer.MyApplication;
import app.poster.maker.postermaker.flyer.designer.main.PMSplashActivity;
import config.AppConfig;
import constants.PrefKeys;
import app.poster.maker.postermaker.flyer.designer.utils.PreferenceHelper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager
        implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Read in onStart for the ads-disabled flag.
     */
    PreferenceHelper prefs;
    /**
     * The cached ad; being non-null is the only test isAdAvailable applies. The load callback sets
     * it and dismissal clears it.
     */
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final MyApplication myApplication;
    private Activity currentActivity;
    private long loadTime;
    /**
     * Static, so it is shared by all instances; true only between the ad being shown and being
     * dismissed, which blocks a second show.
     */
    private static boolean isShowingAd = false;

    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        // The process lifecycle owner reports ON_START when the app as a whole comes to the
        // foreground, not for each activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        prefs = new PreferenceHelper(myApplication);
    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * The load is asynchronous, so isAdAvailable stays false until the callback stores the ad. A
     * call made before that starts another load.
     */
    public void fetchAd() {
        if (isAdAvailable()) {
            Log.e("TAG", "fetchAd: hello");
            return;
        }
        Log.e("TAG", "fetchAd: hello2");
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        Log.e("AppOpenManager", "onAppOpenAdLoaded: +++");
                        // Storing the ad here is what later lets showAdIfAvailable display it.
                        AppOpenManager.this.appOpenAd = ad;
                        AppOpenManager.this.loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                        // Only logs; appOpenAd stays null, so the next showAdIfAvailable call
                        // tries fetching again.
                        Log.e("AppOpenManager", "onAppOpenAdFailedToLoad: ++");
                    }
                };
        AdRequest request = createAdRequest();
        // Loads in portrait orientation with the application context, so no activity is needed to
        // fetch.
        AppOpenAd.load(
                myApplication,
                AppConfig.APP_OPEN_AD_UNIT_ID,
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
    }

    public boolean isAdAvailable() {
        return (appOpenAd != null);
    }

    public void showAdIfAvailable() {
        // If an ad is already showing or none is cached, the else branch fetches instead.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Must be cleared before fetchAd, because fetchAd returns early while
                            // an ad is cached and the next ad would never load.
                            AppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;
                            AppOpenManager.this.fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };
            // currentActivity is whichever activity last started or resumed; onActivityDestroyed
            // may have set it to null.
            appOpenAd.show(currentActivity, fullScreenContentCallback);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            fetchAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity,
                                            @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Any destroyed activity clears the reference, even if a different activity is the current
        // one.
        currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        // The default of false means ads run unless the preference has been set to true.
        if (!prefs.getBoolean(PrefKeys.ADS_DISABLED, false)) {

            // configure is called first so that adNetwork holds the configured value before the
            // "Google" check.
            AppConfig.configure(currentActivity, false);
            if ("Google".equals(AppConfig.adNetwork)) {
                // The splash screen is skipped, so no app-open ad is shown over it.
                if (currentActivity instanceof PMSplashActivity) {
                    Log.d("AppOpenManager", "from Splash");
                } else {
                    showAdIfAvailable();
                    Log.d("AppOpenManager", "onStart");
                }
            }

        }
    }
}
