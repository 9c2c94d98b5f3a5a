/*
 * Shows a three-column grid of numbered background images from one store folder and handles a tap
 * on one of them. onCreate reads the folder details from the intent, builds the toolbar and grid,
 * and loads a native ad. The adapter calls onBackgroundSelected with the tapped path and its
 * progress views. A missing file is downloaded on OkHttp's background thread, which posts progress
 * and results to the UI thread and then rebinds the grid. An already-downloaded external file is
 * loaded as a bitmap and opened in the crop screen. A static weak reference lets other code reach
 * the live instance without keeping it alive.
 */
package app.poster.maker.postermaker.flyer.designer.store.activities.backgrounds;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.main.PMCropActivityTwo;
import app.poster.maker.postermaker.flyer.designer.main.PMPosterActivity;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;

import app.dalsavio.AdScreenNames;
import app.ui.binding.RefreshRecyclerBinding2;

import adapters.BackgroundAdapter;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.ArrayList;

import o5.AppUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import storage.AppStorage;

import imaging.BitmapUtils;

import utils.AdHelper;
import utils.PrefsHelper;
import utils.ViewUtils;

import listeners.ItemsUpdateListener;

import logging.Logger;

public class BackgroundChooserActivity extends BaseActivity implements BackgroundAdapter.BackgroundListener, ItemsUpdateListener {
  /**
   * Display size in pixels, captured in onCreate; used as the target size when a background is
   * opened outside the poster flow.
   */
  float screenWidth, screenHeight;
  RefreshRecyclerBinding2 binding;
  Activity activity;
  /**
   * Weak so a finished activity can still be garbage collected; it is set in onCreate and read by
   * getInstance.
   */
  private static WeakReference activityRef;
  String folderPath, folderName, isPro;
  /**
   * Number of images in the folder; the grid names them 1 through totalCount.
   */
  int totalCount;
  BackgroundAdapter adapter;
  ArrayList imageNames;
  /**
   * Chooses which crop path an already-downloaded external background takes: ratio-matched to the
   * poster preview, or screen-sized.
   */
  boolean isFromPoster;

  @SuppressLint("NotifyDataSetChanged")
  private void setupRecyclerView() {
    // The list and adapter are rebuilt on every call, so a pull-to-refresh replaces the grid
    // instead of appending to it. For example, folderPath "Nature" with totalCount 3 yields
    // "Nature/1.webp", "Nature/2.webp" and "Nature/3.webp". A count of 0 gives an empty grid.
    imageNames = new ArrayList<>();
    for (int i = 1; i <= totalCount; i++) {
      imageNames.add(folderPath + "/" + i + ".webp");
    }

    adapter = new BackgroundAdapter(activity, imageNames, isPro, this);

    binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
    binding.recyclerView.setAdapter(adapter);

    // Needed when this runs from the refresh listener, otherwise the spinner keeps turning.
    if (binding.refreshLayout.isRefreshing()) binding.refreshLayout.setRefreshing(false);
  }

  private void readIntentExtras() {
    final Bundle extras = getIntent().getExtras();
    // Without extras the fields stay null, 0 or false, so the grid is empty and the caption is
    // null.
    if (extras != null) {
      folderName = extras.getString("FOLDER_NAME");
      folderPath = extras.getString("FOLDER_PATH");
      totalCount = extras.getInt("TOTAL_COUNT", 0);
      isPro = extras.getString("IS_PRO");
      isFromPoster = extras.getBoolean("IsFromPosterActivity");
    }
  }

  /**
   * Returns null before the first onCreate or once the activity has been collected.
   */
  public static BackgroundChooserActivity getInstance() {
    return activityRef != null ? (BackgroundChooserActivity) activityRef.get() : null;
  }

  // ------------------ TOOLBAR ------------------
  private void setupToolbar() {
    binding.stateBinding.rightImage.setVisibility(View.INVISIBLE);
    binding.stateBinding.captionText.setText(folderName);

    binding.stateBinding.leftImage.setOnClickListener(this::onBackClicked);

    // Runs after readIntentExtras in onCreate, because the list needs folderPath and totalCount.
    setupRecyclerView();

    binding.refreshLayout.setOnRefreshListener(this::setupRecyclerView);
  }

  private void onBackClicked(View view) {
    onBackPressed();
  }

  private void loadBannerAd() {
    AdHelper.loadNativeAdWithoutListener(this, AdScreenNames.nativeBackgroundChooseCategoryBottom, R.layout.native_ad_layout, binding.contentLayout, binding.shimmerCardBinding.shimmerLayout);
  }

  @SuppressLint({"VisibleForTests", "CutPasteId"})
  @Override
  public void onBackPressed() {
    // Both the toolbar arrow and system back go through an interstitial, and the activity closes
    // only when the helper invokes the finish callback.
    AdHelper.loadInterstitialAd(this, AdScreenNames.interstitialBackOfBackgroundChooser, this::finish);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = RefreshRecyclerBinding2.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    activity = BackgroundChooserActivity.this;
    // Paired with the unregister call in onDestroy, so the registration does not outlive the
    // activity.
    ViewUtils.registerListener(this, this);
    DisplayMetrics displaymetrics = new DisplayMetrics();
    this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
    screenWidth = displaymetrics.widthPixels;
    screenHeight = displaymetrics.heightPixels;
    // Published before the extras and views are set up, so getInstance can return an instance
    // whose grid is not built yet.
    activityRef = new WeakReference(this);
    readIntentExtras();
    setupToolbar();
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
    // Checked on every resume, so a change to ad-free status made elsewhere takes effect when the
    // user returns.
    if (AdHelper.isAdFree()) {
      binding.headerLayout.setVisibility(View.GONE);
    } else {
      ViewUtils.show(binding.headerLayout);
    }
  }

  @Override
  public void onBackgroundSelected(String fileName, boolean isFromInternalStorage, ProgressBar progress, TextView tvProgress) {
    // Flattens the last two path segments into one local name, e.g. "Nature/5.webp" becomes
    // "Nature_5.webp". The path therefore needs at least two '/'-separated segments.
    String file = fileName.split("/")[fileName.split("/").length - 2] + "_" + fileName.split("/")[fileName.split("/").length - 1];
    // The internal-storage branch only downloads; unlike the external branch, it never opens the
    // crop screen for an existing file.
    if (isFromInternalStorage) {
      String sdCard = AppStorage.INTERNAL_DIR;

      File dir = new File(sdCard);
      if (!dir.exists()) {
        if (dir.mkdirs())
          Logger.log("", "");
      }

      // file1 keeps the nested path and is used only for the media scan; file2 holds the flattened
      // name that downloads are written to and that the existence check uses.
      File file1 = new File(sdCard + "/" + fileName);
      File file2 = new File(sdCard + "/" + file);

      File cacheFile = new File(AppStorage.INTERNAL_CACHE_DIR + "/" + file);
      // A copy in the cache directory counts as downloaded, so no network request is made.
      if (cacheFile.exists()) {
        Toast.makeText(activity, getString(R.string.already_downloaded), Toast.LENGTH_SHORT).show();
      } else if (!file2.exists()) {
        if (ConnectivityReceiver.isConnected(activity)) {
          ViewUtils.show(progress);
          ViewUtils.show(tvProgress);
          OkHttpClient client = new OkHttpClient();
          String domain = PrefsHelper.getString("domain", "");
          // The stored domain is joined to the path with no separator, so it must already end with
          // one.
          String url = domain + "Background/" + fileName;
          // OkHttp runs these callbacks off the main thread, which is why every view and toast
          // update is posted through runOnUiThread.
          FirebasePerfOkHttpClient.enqueue(client.newCall(new Request.Builder().url(url).build()), new Callback() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
              runOnUiThread(() -> {
                progress.setVisibility(View.GONE);
                tvProgress.setVisibility(View.GONE);
                Toast.makeText(activity, getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
              });

              e.getMessage();
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
              // Non-success HTTP codes go through onFailure, so the user sees the same failure
              // toast as for a network error.
              if (!response.isSuccessful()) {
                onFailure(call, new IOException("Unexpected code " + response));
              } else {
                // Try-with-resources closes both streams whether or not the copy succeeds. Bytes
                // go straight into file2, so a partial file exists until the catch block removes
                // it.
                try (InputStream inputStream = response.body().byteStream(); FileOutputStream outputStream = new FileOutputStream(file2)) {
                  byte[] buffer = new byte[4096];
                  long totalBytes = response.body().contentLength();
                  long downloadedBytes = 0;
                  int read;
                  while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                    downloadedBytes += read;
                    // The multiplication is done in long before the cast, so it cannot overflow
                    // int. For example, 8192 of 16384 bytes gives 50.
                    int progress = (int) ((downloadedBytes * 100) / totalBytes);
                    // Copied into a new local on each 4096-byte chunk, so each posted update shows
                    // the value from its own chunk.
                    runOnUiThread(() -> tvProgress.setText(progress + "%"));
                  }

                  runOnUiThread(() -> {
                    progress.setVisibility(View.GONE);
                    tvProgress.setVisibility(View.GONE);
                    MediaScannerConnection.scanFile(activity, new String[]{file1.getAbsolutePath()}, null, null);
                    // Rebinds every grid item after the file is saved.
                    adapter.notifyDataSetChanged();
                    Toast.makeText(activity, getString(R.string.download_success), Toast.LENGTH_SHORT).show();
                  });
                } catch (Exception e) {
                  // Removing the partial file matters because the !file2.exists() check would
                  // otherwise treat it as downloaded on the next tap.
                  file2.delete();
                  onFailure(call, new IOException(e));
                }
              }
            }
          });
        } else {
          ViewUtils.showNoInternet(this);
        }
      } else {
        Toast.makeText(activity, getString(R.string.already_downloaded), Toast.LENGTH_SHORT).show();
      }

    } else {
      // Same cache check and download flow as the internal branch; an existing file here is
      // additionally opened for cropping.
      String sdCard = AppStorage.EXTERNAL_DIR;

      File dir = new File(sdCard);
      if (!dir.exists()) {
        if (dir.mkdirs())
          Logger.log("", "");
      }

      File file1 = new File(sdCard, fileName);
      File file2 = new File(sdCard, file);

      File cacheFile = new File(AppStorage.EXTERNAL_CACHE_DIR, file);
      if (cacheFile.exists()) {
        Toast.makeText(activity, getString(R.string.already_downloaded), Toast.LENGTH_SHORT).show();
      } else if (!file2.exists()) {
        if (ConnectivityReceiver.isConnected(activity)) {
          ViewUtils.show(progress);
          ViewUtils.show(tvProgress);
          OkHttpClient client = new OkHttpClient();
          String domain = PrefsHelper.getString("domain", "");
          String url = domain + "Background/" + fileName;
          FirebasePerfOkHttpClient.enqueue(client.newCall(new Request.Builder().url(url).build()), new Callback() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
              runOnUiThread(() -> {
                progress.setVisibility(View.GONE);
                tvProgress.setVisibility(View.GONE);
                Toast.makeText(activity, getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
              });
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
              if (!response.isSuccessful()) {
                onFailure(call, new IOException("Unexpected code " + response));
              } else {
                try (InputStream inputStream = response.body().byteStream(); FileOutputStream outputStream = new FileOutputStream(file2)) {
                  byte[] buffer = new byte[4096];
                  long totalBytes = response.body().contentLength();
                  long downloadedBytes = 0;
                  int read;
                  while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                    downloadedBytes += read;
                    int progress = (int) ((downloadedBytes * 100) / totalBytes);
                    runOnUiThread(() -> tvProgress.setText(progress + "%"));
                  }

                  runOnUiThread(() -> {
                    progress.setVisibility(View.GONE);
                    tvProgress.setVisibility(View.GONE);
                    MediaScannerConnection.scanFile(activity, new String[]{file1.getAbsolutePath()}, null, null);
                    adapter.notifyDataSetChanged();
                    Toast.makeText(activity, getString(R.string.download_success), Toast.LENGTH_SHORT).show();
                  });
                } catch (Exception e) {
                  file2.delete();
                  onFailure(call, new IOException(e));
                }
              }
            }
          });
        } else {
          ViewUtils.showNoInternet(this);
        }

      } else {
        // Reached only when the flattened file already exists on external storage and has no
        // cached copy.
        sdCard = sdCard + "/" + file;
        Uri uri = null;
        if (isFromPoster) {
          int width = 0, height = 0;

          // The poster preview size is converted to dp; if there is no preview, width and height
          // stay 0 and the tap does nothing.
          if (PMPosterActivity.previewImage != null) {
            width = BitmapUtils.pxToDp(BackgroundChooserActivity.this, PMPosterActivity.previewImage.getWidth());
            height = BitmapUtils.pxToDp(BackgroundChooserActivity.this, PMPosterActivity.previewImage.getHeight());
          }

          if (width > 0 && height > 0) {
            // Reduces the size to its simplest ratio, e.g. 1080×1920 dp has gcd 120 and gives
            // "9:16", which the crop screen receives.
            final int gcd = BigInteger.valueOf(width).gcd(BigInteger.valueOf(height)).intValue();
            int ratioWidth = width / gcd;
            int ratioHeight = height / gcd;
            final String ratio = ratioWidth + ":" + ratioHeight;

            uri = Uri.fromFile(new File(sdCard));
            try {
              if (PMPosterActivity.previewImage != null) {
                // Scaled to the preview's pixel size and passed to the crop screen through a
                // static field rather than the intent.
                Bitmap bitmapFinal = AppUtils.loadScaledBitmap(this, uri, PMPosterActivity.previewImage.getWidth(), PMPosterActivity.previewImage.getHeight());
                AppUtils.CACHED_BITMAP_1 = bitmapFinal;
              }

              Intent intent = new Intent(this, PMCropActivityTwo.class);
              intent.putExtra("value", "image");
              intent.putExtra("ratio", ratio);
              startActivity(intent);
            } catch (IOException e) {
              Logger.log("", "");
            }
          }

        } else if (sdCard != null && !sdCard.equals("")) {
          uri = Uri.fromFile(new File(sdCard));
          if (uri != null) {
            try {
              // Outside the poster flow the image is scaled to the display size, and "fromStoreBG"
              // is sent instead of a ratio.
              Bitmap bitmapFinal = AppUtils.loadScaledBitmap(this, uri, screenWidth, screenHeight);
              AppUtils.CACHED_BITMAP_1 = bitmapFinal;

              Intent intent = new Intent(this, PMCropActivityTwo.class);
              intent.putExtra("value", "image");
              intent.putExtra("fromStoreBG", true);
              startActivity(intent);
            } catch (IOException e) {
              Logger.log("", "");
            }
          }
        }
      }
    }
  }

  @SuppressLint("NotifyDataSetChanged")
  @Override
  public void refreshAdapter() {
    // Hides the header and rebinds the grid; the null check covers calls made before
    // setupRecyclerView has created the adapter.
    binding.headerLayout.setVisibility(View.GONE);
    if (adapter != null) adapter.notifyDataSetChanged();
  }
}
