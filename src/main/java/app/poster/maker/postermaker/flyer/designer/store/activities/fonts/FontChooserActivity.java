/*
 * Shows a three-column grid of the fonts in one server folder and downloads the font the user
 * picks. onCreate reads the folder id, name and pro status from the intent, then setupViews calls
 * loadFonts, which posts an "api/fontfile" request. FontListCallback parses the JSON reply into a
 * new FontAllItemAdapter. A tap arrives in onFontAction, which queues prepareFontFile on a
 * single-thread executor to create the folder. Control then returns to the UI thread in
 * checkAndDownloadFile, which either uses the file already on disk or enqueues a download handled
 * by DownloadCallback. That callback reads the context field and calls addFontToDatabase.
 */
package app.poster.maker.postermaker.flyer.designer.store.activities.fonts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import app.dalsavio.AdScreenNames;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.model.FontModel;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;
import app.poster.maker.postermaker.flyer.designer.store.models.FontFileModel;
import app.ui.binding.RefreshableListBinding;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;

import font.adapter.FontAllItemAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import o5.AppUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import storage.AppStorage;

import utils.AdHelper;
import utils.PrefsHelper;
import utils.ViewUtils;

import listeners.ItemsUpdateListener;

import logging.Logger;

import app.network.ApiClient;

public class FontChooserActivity extends BaseActivity implements FontAllItemAdapter.OnFontActionListener, ItemsUpdateListener {
    /**
     * Set to this in onCreate; DownloadCallback reads it for its toasts.
     */
    Activity context;
    RefreshableListBinding binding;
    int folderId;
    String folderName;
    FontAllItemAdapter fontAdapter;
    String userStatus;
    /**
     * Created lazily by getExecutor and shut down in onDestroy.
     */
    private ExecutorService executor;

    // ── Internal helpers ──────────────────────────────────────────────────────

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // When there are no extras, folderId stays 0 and folderName and userStatus stay null.
            folderId = extras.getInt("FOLDER_ID");
            folderName = extras.getString("FOLDER_NAME");
            userStatus = extras.getString("IS_PRO");
        }
    }

    private ExecutorService getExecutor() {
        // A single thread runs queued folder preparations one at a time in submission order; a
        // fresh executor replaces one that has been shut down.
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    /**
     * Kicks off file preparation on a background thread so the UI thread is never blocked.
     * UI updates are posted back to the main thread from within {@link #prepareFontFile}.
     */
    private void downloadFont(String path, String fileName, String fileExtension,
                              String url, boolean enableToolBarReturn,
                              ProgressBar progressBar, TextView customProgressTextView) {
        getExecutor().execute(() ->
                prepareFontFile(path, fileName, fileExtension, progressBar,
                        customProgressTextView, url, enableToolBarReturn));
    }

    /**
     * Sends the font path back to the caller and closes this Activity,
     * or only shows a toast when no result is to be returned.
     * Must be called on the UI thread.
     */
    private void finishWithFontPath(boolean enableToolBarReturn, String path, String fileName, String fileExtension) {
        if (enableToolBarReturn) {
            Intent intent = new Intent();
            intent.putExtra("finalPath", path + "/" + fileName + "." + fileExtension);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Reached when the file already exists and no result is to be returned, so nothing is
            // downloaded or added to the database.
            Toast.makeText(context, getString(R.string.font_already_downloaded), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets up the static part of the UI: back button, title, retry listener, and pull-to-refresh.
     */
    private void setupViews() {
        binding.includedEmptyState.rightImage.setVisibility(View.INVISIBLE);
        binding.includedEmptyState.captionText.setText(folderName);
        binding.includedEmptyState.leftImage.setOnClickListener(this::onBackClicked);
        // The first load starts here, and pull-to-refresh reuses the same method.
        loadFonts();
        binding.refreshLayout.setOnRefreshListener(this::loadFonts);
        // The content layout doubles as the offline or error view, so tapping it retries the load.
        binding.contentLayout.setOnClickListener(this::onRetryClicked);
    }

    /**
     * Uses the font file if it is already on disk, otherwise downloads it.
     * Must be called on the UI thread.
     */
    private void checkAndDownloadFile(File file, ProgressBar progressBar, TextView customProgressTextView,
                                      String url, boolean enableToolBarReturn,
                                      String path, String fileName, String fileExtension) {
        if (!file.exists()) {
            if (ConnectivityReceiver.isConnected(context)) {
                ViewUtils.show(progressBar);
                ViewUtils.show(customProgressTextView);
                // The request URL is the stored "domain" preference with the relative url
                // appended; in onFontAction that url is the font name.
                FirebasePerfOkHttpClient.enqueue(new OkHttpClient()
                                .newCall(new Request.Builder().url(PrefsHelper.getString("domain", "") + url).build()),
                        new DownloadCallback(this, progressBar, customProgressTextView, file,
                                enableToolBarReturn, path, fileName, fileExtension));
            } else {
                ViewUtils.showNoInternet(this);
            }
        } else {
            finishWithFontPath(enableToolBarReturn, path, fileName, fileExtension);
        }
    }

    /**
     * Creates the target folder on the background thread, then continues on the UI thread.
     */
    private void prepareFontFile(String path, String fileName, String fileExtension,
                                 ProgressBar progressBar, TextView customProgressTextView,
                                 String url, boolean enableToolBarReturn) {
        File folder = new File(path);
        // mkdirs is only tried when the folder is missing, and its result only decides whether the
        // log call runs.
        if (!folder.exists() && folder.mkdirs()) {
            Logger.log("", "");
        }
        // Uses the same path + "/" + name + "." + extension form as the result intent, so the
        // exists check matches what is returned.
        File fontFile = new File(path + "/" + fileName + "." + fileExtension);
        runOnUiThread(() -> checkAndDownloadFile(fontFile, progressBar, customProgressTextView,
                url, enableToolBarReturn, path, fileName, fileExtension));
    }

    /** Back-button handler bound via method reference in {@link #setupViews()}. */
    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Hides the content error view and retries loading fonts.
     * Bound directly as the click handler for the content layout retry action.
     */
    private void onRetryClicked(View v) {
        // Hides the error view before retrying; loadFonts shows it again through
        // ViewUtils.showNoInternet only when still offline.
        binding.contentLayout.setVisibility(View.GONE);
        loadFonts();
    }

    /**
     * Runs on the UI thread from DownloadCallback. It puts the new font at order 0 and re-inserts
     * every existing font one place lower; for example, existing [A, B] become A at order 1 and B
     * at order 2.
     */
    void addFontToDatabase(String path, String fileName, String fileExtension) {
        // Insert the new font first and shift the existing fonts down by one
        TemplateDatabase db = new TemplateDatabase(getApplicationContext());
        ArrayList<FontModel> fontFolders = db.getAllFonts();
        db.close();

        FontModel fontModel = new FontModel();
        fontModel.setFontPath(path + fileName + "." + fileExtension);
        fontModel.setOrder(0);
        db.insertFont(fontModel);

        int i;
        for (i = 0; i < fontFolders.size(); i++) {
            fontFolders.get(i).setOrder(i + 1);
            db.insertFont(fontFolders.get(i));
        }

        // Update the adapter after all database operations are complete
        fontAdapter.notifyDataSetChanged();
    }

    private void loadNativeAd() {
        AdHelper.loadNativeAdWithoutListener(
                this,
                AdScreenNames.nativeFontChooseCategoryBottom,
                R.layout.native_ad_layout,
                binding.emptyLayout,
                binding.includedToolbar.shimmerLayout
        );
    }

    void loadFonts() {
        if (ConnectivityReceiver.isConnected(context)) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(AppUtils.FONT_ID_KEY, String.valueOf(folderId));
            hashMap.put(AppUtils.CACHE_ENABLE_KEY, AppUtils.DEFAULT_ONE);
            hashMap.put(AppUtils.LANGUAGE_ID_KEY, PrefsHelper.getString(AppUtils.LANGUAGE_NUMBER_KEY, AppUtils.DEFAULT_ONE_ALT));
            // Shows the spinner only when the list is empty, so a refresh keeps the current items
            // visible without a second indicator.
            if (fontAdapter != null && fontAdapter.getItemCount() > 0) {
                binding.progressBar.setVisibility(View.GONE);
            } else {
                ViewUtils.show(binding.progressBar);
            }
            ViewUtils.show(binding.recyclerView);
            // Sends the folder id, a cache flag and the stored language number; FontListCallback
            // handles the reply.
            ApiClient.getInstance().sendRequest(context, 1, PrefsHelper.getString("domain", ""), "api/fontfile", hashMap, new FontListCallback());
        } else {
            // Stops the pull-to-refresh animation, because no callback will arrive to stop it.
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.setRefreshing(false);
            }
            binding.progressBar.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            ViewUtils.showNoInternet(context);
        }
    }

    @Override
    public void onFontAction(String fontName, String fileName, String categoryName, boolean isPurchased, ProgressBar customProgressBar, TextView customProgressTextView) {

        // fontName must contain a dot; for "Roboto.ttf", extension[1] is "ttf". fontName itself is
        // later used as the download url.
        String[] extension = fontName.split("\\.");

        // Purchased fonts go to the added-fonts folder and are registered in the database; the
        // others go to the fonts folder and their path is returned to the caller.
        if (isPurchased) {
            downloadFont(AppStorage.addedFontsPath, fileName, extension[1], fontName, false, customProgressBar, customProgressTextView);
        } else {
            downloadFont(AppStorage.fontsPath, fileName, extension[1], fontName, true, customProgressBar, customProgressTextView);

        }
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is not called; finish runs as the callback when the
        // interstitial flow ends.
        AdHelper.loadInterstitialAd(this, AdScreenNames.interstitialBackOfFontChooser, this::finish);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RefreshableListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // context must be set before setupViews, since loadFonts checks connectivity with it.
        context = this;
        ViewUtils.registerListener(this, this);
        // Extras are read before setupViews, which uses folderName for the caption and folderId in
        // the request.
        readIntentExtras();
        setupViews();
        loadNativeAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown lets any queued preparation finish but accepts no new tasks.
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }
        ViewUtils.unregisterListener(this, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AdHelper.isAdFree()) {
            binding.toolbarLayout.setVisibility(View.GONE);
        } else {
            ViewUtils.show(binding.toolbarLayout);
        }
        // Chooses between the list and the error view from the current connectivity each time the
        // screen resumes.
        if (ConnectivityReceiver.isConnected(context)) {
            ViewUtils.show(binding.recyclerView);
            binding.contentLayout.setVisibility(View.GONE);
        } else {
            ViewUtils.show(binding.contentLayout);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemsUpdated() {
        // The toolbar layout is hidden, and the adapter redraws so its items reflect the update.
        binding.toolbarLayout.setVisibility(View.GONE);
        if (fontAdapter != null) {
            fontAdapter.notifyDataSetChanged();
        }
    }

    /**
     * API callback for font list requests.
     */
    class FontListCallback extends ApiClient.ResponseCallback {

        @Override
        public void onSuccess(String result, String requestTag) {
            binding.progressBar.setVisibility(View.GONE);
            // Each successful load builds a new adapter from the parsed array, replacing the
            // previous one instead of updating it.
            List<FontFileModel> fonts = Arrays.asList(new Gson().fromJson(result, FontFileModel[].class));
            fontAdapter = new FontAllItemAdapter(context, fonts, userStatus, FontChooserActivity.this);
            binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            binding.recyclerView.setAdapter(fontAdapter);
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onError(String error, String requestTag) {
            // Shows the error view so the user can tap it to retry.
            binding.progressBar.setVisibility(View.GONE);
            ViewUtils.show(binding.contentLayout);
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.setRefreshing(false);
            }
        }
    }

}
