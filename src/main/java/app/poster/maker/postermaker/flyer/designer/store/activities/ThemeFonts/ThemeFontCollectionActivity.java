/*
 * Shows a two-tab screen for picking a theme font: a category list fetched from the server and a
 * local library, plus a search box and a banner ad. On create it shows five shimmer placeholders
 * while the "api/theme_category" request runs, then replaces them with a name-sorted list headed
 * by a synthetic library entry. Choosing a category or searching opens a chooser through one
 * shared launcher, and its five result paths go to onFontsChosen. That method copies the font file
 * into two local folders and returns all five paths to the caller with RESULT_OK. The fontModels
 * list and fontAdapter are rebuilt on each successful response and read by the page listener and
 * the selection callback.
 */
package app.poster.maker.postermaker.flyer.designer.store.activities.ThemeFonts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;
import app.poster.maker.postermaker.flyer.designer.store.activities.SearchThemeFontActivity;
import app.poster.maker.postermaker.flyer.designer.store.models.ThemeFontLibraryModel;

import app.font.adapter.ThemeFontLibraryAdapter;
import app.font.adapter.ThemeFontPagerAdapter;
import app.dalsavio.AdScreenNames;
import app.network.ApiClient;
import host.StoreHost;
import app.ui.binding.SearchTabsBinding;
import fragments.ThemeFontCategoryFragment;
import fragments.ThemeFontLibraryFragment;
import listeners.FontFolderListener;
import listeners.TabSwitcher;
import listeners.ThemeFontPickListener;
import adapter.ShimmerAdapter;
import listeners.ItemsUpdateListener;
import storage.BackgroundRepository;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jaltanix.customadstimer.AppDataUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import utils.FileCopier;
import utils.PrefsHelper;
import utils.StoragePaths;
import utils.ViewUtils;

/**
 * Acts as the host for the pick, folder, premium-update and font-selection callbacks, so fragments
 * and adapters report back here rather than finishing on their own.
 */
public class ThemeFontCollectionActivity extends BaseActivity implements ThemeFontPickListener, FontFolderListener, ItemsUpdateListener, ThemeFontLibraryAdapter.ThemeFontSelectionListener, StoreHost {
    ThemeFontCategoryFragment categoryFragment;
    ThemeFontPagerAdapter pagerAdapter;
    ThemeFontLibraryFragment libraryFragment;
    List<ThemeFontLibraryModel> fontModels;
    ThemeFontLibraryAdapter fontAdapter;
    /**
     * Records whether the pager was on the library tab (index 1) when the categories arrived, so
     * the prepended library entry starts out selected.
     */
    boolean isLibraryTab = false;
    /**
     * Holds five identical entries that ShimmerAdapter shows as placeholder cells in a five-column
     * grid until the request finishes.
     */
    List placeholderItems = new ArrayList();
    String chooseType;
    /**
     * Moves the pager to the library tab at index 1; it is public so other components can trigger
     * the switch.
     */
    public TabSwitcher tabSwitcher = new TabSwitcher() {
        @Override
        public void switchTab() {
            binding.viewPager.setCurrentItem(1);
        }
    };
    /**
     * Registered as a field initializer because an activity-result launcher must be registered
     * before the activity is started. It is shared by the search and folder launches, so both
     * results pass through onChooserResult.
     */
    private final ActivityResultLauncher<Intent> chooserLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onChooserResult(result));

    Activity hostActivity;
    private SearchTabsBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens, even though the search box could take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding = SearchTabsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // Paired with the unregister call in onDestroy so this activity is not kept registered
        // after it is destroyed.
        ViewUtils.registerListener(this, this);
        // The order below matters: hostActivity must be set before setupPlaceholders, which uses
        // it as the grid's context and for the connectivity check before it starts the request.
        hostActivity = ThemeFontCollectionActivity.this;
        readIntentExtras();
        setupPlaceholders();
        setupViews();
        loadBannerAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViewUtils.unregisterListener(this, this);
    }

    /**
     * Handles the category response. On error both lists are hidden; on success the shimmer is
     * swapped for the real list.
     */
    class ThemeCategoryCallback extends ApiClient.ResponseCallback {
        @Override
        public void onError(String result, String fallbackUrl) {
            binding.suggestionsRecyclerView.setVisibility(View.GONE);
            binding.resultsRecyclerView.setVisibility(View.GONE);
        }

        @Override
        public void onSuccess(String result, String resolvedUrl) {
            ViewUtils.showView(binding.resultsRecyclerView);
            binding.suggestionsRecyclerView.setVisibility(View.GONE);
            if (hostActivity != null) {
                // Parses a JSON array into models. For names "beta" and "Alpha", sorting gives
                // "Alpha", "beta", and then the library entry is inserted at index 0 ahead of
                // both.
                ThemeFontLibraryModel[] fontArray = (new Gson()).fromJson(result, ThemeFontLibraryModel[].class);
                // Empties the previous list before building a new one, so an adapter still holding
                // the old list sees no items until it is replaced below.
                if (fontModels != null) fontModels.clear();
                fontModels = new ArrayList<>(Arrays.asList(fontArray));
                fontModels.sort((o1, o2) -> (o1.getName()).compareToIgnoreCase((o2.getName())));
                isLibraryTab = binding.viewPager.getCurrentItem() == 1;
                // Builds a synthetic entry with a fixed id and the library label. Clicking it
                // switches tabs instead of opening a folder.
                ThemeFontLibraryModel currentFontModel = new ThemeFontLibraryModel(34242343, getString(R.string.library_entry), "", "0", isLibraryTab);
                fontModels.add(0, currentFontModel);
                fontAdapter = new ThemeFontLibraryAdapter(hostActivity, fontModels, ThemeFontCollectionActivity.this);
                binding.resultsRecyclerView.setAdapter(fontAdapter);
            }
        }
    }

    private void loadCategories() {
        // When offline, both lists are hidden and no request is sent; onRetryClick calls this
        // method again.
        if (!ConnectivityReceiver.isConnected(hostActivity)) {
            binding.suggestionsRecyclerView.setVisibility(View.GONE);
            binding.resultsRecyclerView.setVisibility(View.GONE);
            return;
        }

        ViewUtils.showView(binding.suggestionsRecyclerView);
        binding.resultsRecyclerView.setVisibility(View.GONE);

        HashMap<String, String> postParamHash = new HashMap<>();
        // The post body carries a cache flag and the language id saved in preferences, with a
        // default constant when none is stored.
        postParamHash.put(o5.AppUtils.CACHE_ENABLE_KEY, o5.AppUtils.DEFAULT_ONE);

        String langId = PrefsHelper.getString(o5.AppUtils.LANGUAGE_NUMBER_KEY, o5.AppUtils.DEFAULT_ONE_ALT);
        postParamHash.put(o5.AppUtils.LANGUAGE_ID_KEY, langId);

        // Sends request type 1 to the domain stored in preferences. The outcome arrives in
        // ThemeCategoryCallback.
        ApiClient.getInstance().sendRequest(hostActivity, 1, PrefsHelper.getString("domain", ""), "api/theme_category", postParamHash, new ThemeCategoryCallback());
    }

    private void setupPlaceholders() {
        binding.pagerBinding.leftImage.setImageResource(R.drawable.ic_back);
        placeholderItems.add(1);
        placeholderItems.add(1);
        placeholderItems.add(1);
        placeholderItems.add(1);
        placeholderItems.add(1);

        ShimmerAdapter shimmerAdapter = new ShimmerAdapter(placeholderItems);
        binding.suggestionsRecyclerView.setLayoutManager(new GridLayoutManager(hostActivity, 5));
        binding.suggestionsRecyclerView.setAdapter(shimmerAdapter);
        // Starts the request only after the shimmer grid is attached, so placeholders show while
        // it is in flight.
        loadCategories();
    }

    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        // The extras may be absent; chooseType then stays null.
        if (bundle != null) {
            chooseType = bundle.getString("CHOOSE_TYPE");
        }
    }

    private void setupViews() {
        ViewUtils.showView(binding.sortLayout);
        binding.pagerBinding.captionText.setText(getString(R.string.collection_title));
        binding.pagerBinding.rightImage.setVisibility(View.INVISIBLE);
        binding.pagerBinding.leftImage.setOnClickListener(this::onBackClick);

        categoryFragment = new ThemeFontCategoryFragment();
        libraryFragment = new ThemeFontLibraryFragment();

        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.tab_category)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.tab_library)));
        binding.tabLayout.setTabTextColors(getResources().getColor(R.color.tab_text_normal), getResources().getColor(R.color.tab_selected));
        binding.tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.tab_selected));

        // Only the visible fragment is resumed. The offscreen limit, set to the tab count of two,
        // keeps both pages alive while switching.
        pagerAdapter = new ThemeFontPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        pagerAdapter.addFragment(categoryFragment);
        pagerAdapter.addFragment(libraryFragment);
        binding.viewPager.setAdapter(pagerAdapter);
        // Syncs the tab strip when the pager is swiped; the tab listener further down handles the
        // other direction.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.viewPager.setOffscreenPageLimit(binding.tabLayout.getTabCount());
        /* Start on the first tab only when the stored list has items */
        TemplateDatabase templateDatabase = new TemplateDatabase(getApplicationContext());
        if (templateDatabase.getSavedThemeFonts() != null && templateDatabase.getSavedThemeFonts().size() > 0) {
            binding.viewPager.setCurrentItem(0);
        } else {
            binding.viewPager.setCurrentItem(1);
        }

        // This deprecated setter holds one listener apart from those added with
        // addOnPageChangeListener, so the tab-sync listener above keeps working.
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // On the library tab, only entries whose name equals the library label become
                // selected; on the category tab every entry is cleared. The match is by name, so
                // any category sharing that label would also be marked.
                if (fontModels != null && fontModels.size() > 0) {
                    for (int j = 0; j < fontModels.size(); j++) {
                        ThemeFontLibraryModel currentFont = (ThemeFontLibraryModel) fontModels.get(j);
                        if (position == 1) {
                            currentFont.setSelected(((ThemeFontLibraryModel) fontModels.get(j)).getName().equals(getString(R.string.library_entry)));
                        } else {
                            currentFont.setSelected(false);
                        }
                    }
                    /* Refresh the list so the new selection shows */
                    if (fontAdapter != null) fontAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab click moves the pager, which in turn fires onPageSelected above.
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });

        // The editor action handler returns true to consume the key and false to let the default
        // handling run.
        binding.searchEditText.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Both the search and done keys submit; any other action returns false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            if ((binding.searchEditText.getText().toString().isEmpty()) || binding.searchEditText.getText().length() == 0) {
                // An empty query only shows a toast and is consumed, so nothing is launched.
                Toast.makeText(hostActivity, getString(R.string.empty_search_message), Toast.LENGTH_SHORT).show();
                return true;
            }

            BackgroundRepository.hideKeyboard(ThemeFontCollectionActivity.this, binding.searchEditText);

            // Opens the search screen with the query through the shared launcher. The box is
            // cleared right after launch, so it is empty when the user returns.
            Intent intent = new Intent(hostActivity, SearchThemeFontActivity.class);
            intent.putExtra("type", "ThemeFont");
            intent.putExtra("SEARCH_WORD", binding.searchEditText.getText().toString());
            chooserLauncher.launch(intent);
            binding.searchEditText.getText().clear();
            return true;
        } else {
            return false;
        }
    }

    private void onChooserResult(ActivityResult result) {
        // A cancelled result or one without data is ignored, and the user stays on this screen.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                String finalFontsPath = data.getStringExtra("finalFontsPath");
                String finalThemePath = data.getStringExtra("finalThemePath");
                String finalThemeThumbPath = data.getStringExtra("finalThemeThumbPath");
                String finalBorderThemeThumbPath = data.getStringExtra("finalBorderThemeThumbPath");
                String finalShadowThemeThumbPath = data.getStringExtra("finalShadowThemeThumbPath");
                onFontsChosen(finalFontsPath, finalThemePath, finalThemeThumbPath, finalBorderThemeThumbPath, finalShadowThemeThumbPath);
            }
        }
    }

    private void loadBannerAd() {
        String screenName = AdScreenNames.bannerThemeFontActivity;
        // Loads a collapsible banner into filterLayout and uses the shimmer view as its loading
        // placeholder.
        utils.AdHelper.loadBannerAd(this, screenName, binding.filterLayout, binding.emptyStateBinding.shimmer, AppDataUtils.BannerSize.COLLAPSIBLE);
    }

    @Override
    public void onFontsChosen(String fontPath, String themePath,
                              String themeThumbPath, String borderThemeThumPath, String shadowThemeThumbPath) {
        try {
            // Ensures all four target folders exist. The result of mkdirs only decides whether an
            // empty log call is made.
            String dstFontsDir = StoragePaths.fontsDir;
            File dir = new File(dstFontsDir);
            if (!dir.exists() && dir.mkdirs()) logging.Logger.log("", "");
            File dir1 = new File(StoragePaths.fontPath);
            if (!dir1.exists() && dir1.mkdirs()) logging.Logger.log("", "");
            File dir2 = new File(StoragePaths.themeCollectionPath);
            if (!dir2.exists() && dir2.mkdirs()) logging.Logger.log("", "");
            File dir3 = new File(StoragePaths.themeThumbCollectionPath);
            if (!dir3.exists() && dir3.mkdirs()) logging.Logger.log("", "");

            // Takes the file name after the last slash: "/a/b/Roboto.ttf" gives "Roboto.ttf",
            // which is copied to both the font path and the fonts directory. With no slash,
            // lastIndexOf returns -1 and the whole string is used.
            final String fontsName = fontPath.substring(fontPath.lastIndexOf("/") + 1);
            final String dstFontsPath = StoragePaths.fontPath + fontsName;
            final String dstFontsDirPath = dstFontsDir + fontsName;
            File fontFile = new File(dstFontsPath);
            File fontFile1 = new File(dstFontsDirPath);
            // Each copy is skipped when the destination file already exists, so picking the same
            // font again does not rewrite it.
            if (!fontFile.exists()) FileCopier.copyFile(fontPath, dstFontsPath);
            if (!fontFile1.exists()) FileCopier.copyFile(fontPath, dstFontsDirPath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Returns the source paths as received, not the copied destinations, and then closes this
        // screen.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("finalFontsPath", fontPath);
        returnIntent.putExtra("finalThemePath", themePath);
        returnIntent.putExtra("finalThemeThumbPath", themeThumbPath);
        returnIntent.putExtra("finalBorderThemeThumbPath", borderThemeThumPath);
        returnIntent.putExtra("finalShadowThemeThumbPath", shadowThemeThumbPath);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad-free check runs on every resume, so a purchase made elsewhere hides the banner
        // and its shimmer when the user comes back.
        if (utils.AdHelper.isAdFree()) {
            binding.filterLayout.setVisibility(View.GONE);
            binding.emptyStateBinding.shimmer.setVisibility(View.GONE);
        } else {
            ViewUtils.showView(binding.filterLayout);
        }
    }

    @Override
    public void onPremiumUpdated() {
        // Hides the banner and tells the library fragment to refresh its pro-item state.
        binding.filterLayout.setVisibility(View.GONE);
        logging.Logger.log("Theme", "updatePremium Theme Font");
        if (libraryFragment != null) libraryFragment.refreshPremiumState();
    }

    @Override
    public void onFontSelected(int i, String fontName, String isProFont, int position) {
        // Marks only the clicked position as selected. The library entry switches to tab 1, and
        // any other entry opens its folder.
        for (int j = 0; j < fontModels.size(); j++) {
            ThemeFontLibraryModel currentFont = (ThemeFontLibraryModel) fontModels.get(j);
            currentFont.setSelected(j == position);
        }
        fontAdapter.notifyDataSetChanged();

        if (fontName.equals(getString(R.string.library_entry))) {
            binding.viewPager.setCurrentItem(1);
        } else {
            openFontFolder(i, fontName, isProFont);
        }
    }

    @Override
    public void openFontFolder(int folderId, String folderName, String isPro) {
        // Passes the folder id, name and pro flag to the chooser. Its result returns through the
        // shared launcher to onChooserResult.
        Intent intent = new Intent(hostActivity, ThemeFontChooserActivity.class);
        intent.putExtra("FOLDER_NAME", folderName);
        intent.putExtra("FOLDER_ID", folderId);
        intent.putExtra("IS_PRO", isPro);
        chooserLauncher.launch(intent);
    }

    @Override
    public void onRetryClick() {
        // Shows the shimmer again before re-running the request, which hides it on failure or on
        // success.
        ViewUtils.showView(binding.suggestionsRecyclerView);
        loadCategories();
    }

    @Override
    public void onBackPressed() {
        // Back shows an interstitial first, and finish runs as its callback, so the default back
        // handling is not called.
        utils.AdHelper.loadInterstitialAd(this, AdScreenNames.interstitialBackOfThemeFontsCollection, this::finish);
    }
}
