/*
 * Shows a three-column grid of stickers for one folder and returns the chosen sticker's local path
 * to the caller. The folder name, path, count and pro flag arrive as intent extras and are read
 * before the views are built. Each grid cell's path is generated from the count rather than listed
 * by the server. Tapping a sticker calls downloadSticker, which either finishes with a path at
 * once or downloads the file on an OkHttp background thread. In that case it reports progress
 * through runOnUiThread and refreshes the grid when done.
 */
package app.poster.maker.postermaker.flyer.designer.store.activities.stickers;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;

import app.dalsavio.AdScreenNames;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import app.ui.binding.SwipeListBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import logging.Logger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import listeners.ItemsUpdateListener;

import stickerlist.StickerGridAdapter;

import storage.AppStorage;

import utils.AdHelper;
import utils.PrefsHelper;
import utils.ViewUtils;

public class StickerChooserActivity extends BaseActivity implements StickerGridAdapter.StickerItemListener, ItemsUpdateListener {

    SwipeListBinding binding;
    String folderName;
    String folderPath;
    /**
     * Number of stickers in the folder; 0 when the extra is absent, which leaves the grid empty.
     */
    int totalCount = 0;
    String isPro;
    Activity activity;
    StickerGridAdapter adapter;
    ArrayList stickerPaths;

    /**
     * Builds paths numbered from 1 to totalCount, e.g. folderPath "a/b" with count 3 gives
     * "a/b/1.webp", "a/b/2.webp", "a/b/3.webp". It also serves as the pull-to-refresh action, so
     * it stops the refresh spinner when done.
     */
    private void loadStickers() {
        stickerPaths = new ArrayList();
        for (int i = 1; i <= totalCount; i++) {
            stickerPaths.add(folderPath + "/" + i + ".webp");
        }
        adapter = new StickerGridAdapter(activity, stickerPaths, isPro, this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        binding.recyclerView.setAdapter(adapter);
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Without extras every field keeps its default (null strings, count 0).
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            folderName = extras.getString("FOLDER_NAME");
            folderPath = extras.getString("FOLDER_PATH");
            totalCount = extras.getInt("TOTAL_COUNT", 0);
            isPro = extras.getString("IS_PRO");
        }
    }

    private void setupViews() {
        binding.sharedFooter.rightImage.setVisibility(View.INVISIBLE);
        binding.sharedFooter.captionText.setText(folderName);
        binding.sharedFooter.leftImage.setOnClickListener(view -> onBackClick(view));
        loadStickers();
        binding.refreshLayout.setOnRefreshListener(() -> {
            loadStickers();
        });
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void loadNativeAd() {
        AdHelper.loadNativeAdWithoutListener(this, AdScreenNames.nativeStickerChooseCategoryBottom, R.layout.layout_native_ad, binding.footerLayout, binding.sharedPanel.shimmerLayout);
    }

    /**
     * The isPro parameter hides the String field of the same name. A cached copy finishes at once
     * with the output path. A missing saved copy is downloaded when online. A saved pro sticker
     * only shows a message, and a saved free one finishes with the output path.
     */
    @Override
    public void downloadSticker(String url, boolean isPro, ProgressBar progressBar, TextView progressPercent) {
        // Local name is "<folder>_<file>" taken from the last two path segments
        String fileName = url.split("/")[url.split("/").length - 2] + "_" + url.split("/")[url.split("/").length - 1];
        File rootDir = new File(AppStorage.stickerDir);
        if (!rootDir.exists()) {
            if (rootDir.mkdirs()) {
                Logger.log("", "Directory created");
            }
        }
        File savedFile = new File(AppStorage.stickerDir, fileName);
        File localFile = new File(AppStorage.stickerCacheDir, fileName);
        if (localFile.exists()) {
            Intent resultIntent = new Intent();
            String path = AppStorage.outputDir + "/" + fileName;
            resultIntent.putExtra("finalPath", path);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        } else {
            if (!savedFile.exists()) {
                if (ConnectivityReceiver.isConnected(activity)) {
                    ViewUtils.showView(progressBar);
                    ViewUtils.showView(progressPercent);
                    OkHttpClient client = new OkHttpClient();
                    Request request = new Request.Builder()
                            .url(PrefsHelper.getString("domain", "") + "Sticker/" + url)
                            .build();
                    final Call call = client.newCall(request);
                    // The callback runs off the main thread, so every view change below goes
                    // through runOnUiThread.
                    FirebasePerfOkHttpClient.enqueue(call, new Callback() {
                        @Override
                        public void onFailure(final Call call, IOException e) {
                            runOnUiThread(() -> showError(progressBar, progressPercent));
                        }

                        @Override
                        public void onResponse(Call call, final Response response) throws IOException {
                            if (!response.isSuccessful()) {
                                // Non-2xx responses take the same error path as network failures.
                                onFailure(call, new IOException("Unexpected code " + response));
                            } else {
                                InputStream inputStream = null;
                                try {
                                    inputStream = response.body().byteStream();
                                    try (FileOutputStream fos = new FileOutputStream(savedFile)) {
                                        int bytesRead;
                                        byte[] bufferBytes = new byte[4096];
                                        long totalRead = 0;
                                        long actualSize = response.body().contentLength();
                                        while ((bytesRead = inputStream.read(bufferBytes)) != -1) {
                                            fos.write(bufferBytes, 0, bytesRead);
                                            totalRead += bytesRead;
                                            // Percent of bytes written so far, e.g. 2048 of 8192
                                            // bytes gives 25.
                                            final int percentage = (int) ((totalRead * 100) / actualSize);
                                            runOnUiThread(() -> progressPercent.setText(percentage + "%"));
                                        }
                                        // A finished download does not close the screen; the grid
                                        // is refreshed, and a later tap finds the saved file and
                                        // returns its path.
                                        runOnUiThread(() -> showSuccess(progressBar, progressPercent, savedFile));
                                    }
                                } finally {
                                    if (inputStream != null) {
                                        inputStream.close();
                                    }
                                }
                            }
                        }

                        private void showError(ProgressBar progressBar, TextView progressPercent) {
                            Toast.makeText(activity, getString(R.string.msg_download_failed), Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);
                            progressPercent.setVisibility(View.GONE);
                        }

                        private void showSuccess(ProgressBar progressBar, TextView progressPercent, File file) {
                            progressBar.setVisibility(View.GONE);
                            progressPercent.setVisibility(View.GONE);
                            // Registers the new file with the media scanner so it becomes visible
                            // to other apps.
                            MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, null);
                            Toast.makeText(activity, getString(R.string.msg_download_success), Toast.LENGTH_SHORT).show();
                            adapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    ViewUtils.showNoInternet(this);
                }
            } else {
                if (isPro) {
                    Toast.makeText(activity, getString(R.string.msg_pro_sticker), Toast.LENGTH_SHORT).show();
                } else {
                    Intent resultIntent = new Intent();
                    String path = AppStorage.outputDir + "/" + fileName;
                    resultIntent.putExtra("finalPath", path);
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing waits for the interstitial helper's callback instead of calling super.
        AdHelper.loadInterstitialAd(this, AdScreenNames.interstitialBackOfStickerChooser, () -> {
            finish();
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = SwipeListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        ViewUtils.registerListener(this, this);
        readIntentExtras();
        setupViews();
        loadNativeAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViewUtils.unregisterListener(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The header container is hidden for ad-free users and shown again otherwise on each
        // resume.
        if (AdHelper.isAdFree()) {
            binding.headerLayout.setVisibility(View.GONE);
        } else {
            ViewUtils.showView(binding.headerLayout);
        }
    }

    @Override
    public void onPremiumUpdate() {
        binding.headerLayout.setVisibility(View.GONE);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
