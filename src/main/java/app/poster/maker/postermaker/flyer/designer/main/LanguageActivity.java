/*
 * Shows a list of languages, tracks which one is picked, and on continue saves the choice to
 * preferences, sets the ads key and moves to the next screen. onCreate loads the stored index
 * first so languageCode matches it, then sets up the header, reads the launch flag, loads a native
 * ad and fills the list. The list listener only updates the in-memory selection; saveAndContinue
 * stores it and passes control to finishWithLanguage, which opens the welcome, premium or home
 * screen and then closes this one.
 */
package app.poster.maker.postermaker.flyer.designer.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;

import com.jaltanix.customadstimer.AppDataUtils;

import java.util.List;

import adapter.LanguageAdapter;

import app.dalsavio.AdScreenNames;
import app.ui.binding.RecyclerPanelBinding;

import o5.AppUtils;

import utils.AdHelper;
import utils.HomeNavigator;
import utils.PremiumRouter;
import utils.PrefsHelper;
import utils.ViewUtils;

import language.LanguageUtils;

public class LanguageActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance; it indexes AppUtils.LANGUAGE_CODES and is saved
     * under the "Selection" key.
     */
    public static int selectedIndex;
    Activity activity;
    LanguageAdapter adapter;

    public String languageCode = "en";
    boolean launchedFromStart = false;
    RecyclerPanelBinding binding;

    private void loadSelectedLanguage() {
        selectedIndex = PrefsHelper.getInt("Selection", 0);
        // The stored index must be within LANGUAGE_CODES, or this lookup throws
        // ArrayIndexOutOfBoundsException.
        languageCode = AppUtils.LANGUAGE_CODES[selectedIndex];
    }

    private void setupViews() {
        // The back arrow appears only once the welcome flow is done, so a first-run user has to
        // pick a language or press the system back button.
        if (PrefsHelper.getBoolean(AppUtils.WELCOME_DONE, false)) {
            binding.sharedHeader.leftImage.setVisibility(View.VISIBLE);
        } else {
            binding.sharedHeader.leftImage.setVisibility(View.GONE);
        }
        binding.sharedHeader.leftImage.setOnClickListener(this::onBackButtonClick);
        binding.sharedHeader.captionText.setText(getString(R.string.select_language));
        ViewUtils.hide(binding.sharedHeader.rightImage);
        ViewUtils.show(binding.sharedHeader.rightImage);
        // The right header image acts as the continue button.
        binding.sharedHeader.rightImage.setOnClickListener(this::onContinueClicked);
    }

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    private void onContinueClicked(View view) {
        if (AdHelper.isAdFree()) {
            saveAndContinue();
        } else {
            // When ads are shown, the choice is saved only in the callback that runs after the
            // interstitial.
            AdHelper.showInterstitialAd(this, AdScreenNames.interstitialLanguage, () -> saveAndContinue());
        }

    }

    private void loadBannerAd() {
        AdHelper.loadNativeAdWithoutListener(this, AdScreenNames.nativeLanguageBottom, R.layout.native_ad_layout, binding.topBar, binding.sharedPanel.shimmerLayout);
    }

    private void setupRecyclerView() {
        List languages = LanguageUtils.getLanguages(this);
        binding.list.setItemAnimator(new DefaultItemAnimator());
        binding.list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new LanguageAdapter(activity, languages);
        binding.list.setAdapter(adapter);
        adapter.setOnLanguageSelectedListener(new LanguageAdapter.OnLanguageSelectedListener() {
            @Override
            public void onLanguageSelected(int position, String languageCode) {
                // Nothing is saved here, so leaving without pressing continue keeps the earlier
                // stored selection.
                selectedIndex = position;
                LanguageActivity.this.languageCode = languageCode;
            }
        });
    }

    private void readIntentExtras() {
        if (getIntent().getExtras() != null) {
            launchedFromStart = getIntent().getExtras().getBoolean(AppUtils.FROM_LAUNCH, false);
        }
    }

    private void saveAndContinue() {
        PrefsHelper.putInt("Selection", selectedIndex);
        // The language id is stored one-based: index 0 becomes "1" and index 3 becomes "4".
        String value = String.valueOf(selectedIndex + 1);
        PrefsHelper.putString2(AppUtils.LANGUAGE_ID, value);
        // Clears the data-loaded flag, so it reads false after the language changes.
        PrefsHelper.putBoolean2(AppUtils.LANGUAGE_DATA_LOADED, false);
        finishWithLanguage(languageCode);
    }

    private void finishWithLanguage(String languageCode) {
        AppDataUtils.setAdsKey(this, languageCode);
        PrefsHelper.putBoolean2("Language", true);
        if (launchedFromStart) {
            if (!PrefsHelper.getBoolean(AppUtils.WELCOME_DONE, false)) {
                startActivity(new Intent(activity, PMWelcomeActivity.class));
            } else {
                // Premium opens until the shown count reaches the limit (5 by default). Counts 0
                // to 4 open premium and each adds one, so the fifth visit sets it to 5 and later
                // launches go home.
                if (!AdHelper.isAdFree() && PrefsHelper.getInt(AppUtils.PREMIUM_SHOWN_COUNT, 0) < PrefsHelper.getInt(AppUtils.PREMIUM_SHOW_LIMIT, 5)) {
                    PrefsHelper.putInt(AppUtils.PREMIUM_SHOWN_COUNT, PrefsHelper.getInt(AppUtils.PREMIUM_SHOWN_COUNT, 0) + 1);
                    PremiumRouter.openPremiumActivity(activity, AppUtils.FROM_LAUNCH, AppUtils.LANGUAGE_SCREEN, true);
                } else {
                    HomeNavigator.openHome(activity, AppUtils.FROM_LAUNCH, false);
                }
            }
        } else {
            HomeNavigator.openHome(activity, AppUtils.FROM_LAUNCH, false);
        }
        // Runs after every branch, so this screen never stays on the back stack under the next
        // one.
        finish();
    }

    @Override
    public void onBackPressed() {
        if (launchedFromStart) {
            // On the launch flow, back still routes onward, with "en" as the ads key and without
            // saving the list selection.
            finishWithLanguage("en");
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RecyclerPanelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        loadSelectedLanguage();
        setupViews();
        readIntentExtras();
        loadBannerAd();
        setupRecyclerView();
    }
}
