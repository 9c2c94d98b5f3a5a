/*
 * Shows a font picker screen with three pager tabs, a list of font categories fetched from the
 * server and a search box. onCreate inflates the binding, shows shimmer placeholders while the
 * category request runs, builds the tabs and pager, then loads a banner ad. Tapping a category
 * either moves the pager to tab 1 or opens FontChooserActivity, and a search opens
 * SearchFontActivity. Both go through chooserLauncher, whose OK result goes into
 * saveFontAndFinish; that copies the font into two folders and returns a path to the caller.
 * fontModels and fontAdapter are shared by the network callback, the page listener and the click
 * handler.
 */
package app.poster.maker.postermaker.flyer.designer.store.activities.fonts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;
import app.poster.maker.postermaker.flyer.designer.store.activities.SearchFontActivity;
import app.poster.maker.postermaker.flyer.designer.store.models.FontLibraryModel;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jaltanix.customadstimer.AppDataUtils;

import font.adapter.FontLibraryListAdapter;
import font.adapter.FontPagerAdapter;

import fonts.FontFilePickerFragment;
import fonts.FontLibraryFragment;
import fonts.FontListFragment;

import adapter.ShimmerAdapter;

import app.dalsavio.AdScreenNames;

import o5.AppUtils;

import listeners.FontCollectionListener;
import listeners.FontLibraryCallback;
import listeners.TabSwitchListener;

import app.ui.binding.SearchTabsBinding2;

import storage.AppStorage;
import storage.BackgroundRepository;

import host.StoreHost;

import utils.AdHelper;
import utils.FileCopier;
import utils.PrefsHelper;
import utils.StoragePaths;
import utils.ViewUtils;

import listeners.ItemsUpdateListener;

import app.network.ApiClient;

import logging.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class FontCollectionActivity extends BaseActivity implements FontCollectionListener, FontLibraryCallback, ItemsUpdateListener, FontLibraryListAdapter.OnFontLibraryClickListener, StoreHost {
    /**
     * Moves the pager to index 1, the second fragment added in setupUi.
     */
    public TabSwitchListener tabSwitchListener = new TabSwitchListener() {
        @Override
        public void onShowAllFonts() {
            binding.pager.setCurrentItem(1);
        }
    };
    FontLibraryFragment fontListFragment;
    /**
     * Null until the first successful category response. After that it holds the sorted server
     * list with one extra entry at index 0, and its elements are cast to FontLibraryModel wherever
     * they are read.
     */
    List fontModels;
    /**
     * Only the number of entries matters; the shimmer adapter draws one cell per entry.
     */
    List placeholderItems = new ArrayList();
    Activity hostActivity;
    String chooseType;
    FontPagerAdapter pagerAdapter;
    FontListFragment installedFontsFragment;
    FontFilePickerFragment allFontsFragment;
    FontLibraryListAdapter fontAdapter;
    boolean showPremium = false;
    SearchTabsBinding2 binding;
    /**
     * Shared by the search and category-chooser launches, so both results go through onFontPicked.
     * It is created as a field initializer so it is registered before the activity starts, as
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> chooserLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), activityResult -> onFontPicked(activityResult));

    class FontCategoryCallback extends ApiClient.ResponseCallback {

        @Override
        public void onError(String str, String str2) {
            // On failure both the shimmer list and the results list are hidden, which leaves only
            // the empty state.
            binding.suggestionsList.setVisibility(View.GONE);
            binding.resultsList.setVisibility(View.GONE);
        }


        @Override
        public void onSuccess(String str, String str2) {
            binding.suggestionsList.setVisibility(View.GONE);
            ViewUtils.show(binding.resultsList);
            // hostActivity is assigned in onCreate; the adapter needs it as a context.
            if (hostActivity != null) {
                FontLibraryModel[] fontLibraryModelArr = new Gson().fromJson(str, FontLibraryModel[].class);
                if (fontModels != null) {
                    fontModels.clear();
                }
                fontModels = new ArrayList(Arrays.asList(fontLibraryModelArr));
                // The sort is case-insensitive by name, so "arial", "Bold", "comic" keep that
                // order. It runs before the extra entry is inserted, so that entry stays first.
                Collections.sort(fontModels, (FontLibraryModel fontLibraryModel, FontLibraryModel fontLibraryModel2) -> fontLibraryModel.getName().compareToIgnoreCase(fontLibraryModel2.getName()));
                // The extra entry's flag records whether tab 1 was showing when the response
                // arrived.
                showPremium = binding.pager.getCurrentItem() == 1;
                // Leading entry that switches to the all-fonts tab
                fontModels.add(0, new FontLibraryModel(34242343, getString(R.string.I), "", "0", showPremium));
                // A new adapter is built on each response. Its clicks come back to
                // onFontLibraryClicked in this activity.
                fontAdapter = new FontLibraryListAdapter(hostActivity, fontModels, FontCollectionActivity.this, binding.resultsList);
                binding.resultsList.setAdapter(fontAdapter);
            }
        }
    }

    private void loadFontCategories() {
        // When offline, no request is sent and both lists stay hidden; retryLoading can start the
        // request again later.
        if (!ConnectivityReceiver.isConnected(hostActivity)) {
            binding.suggestionsList.setVisibility(View.GONE);
            binding.resultsList.setVisibility(View.GONE);
            return;
        }
        ViewUtils.show(binding.suggestionsList);
        binding.resultsList.setVisibility(View.GONE);
        HashMap hashMap = new HashMap();
        // The request carries a cache flag and the language id saved in preferences, with
        // fallbacks when no value is stored. The base domain also comes from preferences.
        hashMap.put(AppUtils.CACHE_ENABLE_KEY, AppUtils.DEFAULT_ONE);
        hashMap.put(AppUtils.LANGUAGE_ID_KEY, PrefsHelper.getString(AppUtils.LANGUAGE_NUMBER_KEY, AppUtils.DEFAULT_ONE_ALT));
        ApiClient.getInstance().sendRequest(hostActivity, 1, PrefsHelper.getString("domain", ""), "api/font_category", hashMap, new FontCategoryCallback());
    }

    private void showPlaceholders() {
        binding.includedEmptyState.leftImage.setImageResource(R.drawable.g2);
        // Five placeholder entries in a five-column grid fill one shimmer row.
        placeholderItems.add(Integer.valueOf(1));
        placeholderItems.add(Integer.valueOf(1));
        placeholderItems.add(Integer.valueOf(1));
        placeholderItems.add(Integer.valueOf(1));
        placeholderItems.add(Integer.valueOf(1));
        ShimmerAdapter shimmerAdapterr = new ShimmerAdapter(placeholderItems);
        binding.suggestionsList.setLayoutManager(new GridLayoutManager(hostActivity, 5));
        binding.suggestionsList.setAdapter(shimmerAdapterr);
        // The request starts only after the shimmer adapter is set, so the placeholders show while
        // the response is pending.
        loadFontCategories();
    }

    private void readChooseType() {
        Bundle extras = getIntent().getExtras();
        // If extras exist but lack the key, chooseType becomes null; only when there are no extras
        // at all does it default to "Font".
        if (extras != null) {
            chooseType = extras.getString("CHOOSE_TYPE");
            return;
        }
        chooseType = "Font";
    }

    private void setupUi() {
        ViewUtils.show(binding.searchLayout);
        binding.includedEmptyState.captionText.setText(getString(R.string.U0));
        binding.includedEmptyState.rightImage.setVisibility(View.INVISIBLE);
        binding.includedEmptyState.leftImage.setOnClickListener(this::onBackClicked);

        installedFontsFragment = new FontListFragment();
        fontListFragment = new FontLibraryFragment();
        allFontsFragment = new FontFilePickerFragment();
        binding.tabs.removeAllTabs();
        binding.tabs.addTab(binding.tabs.newTab().setText(getString(R.string.h0)));
        binding.tabs.addTab(binding.tabs.newTab().setText(getString(R.string.l1)));
        binding.tabs.addTab(binding.tabs.newTab().setText(getString(R.string.k0)));
        binding.tabs.setTabTextColors(getResources().getColor(R.color.j), getResources().getColor(R.color.h));
        binding.tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.h));
        pagerAdapter = new FontPagerAdapter(getSupportFragmentManager(), 1);
        pagerAdapter.addFragment(installedFontsFragment);
        pagerAdapter.addFragment(fontListFragment);
        pagerAdapter.addFragment(allFontsFragment);
        binding.pager.setAdapter(pagerAdapter);
        // Pager-to-tab sync goes through this listener, and tab-to-pager sync goes through
        // onTabSelected below.
        binding.pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabs));
        // With a limit equal to the tab count (3), all fragments stay alive while the user
        // switches pages.
        binding.pager.setOffscreenPageLimit(binding.tabs.getTabCount());
        String str = AppStorage.FONTS_KEY;
        // With no saved fonts the screen opens on tab 1; otherwise it opens on tab 0.
        if (BackgroundRepository.getSavedList(str) == null || BackgroundRepository.getSavedList(str).size() <= 0) {
            binding.pager.setCurrentItem(1);
        } else {
            binding.pager.setCurrentItem(0);
        }
        // ViewPager keeps a listener set this way apart from those added with
        // addOnPageChangeListener, so both this one and the tab sync run.
        binding.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }


            @Override
            public void onPageScrollStateChanged(int i) {
            }


            @Override
            public void onPageSelected(int i) {
                // On page 1, only entries whose name equals the localized R.string.I text are
                // marked selected. On any other page every entry is unselected. Nothing changes
                // before the categories have loaded.
                if (fontModels != null && fontModels.size() > 0) {
                    for (int i2 = 0; i2 < fontModels.size(); i2++) {
                        FontLibraryModel fontLibraryModel = (FontLibraryModel) fontModels.get(i2);
                        if (i == 1) {
                            fontLibraryModel.setSelected(((FontLibraryModel) fontModels.get(i2)).getName().equals(getString(R.string.I)));
                        } else {
                            fontLibraryModel.setSelected(false);
                        }
                    }
                    if (fontAdapter != null) {
                        fontAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {


            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }


            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }


            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.pager.setCurrentItem(tab.getPosition());
            }
        });
        binding.searchInput.setOnEditorActionListener((textView, i, keyEvent) -> onSearchAction(textView, i, keyEvent));
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private boolean onSearchAction(TextView textView, int i, KeyEvent keyEvent) {
        // 3 and 6 are EditorInfo.IME_ACTION_SEARCH and IME_ACTION_DONE. Returning false for other
        // actions leaves them to the default handling.
        if (i != 3 && i != 6) {
            return false;
        }
        // Empty input only shows a toast; the keyboard stays open and nothing is launched.
        if (binding.searchInput.getText().toString().isEmpty() || binding.searchInput.getText().length() == 0) {
            Toast.makeText(hostActivity, getString(R.string.U1), Toast.LENGTH_SHORT).show();
        } else {
            BackgroundRepository.hideKeyboard(this, binding.searchInput);
            Intent intent = new Intent(hostActivity, SearchFontActivity.class);
            intent.putExtra("type", "Font");
            intent.putExtra("SEARCH_WORD", binding.searchInput.getText().toString());
            chooserLauncher.launch(intent);
            // The box is cleared after launching, so returning to this screen shows it empty.
            binding.searchInput.getText().clear();
        }
        return true;
    }

    private void onFontPicked(ActivityResult activityResult) {
        // -1 is Activity.RESULT_OK; cancelled results and results without data are ignored.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            if (data != null) {
                saveFontAndFinish(data.getStringExtra("finalPath"));
            }
        }
    }

    private void loadBannerAd() {
        AdHelper.loadBannerAd(this, AdScreenNames.bannerFontActivity, binding.filterLayout, binding.includedSearch.shimmer, AppDataUtils.BannerSize.COLLAPSIBLE);
    }



    /**
     * i2 is the tapped adapter position, so exactly that index becomes selected. The other
     * arguments are passed on to the chooser as folder id, folder name and IS_PRO.
     */
    @Override
    public void onFontLibraryClicked(int i, String str, String str2, int i2) {
        for (int i3 = 0; i3 < fontModels.size(); i3++) {
            ((FontLibraryModel) fontModels.get(i3)).setSelected(i3 == i2);
        }
        fontAdapter.notifyDataSetChanged();
        // The leading entry is recognized by its localized name, and tapping it switches to tab 1
        // instead of opening a chooser.
        if (str.equals(getString(R.string.I))) {
            binding.pager.setCurrentItem(1);
        } else {
            openFontChooser(i, str, str2);
        }
    }



    /**
     * Creates both font folders if needed and copies the file into each under its own file name.
     * It then returns the source path as "finalBackgroundPath" with RESULT_OK and finishes.
     */
    @Override
    public void saveFontAndFinish(String str) {
        try {
            File file = new File(StoragePaths.fontsDir);
            if (!file.exists() && file.mkdirs()) {
                Logger.log("", "");
            }
            File file2 = new File(StoragePaths.fontPath);
            if (!file2.exists() && file2.mkdirs()) {
                Logger.log("", "");
            }
            // Keeps the text after the last '/'; for "/a/b/Roboto.ttf" this gives "Roboto.ttf".
            // With no '/', lastIndexOf returns -1 and the whole string is kept.
            String substring = str.substring(str.lastIndexOf("/") + 1);
            // The file name is appended directly to each folder string, with no separator added
            // here.
            String str2 = StoragePaths.fontPath + substring;
            String str3 = StoragePaths.fontsDir + substring;
            File file3 = new File(str2);
            File file4 = new File(str3);
            // Existing files are not overwritten, so picking the same font twice copies nothing
            // the second time.
            if (!file3.exists()) {
                FileCopier.copyFile(str, str2);
            }
            if (!file4.exists()) {
                FileCopier.copyFile(str, str3);
            }
        } catch (IOException e) {
            // A copy failure is only printed; the result is still set and the activity still
            // finishes.
            e.printStackTrace();
        }
        Intent intent = new Intent();
        // The returned path is the original source path, not either copy.
        intent.putExtra("finalBackgroundPath", str);
        setResult(-1, intent);
        finish();
    }



    @Override
    public void openFontChooser(int i, String str, String str2) {
        Intent intent = new Intent(hostActivity, FontChooserActivity.class);
        intent.putExtra("FOLDER_NAME", str);
        intent.putExtra("FOLDER_ID", i);
        intent.putExtra("IS_PRO", str2);
        chooserLauncher.launch(intent);
    }



    @Override
    public void retryLoading() {
        // Shows the shimmer again before refetching, since a failure or offline check may have
        // hidden it.
        ViewUtils.show(binding.suggestionsList);
        loadFontCategories();
    }


    @Override
    public void onBackPressed() {
        // Back does not finish directly; finish runs as the callback passed to AdHelper after its
        // interstitial handling.
        AdHelper.loadInterstitialAd(this, AdScreenNames.interstitialBackOfFontCollection, this::finish);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN, so the keyboard does not open when the screen
        // appears.
        getWindow().setSoftInputMode(3);
        SearchTabsBinding2 inflate = SearchTabsBinding2.inflate(getLayoutInflater());
        binding = inflate;
        setContentView(inflate.getRoot());
        // hostActivity must be set before showPlaceholders, which uses it for the grid layout
        // manager and the connectivity check.
        hostActivity = this;
        // Paired with unregisterListener in onDestroy.
        ViewUtils.registerListener(this, this);
        readChooseType();
        showPlaceholders();
        setupUi();
        loadBannerAd();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViewUtils.unregisterListener(this, this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Ad-free users get neither the banner container nor its loading shimmer. Otherwise the
        // container is shown again on every resume.
        if (AdHelper.isAdFree()) {
            binding.filterLayout.setVisibility(View.GONE);
            binding.includedSearch.shimmer.setVisibility(View.GONE);
            return;
        }
        ViewUtils.show(binding.filterLayout);
    }

    @Override
    public void onPremiumUpdated() {
        Logger.log("--->", "updatePremium font");
        // Hides the banner container and refreshes the library fragment's list once premium status
        // changes.
        binding.filterLayout.setVisibility(View.GONE);
        FontLibraryFragment fontLibraryFragment = fontListFragment;
        if (fontLibraryFragment != null) {
            fontLibraryFragment.updateList();
        }
    }
}
