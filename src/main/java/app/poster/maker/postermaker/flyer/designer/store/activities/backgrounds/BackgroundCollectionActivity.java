/*
 * Hosts the background picker: a four-page pager (recent, store, gradient, gallery), a strip of
 * store libraries fetched from the server, a search box and a banner ad. onCreate reads the intent
 * extras before building anything, because setupContent and the image-picking paths depend on
 * isFromPosterActivity. It then shows shimmer placeholders while LibraryCallback loads the library
 * list, builds the tabs and pages, and loads the banner. Library taps and search results lead to
 * openFolder, which starts the folder chooser. A picked image is scaled into a shared cached
 * bitmap and handed to the crop screen, using the poster's aspect ratio when the screen was opened
 * from the poster editor.
 */
package app.poster.maker.postermaker.flyer.designer.store.activities.backgrounds;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.main.PMCropActivityTwo;
import app.poster.maker.postermaker.flyer.designer.main.PMPosterActivity;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;
import app.poster.maker.postermaker.flyer.designer.store.activities.SearchActivity;
import app.poster.maker.postermaker.flyer.designer.store.models.LibraryModel;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jaltanix.customadstimer.AppDataUtils;

import background.BackgroundFragment;
import background.BackgroundListFragment;
import background.BackgroundStoreFragment;
import background.GradientEditorFragment;

import adapter.ShimmerAdapter;
import adapters.LibraryAdapter;

import app.ui.binding.SearchPagerBinding;
import app.dalsavio.AdScreenNames;

import pager.BackgroundPagerAdapter;
import o5.AppUtils;
import listeners.BackgroundPassListener;
import listeners.LibraryListener;
import listeners.TabSwitchListener;
import storage.AppStorage;
import storage.BackgroundRepository;
import imaging.BitmapUtils;
import host.StoreHost;
import utils.AdHelper;
import utils.PrefsHelper;
import utils.ViewUtils;
import listeners.ItemsUpdateListener;
import logging.Logger;
import app.network.ApiClient;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class BackgroundCollectionActivity extends BaseActivity implements
        BackgroundPassListener, LibraryListener,
        ItemsUpdateListener, LibraryAdapter.LibraryListener,
        StoreHost {

    /**
     * Weak so the static accessor never keeps a destroyed activity in memory; set in onCreate.
     */
    private static WeakReference<BackgroundCollectionActivity> instance;
    SearchPagerBinding binding;
    Activity activity;
    /**
     * Read from the CHOOSE_TYPE extra; stays null when the activity starts without extras.
     */
    String chooseType;
    /**
     * True when opened from the poster editor; picked images are then cropped to the poster's
     * aspect ratio, and the flag is forwarded to the search and folder screens.
     */
    boolean isFromPosterActivity;
    /**
     * Display size in pixels, filled at the end of onCreate and used as the target size when
     * scaling a picked image outside the poster flow.
     */
    float screenWidth;
    float screenHeight;
    /**
     * Five dummy entries, one per shimmer cell, so the five-column grid shows a single row of
     * placeholders.
     */
    List placeholders = new ArrayList<>();
    /**
     * Server libraries sorted by name, with the "all backgrounds" entry at index 0; null until the
     * first successful response.
     */
    List libraryModels;
    LibraryAdapter libraryAdapter;
    /**
     * Passed to the "all backgrounds" entry; true only if the store page is showing when the
     * response arrives.
     */
    boolean showPro = false;
    BackgroundStoreFragment premiumFragment;
    BackgroundPagerAdapter pagerAdapter;
    BackgroundFragment galleryFragment;
    GradientEditorFragment ratioFragment;
    BackgroundListFragment recentFragment;
    /**
     * Public hook that switches the pager to the store page, which is index 1.
     */
    public TabSwitchListener tabSwitchListener = new TabSwitchListener() {
        @Override
        public void switchToStore() {
            binding.viewPager.setCurrentItem(1);
        }
    };
    /**
     * Registered as a field because result launchers must be registered before the activity
     * starts; it receives the folder chosen in SearchActivity.
     */
    private final ActivityResultLauncher<Intent> folderPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onFolderResult);

    /**
     * The method loads library list from server.
     */
    private void loadLibraries() {
        // When offline, both lists are hidden and no request is sent; onRetry can call this again
        // later.
        if (!ConnectivityReceiver.isConnected(activity)) {
            binding.secondList.setVisibility(View.GONE);
            binding.firstList.setVisibility(View.GONE);
        } else {
            // The shimmer list stays visible until LibraryCallback swaps it for the real list.
            ViewUtils.show(binding.secondList);
            binding.firstList.setVisibility(View.GONE);

            // The headers ask for cached responses and send the saved language number, falling
            // back to the default when none is stored.
            HashMap headers = new HashMap<>();
            headers.put(AppUtils.CACHE_ENABLE_KEY, AppUtils.DEFAULT_ONE);
            headers.put(AppUtils.LANGUAGE_ID_KEY, PrefsHelper.getString(AppUtils.LANGUAGE_NUMBER_KEY, AppUtils.DEFAULT_ONE_ALT));
            // The base URL comes from the stored domain preference; when nothing is stored it is
            // an empty string.
            ApiClient.getInstance().sendRequest(
                    activity,
                    1,
                    PrefsHelper.getString("domain", ""),
                    "api/background_store",
                    headers,
                    new LibraryCallback()

            );
        }
    }

    /**
     * Shows the loading placeholders and starts loading the libraries.
     */
    private void showPlaceholders() {
        binding.progressLayout.leftImage.setImageResource(R.drawable.ic_back);

        placeholders.add(1);
        placeholders.add(1);
        placeholders.add(1);
        placeholders.add(1);
        placeholders.add(1);
        ShimmerAdapter shimmerAdapter = new ShimmerAdapter(placeholders);

        // Five columns match the five placeholders added above.
        binding.secondList.setLayoutManager(new GridLayoutManager(activity, 5));
        binding.secondList.setAdapter(shimmerAdapter);
        // Runs after the shimmer adapter is set, so the placeholders show while the request is in
        // flight.
        loadLibraries();
    }

    /**
     * Reads the Intent extras passed to the activity.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // Without extras, chooseType stays null and isFromPosterActivity stays false.
        if (extras != null) {
            chooseType = extras.getString("CHOOSE_TYPE");
            isFromPosterActivity = extras.getBoolean("IsFromPosterActivity");

        }
    }

    public static BackgroundCollectionActivity getInstance() {
        return instance != null ? instance.get() : null;
    }

    /**
     * Sets up the header, the tabs, the pages and the search input.
     */
    private void setupContent() {
        ViewUtils.show(binding.rightLayout);
        binding.progressLayout.captionText.setText(getString(R.string.title_backgrounds));
        binding.progressLayout.rightImage.setVisibility(View.INVISIBLE);
        // Routes the header back icon through the dispatcher so it follows the same logic as the
        // system back key.
        binding.progressLayout.leftImage.setOnClickListener(this::onBackClicked);

        recentFragment = new BackgroundListFragment();
        premiumFragment = new BackgroundStoreFragment();
        // The gradient fragment receives the header's right icon, which onPageSelected shows only
        // on the gradient page.
        ratioFragment = new GradientEditorFragment(binding.progressLayout.rightImage);
        galleryFragment = new BackgroundFragment();

        Bundle arguments = new Bundle();
        // From the poster editor, the gradient page gets the poster's reduced aspect ratio; if
        // there is no preview image, the bundle stays empty.
        if (isFromPosterActivity) {
            if (PMPosterActivity.previewImage != null) {

                int actualWidth = BitmapUtils.normalizeSize(this, PMPosterActivity.previewImage.getWidth());
                int actualHeight = BitmapUtils.normalizeSize(this, PMPosterActivity.previewImage.getHeight());
                // Dividing both sides by their greatest common divisor reduces the ratio. For
                // example, 1080 by 1920 has a divisor of 120 and gives "9:16".
                int divisor = BigInteger.valueOf(actualWidth).
                        gcd(BigInteger.valueOf(actualHeight)).intValue();
                int widthRatio = actualWidth / divisor;
                int heightRatio = actualHeight / divisor;
                String ratio = widthRatio + ":" + heightRatio;

                arguments.putString("RATIO", ratio);
                arguments.putString("From", "POSTERACTIVITY");
            }

        } else {
            arguments.putString("RATIO", AppUtils.EMPTY_STRING_VALUE);
            arguments.putString("From", "bg");
        }
        ratioFragment.setArguments(arguments);

        Bundle argumentsGallery = new Bundle();
        argumentsGallery.putBoolean("IsFromPosterActivity", isFromPosterActivity);
        galleryFragment.setArguments(argumentsGallery);
        // Tab order must match the order in which fragments are added to the pager below, because
        // tab positions and page indices are used interchangeably.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.tab_recent)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.tab_store)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.tab_gradient)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.tab_gallery)));
        binding.tabLayout.setTabTextColors(getResources().getColor(R.color.tab_text_normal), getResources().getColor(R.color.tab_text_selected));
        binding.tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.tab_text_selected));
        pagerAdapter = new BackgroundPagerAdapter(getSupportFragmentManager(), -1);
        pagerAdapter.addFragment(recentFragment);
        pagerAdapter.addFragment(premiumFragment);
        pagerAdapter.addFragment(ratioFragment);
        pagerAdapter.addFragment(galleryFragment);
        binding.viewPager.setAdapter(pagerAdapter);

        // Keeps the tab indicator in step when the user swipes between pages.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        // Keeps all four pages alive so that switching tabs does not recreate fragments.
        binding.viewPager.setOffscreenPageLimit(binding.tabLayout.getTabCount());

        List recentImagesList = BackgroundRepository.loadList(AppStorage.RECENT_KEY);
        List storeImageList = BackgroundRepository.loadList(AppStorage.DOWNLOADED_KEY);

        // Opens on the recent page when there are recent or downloaded backgrounds, otherwise on
        // the store page.
        if (recentImagesList != null && recentImagesList.size() > 0) {
            binding.viewPager.setCurrentItem(0);
        } else if(storeImageList != null && storeImageList.size() > 0){
            binding.viewPager.setCurrentItem(0);
        }
        else{
            binding.viewPager.setCurrentItem(1);
        }


        // This sets ViewPager's single legacy listener; it runs alongside the TabLayout listener
        // added above rather than replacing it.
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                if (libraryModels != null && libraryModels.size() > 0) {
                    for (int index = 0; index < libraryModels.size(); index++) {
                        LibraryModel libraryModel = (LibraryModel) libraryModels.get(index);
                        // On the store page only the "all backgrounds" entry is highlighted; on
                        // any other page no library is highlighted.
                        if (i == 1) {
                            libraryModel.setSelected(((LibraryModel) libraryModels.get(index)).getName().equals(getString(R.string.all_backgrounds)));
                        } else {
                            libraryModel.setSelected(false);
                        }
                    }

                    if (libraryAdapter != null) {
                        libraryAdapter.notifyDataSetChanged();
                    }
                }
                if (binding.progressLayout.rightImage != null) {
                    // On the gradient page the header's right icon fades in and becomes visible
                    // after 400 ms; leaving that page hides it again at once.
                    if (i == 2) {
                        binding.progressLayout.rightImage.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
                        new Handler().postDelayed(this::showActionView, 400);
                    } else {
                        binding.progressLayout.rightImage.clearAnimation();
                        binding.progressLayout.rightImage.setVisibility(View.INVISIBLE);
                    }
                }
            }

            private void showActionView() {
                ViewUtils.show(binding.progressLayout.rightImage);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Logger.log("--->", "on Tab Selected");
                // Tabs and pages share indices, so the tab position selects the page directly.
                binding.viewPager.setCurrentItem(tab.getPosition());
                // Resets the stored background position whenever a tab is chosen.
                PrefsHelper.putInt("background_position", 0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.searchInput.setOnEditorActionListener((tv, actionId, event) -> onSearchAction(tv, actionId, event));
    }

    private void onBackClicked(View view) {
        this.getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * The method handles the search action when user
     * presses the search or done button on keyboard.
     *
     * @param v        TextView is the search edit-text
     * @param actionId int is the action
     * @param event    KeyEvent is the current event
     * @return true if the action is a search or done action, otherwise false
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {

        // Only the search and done keys are consumed; other editor actions return false so the
        // system handles them.
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_DONE) {
            // Empty input only shows a toast but still consumes the action.
            if (binding.searchInput.getText().toString().isEmpty() || binding.searchInput.getText().length() == 0) {
                Toast.makeText(activity, getString(R.string.enter_search_text), Toast.LENGTH_SHORT).show();
            } else {
                BackgroundRepository.hideKeyboard(this, binding.searchInput);
                Intent intent = new Intent(activity, SearchActivity.class);
                intent.putExtra("type", "Background");
                intent.putExtra("SEARCH_WORD", binding.searchInput.getText().toString());
                intent.putExtra("IsFromPosterActivity", isFromPosterActivity);
                // Launched for a result so that a folder chosen on the search screen comes back
                // through onFolderResult; the box is cleared after launch.
                folderPickerLauncher.launch(intent);
                binding.searchInput.getText().clear();
            }


            return true;
        }
        return false;
    }

    /**
     * Canceled results and results without data are ignored; a missing count defaults to 0.
     */
    private void onFolderResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                String trendingName = data.getStringExtra("FOLDER_NAME");
                String folderPath = data.getStringExtra("FOLDER_PATH");
                int folderTotalCount = data.getIntExtra("TOTAL_COUNT", 0);
                String isFolderPro = data.getStringExtra("IS_PRO");
                openFolder(folderPath, trendingName, folderTotalCount, isFolderPro);
            }
        }
    }

    private void loadBanner() {
        String placementName = AdScreenNames.bannerBackgroundActivity;
        // The banner loads into the left layout, with the toolbar shimmer as its loading
        // placeholder.
        AdHelper.loadBannerAd(
                BackgroundCollectionActivity.this,
                placementName,
                binding.leftLayout,
                binding.toolbar.shimmer,
                AppDataUtils.BannerSize.COLLAPSIBLE
        );
    }

    @Override
    public void onImagePicked(String imagePath) {
        // In the poster flow the image is scaled to the poster preview size and cropped at the
        // poster's reduced ratio. Nothing happens when there is no preview or a side normalizes to
        // 0, which also keeps the divisor from being 0.
        if (this.isFromPosterActivity) {
            int actualWidth = 0;
            int actualHeight = 0;
            if (PMPosterActivity.previewImage != null) {
                actualWidth = BitmapUtils.normalizeSize(this, PMPosterActivity.previewImage.getWidth());
                actualHeight = BitmapUtils.normalizeSize(this, PMPosterActivity.previewImage.getHeight());
            }
            if (actualWidth > 0 && actualHeight > 0) {
                int divisor = BigInteger.valueOf(actualWidth).
                        gcd(BigInteger.valueOf(actualHeight)).intValue();
                int widthRatio = actualWidth / divisor;
                int heightRatio = actualHeight / divisor;
                String ratio = widthRatio + ":" + heightRatio;
                Uri fileUri = Uri.fromFile(new File(imagePath));
                try {
                    // The scaled bitmap reaches the crop screen through this shared static field,
                    // not through the intent.
                    AppUtils.CACHED_BITMAP_1 = AppUtils.loadScaledBitmap(BackgroundCollectionActivity.this, fileUri,
                            PMPosterActivity.previewImage.getWidth(), PMPosterActivity.previewImage.getHeight());
                    Intent cropIntent = new Intent(BackgroundCollectionActivity.this, PMCropActivityTwo.class);
                    cropIntent.putExtra("value", "image");
                    cropIntent.putExtra("ratio", ratio);
                    startActivity(cropIntent);
                } catch (IOException e) {
                    // If loading fails, the crop screen is not opened.
                    e.printStackTrace();
                }
            }
        } else if (imagePath != null && !imagePath.equals("")) {
            Uri fileUri = Uri.fromFile(new File(imagePath));
            if (fileUri != null) {
                try {
                    AppUtils.CACHED_BITMAP_1 = AppUtils.loadScaledBitmap(BackgroundCollectionActivity.this, fileUri, screenWidth, screenHeight);
                    Intent cropIntent = new Intent(BackgroundCollectionActivity.this, PMCropActivityTwo.class);
                    cropIntent.putExtra("value", "image");
                    cropIntent.putExtra("fromStoreBG", true);
                    startActivity(cropIntent);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onLibrarySelected(int libraryId, String libraryName, String isLibraryPro, String folderPath, int photosCount, int position) {
        // Highlights only the tapped row; the position counts the "all backgrounds" entry at index
        // 0.
        for (int index = 0; index < libraryModels.size(); index++) {
            ((LibraryModel) libraryModels.get(index)).setSelected(index == position);
        }
        libraryAdapter.notifyDataSetChanged();
        // The "all backgrounds" entry has no folder and only switches to the store page; any other
        // library opens its folder.
        if (libraryName.equals(getString(R.string.all_backgrounds))) {
            binding.viewPager.setCurrentItem(1);
        } else {
            openFolder(folderPath, libraryName, photosCount, isLibraryPro);
        }
    }

    @Override
    public void onRetry() {
        // Shows the shimmer list again before sending a new request.
        ViewUtils.show(binding.secondList);
        loadLibraries();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 21 carries a final background path, which is returned to the caller under
        // finalBackgroundPath before this screen closes. Other codes, canceled results and results
        // without data go only to the superclass.
        if (requestCode == 21) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String filePath = data.getStringExtra("finalPath");
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("finalBackgroundPath", filePath);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the keyboard hidden on entry even though the layout has a search field.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding = SearchPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        instance = new WeakReference<>(this);

        ViewUtils.registerListener(this, this);
        // Order matters: the binding must exist before these steps touch views, and extras must be
        // read before setupContent uses isFromPosterActivity.
        readIntentExtras();
        showPlaceholders();
        setupContent();
        loadBanner();
        this.getOnBackPressedDispatcher().addCallback(this,new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // When fragments are on the back stack, back pops one; only at the root does it
                // show an interstitial and finish once that completes.
                int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
                if (backStackEntryCount == 0) {
                    AdHelper.loadInterstitialAd(BackgroundCollectionActivity.this,
                            AdScreenNames.interstitialBackOfBackgroundCollection,
                            () -> BackgroundCollectionActivity.this.finish());
                } else {
                    getSupportFragmentManager()
                            .popBackStack();
                }
            }
        } );

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Stored as floats for the scaling call in onImagePicked, which runs only after onCreate
        // completes.
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerListener call in onCreate.
        ViewUtils.unregisterListener(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ad-free users never see the banner area or its shimmer; this is checked again on every
        // resume, so a change in ad-free status takes effect on return.
        if (AdHelper.isAdFree()) {
            binding.leftLayout.setVisibility(View.GONE);
            binding.toolbar.shimmer.setVisibility(View.GONE);
        } else {
            ViewUtils.show(binding.leftLayout);
        }
    }

    @Override
    public void openFolder(String folderPath, String folderName, int photosCount, String isFolderPro) {
        // Shared by library taps and search results, which all open the folder chooser with the
        // same extras.
        Intent intent = new Intent(activity, BackgroundChooserActivity.class);
        intent.putExtra("FOLDER_PATH", folderPath);
        intent.putExtra("FOLDER_NAME", folderName);
        intent.putExtra("TOTAL_COUNT", photosCount);
        intent.putExtra("IS_PRO", isFolderPro);
        intent.putExtra("IsFromPosterActivity", isFromPosterActivity);
        startActivity(intent);
    }

    @Override
    public void updatePremium() {
        // Hides the banner as soon as premium is granted and refreshes the store page so its items
        // reflect the new status.
        binding.leftLayout.setVisibility(View.GONE);
        Logger.log("--->", "updatePremium background");
        if (premiumFragment != null) {
            premiumFragment.refreshAdapter();
        }
    }

    /**
     * Handles the library list response; both outcomes remove the shimmer list, and an error
     * leaves both lists hidden.
     */
    class LibraryCallback extends ApiClient.ResponseCallback {

        @Override
        public void onError(String response, String message) {
            binding.secondList.setVisibility(View.GONE);
            binding.firstList.setVisibility(View.GONE);
        }

        @Override
        public void onSuccess(String response, String message) {
            binding.secondList.setVisibility(View.GONE);
            ViewUtils.show(binding.firstList);

            // Stops before parsing if no activity reference is held; the lists have already been
            // toggled above.
            if (activity == null) {
                return;
            }

            // Parses the response as a JSON array of library models.
            LibraryModel[] models = (new Gson()).fromJson(response, LibraryModel[].class);

            // Clears the previous list before replacing it, so a retry never stacks entries.
            if (libraryModels != null) {
                libraryModels.clear();
            }
            libraryModels = new ArrayList<>(Arrays.asList(models));

            // Case-insensitive name sort, done before the "all backgrounds" entry is prepended, so
            // that entry always stays first.
            Collections.sort(libraryModels, (model1, model2) ->
                    ((LibraryModel) model1).getName().compareToIgnoreCase(((LibraryModel) model2).getName()));

            // Read at response time, so the highlight state follows whichever page is showing when
            // the list arrives.
            showPro = binding.viewPager.getCurrentItem() == 1;

            // First entry of the list; selecting it switches to the store tab
            LibraryModel recentModel = new LibraryModel(34242343, getString(R.string.all_backgrounds), "", "", "0", "1", showPro);
            libraryModels.add(0, recentModel);
            libraryAdapter = new LibraryAdapter(activity, libraryModels,
                    BackgroundCollectionActivity.this, binding.firstList);
            // Caches up to 20 row views.
            binding.firstList.setItemViewCacheSize(20);
            binding.firstList.setAdapter(libraryAdapter);

        }
    }

}
