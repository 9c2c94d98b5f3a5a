/*
 * Lists the tracks of one music folder fetched from the api/musicfile endpoint. From that list the
 * user can play a preview, download a track into AppStorage.musicDir, or open the trimmer, whose
 * result this activity returns to its own caller. A single MediaPlayer is shared by all rows, and
 * playingView/isPlaying record which row's button currently shows pause. A download runs as a
 * chain of steps. onDownloadClicked sets a shared flag so only one download runs at a time.
 * prepareDownload stops the preview and moves the work to a single-thread executor. startDownload
 * checks the file name and hops back to the UI thread. fetchMusicFile then enqueues the request
 * with a DownloadCallback. Each rejecting or no-op path clears the flag again, and a finished
 * download clears it when its media scan reports back.
 */
package app.poster.maker.postermaker.flyer.designer.store.activities.music;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;
import app.poster.maker.postermaker.flyer.designer.store.models.MusicModel;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import adapters.MusicListAdapter;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.dalsavio.AdScreenNames;

import o5.AppUtils;

import databinding.ActivityMusicChooserBinding;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import storage.AppStorage;

import utils.AdHelper;
import utils.PrefsHelper;
import utils.ViewUtils;

import listeners.ItemsUpdateListener;

import logging.Logger;

import app.network.ApiClient;

public class MusicChooserActivity extends BaseActivity implements MusicListAdapter.Listener, ItemsUpdateListener {

    int folderId;
    ActivityMusicChooserBinding binding;
    /**
     * isPro is handed to the list adapter. folderImage becomes the logo of saved tracks and is
     * passed to the trimmer.
     */
    String folderName, isPro, folderImage;
    Activity activity;
    /**
     * Null until the first successful load; onSuccess replaces it with a new adapter on each load.
     */
    MusicListAdapter adapter;
    List musicList;
    private MediaPlayer mediaPlayer;
    /**
     * The row's play button that currently shows the pause icon, or null when nothing is active.
     */
    private ImageView playingView;
    private boolean isPlaying;
    private ExecutorService executor;


    // Define the music trim result launcher
    private final ActivityResultLauncher<Intent> trimLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> handleTrimResult(result)
    );

    /**
     * startDownload touches the filesystem, so it runs on the executor rather than on the UI
     * thread.
     */
    private void prepareDownload(String name, String extension, String mediaUrl, ProgressBar loader, TextView loaderText, AppCompatImageView icon, String duration, boolean isLocked) {
        stopPlayback();
        ExecutorService executor = getExecutor();
        executor.execute(() -> startDownload(name, extension, icon, loader, loaderText, mediaUrl, duration, isLocked));
    }

    // The preview playing is stopped and its button shows play again
    private void stopPlayback() {
        // Acts only while sound is playing. A paused preview keeps its playingView, and its button
        // already shows play.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            if (playingView != null) {
                playingView.setImageResource(R.drawable.ic_play);
            }
            isPlaying = false;
            // Clearing playingView makes the next tap on any row take the release-and-recreate
            // branch of togglePlayback.
            playingView = null;
        }
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If the extras are missing, folderId stays 0 and the strings stay null, and the list
            // request is sent with id "0".
            folderId = extras.getInt("FOLDER_ID", 0);
            folderName = extras.getString("FOLDER_NAME");
            isPro = extras.getString("IS_PRO");
            folderImage = extras.getString("FOLDER_IMAGE");
        }
    }

    private ExecutorService getExecutor() {
        // A new executor is made on first use, and again after onDestroy has shut the old one
        // down.
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    private void setupViews() {
        // A placeholder player so mediaPlayer is non-null before the first preview; togglePlayback
        // releases it when the first row is tapped.
        mediaPlayer = new MediaPlayer();
        binding.toolbar.rightImage.setVisibility(View.INVISIBLE);
        binding.toolbar.captionText.setText(folderName);
        binding.toolbar.leftImage.setOnClickListener(this::onBackClicked);
        loadMusicList();
        // Pull-to-refresh reuses the same load path as the first fetch.
        binding.swipeRefresh.setOnRefreshListener(this::loadMusicList);
        binding.retryButton.setOnClickListener(this::onRetryClicked);
    }

    private void fetchMusicFile(File musicFile, AppCompatImageView icon, ProgressBar loader, TextView loaderText, String mediaUrl, String name, String duration, boolean isLocked) {
        // An existing file counts as already downloaded and no request is made, which is why
        // DownloadCallback deletes partial files.
        if (!musicFile.exists()) {
            if (ConnectivityReceiver.isConnected(activity)) {
                adapter.setLoading(true);
                icon.setVisibility(View.GONE);
                ViewUtils.showView(loader);
                ViewUtils.showView(loaderText);
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(PrefsHelper.getString("domain", "") + mediaUrl)
                        .build();
                // The call is enqueued through Firebase Performance's OkHttp wrapper, so
                // DownloadCallback runs on OkHttp's background thread.
                FirebasePerfOkHttpClient.enqueue(client.newCall(request), new DownloadCallback(this, loader, icon, loaderText, musicFile, name, duration, isLocked));
            } else {
                PrefsHelper.putBoolean2(AppUtils.MUSIC_DOWNLOAD_KEY, false);
                ViewUtils.showNoInternet(this);
            }
        } else {
            PrefsHelper.putBoolean2(AppUtils.MUSIC_DOWNLOAD_KEY, false);
            Toast.makeText(activity, getString(R.string.music_already_downloaded), Toast.LENGTH_SHORT).show();
        }
    }

    private void startDownload(String name, String extension, AppCompatImageView icon, ProgressBar loader, TextView loaderText, String mediaUrl, String duration, boolean isLocked) {
        File folder = new File(AppStorage.musicDir);
        // The result of mkdirs is only logged. If the folder cannot be made, the FileOutputStream
        // in DownloadCallback fails and takes the failure path.
        if (!folder.exists() && folder.mkdirs()) {
            Logger.debug("", "");
        }
        // For example, name "Beat" and extension "mp3" give "Beat.mp3".
        String fileName = name + "." + extension;
        // Rejected names stop here, so no file outside musicDir is ever opened. The flag is
        // cleared on the UI thread together with the toast.
        if (!isPlainFileName(fileName)) {
            runOnUiThread(() -> {
                PrefsHelper.putBoolean2(AppUtils.MUSIC_DOWNLOAD_KEY, false);
                Toast.makeText(activity, getString(R.string.music_download_failed), Toast.LENGTH_SHORT).show();
            });
            return;
        }
        File musicFile = new File(AppStorage.musicDir, fileName);
        runOnUiThread(() -> fetchMusicFile(musicFile, icon, loader, loaderText, mediaUrl, name, duration, isLocked));
    }

    /**
     * Rejects "." and "..", and any name that File.getName shortens because of a separator: for
     * "x/y.mp3", getName returns "y.mp3", which differs, so the result is false.
     */
    private static boolean isPlainFileName(String fileName) {
        return !fileName.equals(".") && !fileName.equals("..")
                && fileName.equals(new File(fileName).getName());
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * The retry button hides itself before reloading; MusicListCallback.onError shows it again if
     * the load fails.
     */
    private void onRetryClicked(View v) {
        binding.retryButton.setVisibility(View.GONE);
        loadMusicList();
    }

    // Define the callback to handle the result
    private void handleTrimResult(ActivityResult result) {
        // On a cancelled result or missing data, the activity stays open and sets no result.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                String title = data.getStringExtra("title");
                String path = data.getStringExtra("_data");
                int duration = data.getIntExtra("duration", 0);
                Logger.info("New", "onActivityResult:  == << Path Is " + path + " where title Is " + title + " where duration Is " + duration);
                Intent returnIntent = new Intent();
                returnIntent.putExtra("finalMusicPath", path);
                returnIntent.putExtra("finalMusicName", title);
                // The duration is sent on as a String, and becomes "0" when the trimmer leaves the
                // extra out.
                returnIntent.putExtra("finalMusicDuration", String.valueOf(duration));
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        }
    }

    /**
     * Called when a preview reaches its end. Clearing playingView means the next tap on that row
     * recreates the player and plays from the start.
     */
    private void resetPlaybackView(ImageView imageView, MediaPlayer mediaPlayer) {
        imageView.setImageResource(R.drawable.ic_play);
        isPlaying = false;
        playingView = null;
    }

    private void loadAd() {
        AdHelper.loadNativeAdWithoutListener(this, AdScreenNames.nativeMusicChooseCategoryBottom, R.layout.native_ad_layout, binding.nativeAdContainer, binding.nativeAdLayout.shimmerLayout);
    }

    private void togglePlayback(ImageView imageView, String audioUrl) {
        // Tapping the row that is already active only pauses or resumes, keeping the position.
        if (playingView == imageView && mediaPlayer != null) {
            if (isPlaying) {
                mediaPlayer.pause();
                imageView.setImageResource(R.drawable.ic_play);
                isPlaying = false;
            } else {
                mediaPlayer.start();
                imageView.setImageResource(R.drawable.ic_pause);
                isPlaying = true;
            }
        } else {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            // MediaPlayer.create prepares the source synchronously and returns null if it cannot,
            // hence the null checks that follow.
            mediaPlayer = MediaPlayer.create(this, Uri.parse(audioUrl));
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
            isPlaying = true;
            if (playingView != null) {
                // The previously active row's button goes back to play before the new row shows
                // pause.
                playingView.setImageResource(R.drawable.ic_play);
            }
            imageView.setImageResource(R.drawable.ic_pause);
            playingView = imageView;
        }
        if (mediaPlayer != null) {
            // The completion listener is set on each toggle and is bound to the row that was
            // tapped.
            mediaPlayer.setOnCompletionListener(mp -> resetPlaybackView(imageView, mp));
        }
    }

    @Override
    public void onPreviewClicked(String str, AppCompatImageView img, int index) {
        togglePlayback(img, str);
    }

    void loadMusicList() {
        if (ConnectivityReceiver.isConnected(activity)) {
            HashMap<String, String> hashValues = new HashMap<>();
            hashValues.put(AppUtils.MUSIC_ID_KEY, String.valueOf(folderId));
            hashValues.put(AppUtils.CACHE_ENABLE_KEY, AppUtils.DEFAULT_ONE);
            hashValues.put(AppUtils.LANGUAGE_ID_KEY, PrefsHelper.getString(AppUtils.LANGUAGE_NUMBER_KEY, AppUtils.DEFAULT_ONE_ALT));
            // The full-screen spinner appears only when there are no rows yet; a refresh keeps the
            // current rows visible.
            if (adapter == null || adapter.getItemCount() <= 0) {
                ViewUtils.showView(binding.loadingView);
            } else {
                binding.loadingView.setVisibility(View.GONE);
            }
            ViewUtils.showView(binding.recyclerView);
            // Success and failure both arrive in MusicListCallback, which builds the adapter or
            // shows the retry button.
            ApiClient.getInstance().sendRequest(
                    activity,
                    1,
                    PrefsHelper.getString("domain", ""),
                    "api/musicfile",
                    hashValues,
                    new MusicListCallback()
            );
        } else {
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
            binding.loadingView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            ViewUtils.showNoInternet(activity);
        }
        // Runs on every load, online or offline, since a successful load replaces the adapter and
        // its rows.
        stopPlayback();
    }

    @Override
    public void onDownloadClicked(String mediaUrl, String musicFile, boolean isLocked, boolean isDownloading, ProgressBar loader, TextView loaderText, AppCompatImageView icon, String duration) {
        // While the flag is set, any further taps only show the "running" toast until the current
        // download clears it.
        if (!PrefsHelper.getBoolean(AppUtils.MUSIC_DOWNLOAD_KEY, false)) {
            PrefsHelper.putBoolean2(AppUtils.MUSIC_DOWNLOAD_KEY, true);
            // The extension is everything after the last dot: "music/song.mp3" gives "mp3". For
            // "v1.2/song" it gives "2/song", and the resulting name is then rejected by
            // isPlainFileName. A URL without any dot fails right here.
            int dotIndex = mediaUrl.lastIndexOf('.');
            if (dotIndex < 0) {
                PrefsHelper.putBoolean2(AppUtils.MUSIC_DOWNLOAD_KEY, false);
                Toast.makeText(activity, getString(R.string.music_download_failed), Toast.LENGTH_SHORT).show();
                return;
            }
            String mediaUrlExtension = mediaUrl.substring(dotIndex + 1);
            prepareDownload(musicFile, mediaUrlExtension, mediaUrl, loader, loaderText, icon, duration, isLocked);
        } else
            Toast.makeText(activity, getString(R.string.music_download_running), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // The activity finishes only through the callback of the interstitial ad flow.
        AdHelper.loadInterstitialAd(this, AdScreenNames.interstitialBackOfMusicChooser, this::finish);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMusicChooserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        // Extras must be read before setupViews, because loadMusicList sends folderId and the
        // toolbar shows folderName.
        readIntentExtras();
        setupViews();
        loadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // shutdown lets an already queued startDownload finish; getExecutor would create a new
        // executor if one were needed later.
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }
        ViewUtils.unregisterListener(this, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ViewUtils.registerListener(this, this);
        // The banner's visibility is checked on every resume, since the ad-free state can change
        // while the activity is away.
        if (AdHelper.isAdFree()) binding.adBannerContainer.setVisibility(View.GONE);
        else ViewUtils.showView(binding.adBannerContainer);
        // Connectivity is checked again on each resume, and the retry button is offered while
        // offline.
        if (ConnectivityReceiver.isConnected(activity)) {
            ViewUtils.showView(binding.recyclerView);
            binding.retryButton.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            ViewUtils.showView(binding.retryButton);
        }

    }

    @Override
    public void onItemsUpdated() {
        // Called through the listener registered in onResume; it hides the banner and redraws rows
        // that may depend on the changed state.
        binding.adBannerContainer.setVisibility(View.GONE);
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void onTrimClicked(String mediaPath, String mediaTitle, String duration, boolean isLocked) {
        stopPlayback();
        Intent intent = new Intent(activity, AudioTrimmerActivity.class);
        intent.putExtra("musicPath", mediaPath);
        intent.putExtra("musicDuration", duration);
        intent.putExtra("musicTitle", mediaTitle);
        intent.putExtra("musicImage", folderImage);
        // The track's lock state is sent as a boolean, while the folder image is passed as it came
        // in from the extras.
        intent.putExtra("musicPro", isLocked);
        trimLauncher.launch(intent);
    }

    /**
     * This callback is used by the ApiClient to notify the calling activity about the API call status.
     */
    class MusicListCallback extends ApiClient.ResponseCallback {
        @Override
        public void onError(String errorMessage, String metaData) {
            // Hides the spinner, offers retry and stops the refresh indicator, leaving any rows
            // from an earlier load as they are.
            binding.loadingView.setVisibility(View.GONE);
            ViewUtils.showView(binding.retryButton);
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }

        /**
         * Gets the response data as is received from the server.
         *
         * @param response The response received from the server
         * @param metaData The metadata associated with this call
         */
        @Override
        public void onSuccess(String response, String metaData) {
            binding.loadingView.setVisibility(View.GONE);
            Gson gson = new Gson();
            // The response must be a JSON array of MusicModel. Arrays.asList gives a fixed-size
            // list backed by the parsed array.
            MusicModel[] musicItems = gson.fromJson(response, MusicModel[].class);
            musicList = Arrays.asList(musicItems);
            adapter = new MusicListAdapter(activity, musicList, isPro, MusicChooserActivity.this);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            binding.recyclerView.setAdapter(adapter);

            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // The lambda reads the adapter field, not a captured local, so the flag
                    // reaches whichever adapter is current: true while scrolling, false once the
                    // list is idle.
                    adapter.setLoading(newState != RecyclerView.SCROLL_STATE_IDLE);
                }
            });
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }

    }
}
