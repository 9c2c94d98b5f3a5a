/*
 * Shows the music store screen: a horizontal strip of music categories fetched from the server, a
 * three-page pager (collected, category and local fragments), a search box and an ad banner.
 * onCreate inflates the binding, shows shimmer placeholders, starts the category request and
 * builds the tabs. Picking a category or searching starts another activity through the single
 * chooserLauncher. Its result is copied into two local music folders by saveAndFinish and passed
 * back to this screen's caller. The shared musicModels list and its adapter are rebuilt on each
 * successful load and mutated by tab changes and item taps.
 */
package app.poster.maker.postermaker.flyer.designer.store.activities.music;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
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
import app.poster.maker.postermaker.flyer.designer.store.activities.SearchMusicActivity;
import app.poster.maker.postermaker.flyer.designer.store.models.MusicLatestModel;

import app.dalsavio.AdScreenNames;

import app.network.ApiClient;

import o5.AppUtils;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jaltanix.customadstimer.AppDataUtils;

import app.ui.binding.TabbedPagerBinding;

import host.StoreHost;

import logging.Logger;

import musicevents.MusicCollectionListener;
import musicevents.PageSwitchCallback;
import musicevents.PremiumUpdateListener;

import musiclist.MusicCollectionAdapter;

import music.ui.CollectedMusicFragment;
import music.ui.LocalMusicFragment;
import music.ui.MusicCategoryFragment;

import font.adapter.FontPagerAdapter;

import listeners.ItemsUpdateListener;

import adapter.ShimmerAdapter;

import storage.AppStorage;
import storage.BackgroundRepository;

import utils.AdHelper;
import utils.FileCopier;
import utils.PrefsHelper;
import utils.StoragePaths;
import utils.ViewUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MusicCollectionActivity extends BaseActivity implements MusicCollectionListener, PremiumUpdateListener, ItemsUpdateListener, MusicCollectionAdapter.MusicItemListener, StoreHost {

    Activity activity;
    TabbedPagerBinding binding;
    MusicCollectionAdapter adapter;
    /**
     * Category entries from the server plus one leading entry; null until the first successful
     * response.
     */
    List musicModels;
    /**
     * Placeholder items for the shimmer strip; filled once by showShimmer.
     */
    List shimmerItems = new ArrayList();
    boolean isPro = false;
    FontPagerAdapter pagerAdapter;
    MusicCategoryFragment categoryFragment;
    CollectedMusicFragment collectedFragment;
    LocalMusicFragment localFragment;

    /**
     * Moves the pager to page 1, which holds the category fragment in the order pages are added in
     * setupTabs.
     */
    public PageSwitchCallback pageSwitchCallback = new PageSwitchCallback() {
        @Override
        public void showCollectedTab() {
            binding.viewPager.setCurrentItem(1);
        }
    };

    /**
     * Offline, both strips are hidden (8 is View.GONE) and no request is made. Online, the shimmer
     * strip stays visible until MusicCategoryCallback swaps it for the real list.
     */
    private void loadMusicCategories() {
        if (!ConnectivityReceiver.isConnected(activity)) {
            binding.secondList.setVisibility(8);
            binding.firstList.setVisibility(8);
            return;
        }
        ViewUtils.showView(binding.secondList);
        binding.firstList.setVisibility(8);
        HashMap params = new HashMap<>();
        params.put(AppUtils.CACHE_ENABLE_KEY, AppUtils.DEFAULT_ONE);
        // The language id comes from preferences and falls back to the default when none is
        // stored.
        params.put(AppUtils.LANGUAGE_ID_KEY, PrefsHelper.getString(AppUtils.LANGUAGE_NUMBER_KEY, AppUtils.DEFAULT_ONE_ALT));
        ApiClient.getInstance().sendRequest(activity,
                1,
                PrefsHelper.getString("domain", ""),
                "api/music_category",
                params,
                new MusicCategoryCallback());
    }

    /**
     * Runs when the category request finishes. On error both strips stay hidden; on success the
     * shimmer strip is hidden and the real strip filled.
     */
    class MusicCategoryCallback extends ApiClient.ResponseCallback {
        @Override
        public void onError(final String result, String error) {
            binding.secondList.setVisibility(8);
            binding.firstList.setVisibility(8);
        }

        @Override
        public void onSuccess(String result, String headers) {
            binding.secondList.setVisibility(8);
            ViewUtils.showView(binding.firstList);
            // Parsing and adapter setup are skipped when the activity reference is null.
            if (activity != null) {
                Gson gson = new Gson();
                MusicLatestModel[] data = gson.fromJson(result, MusicLatestModel[].class);
                if (musicModels != null) {
                    // The previous list is emptied before musicModels points at a fresh list built
                    // from the parsed array.
                    musicModels.clear();
                }
                musicModels = new ArrayList<>(Arrays.asList(data));
                // Sorted by name ignoring case before the leading entry is inserted, so that entry
                // always stays at index 0.
                Collections.sort(musicModels, (MusicLatestModel t, MusicLatestModel t1) -> t.getName().compareToIgnoreCase(t1.getName()));
                // The leading entry's pro flag is true only when the category page is showing at
                // load time.
                isPro = binding.viewPager.getCurrentItem() == 1;
                // Leading entry that switches to the categories tab when picked
                MusicLatestModel musicLatestModel = new MusicLatestModel(34242343, getString(R.string.music_categories_entry), "", "0", isPro);
                musicModels.add(0, musicLatestModel);
                adapter = new MusicCollectionAdapter(activity, musicModels, MusicCollectionActivity.this);
                binding.firstList.setAdapter(adapter);
            }
        }
    }

    /**
     * Shows five placeholder cells in a five-column grid, then starts the real load. It is only
     * called once, from onCreate, so the placeholder list does not grow.
     */
    private void showShimmer() {
        binding.toolbar.leftImage.setImageResource(R.drawable.ic_back);
        shimmerItems.add(1);
        shimmerItems.add(1);
        shimmerItems.add(1);
        shimmerItems.add(1);
        shimmerItems.add(1);
        ShimmerAdapter shimmerAdapter = new ShimmerAdapter(shimmerItems);
        binding.secondList.setLayoutManager(new GridLayoutManager(activity, 5));
        binding.secondList.setAdapter(shimmerAdapter);
        loadMusicCategories();
    }

    /**
     * Builds the toolbar, the three tabs and their fragments in matching order: index 0 collected,
     * 1 categories, 2 local. That order is what every setCurrentItem call in this class relies on.
     */
    private void setupTabs() {
        ViewUtils.showView(binding.searchBar);
        binding.toolbar.captionText.setText(getResources().getString(R.string.title_music_collection));
        binding.toolbar.rightImage.setVisibility(View.INVISIBLE);
        binding.toolbar.leftImage.setOnClickListener((view) -> onBackClick(view));

        collectedFragment = new CollectedMusicFragment();
        categoryFragment = new MusicCategoryFragment();
        localFragment = new LocalMusicFragment();

        binding.tabLayout.removeAllTabs();
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.tab_collected)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.tab_categories)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.tab_local)));
        binding.tabLayout.setTabTextColors(getResources().getColor(R.color.tab_text_normal), getResources().getColor(R.color.tab_text_selected));
        binding.tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.tab_text_selected));

        pagerAdapter = new FontPagerAdapter(getSupportFragmentManager(), 1);
        pagerAdapter.addFragment(collectedFragment);
        pagerAdapter.addFragment(categoryFragment);
        pagerAdapter.addFragment(localFragment);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        // The limit equals the tab count (3), so all pages stay alive and are never recreated on
        // swipe.
        binding.viewPager.setOffscreenPageLimit(binding.tabLayout.getTabCount());

        // Open the collection tab only when something has been collected
        if (BackgroundRepository.getItems(AppStorage.musicCollectionDir) != null && BackgroundRepository.getItems(AppStorage.musicCollectionDir).size() > 0) {
            binding.viewPager.setCurrentItem(0);
        } else {
            binding.viewPager.setCurrentItem(1);
        }

        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                if (musicModels != null && musicModels.size() > 0) {
                    for (int j = 0; j < musicModels.size(); j++) {
                        MusicLatestModel musicModel = (MusicLatestModel) musicModels.get(j);
                        if (i == 1) {
                            musicModel.setSelected(((MusicLatestModel) musicModels.get(j)).getName().equals(getString(R.string.music_categories_entry)));
                        } else {
                            musicModel.setSelected(false);
                        }
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        binding.searchField.setOnEditorActionListener(((view, i, KeyEvent) -> {
            return onSearchAction(view, i, KeyEvent);
        }));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Handles only the search and done keyboard actions and consumes them by returning true; other
     * actions return false so default handling goes on.
     */
    private boolean onSearchAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH || i == EditorInfo.IME_ACTION_DONE) {
            // Non-empty text opens the search screen through chooserLauncher, so its result
            // reaches onChooserResult just like a folder pick. The field is cleared after
            // launching.
            if (!binding.searchField.getText().toString().isEmpty() && binding.searchField.getText().length() != 0) {
                BackgroundRepository.hideKeyboard(this, binding.searchField);
                Intent intent = new Intent(activity, SearchMusicActivity.class);
                intent.putExtra("type", "Music");
                intent.putExtra("SEARCH_WORD", binding.searchField.getText().toString());
                chooserLauncher.launch(intent);
                binding.searchField.getText().clear();
            } else {
                Toast.makeText(activity, getString(R.string.msg_enter_search_word), Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return false;
    }

    /**
     * -1 is Activity.RESULT_OK. Both launched screens return the same three extras, which are
     * handed unchanged to saveAndFinish.
     */
    private void onChooserResult(ActivityResult result) {
        if (result.getResultCode() == -1) {
            final Intent data = result.getData();
            if (data != null) {
                final String filePath = data.getStringExtra("finalMusicPath");
                final String name = data.getStringExtra("finalMusicName");
                final String duration = data.getStringExtra("finalMusicDuration");
                saveAndFinish(filePath, name, duration);
            }
        }
    }

    private void loadBanner() {
        AdHelper.loadBannerAd(this, AdScreenNames.bannerMusicActivity, binding.filterLayout, binding.tabBar.shimmer, AppDataUtils.BannerSize.COLLAPSIBLE);
    }

    /**
     * Called from the adapter, which only exists after musicModels has been filled. The tapped row
     * becomes the only selected one. The leading entry switches to the category page, and any
     * other entry opens its folder in the chooser.
     */
    @Override
    public void onMusicSelected(int id, String name, String isPro, int position, String imgUrl) {
        for (int i = 0; i < musicModels.size(); i++) {
            ((MusicLatestModel) musicModels.get(i)).setSelected(i == position);
        }
        adapter.notifyDataSetChanged();
        if (name.equals(getString(R.string.music_categories_entry))) {
            binding.viewPager.setCurrentItem(1);
        } else {
            openChooser(id, name, isPro, imgUrl);
        }
    }

    @Override
    public void onRetry() {
        ViewUtils.showView(binding.secondList);
        loadMusicCategories();
    }

    @Override
    public void onBackPressed() {
        AdHelper.loadInterstitialAd(this, AdScreenNames.interstitialBackOfMusicCollection, () -> {
            finish();
        });
    }

    /**
     * Registered as a field initializer so registration happens before the activity is started, as
     * AndroidX requires for result launchers.
     */
    private final ActivityResultLauncher<Intent> chooserLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onChooserResult(result));

    /**
     * The binding must exist before showShimmer and setupTabs, and activity must be set first
     * because loadMusicCategories uses it for the connectivity check and the request.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding = TabbedPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        // Paired with unregisterListener in onDestroy.
        ViewUtils.registerListener(this, this);
        showShimmer();
        setupTabs();
        loadBanner();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViewUtils.unregisterListener(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ad-free users get the banner container and its shimmer hidden; otherwise the container
        // is shown again on each resume.
        if (AdHelper.isAdFree()) {
            binding.filterLayout.setVisibility(View.GONE);
            binding.tabBar.shimmer.setVisibility(View.GONE);
        } else {
            ViewUtils.showView(binding.filterLayout);
        }
    }

    @Override
    public void openChooser(int folderId, String folderName, String isPro, String image) {
        Intent intent = new Intent(activity, MusicChooserActivity.class);
        intent.putExtra("FOLDER_NAME", folderName);
        intent.putExtra("FOLDER_ID", folderId);
        intent.putExtra("IS_PRO", isPro);
        intent.putExtra("FOLDER_IMAGE", image);
        chooserLauncher.launch(intent);
    }

    @Override
    public void saveAndFinish(String musicPath, String musicName, String musicDuration) {
        try {
            File musicSourceDir = new File(StoragePaths.musicDir);
            if (!musicSourceDir.exists()) {
                if (musicSourceDir.mkdirs()) {
                    Logger.log("", "");
                }
            }
            File musicDestinationDir = new File(StoragePaths.musicPath);
            if (!musicDestinationDir.exists()) {
                if (musicDestinationDir.mkdirs()) {
                    Logger.log("", "");
                }
            }
            // Keeps the last path segment, e.g. "/x/y/song.mp3" gives "song.mp3". The folder
            // strings are joined to it with no separator added, so they are expected to end with
            // one.
            String fileName = musicPath.substring(musicPath.lastIndexOf("/") + 1);
            String destinationPath = StoragePaths.musicPath + fileName;
            String sourcePath = StoragePaths.musicDir + fileName;
            File dest = new File(destinationPath);
            File source = new File(sourcePath);
            if (!dest.exists()) {
                FileCopier.copyFile(musicPath, destinationPath);
            }
            if (!source.exists()) {
                FileCopier.copyFile(musicPath, sourcePath);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent resultIntent = new Intent();
        resultIntent.putExtra("finalMusicPath", musicPath);
        resultIntent.putExtra("finalMusicName", musicName);
        resultIntent.putExtra("finalMusicDuration", musicDuration);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onPremiumUpdate() {
        Logger.log("--->", "updatePremium music");
        binding.filterLayout.setVisibility(View.GONE);
        if (categoryFragment != null) {
            categoryFragment.refreshList();
        }
    }
}
