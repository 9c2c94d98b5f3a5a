/*
 * Shows a two-column grid of one of several content sets, chosen in onCreate from intent extras.
 * The sets are a poster list passed as JSON, user or logo templates from the local template
 * database, or saved poster or logo images from the output folder. Database reads, folder scans
 * and image-size probes run on one lazily created background thread and pass their results to the
 * UI thread, where the matching adapter is built. Taps are debounced or routed through an
 * interstitial ad before the poster editor or the detail viewer opens. onResume reads and resets
 * two preference flags and reloads saved files or drafts when either is set.
 */
package app.poster.maker.postermaker.flyer.designer.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.model.PMPosterModel;
import app.poster.maker.postermaker.flyer.designer.model.PMTemplateModel;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;

import com.google.gson.Gson;
import com.jaltanix.customadstimer.AppDataUtils;

import androidx.core.view.ViewCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import adapter.MediaAdapter;
import adapter.PosterAdapter;
import adapter.TemplateListAdapter;

import app.dalsavio.AdScreenNames;

import o5.AppUtils;
import o5.GalleryPicker;

import app.ui.binding.MainListBinding;

import listeners.ImageSelectListener;
import listeners.OnTemplateClickListener;

import utils.AdHelper;
import utils.PrefsHelper;
import utils.StoragePaths;
import utils.ViewUtils;

import s5.AspectRatioCollector;

import listeners.ItemsUpdateListener;

import logging.Logger;

public class SeeAllActivity extends BaseActivity implements ItemsUpdateListener {
    /**
     * Picks the content set in onCreate and onResume. 'PMCateNameAdapter' means the JSON poster
     * list, 'PMSearchActivity' means user templates, and any other value defers to the 'IS_FROM'
     * extra.
     */
    public String sourceActivity;
    TemplateListAdapter myTemplateAdapter;
    Activity hostActivity;
    ArrayList templateList;
    /**
     * fileList and posterFiles get the same filtered files. fileList backs the grid and the
     * position lookups on tap, and posterFiles is passed to GalleryPicker for the detail screen.
     */
    ArrayList fileList;
    PosterAdapter posterAdapter;
    int pendingAction;
    String postersJson;
    MediaAdapter fileAdapter;
    MainListBinding binding;
    int fileCount;
    /**
     * Folder listing sorted newest first; it is written on the executor thread and read later on
     * the UI thread.
     */
    File[] files;
    String categoryName = "";
    public int selectedIndex;
    int typeId;
    PMTemplateModel selectedTemplate;
    private ExecutorService executor;
    private List posterFiles;

    private long lastClickTime = 0;

    public interface AspectRatioCallback {
        void onAspectRatio(double aspectRatio);
    }


    /**
     * Reads only the image header (inJustDecodeBounds), so no pixels are allocated; a 1080x1920
     * file gives 1080/1920 = 0.5625.
     */
    private double getAspectRatio(String uriString) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uriString, options);

        return (double) (float) options.outWidth / (float) options.outHeight;
    }

    /**
     * The probe runs on the shared executor, and its callback is posted back to the UI thread.
     */
    public void getAspectRatioAsync(String uriString, AspectRatioCallback callback) {
        getExecutor().execute(() -> computeAspectRatio(uriString, callback));

    }

    private void computeAspectRatio(String imagePath, AspectRatioCallback callback) {

        double aspectRatio = getAspectRatio(imagePath);

        runOnUiThread(() -> callback.onAspectRatio(aspectRatio));

    }

    /**
     * One thread serves database reads, folder scans and size probes, so they run in the order
     * submitted. onDestroy shuts it down, and a later call here would create a new one.
     */
    private ExecutorService getExecutor() {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }


    /**
     * Poster list with a plain Object placed at each native-ad slot, filled by loadPosterList.
     */
    ArrayList displayItems = new ArrayList();

    OnTemplateClickListener templateClickListener = new OnTemplateClickListener() {
        @Override
        public void onTemplateClick(int position, PMTemplateModel templateModel) {
            // A tap within 2000 ms of the last accepted tap is ignored. The time comes from the
            // clock counted since boot, so changing the wall clock has no effect.
            if ((SystemClock.elapsedRealtime() - lastClickTime < 2000)) return;
            lastClickTime = SystemClock.elapsedRealtime();

            selectedIndex = position;
            selectedTemplate = templateModel;
            // An offline tap stops here, but selectedIndex and selectedTemplate have already been
            // updated.
            if (ConnectivityReceiver.isConnected(hostActivity)) {
                onTemplateSelected(selectedIndex, templateModel);

            }


        }
    };

    private void setupTemplateGrid() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);


        myTemplateAdapter = new TemplateListAdapter(this, templateList, "MY_TEMP", templateClickListener, false, false, false, null, null);

        binding.recyclerView.setAdapter(myTemplateAdapter);
    }

    /**
     * Runs on the executor. Position 0 reads 'USER' templates and any other position reads 'LOGO'
     * ones, then the grid is built on the UI thread.
     */
    private void loadTemplatesFromDb(int position) {

        TemplateDatabase templateDatabase = TemplateDatabase.getInstance(this);

        if (position == 0) templateList = templateDatabase.loadTemplates("USER");
        else templateList = templateDatabase.loadTemplates("LOGO");

        runOnUiThread(this::setupTemplateGrid);
    }

    /**
     * Runs on the UI thread after scanFolder and does nothing while files is null. Position 0
     * keeps names starting with 'Photo_' and any other position keeps 'Logo_', in newest-first
     * order.
     */
    private void populateFileList(int position) {
        if (files != null) {
            posterFiles = new ArrayList<>();
            fileList = new ArrayList<>();
            for (File file : files) {

                String fileName = file.getName();
                if (position == 0) {
                    if (fileName.startsWith("Photo_")) {
                        fileList.add(file);
                        posterFiles.add(file);
                    }
                } else {
                    if (fileName.startsWith("Logo_")) {
                        fileList.add(file);
                        posterFiles.add(file);
                    }
                }
            }

            fileCount = fileList.size();

            // The size probes are queued now and finish later, so this list may still be empty
            // when MediaAdapter receives it.
            ArrayList<Double> aspectRatios = new ArrayList<>();

            for (int i = 0; i < fileList.size(); i++) {
                getAspectRatioAsync(fileList.get(i).toString(), new AspectRatioCollector(aspectRatios));
            }

            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            binding.recyclerView.setLayoutManager(layoutManager);
            fileAdapter = new MediaAdapter(this, fileList, aspectRatios, fileClickListener, false);
            binding.recyclerView.setAdapter(fileAdapter);
        }
    }

    /**
     * Sorts newest first by last-modified time (f2 compared before f1). If the path is not a
     * directory, files keeps its previous value; if the listing fails, files becomes null.
     */
    private void scanFolder(File folder, int position) {
        if (folder.isDirectory()) {
            files = folder.listFiles();
            if (files != null) {
                Arrays.sort(files, (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));
            }
        }
        runOnUiThread(() -> populateFileList(position));
    }

    /**
     * Creates the output folder when it is missing, then scans it off the UI thread.
     */
    private void loadFromFolder(int position) {
        File folder = new File(StoragePaths.outputDir);
        if (!folder.exists()) {
            boolean IsFolderCreated = folder.mkdir();
            if (IsFolderCreated) {
                Logger.logError("", "");
            }
        }
        getExecutor().execute(() -> scanFolder(folder, position));


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        hostActivity = this;
        setupToolbar();

        // 'Activity' selects the source, 'CAT_NAME' becomes the title text, and 'POSTERS_DATA'
        // holds the JSON that loadPosterList parses.
        if (getIntent().getExtras() != null) {
            sourceActivity = getIntent().getExtras().getString("Activity");
            categoryName = getIntent().getExtras().getString("CAT_NAME");
            postersJson = getIntent().getExtras().getString("POSTERS_DATA");

            binding.footerInclude.captionText.setText(categoryName);

        }
        ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false);
        ViewUtils.registerListener(this, this);
        if (sourceActivity.equals("PMCateNameAdapter")) loadPosterList();
        else if (sourceActivity.equals("PMSearchActivity")) {
            // LOGO_TYPE_NAME is written before each draft load: false for poster drafts (position
            // 0) and true for logo drafts (position 1).
            PrefsHelper.putBoolean2(AppUtils.LOGO_TYPE_NAME, false);
            loadCategoryPosters(0);
        } else {
            if (getIntent().getExtras() != null) {
                // 'PosterSaved' and 'LogoSaved' read image files instead of the database; a
                // missing or unknown value loads nothing.
                String File_From = getIntent().getExtras().getString("IS_FROM");
                if ("PosterDraft".equals(File_From)) {

                    PrefsHelper.putBoolean2(AppUtils.LOGO_TYPE_NAME, false);
                    loadCategoryPosters(0);
                } else if ("PosterSaved".equals(File_From))
                    loadFromFolder(0);
                else if ("LogoDraft".equals(File_From)) {
                    PrefsHelper.putBoolean2(AppUtils.LOGO_TYPE_NAME, true);
                    loadCategoryPosters(1);
                } else if ("LogoSaved".equals(File_From))
                    loadFromFolder(1);
            }
        }


        // System back and the toolbar arrow both go through this callback, so the interstitial
        // helper runs before finish.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AdHelper.loadInterstitialAd(SeeAllActivity.this, AdScreenNames.interstitialBackOfSeeAll, SeeAllActivity.this::finish);
            }
        });

    }

    private void loadCategoryPosters(int position) {
        getExecutor().execute(() -> loadTemplatesFromDb(position));
    }

    private void setupToolbar() {
        binding.footerInclude.captionText.setText(getString(R.string.see_all));
        binding.footerInclude.leftImage.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View v) {
        this.getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * When online, the interstitial runs before the editor opens; otherwise a no-internet dialog
     * is shown.
     */
    private void onTemplateSelected(int position, PMTemplateModel templateModel) {
        if (ConnectivityReceiver.isConnected(hostActivity)) {
            AdHelper.loadInterstitialAd(this, AdScreenNames.interstitialDraftAndPosterFragment, () -> openTemplate(position, templateModel));
        } else {
            ViewUtils.showNoInternetDialog(this);
        }

    }

    /**
     * The detail screen gets the tapped path in the 'SELECTED_POSTER' extra. It gets the whole
     * filtered list through the GalleryPicker singleton, which is set here just before the
     * activity starts.
     */
    private void openPosterDetail(String imagePath) {
        Bundle bundle = new Bundle();
        bundle.putString("SELECTED_POSTER", imagePath);
        GalleryPicker.getInstance().setFiles(posterFiles);
        Intent intent = new Intent(SeeAllActivity.this, PMDetailViewPoster.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    ImageSelectListener fileClickListener = new ImageSelectListener() {
        @Override
        public void onImageSelected(final int position) {

            pendingAction = 2;
            // The file is looked up by position only when the ad callback runs, so fileList has to
            // still match what the grid showed at the tap.
            AdHelper.loadInterstitialAd(SeeAllActivity.this, AdScreenNames.interstitialDraftAndPosterFragment, () -> openSelectedFile(position));
        }
    };

    private void openSelectedFile(int position) {

        openPosterDetail(((File) fileList.get(position)).getAbsolutePath());
    }

    /**
     * Opens the editor on a local template with fixed ids of 0, loadUserFrame false and the
     * 'MY_TEMP' type, the same tag the template adapter is built with.
     */
    private void launchPosterEditor(int position, PMTemplateModel templateModel) {
        Intent intent = new Intent(SeeAllActivity.this, PMPosterActivity.class);

        intent.putExtra("position", position);
        intent.putExtra("loadUserFrame", false);
        intent.putExtra("Temp_Type", "MY_TEMP");
        intent.putExtra("poster_id", 0);
        intent.putExtra("type_id", 0);
        intent.putExtra("POSTER_DATA_MODEL", templateModel);
        startActivity(intent);
    }


    private void openTemplate(int position, PMTemplateModel templateModel) {
        launchPosterEditor(position, templateModel);
    }

    /**
     * Builds the poster grid over displayItems in a two-column staggered layout; typeId and
     * categoryName are passed on to the adapter.
     */
    private void setupTemplateListForCategory() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        posterAdapter = new PosterAdapter(this, displayItems, Boolean.TRUE, typeId, categoryName);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = posterAdapter.getItemViewType(position);
                if (viewType == 1 || viewType == 2) {
                    return 2;
                } else {
                    return 1;
                }

            }
        });


        binding.recyclerView.setAdapter(posterAdapter);
    }

    private void loadPosterList() {
        if (getIntent().getExtras() != null) {
            // TYPE_ID reads as 0 when the extra is absent.
            typeId = getIntent().getExtras().getInt("TYPE_ID");
        }
        if (postersJson != null && !postersJson.isEmpty()) {
            binding.titleText.setVisibility(View.GONE);
            ViewUtils.showView(binding.recyclerView);
            PMPosterModel[] posters = new Gson().fromJson(postersJson, PMPosterModel[].class);
            List<PMPosterModel> postersList = new ArrayList<>(Arrays.asList(posters));
            int i = 0;
            // Ad slots go before the poster at index 8 and then every 20 posters (28, 48, ...),
            // each only when the placement is enabled. For example, 30 posters become 32 items.
            if (!AdHelper.isAdFree()) {
                int ad = 8;
                while (i < postersList.size()) {
                    if (i == ad) {

                        if (AppDataUtils.isAdPlacementShown(
                                AdScreenNames.nativeSeeAllScreen)) {
                            displayItems.add(new Object());
                        }

                        ad = ad + 20;
                    }
                    displayItems.add(postersList.get(i));
                    i++;
                }
            } else {
                displayItems.addAll(postersList);
            }
            // An empty JSON array ends here and shows the empty text instead of the grid.
            if (displayItems.isEmpty()) {
                ViewUtils.showView(binding.titleText);
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                binding.titleText.setVisibility(View.GONE);
                ViewUtils.showView(binding.recyclerView);
                setupTemplateListForCategory();
            }
        } else {
            ViewUtils.showView(binding.titleText);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Called from onStart, so the collapsible banner is requested each time the screen becomes
     * visible.
     */
    void loadBannerAd() {
        AdHelper.loadBannerAdAtPosition(
                this, AdScreenNames.bannerSeeAllScreenBottom,
                binding.contentLayout, binding.headerInclude.shimmer,
                30,
                AppDataUtils.BannerSize.COLLAPSIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }
        ViewUtils.unregisterListener(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();


        // In ad-free mode both side panels are hidden; otherwise only the right one is shown.
        if (AdHelper.isAdFree()) {
            binding.leftPanel.setVisibility(View.GONE);
            binding.rightPanel.setVisibility(View.GONE);

        } else {
            ViewUtils.showView(binding.rightPanel);
        }

        // The flag is reset before anything else, so each setting causes a single reload. Only
        // saved-file views reload; the JSON list and the search templates do not.
        if (PrefsHelper.getBoolean(AppUtils.DELETED_SEE_ALL_KEY, false)) {
            PrefsHelper.putBoolean2(AppUtils.DELETED_SEE_ALL_KEY, false);
            if (getIntent().getExtras() != null) {
                if (!sourceActivity.equals("PMCateNameAdapter") && !sourceActivity.equals("PMSearchActivity")) {
                    String File_From = getIntent().getExtras().getString("IS_FROM");
                    if (File_From != null) {
                        if ("PosterSaved".equals(File_From))
                            loadFromFolder(0);
                        else if ("LogoSaved".equals(File_From))
                            loadFromFolder(1);
                    }

                }
            }
        }

        // Drafts follow the same one-time pattern: poster or logo templates are read again from
        // the database when 'IS_FROM' names a draft list.
        if (PrefsHelper.getBoolean(AppUtils.SAVE_SEE_ALL_KEY, false)) {
            PrefsHelper.putBoolean2(AppUtils.SAVE_SEE_ALL_KEY, false);
            if (getIntent().getExtras() != null) {
                String File_From = getIntent().getExtras().getString("IS_FROM");
                if (File_From != null) {
                    if (File_From.equals("PosterDraft")) {
                        PrefsHelper.putBoolean2(AppUtils.LOGO_TYPE_NAME, false);
                        loadCategoryPosters(0);

                    } else if (File_From.equals("LogoDraft")) {
                        PrefsHelper.putBoolean2(AppUtils.LOGO_TYPE_NAME, true);
                        loadCategoryPosters(1);
                    }
                }
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        loadBannerAd();
    }

    @Override
    public void updatePremium() {
        // Hides the right panel and, when the poster grid exists, asks its adapter to rebind every
        // item.
        binding.rightPanel.setVisibility(View.GONE);
        if (posterAdapter != null) {
            posterAdapter.notifyDataSetChanged();
        }
    }


}
