/*
 * Lets the user pick a themed text style from a folder fetched from the server, shown in a
 * three-column grid, and downloads the three files each style needs: a font, a theme image and a
 * thumbnail. loadFonts posts the folder id to the API, and ThemeFontListCallback builds the
 * adapter, which calls onFontAction when an item is tapped. startThemeFontDownload resolves the
 * target files, checks that they stay inside their folders, seeds the three done flags from the
 * files that already exist, and starts one asynchronous download for each missing file. Each
 * successful download sets its flag and calls checkDownloads, which acts once all three flags are
 * set. It then either returns the paths to the caller through setResult or records the style in
 * TemplateDatabase.
 */
package app.poster.maker.postermaker.flyer.designer.store.activities.ThemeFonts;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import app.font.adapter.ThemeFontAllAdapter;
import app.dalsavio.AdScreenNames;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;
import app.poster.maker.postermaker.flyer.designer.store.models.ThemeFontFileModel;
import app.ui.binding.RecyclerLayoutBinding;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import o5.AppUtils;

import logging.Logger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import storage.AppStorage;

import utils.AdHelper;
import utils.PrefsHelper;
import utils.ViewUtils;

import listeners.ItemsUpdateListener;

import app.network.ApiClient;

/**
 * The activity is the adapter's FontActionListener for taps and is registered through ViewUtils as
 * an ItemsUpdateListener so the list can be redrawn when items change.
 */
public class ThemeFontChooserActivity extends BaseActivity implements ThemeFontAllAdapter.FontActionListener , ItemsUpdateListener {
    RecyclerLayoutBinding binding;
    String folderName;
    int folderId;
    Activity appActivity;
    ThemeFontAllAdapter adapter;
    String proMode;
    /**
     * When true, checkDownloads and the all-present path return the file paths to the caller and
     * finish; when false, they record the style locally and stay open.
     */
    boolean returnResult = false;
    /**
     * Completion flags shared by startThemeFontDownload and the three download callbacks. Each is
     * seeded from file existence, set on success and cleared together in checkDownloads, so only
     * one set of downloads is tracked at a time.
     */
    final boolean[] fontDone = {false};
    final boolean[] themeDone = {false};
    final boolean[] thumbDone = {false};

    /**
     * Targets of the current download set. A new onFontAction overwrites these fields, and
     * checkDownloads reads whatever values are current when the last flag is set.
     */
    File fontFile;
    File themeFile;
    File themeThumbFile;
    String fontName;
    String borderColor;
    String shadowColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RecyclerLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        appActivity = this;
        // Paired with the unregister call in onDestroy so the listener list does not keep this
        // activity after it is gone.
        ViewUtils.registerListener(this, this);
        readIntentExtras();
        setupViews();
        loadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViewUtils.unregisterListener(this, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header holds the ad area, so it is hidden for ad-free users and shown for everyone
        // else.
        if (AdHelper.isAdFree()) {
            binding.headerLayout.setVisibility(View.GONE);
        } else {
            ViewUtils.show(binding.headerLayout);
        }
        // Connectivity is checked again on every resume, so a user coming back online sees the
        // grid and no longer sees the retry view in contentLayout.
        if (ConnectivityReceiver.isConnected(appActivity)) {
            ViewUtils.show(binding.recyclerView);
            binding.contentLayout.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            ViewUtils.show(binding.contentLayout);
        }
    }

    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, folderId stays 0 and folderName and proMode stay null, and the request
        // and caption use those defaults.
        if (bundle != null) {
            folderId = bundle.getInt("FOLDER_ID");
            folderName = bundle.getString("FOLDER_NAME");
            proMode = bundle.getString("IS_PRO");
        }
    }

    private void setupViews() {
        binding.footerBar.rightImage.setVisibility(View.INVISIBLE);
        binding.footerBar.captionText.setText(folderName);
        binding.footerBar.leftImage.setOnClickListener(this::onBackClicked);
        // The first fetch runs immediately, and the same method is reused for pull-to-refresh and
        // for the tap-to-retry view.
        loadFonts();
        binding.refreshLayout.setOnRefreshListener(this::loadFonts);
        binding.contentLayout.setOnClickListener(this::onRetryClicked);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onRetryClicked(View view) {
        // The retry view is hidden before reloading, so it only comes back if loadFonts or the
        // callback shows it again.
        binding.contentLayout.setVisibility(View.GONE);
        loadFonts();
    }

    private void loadAd() {
        AdHelper.loadNativeAdWithoutListener(this, AdScreenNames.nativeThemeFontChooseCategoryBottom, R.layout.A, binding.footerLayout, binding.headerBar.shimmerLayout);
    }

    @Override
    public void onFontAction(String thumbUrl, String fontUrl, String themeUrl, String folderName, String fontPath, boolean isDownloaded, ProgressBar progressBar, TextView progressText, String borderColor, String shadowColor) {
        // The flag is raised before any work starts and is cleared again on completion or when the
        // paths are rejected.
        PrefsHelper.putBoolean2("DownloadCompleted", true);
        // Each URL must contain a dot, and index 1 takes the second dot-separated part. For
        // "fonts/abc.ttf" this gives "ttf", but for "a.b.ttf" it gives "b", and a URL with no dot
        // throws here.
        String name = fontUrl.split("\\.")[1];
        String format = themeUrl.split("\\.")[1];
        String icon = thumbUrl.split("\\.")[1];

        // An already-downloaded item goes to the saved folders with shouldFinish false, so it is
        // recorded locally. Any other item goes to the working folders with shouldFinish true, so
        // its paths are returned to the caller.
        if (isDownloaded) {
            String dirPath = AppStorage.savedFontsDir;
            String iconPath = AppStorage.savedFontsThumbDir;
            startThemeFontDownload(dirPath, dirPath, iconPath, folderName, name, format, icon, fontUrl, themeUrl, thumbUrl, false, progressBar, progressText, borderColor, shadowColor);
        } else {
            String dirPath = AppStorage.fontsDir;
            String iconPath = AppStorage.fontsThumbDir;
            startThemeFontDownload(dirPath, dirPath, iconPath, folderName, name, format, icon, fontUrl, themeUrl, thumbUrl, true, progressBar, progressText, borderColor, shadowColor);
        }
    }
    private void startThemeFontDownload(String fontFolder, String themeFolder, String iconFolder, String folderName, String fontExt, String themeExt, String iconExt, String fontUrl, String themeUrl, String thumbUrl, boolean shouldFinish, ProgressBar progressBar, TextView progressText, String borderColor, String shadowColor) {
        // Stored in a field because the asynchronous callbacks finish through checkDownloads,
        // which has no access to this parameter.
        returnResult = shouldFinish;

        File fontDirFile = new File(fontFolder);
        File themeDirFile = new File(themeFolder);
        File iconDirFile = new File(iconFolder);

        // All three folders are created first so the FileOutputStream in each download can open
        // its target. Both callers pass the same folder for font and theme.
        ensureDirectory(fontDirFile);
        ensureDirectory(themeDirFile);
        ensureDirectory(iconDirFile);

        // All three files share the folder name as their base name and differ only by extension.
        // For example, folder "Neon" and extension "ttf" give ".../Neon.ttf".
        fontFile = new File(fontFolder + "/" + folderName + "." + fontExt);
        themeFile = new File(themeFolder + "/" + folderName + "." + themeExt);
        themeThumbFile = new File(iconFolder + "/" + folderName + "." + iconExt);

        // A folder name containing ".." or a separator could resolve outside the target folder.
        // Such a name is rejected before anything is written, and the pending flag is cleared.
        if (!isInsideFolder(fontFolder, fontFile) || !isInsideFolder(themeFolder, themeFile) || !isInsideFolder(iconFolder, themeThumbFile)) {
            PrefsHelper.putBoolean2("DownloadCompleted", false);
            Toast.makeText(appActivity, getString(R.string.M0), Toast.LENGTH_SHORT).show();
            return;
        }

        this.fontName = folderName;
        this.borderColor = borderColor;
        this.shadowColor = shadowColor;

        boolean isFontReady = true;
        // Seeding the flags from disk lets checkDownloads fire when only the missing files finish
        // downloading. Without this, an item with one file already cached would never complete.
        fontDone[0] = fontFile.exists();
        themeDone[0] = themeFile.exists();
        thumbDone[0] = themeThumbFile.exists();

        // The three blocks run independently: each missing file starts its own request, and all
        // three requests report to the same progress bar and text, so the latest update is what
        // the user sees.
        if (!fontFile.exists()) {
            isFontReady = false;
            if (ConnectivityReceiver.isConnected(appActivity)) {
                ViewUtils.show(progressBar);
                ViewUtils.show(progressText);
                downloadFont(PrefsHelper.getString("domain", "") + fontUrl, fontFile.getAbsolutePath(), progressBar, progressText);
            } else {
                ViewUtils.showNoConnection(ThemeFontChooserActivity.this);
            }
        }
        boolean isThemeReady = true;
        if (!themeFile.exists()) {
            isThemeReady = false;
            if (ConnectivityReceiver.isConnected(appActivity)) {
                ViewUtils.show(progressBar);
                ViewUtils.show(progressText);
                downloadTheme(PrefsHelper.getString("domain", "") + themeUrl, themeFile.getAbsolutePath(), progressBar, progressText);
            } else {
                ViewUtils.showNoConnection(ThemeFontChooserActivity.this);
            }
        }
        boolean isThumbReady = true;
        if (!themeThumbFile.exists()) {
            isThumbReady = false;
            if (ConnectivityReceiver.isConnected(appActivity)) {
                ViewUtils.show(progressBar);
                ViewUtils.show(progressText);
                downloadThumb(PrefsHelper.getString("domain", "") + thumbUrl, themeThumbFile.getAbsolutePath(), progressBar, progressText);
            } else {
                ViewUtils.showNoConnection(ThemeFontChooserActivity.this);
            }
        }
        // This branch is reached only when all three files were already on disk, because no
        // callback will run to call checkDownloads.
        if (isFontReady && isThemeReady && isThumbReady) {


            PrefsHelper.putBoolean2("DownloadCompleted", false);
            if (shouldFinish) {
                Intent resultIntent = new Intent();
                // These paths are built from the folder string followed directly by the name and
                // extension, with no separator added.
                resultIntent.putExtra("finalFontsPath", fontFolder + folderName + "." + fontExt);
                resultIntent.putExtra("finalThemePath", themeFolder + folderName + "." + themeExt);
                resultIntent.putExtra("finalThemeThumbPath", iconFolder + folderName + "." + iconExt);
                resultIntent.putExtra("finalBorderThemeThumbPath", borderColor);
                resultIntent.putExtra("finalShadowThemeThumbPath", shadowColor);
                setResult(RESULT_OK, resultIntent);
                finish();
            } else {
                Toast.makeText(appActivity, getString(R.string.B3), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. The separator is appended
     * to the base so that "/x/fonts2/a.ttf" does not pass as being inside "/x/fonts". If
     * canonicalization fails with IOException, the file is treated as outside.
     */
    private boolean isInsideFolder(String folder, File file) {
        try {
            String base = new File(folder + "/").getCanonicalPath();
            String path = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return path.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    private void ensureDirectory(File dir) {
        // mkdirs runs only for a missing folder, and only a successful creation is logged. A
        // failed creation is not reported here and shows up later when the output stream fails to
        // open.
        if (!dir.exists() && dir.mkdirs()) {
            Logger.debug("Directory created: ", dir.getPath());
        }
    }

    private void downloadFont(String url, String savePath, ProgressBar progressBar, TextView progressText) {
        // A new client is built for every download. FirebasePerfOkHttpClient.enqueue runs the call
        // asynchronously and records it for Firebase Performance Monitoring.
        OkHttpClient client = new OkHttpClient();

        final Request request = new Request.Builder().url(url).build();

        FirebasePerfOkHttpClient.enqueue(client.newCall(request), new Callback() {

            // OkHttp callbacks run on a background thread, so this helper and showSuccess are only
            // called through runOnUiThread.
            private void showFailure(ProgressBar progressBar, TextView progressText) {
                Toast.makeText(appActivity, getString(R.string.M0), Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                progressText.setVisibility(View.GONE);
            }

            private void showSuccess(ProgressBar progressBar, TextView progressText, String savePath) {
                progressBar.setVisibility(View.GONE);
                progressText.setVisibility(View.GONE);
                // The saved file is passed to the media scanner, and only then is this download
                // marked done and the set checked for completion.
                MediaScannerConnection.scanFile(appActivity, new String[]{savePath}, null, null);
                fontDone[0] = true;
                checkDownloads();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure leaves fontDone unset, so checkDownloads does not fire for
                // this set.
                runOnUiThread(() -> showFailure(progressBar, progressText));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status is closed without writing, so no file is created and the next
                // attempt will download it again.
                if (!response.isSuccessful()) {
                    response.close();
                    runOnUiThread(() -> showFailure(progressBar, progressText));
                    return;
                }

                // try-with-resources closes the body stream and the file even when the copy
                // throws.
                try (InputStream inputStream = response.body().byteStream();
                     FileOutputStream fileOutputStream = new FileOutputStream(savePath)) {
                    byte[] buffer = new byte[2048];
                    int len;
                    long total = response.body().contentLength();
                    long progress = 0;

                    while ((len = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, len);
                        progress += len;
                        // Percentage of bytes received against Content-Length. For example, 1024
                        // of 4096 bytes gives 1024 * 100 / 4096 = 25.
                        int percentage = (int) (progress * 100 / total);
                        // percentage is a fresh local on each pass, so each posted update shows
                        // the value from its own iteration.
                        runOnUiThread(() -> {
                            progressText.setText(percentage + "%");
                            progressBar.setProgress(percentage);
                        });
                    }

                    runOnUiThread(() -> showSuccess(progressBar, progressText, savePath));
                } catch (Exception e) {
                    Logger.debug("BANSI_URL", "font: " + e.getMessage());
                    // A partial file is deleted so that its existence does not count as a finished
                    // download on the next attempt.
                    new File(savePath).delete();
                    runOnUiThread(() -> showFailure(progressBar, progressText));
                }
            }
        });
    }


    /**
     * Follows the same steps as downloadFont but sets themeDone on success, so the completion
     * check tracks the theme image separately.
     */
    private void downloadTheme(String url, String savePath, ProgressBar progressBar, TextView progressText) {
        OkHttpClient client = new OkHttpClient();

        final Request request = new Request.Builder().url(url).build();

        FirebasePerfOkHttpClient.enqueue(client.newCall(request), new Callback() {

            private void showFailure(ProgressBar progressBar, TextView progressText) {
                Toast.makeText(appActivity, getString(R.string.M0), Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                progressText.setVisibility(View.GONE);
            }

            private void showSuccess(ProgressBar progressBar, TextView progressText, String savePath) {
                progressBar.setVisibility(View.GONE);
                progressText.setVisibility(View.GONE);
                MediaScannerConnection.scanFile(appActivity, new String[]{savePath}, null, null);
                // checkDownloads runs on the UI thread, so the three flags are read and written
                // there and not from the OkHttp threads.
                themeDone[0] = true;
                checkDownloads();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> showFailure(progressBar, progressText));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    runOnUiThread(() -> showFailure(progressBar, progressText));
                    return;
                }

                try (InputStream inputStream = response.body().byteStream();
                     FileOutputStream fileOutputStream = new FileOutputStream(savePath)) {
                    byte[] buffer = new byte[2048];
                    int len;
                    long total = response.body().contentLength();
                    long progress = 0;

                    while ((len = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, len);
                        progress += len;
                        int percentage = (int) (progress * 100 / total);
                        runOnUiThread(() -> {
                            progressText.setText(percentage + "%");
                            progressBar.setProgress(percentage);
                        });
                    }

                    runOnUiThread(() -> showSuccess(progressBar, progressText, savePath));
                } catch (Exception e) {
                    Logger.debug("BANSI_URL", "theme: " + e.getMessage());
                    // The partial theme image is removed, so startThemeFontDownload will request
                    // it again next time.
                    new File(savePath).delete();
                    runOnUiThread(() -> showFailure(progressBar, progressText));
                }
            }
        });
    }

    /**
     * Follows the same steps as downloadFont, but the file goes to the thumbnail folder and
     * thumbDone is set on success.
     */
    private void downloadThumb(String url, String savePath, ProgressBar progressBar, TextView progressText) {
        OkHttpClient client = new OkHttpClient();

        final Request request = new Request.Builder().url(url).build();

        FirebasePerfOkHttpClient.enqueue(client.newCall(request), new Callback() {

            private void showFailure(ProgressBar progressBar, TextView progressText) {
                Toast.makeText(appActivity, getString(R.string.M0), Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                progressText.setVisibility(View.GONE);
            }

            private void showSuccess(ProgressBar progressBar, TextView progressText, String savePath) {
                progressBar.setVisibility(View.GONE);
                progressText.setVisibility(View.GONE);
                MediaScannerConnection.scanFile(appActivity, new String[]{savePath}, null, null);
                // Whichever of the three downloads finishes last is the one that passes the check
                // in checkDownloads.
                thumbDone[0] = true;
                checkDownloads();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> showFailure(progressBar, progressText));

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    runOnUiThread(() -> showFailure(progressBar, progressText));
                    return;
                }

                try (InputStream inputStream = response.body().byteStream();
                     FileOutputStream fileOutputStream = new FileOutputStream(savePath)) {
                    byte[] buffer = new byte[2048];
                    int len;
                    long total = response.body().contentLength();
                    long progress = 0;

                    while ((len = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, len);
                        progress += len;
                        int percentage = (int) (progress * 100 / total);
                        runOnUiThread(() -> {
                            progressText.setText(percentage + "%");
                            progressBar.setProgress(percentage);
                        });
                    }

                    runOnUiThread(() -> showSuccess(progressBar, progressText, savePath));
                } catch (Exception e) {
                    Logger.debug("BANSI_URL", "thumb: " + e.getMessage());
                    new File(savePath).delete();
                    runOnUiThread(() -> showFailure(progressBar, progressText));
                }
            }
        });
    }

    // Runs after each finished download; acts once font, theme and thumb are all present.
    private void checkDownloads() {
        // The flags are cleared right away, so a repeated call for the same set does nothing, and
        // the next item starts from a clean state.
        if (fontDone[0] && themeDone[0] && thumbDone[0]) {

            PrefsHelper.putBoolean2("DownloadCompleted", false);
            fontDone[0] = false;
            themeDone[0] = false;
            thumbDone[0] = false;

            // The result carries absolute paths taken from the File fields, along with the two
            // colour strings passed through from the tapped item.
            if (returnResult) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("finalFontsPath", fontFile.getAbsolutePath());
                resultIntent.putExtra("finalThemePath", themeFile.getAbsolutePath());
                resultIntent.putExtra("finalThemeThumbPath", themeThumbFile.getAbsolutePath());
                resultIntent.putExtra("finalBorderThemeThumbPath", borderColor);
                resultIntent.putExtra("finalShadowThemeThumbPath", shadowColor);
                setResult(RESULT_OK, resultIntent);
                finish();
            } else {
                // The stored styles are read and the connection is closed before the name lookup,
                // and later inserts go through the same helper object.
                TemplateDatabase db = new TemplateDatabase(getApplicationContext());
                ArrayList<ThemeFontFileModel> allFonts = db.getThemeFonts();
                db.closeDatabase();
                ThemeFontFileModel themeFontFileModel = new ThemeFontFileModel();
                boolean isAvailable = false;
                // Styles are matched by name only, so an entry with the same folder name is
                // treated as already saved, even if its paths or colours differ.
                for (int i = 0; i < allFonts.size(); i++) {
                    if (allFonts.get(i).getName().equals(fontName)) {
                        isAvailable = true;
                        break;
                    }
                }
                if (!isAvailable) {
                    themeFontFileModel.setName(fontName);
                    themeFontFileModel.setFont(fontFile.getAbsolutePath());
                    themeFontFileModel.setImage(themeFile.getAbsolutePath());
                    themeFontFileModel.setMaskingImage(themeThumbFile.getAbsolutePath());
                    themeFontFileModel.setBorderColor(borderColor);
                    themeFontFileModel.setShadowColor(shadowColor);

                    // The new entry is inserted first, followed by every row read earlier, in
                    // their original order.
                    db.insertThemeFont(themeFontFileModel);
                    if (allFonts.size() > 0) {
                        for (int i = 0; i < allFonts.size(); i++) {
                            db.insertThemeFont(allFonts.get(i));
                        }
                    }
                    // The grid is redrawn so items can reflect the newly saved style.
                    adapter.notifyDataSetChanged();
                    Toast.makeText(appActivity, getString(R.string.A3), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    void loadFonts() {
        if (ConnectivityReceiver.isConnected(appActivity)) {
            HashMap<String, String> params = new HashMap<>();
            // The request sends the folder id, a caching switch and the chosen language number;
            // the language falls back to AppUtils.DEFAULT_ONE_ALT when none is stored.
            params.put(AppUtils.THEME_ID_KEY, String.valueOf(folderId));
            params.put(AppUtils.CACHE_ENABLE_KEY, AppUtils.DEFAULT_ONE);
            params.put(AppUtils.LANGUAGE_ID_KEY, PrefsHelper.getString(AppUtils.LANGUAGE_NUMBER_KEY, AppUtils.DEFAULT_ONE_ALT));

            // The full-screen spinner is shown only when the grid is empty; during a refresh with
            // items already visible, the swipe indicator is enough.
            if (adapter != null && adapter.getItemCount() > 0) {
                binding.progressBar.setVisibility(View.GONE);
            } else {
                ViewUtils.show(binding.progressBar);
            }
            ViewUtils.show(binding.recyclerView);

            // The callback is created for each request, and ApiClient delivers the raw response
            // string to it.
            ApiClient.getInstance().sendRequest(appActivity, 1, PrefsHelper.getString("domain", ""), "api/textthemefile", params, new ThemeFontListCallback());
        } else {
            // When offline, the refresh spinner is stopped here, because no callback will arrive
            // to stop it.
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.setRefreshing(false);
            }
            binding.progressBar.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            ViewUtils.showNoConnection(appActivity);
        }
    }

    /**
     * Turns the API response into the grid and clears the loading indicators on both success and
     * error.
     */
    class ThemeFontListCallback extends ApiClient.ResponseCallback {
        @Override
        public void onSuccess(String result, String callBackMethod) {
            binding.progressBar.setVisibility(View.GONE);
            Gson gson = new Gson();
            // The response must be a JSON array of style objects. Arrays.asList wraps it in a
            // fixed-size list, so the adapter cannot add or remove items.
            ThemeFontFileModel[] originalModels = gson.fromJson(result, ThemeFontFileModel[].class);
            List<ThemeFontFileModel> secondSet = Arrays.asList(originalModels);
            // A new adapter and layout manager replace the old ones on every success, so a refresh
            // rebuilds the grid from scratch.
            adapter = new ThemeFontAllAdapter(appActivity, secondSet, proMode, ThemeFontChooserActivity.this);
            binding.recyclerView.setLayoutManager(new GridLayoutManager(appActivity, 3));
            binding.recyclerView.setAdapter(adapter);

            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onError(String message, String callBackMethod) {
            binding.progressBar.setVisibility(View.GONE);
            // Shows the tap-to-retry view, whose click handler calls loadFonts again.
            ViewUtils.show(binding.contentLayout);
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The activity finishes only through the ad helper's completion callback, so back
        // navigation always goes through the interstitial step first.
        AdHelper.loadInterstitialAd(this, AdScreenNames.interstitialBackOfThemeFontsChooser, this::finish);
    }


    @Override
    public void onItemsUpdated() {
        // Called through the listener registered in onCreate. The ad header is hidden and the grid
        // is redrawn so items can reflect the updated state.
        binding.headerLayout.setVisibility(View.GONE);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
