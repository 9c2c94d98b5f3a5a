/*
 * Shows a two-page sticker picker: a pager with a library fragment and a premium fragment, next to
 * a side list of sticker libraries fetched from the server path "api/sticker_store". onCreate
 * shows shimmer placeholders while the request runs, then builds the tabs and pager and loads a
 * banner ad. The fetched list is sorted by name and gets an extra first entry that moves the pager
 * to page 1; every other entry opens StickerChooserActivity. A sticker path comes back in one of
 * two ways, directly through onStickerSelected, or through resultLauncher followed by an
 * interstitial ad whose close handler, StickerResultCallback, returns it; both put it in the
 * "finalStickerPath" extra.
 */
package app.poster.maker.postermaker.flyer.designer.store.activities.stickers;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;
import app.poster.maker.postermaker.flyer.designer.store.activities.SearchStickerActivity;
import app.poster.maker.postermaker.flyer.designer.store.models.LibraryModel;

import adapter.ShimmerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jaltanix.customadstimer.AppDataUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import fragments.LibraryFragment;
import fragments.PremiumFragment;

import listeners.StickerFlowListener;
import listeners.StickerPickListener;
import listeners.TabSwitchListener;

import storeadapter.StickerListAdapter;
import storeadapter.StickerPagerAdapter;

import app.ui.binding.TabPagerBinding;

import host.StoreHost;

import utils.AdHelper;
import utils.PrefsHelper;
import utils.ViewUtils;

import listeners.ItemsUpdateListener;

import logging.Logger;

import app.network.ApiClient;

import o5.AppUtils;

import app.dalsavio.AdScreenNames;

import storage.AppStorage;
import storage.BackgroundRepository;

public class StickerCollectionActivity extends BaseActivity implements StickerPickListener, StickerFlowListener, ItemsUpdateListener, StickerListAdapter.OnStickerClickListener, StoreHost {
    LibraryFragment libraryFragment;
    Activity activity;
    PremiumFragment premiumFragment;
    /**
     * Raw list used only as the item source for the shimmer adapter; showPlaceholders appends five
     * items each time it runs.
     */
    List placeholderItems = new ArrayList();
    String type;
    /**
     * Written by onPickResult and read later by StickerResultCallback.onClose, so it must be set
     * before the interstitial closes.
     */
    String finalPath;
    TabPagerBinding binding;
    /**
     * Moves the pager to its second page (index 1) when invoked.
     */
    public TabSwitchListener onStitcherTab = new TabSwitchListener() {
        @Override
        public void onSwitchTab() {
            binding.pager.setCurrentItem(1);
        }
    };
    StickerListAdapter libraryAdapter;
    /**
     * Recomputed on every successful fetch as whether page 1 is showing, and passed as the
     * selected flag of the extra first list entry.
     */
    boolean isPro = false;
    /**
     * Null until the first successful response; onItemSelected reads it without a null check,
     * which works because list clicks only come from the adapter built from this list.
     */
    List<LibraryModel> stickerLibraries;
    StickerPagerAdapter pagerAdapter;
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started; the search launch and the folder launch share it, so both results
     * reach onPickResult.
     */
    private final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onPickResult(result));

    /**
     * When offline, both lists are hidden and nothing is requested, with no retry here. When
     * online, the shimmer list (listB) shows and the real list (listA) stays hidden until
     * StickerListCallback swaps them. The request carries the cache flag and the saved language
     * number, which falls back to AppUtils.DEFAULT_ONE_ALT.
     */
    private void loadStickers() {
        if (!ConnectivityReceiver.isConnected(activity)) {
            binding.listB.setVisibility(View.GONE);
            binding.listA.setVisibility(View.GONE);
            return;
        }

        ViewUtils.showView(binding.listB);
        binding.listA.setVisibility(View.GONE);

        HashMap cfg = new HashMap<>();
        cfg.put(AppUtils.CACHE_ENABLE_KEY, AppUtils.DEFAULT_ONE);
        cfg.put(AppUtils.LANGUAGE_ID_KEY, PrefsHelper.getString(AppUtils.LANGUAGE_NUMBER_KEY, AppUtils.DEFAULT_ONE_ALT));
        ApiClient.getInstance().sendRequest(activity, 1, PrefsHelper.getString("domain", ""), "api/sticker_store", cfg
                , new StickerListCallback());
    }

    private void showPlaceholders() {
        binding.sharedFooter.leftImage.setImageResource(R.drawable.g2);
        // Five items in a grid of span 5 give one row of shimmer cells.
        placeholderItems.add(1);
        placeholderItems.add(1);
        placeholderItems.add(1);
        placeholderItems.add(1);
        placeholderItems.add(1);
        ShimmerAdapter placeholderAdapter = new ShimmerAdapter(placeholderItems);
        binding.listB.setLayoutManager(new GridLayoutManager(activity, 5));
        binding.listB.setAdapter(placeholderAdapter);
        // Runs after the placeholder adapter is attached, so the shimmer is visible while the
        // request is in flight.
        loadStickers();
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // type stays null when the intent has no extras.
            type = extras.getString("CHOOSE_TYPE");
        }
    }

    private void setupViews() {
        ViewUtils.showView(binding.rightPanel);
        libraryFragment = new LibraryFragment();
        premiumFragment = new PremiumFragment();
        binding.sharedFooter.captionText.setText(getString(R.string.y));
        binding.sharedFooter.rightImage.setVisibility(View.INVISIBLE);
        binding.sharedFooter.leftImage.setOnClickListener(this::onBackButtonClicked);
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.h0)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.l1)));
        binding.tabLayout.setTabTextColors(getResources().getColor(R.color.j),
                getResources().getColor(R.color.h));
        binding.tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.h));
        Bundle args = new Bundle();
        args.putString("Value", "Is Here");
        libraryFragment.setArguments(args);
        pagerAdapter = new StickerPagerAdapter(getSupportFragmentManager(), 1);
        pagerAdapter.addFragment(libraryFragment);
        pagerAdapter.addFragment(premiumFragment);
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        // A limit equal to the tab count (2) keeps both fragments alive while the user switches
        // pages.
        binding.pager.setOffscreenPageLimit(binding.tabLayout.getTabCount());
        // Opens on page 0 when either the sticker cache or the premium sticker cache holds at
        // least one item, and on page 1 otherwise; for example, both caches null or empty gives
        // page 1.
        if (BackgroundRepository.getCachedList(AppStorage.KEY_STICKERS) != null && BackgroundRepository.getCachedList(AppStorage.KEY_STICKERS).size() > 0) {
            binding.pager.setCurrentItem(0);
        } else if (BackgroundRepository.getCachedList(AppStorage.KEY_PREMIUM_STICKERS) != null && BackgroundRepository.getCachedList(AppStorage.KEY_PREMIUM_STICKERS).size() > 0) {
            binding.pager.setCurrentItem(0);
        } else {
            binding.pager.setCurrentItem(1);
        }
        // In ViewPager this listener is kept separately from the ones added through
        // addOnPageChangeListener, so the TabLayout listener added above still receives page
        // changes.
        binding.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                // On page 1, only entries named like the extra first entry are marked selected; on
                // page 0 every entry is cleared.
                if (stickerLibraries != null && stickerLibraries.size() > 0) {
                    for (int i = 0; i < stickerLibraries.size(); i++) {
                        LibraryModel list_model = stickerLibraries.get(i);
                        if (position == 1) {
                            list_model.setSelected(stickerLibraries.get(i).getName().equals(getString(R.string.I)));
                        } else {
                            list_model.setSelected(false);
                        }
                    }

                    if (libraryAdapter != null) {
                        libraryAdapter.notifyDataSetChanged();
                    }
                }

            }
        });
        // Tab taps drive the pager, and the page listener above drives the tabs, so the two stay
        // in step whichever one the user touches.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
    }

    private void onBackButtonClicked(View view) {
        onBackPressed();
    }

    /**
     * Returns true only for the search and done actions so that the event is consumed; any other
     * action returns false and passes on. For blank text a toast is shown instead of starting a
     * search.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            if (binding.searchInput.getText().toString().isEmpty() || binding.searchInput.getText().length() == 0) {
                Toast.makeText(activity, getString(R.string.U1), Toast.LENGTH_SHORT).show();
            } else {

                BackgroundRepository.hideKeyboard(this, binding.searchInput);
                Intent intent = new Intent(activity, SearchStickerActivity.class);
                intent.putExtra("type", "Sticker");
                intent.putExtra("SEARCH_WORD", binding.searchInput.getText().toString());
                resultLauncher.launch(intent);

                // Cleared after launch; the intent already holds its own copy of the query string.
                binding.searchInput.getText().clear();
            }
            return true;
        }
        return false;
    }

    private void onPickResult(ActivityResult result) {
        // -1 is Activity.RESULT_OK; for a cancelled result, or one with no data, nothing happens
        // and the picker stays open.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data != null) {
                finalPath = data.getStringExtra("finalPath");
                // The activity is finished inside the ad's close callback, after finalPath has
                // been stored.
                AdHelper.loadInterstitialAd(this, AdScreenNames.interstitialSticker, new app.poster.maker.postermaker.flyer.designer.store.activities.stickers.StickerResultCallback(this));
            }
        }
    }

    private void loadBannerAd() {
        AdHelper.loadBannerAd(this, AdScreenNames.bannerStickerActivity, binding.leftPanel, binding.sharedTabBar.shimmer, AppDataUtils.BannerSize.COLLAPSIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: binding and activity must be assigned before showPlaceholders, because it
        // and loadStickers use both.
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding = TabPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = StickerCollectionActivity.this;
        // Paired with unregisterListener in onDestroy.
        ViewUtils.registerListener(this, this);
        readIntentExtras();
        showPlaceholders();
        setupViews();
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
        // Checked on every resume, so a purchase made elsewhere hides the banner area on return.
        if (AdHelper.isAdFree()) {
            binding.leftPanel.setVisibility(View.GONE);
            binding.sharedTabBar.shimmer.setVisibility(View.GONE);
        } else {
            ViewUtils.showView(binding.leftPanel);
        }
    }

    @Override
    public void onStickerSelected(String path) {
        // A direct pick returns the path at once, without the interstitial used by onPickResult.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("finalStickerPath", path);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onPremiumUpdated() {
        Logger.debug("--->", "updatePremium sticker");
        // Hides the banner panel, then reloads the premium fragment when it exists.
        binding.leftPanel.setVisibility(View.GONE);
        if (premiumFragment != null) {
            premiumFragment.refresh();
        }
    }

    @Override
    public void onFolderClick(String folderPath, String folderName, int totalCount, String isPro) {
        // The chosen folder's result comes back through resultLauncher into onPickResult.
        Intent intent = new Intent(activity, StickerChooserActivity.class);
        intent.putExtra("FOLDER_PATH", folderPath);
        intent.putExtra("FOLDER_NAME", folderName);
        intent.putExtra("TOTAL_COUNT", totalCount);
        intent.putExtra("IS_PRO", isPro);
        resultLauncher.launch(intent);
    }

    @Override
    public void onItemSelected(int id, String libraryName, String isProFlag, String folderPath, int count, int position) {
        // Exactly one entry, the one at position, ends up selected. Position 0 is the extra entry
        // that StickerListCallback inserts after sorting.
        for (int i = 0; i < stickerLibraries.size(); i++) {
            LibraryModel listModel = stickerLibraries.get(i);
            if (i == position) {
                listModel.setSelected(true);
            } else {
                listModel.setSelected(false);
            }
        }
        libraryAdapter.notifyDataSetChanged();
        // The extra entry switches to page 1 instead of opening a folder.
        if (libraryName.equals(getString(R.string.I))) {
            binding.pager.setCurrentItem(1);
        } else {
            onFolderClick(folderPath, libraryName, count, isProFlag);
        }
    }

    @Override
    public void onItemsUpdated() {
        ViewUtils.showView(binding.listB);
        // Shows the shimmer again and runs a full re-fetch.
        loadStickers();
    }

    @Override
    public void onBackPressed() {
        // Finishing happens only after the interstitial flow ends, and super.onBackPressed is not
        // called.
        AdHelper.loadInterstitialAd(this, AdScreenNames.interstitialBackOfStickerCollection, this::finish);
    }

    /**
     * Handles the sticker_store response on success by swapping the shimmer for the real list and
     * building its adapter; on error it only hides the shimmer, which leaves the list area empty.
     */
    class StickerListCallback extends ApiClient.ResponseCallback {
        @Override
        public void onSuccess(String result, String requestId) {
            binding.listB.setVisibility(View.GONE);
            ViewUtils.showView(binding.listA);
            if (activity != null) {
                Gson gson = new Gson();
                // Expects a JSON array of LibraryModel objects.
                LibraryModel[] libraryModels = gson.fromJson(result, LibraryModel[].class);
                if (stickerLibraries != null) {
                    // Empties the previous list, which the old adapter still references, before a
                    // new list and adapter replace it.
                    stickerLibraries.clear();
                }
                stickerLibraries = new ArrayList<>(Arrays.asList(libraryModels));
                // Sorted case-insensitively by name before the extra entry is inserted, so that
                // entry always stays at index 0.
                Collections.sort(stickerLibraries, (lhs, rhs) -> lhs.getName().compareToIgnoreCase(rhs.getName()));
                // The extra entry starts out selected when the pager is already on page 1.
                isPro = binding.pager.getCurrentItem() == 1;
                // Extra entry at the top that switches to the second tab
                LibraryModel listModel = new LibraryModel(34242343, getString(R.string.I),
                        "", "",
                        "0", "1", isPro);
                stickerLibraries.add(0, listModel);
                libraryAdapter = new StickerListAdapter(activity, stickerLibraries, StickerCollectionActivity.this, binding.listA);
                binding.listA.setAdapter(libraryAdapter);
            }
        }

        @Override
        public void onError(String result, String requestId) {
            binding.listB.setVisibility(View.GONE);
        }

    }
}
