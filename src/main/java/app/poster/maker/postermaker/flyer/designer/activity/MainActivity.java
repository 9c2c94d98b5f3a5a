/*
 * Hosts the app's main screen: a bottom tab bar that swaps a home fragment and a poster gallery
 * fragment into one container, plus entry points to logo creation and template size selection. On
 * creation it wires the tabs, records retention analytics against dates saved on the first run,
 * creates sticker asset folders, fetches keyword suggestions once, loads a banner and starts the
 * ad-consent flow. Gallery and template actions are gated on storage or media-image permission
 * through a custom explanation dialog, and request codes (101 notifications, 102 templates, 104
 * gallery) route the outcome back in onRequestPermissionsResult. Shared preferences carry one-shot
 * flags between this screen and others, read in onCreate and onResume.
 */
package app.poster.maker.postermaker.flyer.designer.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.main.PMCreateLogoActivity;
import app.poster.maker.postermaker.flyer.designer.main.SelectSizeActivity;
import app.poster.maker.postermaker.flyer.designer.main.WebViewActivity;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jaltanix.customadstimer.AppDataUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import ads.AdIds;
import app.network.ApiClient;
import constants.Constants;
import databinding.ActivityMainBinding;
import databinding.DialogPermissionBinding;
import databinding.DialogRateBinding;
import app.rating.RateDialog;
import imaging.BitmapUtils;
import poster.ui.fragment.PosterFragment;
import fragments.HomeFragment;
import logging.Logger;
import settings.SettingsLauncher;

import utils.AdUtils;
import utils.AnalyticsLogger;
import utils.PermissionUtils;
import utils.PrefsHelper;
import utils.StoragePaths;
import utils.ViewUtils;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    public static boolean skipRetentionCheck = false;
    /**
     * Set to true in this class when the gallery or template flow finds the storage or media-image
     * permission already granted or newly granted; being static, the value outlives this instance
     * and is visible to other classes.
     */
    public static boolean storagePermissionGranted = false;
    /**
     * Holds this activity as a plain Activity reference; it is assigned early in onCreate and must
     * be set before trackDayRetention, ads, dialogs and the consent flow use it.
     */
    Activity activityContext;
    /**
     * True when the launching intent carried Constants.EXTRA_FROM_LINK; it is read only in
     * onCreate to decide whether to show the link-launch ad.
     */
    boolean launchedFromLink;
    /**
     * Target dates as yyyy-MM-dd strings, loaded from preferences in trackDayRetention;
     * consecutive pairs bound the window in which each retention event may fire.
     */
    String day1Date;
    String day2Date;
    String day3Date;
    String day7Date;
    String day15Date;
    String day30Date;
    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * AndroidX requires; registering later, such as from a click handler, would throw.
     */
    private final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    MainActivity::onNotificationPermissionResult);
    /**
     * Assigned only in onBackPressed just before the exit dialog is shown; onRateLaterClicked
     * re-enables it, so it must be set before that dialog appears.
     */
    private ViewGroup fragmentContainer;
    /**
     * Kept as a field because showConsentFormIfRequired, called asynchronously after the form
     * loads, reads the consent status from it.
     */
    private ConsentInformation consentInformation;
    /**
     * Records which area the user entered from (home or gallery); onClick and onResume overwrite
     * it, and it is public so other code can read it.
     */
    public String entryPoint = Constants.ENTRY_HOME;
    /**
     * Written in onRateNowClicked with the incremented stored counter; onCreate reads the counter
     * into a local variable of the same name instead.
     */
    int rateCounter = 0;
    String today = "";
    /**
     * Set to true each time the permission dialog's allow button proceeds.
     */
    boolean permissionRequested = false;
    private Fragment currentFragment;
    /**
     * Elapsed-realtime timestamp of the last exit dialog, used by showRateDialog to drop repeated
     * back presses within 1200 ms.
     */
    private long lastDialogTime = 0;
    ActivityMainBinding binding;

    /**
     * The grant result is ignored; the callback only writes a log line, so no UI changes after the
     * notification permission prompt.
     */
    private static void onNotificationPermissionResult(Boolean isGranted) {
        Logger.error("PERMISSION", "Notification Permiss ion");
    }

    /**
     * Fires each retention event at most once per install, using dates fixed on the first run and
     * per-event flags kept in preferences.
     */
    private void trackDayRetention() {

        // Today's date as a string so it can be compared against the stored day strings after both
        // are parsed with the same pattern.
        today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

        /**
         * Firebase Custom Events
         * 1 Day Retention
         * 2 Day Retention
         * 3 Day Retention
         * 7 Day Retention
         * 15 Day Retention
         * 30 Day Retention
         * */
        boolean isDateSet = PrefsHelper.getBoolean("GETDATE", true);
        // GETDATE defaults to true, so this branch runs only on the first call after install;
        // clearing the flag first keeps later launches from moving the target dates forward.
        if (isDateSet) {
            PrefsHelper.putBoolean2("GETDATE", false);
            // Each target is today's date plus N days; for example on the first run the seven-day
            // value is the calendar date one week ahead, whatever month or year that falls in.
            String one_day = formatDateOffset("yyyy-MM-dd", 1);
            String two_day = formatDateOffset("yyyy-MM-dd", 2);
            String three_day = formatDateOffset("yyyy-MM-dd", 3);
            String seven_day = formatDateOffset("yyyy-MM-dd", 7);
            String fifteen_day = formatDateOffset("yyyy-MM-dd", 15);
            String thirty_day = formatDateOffset("yyyy-MM-dd", 30);

            PrefsHelper.putString2("1DAYS", one_day);
            PrefsHelper.putString2("2DAYS", two_day);
            PrefsHelper.putString2("3DAYS", three_day);
            PrefsHelper.putString2("7DAYS", seven_day);
            PrefsHelper.putString2("15DAYS", fifteen_day);
            PrefsHelper.putString2("30DAYS", thirty_day);

        }

        // Read back on every call, so later launches compare against the dates saved on the first
        // run rather than recomputing them.
        day1Date = PrefsHelper.getString("1DAYS", "");
        day2Date = PrefsHelper.getString("2DAYS", "");
        day3Date = PrefsHelper.getString("3DAYS", "");
        day7Date = PrefsHelper.getString("7DAYS", "");
        day15Date = PrefsHelper.getString("15DAYS", "");
        day30Date = PrefsHelper.getString("30DAYS", "");

        // Parsing both sides with one pattern reduces each to midnight of that day, so equals and
        // after/before compare whole days only.
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Day 1 fires when today is the day-1 date or lies strictly between it and the day-2
            // date; on the install day itself today is before day 1, so nothing fires.
            if (Objects.requireNonNull(myFormat.parse(today)).equals(myFormat.parse(day1Date))
                    || (Objects.requireNonNull(myFormat.parse(today)).after(myFormat.parse(day1Date))
                    && Objects.requireNonNull(myFormat.parse(today)).before(myFormat.parse(day2Date)))) {
                // The flag makes the event one-shot: once set to 1 it is never reset here, so
                // reopening the app within the same window logs nothing more.
                if (PrefsHelper.getInt("DAY1FLAG", 0) == 0) {
                    PrefsHelper.putInt("DAY1FLAG", 1);
                    Bundle bundle = new Bundle();
                    bundle.putString("Day1", "Day 1 Event");
                    // Each milestone is sent twice: to Firebase Analytics with a one-entry bundle,
                    // and through AnalyticsLogger with a readable event name.
                    FirebaseAnalytics.getInstance(activityContext).logEvent("Day1", bundle);
                    AnalyticsLogger.logEvent(this, "Day 1 Retention", null);
                }
            }

            // Windows run from one milestone date up to, but not including, the next; for example
            // opening the app only on day 10 lands between the day-7 and day-15 dates, so only Day
            // 7 fires and the earlier windows are skipped for good.
            if (Objects.requireNonNull(myFormat.parse(today)).equals(myFormat.parse(day2Date))
                    || (Objects.requireNonNull(myFormat.parse(today)).after(myFormat.parse(day2Date))
                    && Objects.requireNonNull(myFormat.parse(today)).before(myFormat.parse(day3Date)))) {
                if (PrefsHelper.getInt("DAY2FLAG", 0) == 0) {
                    PrefsHelper.putInt("DAY2FLAG", 1);
                    Bundle bundle = new Bundle();
                    bundle.putString("Day2", "Day 2 Event");
                    FirebaseAnalytics.getInstance(activityContext).logEvent("Day2", bundle);
                    AnalyticsLogger.logEvent(this, "Day 2 Retention", null);
                }
            }

            if (Objects.requireNonNull(myFormat.parse(today)).equals(myFormat.parse(day3Date))
                    || (Objects.requireNonNull(myFormat.parse(today)).after(myFormat.parse(day3Date))
                    && Objects.requireNonNull(myFormat.parse(today)).before(myFormat.parse(day7Date)))) {
                if (PrefsHelper.getInt("DAY3FLAG", 0) == 0) {
                    PrefsHelper.putInt("DAY3FLAG", 1);
                    Bundle bundle = new Bundle();
                    bundle.putString("Day3", "Day 3 Event");
                    FirebaseAnalytics.getInstance(activityContext).logEvent("Day3", bundle);
                    AnalyticsLogger.logEvent(this, "Day 3 Retention", null);
                }
            }

            // Day 7 covers days 7 through 14 after the first run; the day-15 date is its exclusive
            // upper bound.
            if (Objects.requireNonNull(myFormat.parse(today)).equals(myFormat.parse(day7Date))
                    || (Objects.requireNonNull(myFormat.parse(today)).after(myFormat.parse(day7Date))
                    && Objects.requireNonNull(myFormat.parse(today)).before(myFormat.parse(day15Date)))) {
                if (PrefsHelper.getInt("DAY7FLAG", 0) == 0) {
                    PrefsHelper.putInt("DAY7FLAG", 1);
                    Bundle bundle = new Bundle();
                    bundle.putString("Day7", "Day 7 Event");
                    FirebaseAnalytics.getInstance(activityContext).logEvent("Day7", bundle);
                    AnalyticsLogger.logEvent(this, "Day 7 Retention", null);
                }
            }

            if (Objects.requireNonNull(myFormat.parse(today)).equals(myFormat.parse(day15Date))
                    || (Objects.requireNonNull(myFormat.parse(today)).after(myFormat.parse(day15Date))
                    && Objects.requireNonNull(myFormat.parse(today)).before(myFormat.parse(day30Date)))) {
                if (PrefsHelper.getInt("DAY15FLAG", 0) == 0) {
                    PrefsHelper.putInt("DAY15FLAG", 1);
                    Bundle bundle = new Bundle();
                    bundle.putString("Day15", "Day 15 Event");
                    FirebaseAnalytics.getInstance(activityContext).logEvent("Day15", bundle);
                    AnalyticsLogger.logEvent(this, "Day 15 Retention", null);
                }
            }

            // The last milestone has no upper bound, so any launch on or after the day-30 date
            // fires it once.
            if (Objects.requireNonNull(myFormat.parse(today)).equals(myFormat.parse(day30Date))
                    || Objects.requireNonNull(myFormat.parse(today)).after(myFormat.parse(day30Date))) {
                if (PrefsHelper.getInt("DAY30FLAG", 0) == 0) {
                    PrefsHelper.putInt("DAY30FLAG", 1);
                    Bundle bundle = new Bundle();
                    bundle.putString("Day30", "Day 30 Event");
                    FirebaseAnalytics.getInstance(activityContext).logEvent("Day30", bundle);
                    AnalyticsLogger.logEvent(this, "Day 30 Retention", null);
                }
            }


        } catch (ParseException e) {
            // An unparseable stored value raises ParseException on its first use, which skips
            // every remaining milestone check for this launch.
            Logger.error("", "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view binding is inflated and set as content before any binding field is touched
        // later in this method.
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must precede trackDayRetention, the ad calls and requestConsentInfo, all of which pass
        // activityContext.
        activityContext = this;

        AnalyticsLogger.logEventWithParam(this, "HomeEvent", "msg", "Home");
        entryPoint = Constants.ENTRY_HOME;

        // A one-shot flag set elsewhere when the app is opened from a notification; it is cleared
        // before opening the stored browse_url so a later launch does not reopen the page.
        if (PrefsHelper.getBoolean("is_from_notification", false)) {  //user opening app from notification
            PrefsHelper.putBoolean2("is_from_notification", false); //off flag
            String url = PrefsHelper.getString("browse_url", "");
            openWebPage(url);
        }

        // Extras are null when the intent carries none, so the check avoids a NullPointerException
        // before reading the link flag.
        if (getIntent().getExtras() != null) {
            launchedFromLink = getIntent().getExtras().getBoolean(Constants.EXTRA_FROM_LINK, false);
            if (launchedFromLink) {
                AdUtils.showAd(activityContext, AdIds.LINK_LAUNCH_AD);
            }
        }

        // Creates the sticker folder tree and stores its base path before any fragment might read
        // that path.
        createStickerDirectories();


        trackDayRetention();

        // Also shows the home fragment, so the home tab and label are activated right after it as
        // well.
        setupClickListeners();
        binding.homeTab.setActivated(true);
        binding.homeTabLabel.setActivated(true);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Available canvas area is the display size minus fixed margins, 104 dp vertically and 20
        // dp horizontally, converted to pixels; these static values are read by other code.
        Constants.availableHeight = metrics.heightPixels - BitmapUtils.dpToPx(this, 104);
        Constants.availableWidth = metrics.widthPixels - BitmapUtils.dpToPx(this, 20);
        // Notification permission exists as a runtime permission only from Android 13 (Tiramisu),
        // so older versions skip the prompt; code 101 selects the notification text in the dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog(101);
            }
        }

        fetchPosterKeywords();

        AdUtils.loadBanner(activityContext, AdIds.HOME_BANNER_AD, binding.adContainer, binding.bannerLayout.shimmer, AppDataUtils.BannerSize.COLLAPSIBLE);

        // The counter is raised in onRateNowClicked; when it reaches exactly 3 it is reset to 0
        // and the rating dialog is shown unless the app is already marked as rated, so the dialog
        // appears on every third such count.
        int rateCounter = PrefsHelper.getInt("RATE_COUNTER", 0);
        if (rateCounter == 3) {
            PrefsHelper.putInt("RATE_COUNTER", 0);
            boolean isAppRated = PrefsHelper.getInt(Constants.KEY_APP_RATED, 0) != 0;
            if (!isAppRated) {
                RateDialog rateAppDialog = new RateDialog();
                rateAppDialog.show2(activityContext);
            }
        }

        // Starts the asynchronous consent chain: info update, then form load, then showing the
        // form only if consent is required.
        requestConsentInfo();

    }

    /**
     * Highlights the gallery tab and replaces the container with a poster fragment, but only when
     * one is not already showing, so repeated taps do not rebuild it; IS_BACK is passed as true in
     * its arguments.
     */
    private void showPosterFragment() {
        deactivateNavButtons();
        binding.galleryTab.setActivated(true);
        binding.galleryTabLabel.setActivated(true);
        if (!(currentFragment instanceof PosterFragment)) {
            currentFragment = new PosterFragment();
            Bundle args = new Bundle();
            args.putBoolean("IS_BACK", true);
            currentFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit).replace(R.id.fragment_container, currentFragment).commit();
        }
    }

    /**
     * Clears the activated state on all three tabs and their labels; callers then activate exactly
     * one pair so only the current tab is highlighted.
     */
    public void deactivateNavButtons() {
        binding.homeTab.setActivated(false);
        binding.homeTabLabel.setActivated(false);
        binding.extraTab.setActivated(false);
        binding.extraTabLabel.setActivated(false);
        binding.galleryTab.setActivated(false);
        binding.galleryTabLabel.setActivated(false);
    }

    /**
     * Walks the view tree depth-first, setting the flag on the view and then on every descendant,
     * since disabling a ViewGroup alone does not disable its children.
     */
    public static void setEnabledRecursive(View view, boolean isEnabled) {
        view.setEnabled(isEnabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabledRecursive(group.getChildAt(i), isEnabled);
            }
        }
    }

    /**
     * Exit confirmation shown from onBackPressed on the home tab; it is non-cancelable, so only
     * its two buttons close it and re-enable or leave the screen.
     */
    private void showRateDialog() {
        long currentTime = SystemClock.elapsedRealtime();
        // SystemClock.elapsedRealtime is monotonic and unaffected by clock changes; for example
        // presses at 5000 ms and 5800 ms differ by 800, below 1200, so the second press returns
        // without a new dialog.
        if (currentTime - lastDialogTime < 1200) {
            // Prevent showing multiple dialogs
            return;
        }
        lastDialogTime = currentTime;
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        DialogRateBinding rateBinding = DialogRateBinding.inflate(LayoutInflater.from(this));
        ViewUtils.prepareDialog(dialog);
        dialog.setContentView(rateBinding.getRoot());
        dialog.setCancelable(false);

        // getWindow can be null for a dialog, so the animation style is set only when a window
        // exists.
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.windowAnimations = R.style.DialogAnimation;
        }

        ViewUtils.applyClickEffect(activityContext, rateBinding.rateNowButton);
        ViewUtils.applyClickEffect(activityContext, rateBinding.rateLaterButton);
        rateBinding.rateNowButton.setOnClickListener(it -> onRateNowClicked(dialog, it));

        rateBinding.rateLaterButton.setOnClickListener(it -> onRateLaterClicked(dialog, it));
        dialog.show();

    }


    /**
     * Routes the three tab buttons to this activity's onClick, adds the press effect, shows the
     * home fragment first, then sets four setup flags to true in preferences.
     */
    private void setupClickListeners() {

        binding.firstNavButton.setOnClickListener(this);
        binding.secondNavButton.setOnClickListener(this);
        binding.thirdNavButton.setOnClickListener(this);

        ViewUtils.applyClickEffect(activityContext, binding.firstNavButton);
        ViewUtils.applyClickEffect(activityContext, binding.thirdNavButton);
        ViewUtils.applyClickEffect(activityContext, binding.secondNavButton);
        showHomeFragment();
        PrefsHelper.putBoolean2(Constants.KEY_SECOND_SETUP_FLAG, true);
        PrefsHelper.putBoolean2(Constants.KEY_FIRST_SETUP_FLAG, true);
        PrefsHelper.putBoolean2(Constants.KEY_FOURTH_SETUP_FLAG, true);
        PrefsHelper.putBoolean2(Constants.KEY_THIRD_SETUP_FLAG, true);

    }

    /**
     * Returns today's date shifted by the given number of days in the given pattern; Calendar.add
     * rolls over month and year, so adding 1 to the last day of a year gives the first day of the
     * next.
     */
    public static String formatDateOffset(String dateFormat, int days) {
        Calendar calendar = Calendar.getInstance();
        DateFormat dateFormat1 = new SimpleDateFormat(dateFormat);
        calendar.add(Calendar.DAY_OF_YEAR, days);
        Date resultDate = new Date(calendar.getTimeInMillis());

        return dateFormat1.format(resultDate);
    }


    private static void onConsentFormShown(FormError formError) {


    }

    /**
     * Same endpoint as the poster request, but the package parameter is Constants.LOGO_PACKAGE
     * instead of this app's package, and the result is stored under LOGO_KEYWORDS.
     */
    private void fetchLogoKeywords() {
        Map<String, String> hmapparms = new HashMap<>();
        hmapparms.put(Constants.PARAM_PACKAGE, Constants.LOGO_PACKAGE);
        hmapparms.put(Constants.PARAM_TYPE, Constants.TYPE_VALUE);
        hmapparms.put(Constants.PARAM_USER_SETTING, PrefsHelper.getString(Constants.KEY_USER_SETTING, Constants.DEFAULT_USER_SETTING));
        ApiClient apiClient = ApiClient.getInstance();
        apiClient.sendRequest(MainActivity.this, 1, PrefsHelper.getString("domain", ""),
                "api/v5/keywordsuggest", hmapparms, new LogoKeywordsCallback());
    }

    /**
     * Runs the keyword requests at most once per install: the flag is set before sending, so a
     * later launch skips both requests even if the responses never arrive.
     */
    private void fetchPosterKeywords() {
        boolean isPosterKeywordApiCalled = PrefsHelper.getBoolean(Constants.KEY_KEYWORDS_FETCHED, false);

        if (!isPosterKeywordApiCalled) {

            PrefsHelper.putBoolean2(Constants.KEY_KEYWORDS_FETCHED, true);


            Map<String, String> hm = new HashMap<>();
            // The app's own package name selects the poster keyword set; the base URL comes from
            // the stored domain preference.
            hm.put(Constants.PARAM_PACKAGE, getPackageName());
            hm.put(Constants.PARAM_TYPE, Constants.TYPE_VALUE);
            hm.put(Constants.PARAM_USER_SETTING, PrefsHelper.getString(Constants.KEY_USER_SETTING, Constants.DEFAULT_USER_SETTING));
            ApiClient apiClient = ApiClient.getInstance();
            apiClient.sendRequest(MainActivity.this, 1, PrefsHelper.getString("domain", ""),
                    "api/v5/keywordsuggest", hm, new PosterKeywordsCallback());

            // The logo keyword request is chained here, so it is sent only on the same first call
            // as the poster request.
            fetchLogoKeywords();
        }
    }


    /**
     * Always builds a new home fragment and replaces the container; callers check currentFragment
     * first where they want to avoid rebuilding it.
     */
    private void showHomeFragment() {
        deactivateNavButtons();
        binding.homeTab.setActivated(true);
        binding.homeTabLabel.setActivated(true);
        currentFragment = new HomeFragment();
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit).replace(R.id.fragment_container, currentFragment).commit();
    }

    //RATE DIALOG CLICKS


    private void onRateNowClicked(Dialog dialog, View v) { // Rate Now Clicked
        // Increments the stored counter that onCreate checks for the value 3, then closes every
        // activity in this task and ends the process with System.exit.
        rateCounter = PrefsHelper.getInt("RATE_COUNTER", 0) + 1;
        PrefsHelper.putInt("RATE_COUNTER", rateCounter);
        dialog.dismiss();
        ActivityCompat.finishAffinity(activityContext);
        System.exit(0);
    }


    /**
     * Undoes the disabling done in onBackPressed so the home fragment receives touches again after
     * the dialog closes.
     */
    private void onRateLaterClicked(Dialog dialog, View v) {// Rate Later Clicked
        setEnabledRecursive(fragmentContainer, true);
        dialog.dismiss();
    }

    /**
     * Called once the form has loaded; the form is shown only when the current status is REQUIRED,
     * so users who already answered or are not in scope never see it.
     */
    private void showConsentFormIfRequired(ConsentForm consentForm) {
        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            consentForm.show(activityContext, error -> onConsentFormShown(error));
        }
    }

    private static void onConsentLoadError(FormError consentError) {

    }

    private static void onConsentInfoError(FormError consentError) {
        return;
    }

    /**
     * Handles the allow button of the permission dialog; requestCode picks notification handling
     * (101) or storage/media handling (102 and 104), and the same code is passed to
     * requestPermissions so onRequestPermissionsResult can route the answer.
     */
    private void onPermissionDialogConfirm(int requestCode, Dialog dialog, View v) {
        if (isFinishing() || isDestroyed()) {
            // MainActivity is not in a valid state, so return without doing anything.
            return;
        }
        permissionRequested = true;

        if (requestCode == 101) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // shouldShowRequestPermissionRationale is true after an earlier denial; in that
                // case the notification settings screen is opened, otherwise the system prompt is
                // launched through the registered launcher.
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    try {
                        SettingsLauncher.openNotificationSettings(activityContext, -1);
                    } catch (Exception exe) {
                        Logger.error("", exe.getLocalizedMessage());
                    }
                } else {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // When the permission can no longer be prompted for, the app settings screen is
                // opened with 103 as its code; otherwise the system prompt appears only if the
                // permission is not yet held.
                if (PermissionUtils.isPermanentlyDenied(activityContext, Manifest.permission.READ_MEDIA_IMAGES)) {
                    SettingsLauncher.openPermissionSettings(activityContext, 0, 103);
                } else {
                    if (ContextCompat.checkSelfPermission(activityContext,
                            Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                                requestCode);
                    }
                }
            } else {
                // Before Android 6 permissions are granted at install, so no request is made
                // there; on 6 through 12 both read and write storage are asked for together.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (PermissionUtils.isPermanentlyDenied(activityContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        SettingsLauncher.openPermissionSettings(activityContext, 1, 103);
                    } else {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                requestCode);
                    }
                }
            }
        }
        // Reached on every path except the early return, so the explanation dialog closes whether
        // a prompt, a settings screen or nothing followed.
        dialog.dismiss();
    }

    /**
     * The under-age tag is false and the AdMob app id comes from resources; consentInformation is
     * assigned before the update request so the later callbacks can read it.
     */
    void requestConsentInfo() {

        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .setAdMobAppId(getResources().getString(R.string.admob_app_id))
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // On success the form is loaded; on failure the error is passed to a handler that does
        // nothing, so the flow simply stops with no retry.
        consentInformation.requestConsentInfoUpdate(this, params, this::loadConsentForm, consentError -> {
            // Handle the error.
            onConsentInfoError(consentError);
        });
    }

    /**
     * Loads the consent form asynchronously; a successful load hands the form to
     * showConsentFormIfRequired, while a load error goes to a handler with an empty body.
     */
    private void loadConsentForm() {
        UserMessagingPlatform.loadConsentForm(activityContext, this::showConsentFormIfRequired,
                formError -> onConsentLoadError(formError));
    }


    @Override
    public void onBackPressed() {

        // The activated state of the home tab marks which tab is showing; on any other tab back
        // returns to home instead of leaving.
        if (!binding.homeTab.isActivated()) {
            if (!(currentFragment instanceof HomeFragment))
                showHomeFragment();
        } else {

            // Find the ViewGroup containing the fragment
            fragmentContainer = findViewById(R.id.fragment_container);

            // Disable all the touch events on the fragment and its child views


            MainActivity.setEnabledRecursive(fragmentContainer, false);

            // Views under the fragment container are disabled first so they ignore touches behind
            // the exit dialog; Rate Later turns them back on.
            showRateDialog();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; a view with none of the listed ids is ignored.
        int i = v.getId();


        if (i == R.id.btn_create_logo) {

            entryPoint = Constants.ENTRY_HOME;
            AnalyticsLogger.logEvent(this, "Create_Logo", null);
            // The logo screen opens through the ad callback, so it starts only once the ad helper
            // invokes openCreateLogo.
            AdUtils.showAdWithCallback(activityContext, AdIds.CREATE_LOGO_AD, MainActivity.this::openCreateLogo);


        } else if (i == R.id.btn_home) {

            if (!(currentFragment instanceof HomeFragment))
                showHomeFragment();

        } else if (i == R.id.btn_gallery) {

            entryPoint = Constants.ENTRY_GALLERY;
            // From Android 13 the gallery needs READ_MEDIA_IMAGES; below that, from Android 6, it
            // needs both read and write storage, and before Android 6 it opens directly. Code 104
            // marks a gallery request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
                        == PackageManager.PERMISSION_GRANTED) {

                    storagePermissionGranted = true;
                    showPosterFragment();

                } else {
                    showPermissionDialog(104);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                    showPermissionDialog(104);
                } else {
                    storagePermissionGranted = true;
                    showPosterFragment();

                }
            }
        } else if (i == R.id.btn_templates) {
            entryPoint = Constants.ENTRY_HOME;
            // Template sizing needs a connection; offline users get the no-internet dialog and no
            // permission prompt.
            if (ConnectivityReceiver.isConnected(activityContext)) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
                            == PackageManager.PERMISSION_GRANTED) {
                        startActivity(new Intent(this, SelectSizeActivity.class));
                    } else {
                        // Code 102 marks a template request, so a later grant opens
                        // SelectSizeActivity instead of the gallery.
                        showPermissionDialog(102);
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                        showPermissionDialog(102);
                    } else {
                        startActivity(new Intent(this, SelectSizeActivity.class));
                    }
                }
            } else {
                ViewUtils.showNoInternetDialog(activityContext);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 102) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(activityContext, Manifest.permission.READ_MEDIA_IMAGES)
                        == PackageManager.PERMISSION_GRANTED) {

                    storagePermissionGranted = true;
                    startActivity(new Intent(activityContext, SelectSizeActivity.class));

                } else {
                    showPermissionDialog(102);
                }
            } else {
                // Below Android 13 grantResults[0] is the read-storage result; if it was granted
                // but write storage still is not held, nothing happens and the user stays on this
                // screen.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                            (activityContext.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                    || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {

                    } else {
                        storagePermissionGranted = true;
                        startActivity(new Intent(activityContext, SelectSizeActivity.class));
                    }
                } else {
                    // When the first result was not granted, the live permission state is checked
                    // again, so access granted by other means still continues to the next screen.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && (activityContext.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                        showPermissionDialog(102);
                    } else {
                        storagePermissionGranted = true;
                        startActivity(new Intent(activityContext, SelectSizeActivity.class));
                    }
                }
            }
        }
        // Same routing for gallery requests, ending in showPosterFragment instead of starting
        // SelectSizeActivity.
        if (requestCode == 104) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(activityContext, Manifest.permission.READ_MEDIA_IMAGES)
                        == PackageManager.PERMISSION_GRANTED) {
                    showPosterFragment();
                } else {
                    showPermissionDialog(104);
                }
            } else {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                            (activityContext.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                    || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {

                    } else {
                        showPosterFragment();
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                            (activityContext.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                    || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                        showPermissionDialog(104);
                    } else {
                        showPosterFragment();
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // KEY_GO_HOME and isFromShareImageScreen are one-shot flags set by other screens; each is
        // cleared when consumed so the return to home happens once.
        PrefsHelper.putBoolean2(Constants.KEY_RESUME_FLAG, false);
        if (PrefsHelper.getBoolean(Constants.KEY_GO_HOME, false)) {
            PrefsHelper.putBoolean2(Constants.KEY_GO_HOME, false);
            entryPoint = Constants.ENTRY_HOME;
            if (!(currentFragment instanceof HomeFragment))
                showHomeFragment();
        } else if (PrefsHelper.getBoolean("isFromShareImageScreen", false)) {
            PrefsHelper.putBoolean2("isFromShareImageScreen", false);
            entryPoint = Constants.ENTRY_HOME;
            if (!(currentFragment instanceof HomeFragment))
                showHomeFragment();
        }

        // Ad-free users get the banner area and its shimmer placeholder hidden; otherwise only the
        // container is made visible again, and the shimmer's visibility is left as it was.
        if (AdUtils.isAdFree()) {
            binding.adContainer.setVisibility(View.GONE);
            binding.bannerLayout.shimmer.setVisibility(View.GONE);
        } else {
            binding.adContainer.setVisibility(View.VISIBLE);

        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the sticker folder tree; StoragePaths.stickerRootPath is joined to sticker with no
     * separator added, so the base is whatever that path ends with followed by sticker.
     */
    void createStickerDirectories() {

        String stickerDirPath = StoragePaths.stickerRootPath + "sticker";

        File file = new File(stickerDirPath);

        // mkdirs also creates missing parent folders and returns false if the folder could not be
        // made; a failure only skips the log call and is not reported further.
        if (!file.exists()) {
            boolean isStickerDirPathCreated = file.mkdirs();

            if (isStickerDirPathCreated) {
                Logger.debug("", "");
            }
        }
        // Six subfolders (bg, font, tempimage, art, sticker, music) are each created only when
        // absent, so repeated launches leave existing content untouched.
        File file_for_bg = new File(stickerDirPath + "/bg");

        if (!file_for_bg.exists()) {
            boolean isStickerDirPathCreated = file_for_bg.mkdirs();

            if (isStickerDirPathCreated) {
                Logger.debug("", "");
            }
        }
        File file_for_font = new File(stickerDirPath + "/font");
        if (!file_for_font.exists()) {
            boolean isStickerDirPathCreated = file_for_font.mkdirs();

            if (isStickerDirPathCreated) {
                Logger.debug("", "");
            }
        }
        File file_for_tempimage = new File(stickerDirPath + "/tempimage");
        if (!file_for_tempimage.exists()) {
            boolean isStickerDirPathCreated = file_for_tempimage.mkdirs();

            if (isStickerDirPathCreated) {
                Logger.debug("", "");
            }
        }
        File file_for_art = new File(stickerDirPath + "/art");
        if (!file_for_art.exists()) {
            boolean isStickerDirPathCreated = file_for_art.mkdirs();

            if (isStickerDirPathCreated) {
                Logger.debug("", "");
            }
        }
        File file_for_sticker = new File(stickerDirPath + "/sticker");
        if (!file_for_sticker.exists()) {
            boolean isStickerDirPathCreated = file_for_sticker.mkdirs();

            if (isStickerDirPathCreated) {
                Logger.debug("", "");
            }
        }
        File file_for_music = new File(stickerDirPath + "/music");
        if (!file_for_music.exists()) {
            boolean isStickerDirPathCreated = file_for_music.mkdirs();

            if (isStickerDirPathCreated) {
                Logger.debug("", "");
            }
        }
        // The base path is saved even if folder creation failed, so readers of this preference
        // must not assume the folder exists.
        PrefsHelper.putString2(Constants.KEY_STICKER_PATH, file.getPath());
    }

    public void showPermissionDialog(int requestCode) {
        // Showing a dialog on a finishing or destroyed activity would fail because its window is
        // gone, so the call returns silently in that state.
        if (isFinishing() || isDestroyed()) {
            // MainActivity is not in a valid state to show the dialog, so return without showing it.
            return;
        }

        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        DialogPermissionBinding dialogBinding = DialogPermissionBinding.inflate(LayoutInflater.from(this));
        ViewUtils.prepareDialog(dialog);
        dialog.setContentView(dialogBinding.getRoot());
        // Cancelable, so back or an outside tap dismisses it without any permission request.
        dialog.setCancelable(true);

        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.windowAnimations = R.style.DialogAnimation;
        }


        // Only code 101 swaps in the notification icon and message; codes 102 and 104 keep the
        // layout's default content.
        if (requestCode == 101) {
            dialogBinding.iconView.setImageResource(R.drawable.ic_notification);
            dialogBinding.messageView.setText(getResources().getString(R.string.notification_permission_message));
        }
        // The request code is captured by the lambda, so the allow button continues the flow that
        // opened this dialog.
        dialogBinding.allowButton.setOnClickListener(v -> onPermissionDialogConfirm(requestCode, dialog, v));
        dialog.show();
    }

    /**
     * Static nested callback that keeps no reference to the activity; the response body is stored
     * in preferences only when api_type equals the keyword endpoint path, and errors are only
     * logged.
     */
    static class LogoKeywordsCallback extends ApiClient.ResponseCallback {
        @Override
        public void onError(String data, String api_type) {
            Logger.debug("", "");
        }

        @Override
        public void onSuccess(String s, String api_type) {
            if ("api/v5/keywordsuggest".equals(api_type)) {
                PrefsHelper.putString2("LOGO_KEYWORDS", s);
            }
        }
    }

    /**
     * Same shape as the logo callback, but the body is stored under POSTER_KEYWORDS.
     */
    static class PosterKeywordsCallback extends ApiClient.ResponseCallback {
        @Override
        public void onError(String data, String api_type) {
            Logger.debug("", "");
        }

        @Override
        public void onSuccess(String s, String api_type) {
            if ("api/v5/keywordsuggest".equals(api_type)) {
                PrefsHelper.putString2("POSTER_KEYWORDS", s);
            }
        }
    }

    /**
     * Opens the URL in the in-app web view with an empty title, but only when connected; otherwise
     * the no-internet dialog is shown, and a failure to start the activity is only logged.
     */
    void openWebPage(String urlToOpen) {

        if (ConnectivityReceiver.isConnected(activityContext)) {
            try {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("URL", urlToOpen);
                intent.putExtra("TITLE", "");
                startActivity(intent);
            } catch (Exception exe) {
                Logger.error("", "");

            }
        } else {
            ViewUtils.showNoInternetDialog(activityContext);
        }

    }

    /**
     * Invoked from the ad callback in onClick, so the logo screen starts only after the ad helper
     * hands control back.
     */
    private void openCreateLogo() {
        startActivity(new Intent(activityContext, PMCreateLogoActivity.class));
    }


}
