/*
 * Previews an animated poster built from the first template in the local template database and
 * exports it as an MP4. Creation schedules TemplateLoadTask, which copies the template's settings
 * into fields. applyTemplate then draws the background through renderPreview and showPreview.
 * Their BitmapFilterTask blurs it and starts ComponentLoadTask, whose rebuildLayers turns text and
 * sticker records into layers before initPlayer starts the music and the progress timer. The music
 * path, the player and the captured bitmaps are static, so they outlive one instance. Export runs
 * showExportDialog, onConfirmExport and startRecording; after one full pass, finishSilentRecording
 * or the FFmpeg merge in finishRecording opens the share screen.
 */
package app.poster.maker.postermaker.flyer.designer.main;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.dalsavio.AdScreenNames;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.create.BackgroundBlurTask;
import app.poster.maker.postermaker.flyer.designer.create.PMComponent;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.model.PMTemplateModel;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;
import app.poster.maker.postermaker.flyer.designer.store.activities.music.MusicCollectionActivity;
import app.poster.maker.postermaker.flyer.designer.text.PMTextInfo;
import app.poster.sticker.AutoFitTextLayout;
import app.poster.sticker.StickerView;
import views.VideoRecorder;
import app.ui.binding.DialogActionsBinding;
import databinding.PosterAnimationBinding;

import adapter.ProgressController;
import adapters.MusicAdapter;
import callbacks.TemplateViewListener;

import com.coder.ffmpeg.call.IFFmpegCallBack;
import com.coder.ffmpeg.jni.FFmpegCommand;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.jaltanix.customadstimer.AppDataUtils;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import o5.AppUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import storage.AppStorage;

import utils.AnalyticsLogger;
import utils.AdHelper;
import utils.PrefsHelper;
import utils.PremiumRouter;
import utils.StoragePaths;
import utils.TextAnimationType;
import utils.ViewUtils;
import utils.NoOpAnalytics;

import imaging.BitmapUtils;
import logging.Logger;
import listeners.ItemsUpdateListener;
import listeners.VolumeChangeListener;

/**
 * Acts as its own click, seek bar, music list, volume and item listener, so every handler below
 * tells its sources apart by view id.
 */
public class PMPosterAnimationActivity
        extends BaseActivity
        implements
        View.OnClickListener,
        ItemsUpdateListener,
        SeekBar.OnSeekBarChangeListener,
        MusicAdapter.MusicItemListener,
        VolumeChangeListener {


    /**
     * Static snapshot of previewFrame, taken by startRecording just before the recorder starts. It
     * outlives this activity.
     */
    public static Bitmap capturedBitmap;
    /**
     * Static copy of the last background bitmap shown by showPreview, after resizing. It is null
     * when decoding or the download gave no image.
     */
    public static Bitmap previewBitmap;
    PosterAnimationBinding binding;
    Activity hostActivity;
    AudioManager audioManager;
    /**
     * Static music location. It starts as a relative server path from the template or the intent,
     * becomes a local absolute path once downloadMusic or downloadFile has cached the file, and is
     * empty when no music is chosen. A null or empty value sends export down the silent path.
     */
    public static String musicPath = "";
    /**
     * True while the preview animation runs; togglePlayback, refreshPlayback, onPlayPauseClick and
     * the timer branch on it.
     */
    boolean isPlaying = true;
    /**
     * Cleared after the first limit dialog, so a template with several missing images shows that
     * dialog only once per instance.
     */
    boolean shouldShowLimitDialog = true;
    /**
     * Set from the IS_WATCH_REWARD extra or by a completed reward ad. While it is true,
     * rebuildLayers leaves the watch-ad button as it is.
     */
    boolean isRewardedAdPlayed = false;
    boolean isMusicActive = false;
    boolean isMusicStarted;
    String selectedQuality = "Normal";
    String backgroundResourceName = "";
    String previewTempPath = "";
    String overlayResourceName = "";
    String musicPathTemp;
    /**
     * Shared by all instances. initLayout creates a player only when none exists, initPlayer,
     * onMusicPicked and showPreview replace it, and releaseMediaPlayer frees it.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Holds the latest timer started by startTimer; setTimerEnabled(true) and resetPlayback cancel
     * it.
     */
    CountDownTimer progressTimer;
    /**
     * The display width minus 20 dp and the full display height, in pixels. renderPreview sizes
     * the background from the width, and bitmaps are decoded at up to the larger of the two.
     */
    float screenWidth;
    float screenHeight;
    /**
     * Poster length in seconds set by the duration controls. It starts at the template length and
     * is capped by maxDuration, which is 60 seconds.
     */
    float currentDuration;
    float maxDuration = 60f;
    /**
     * Milliseconds elapsed in the running timer, advanced by 100 on each tick.
     */
    int currentProgress = 0;
    /**
     * Templates fetched in initLayout. TemplateLoadTask reads entry 0, and loadBackgroundImage
     * indexes the list by the number in the template key.
     */
    List<PMTemplateModel> posterList = new ArrayList<>();
    /**
     * The POSITION extra, passed as the template key to applyTemplate for USER and LOGO templates.
     */
    int selectedTemplatePosition;
    PMTemplateModel posterModel;
    public static int musicDuration;
    ArrayList<PMTextInfo> textInfoList = new ArrayList<>();
    ArrayList<PMComponent> componentInfoList = new ArrayList<>();
    int componentId;
    String posterType = "";
    /**
     * Raw map built by rebuildLayers from ORDER to a PMTextInfo or a PMComponent. Its sorted keys
     * give the order in which layers are stacked.
     */
    HashMap componentMap;
    RelativeLayout previewFrame;
    int posterTemplateId;
    int templateId;
    int originalTemplateId;
    String responseType;
    String responseRatio;
    String backgroundColor = "";
    int backgroundImageAlpha;
    int backgroundOverlayAlpha;
    int overlayImageAlpha;
    /**
     * Recorder for the current export. Each startRecording call replaces it, and the finish
     * methods or the error listener release it.
     */
    private VideoRecorder recorder;
    /**
     * True from a successful recorder start until the share screen opens. A failed start or a
     * recorder error leaves it false, and the delayed finish step then skips sharing. onPause
     * reads it so the preview keeps running during an export.
     */
    boolean isRecording;
    /**
     * The recorder writes outputVideoPath when music is set and outputSilentPath when it is not;
     * outputAudioPath receives the merged video and music file that goes to the share screen.
     */
    String outputVideoPath;
    String outputAudioPath;
    String outputSilentPath;
    /**
     * One-element holder for the animation name picked in onTypeExpandSelected. It is turned into
     * a TextAnimationType for every layer.
     */
    final String[] typeExpandValue = new String[1];
    /**
     * Running offset, changed by 700 for each scroll step in adjustScroll and onProgressChanged.
     */
    private int scrolledY = 0;
    /**
     * Copied from the template's OVERLAY_BLUR value. Any nonzero value makes showPreview show the
     * blurred background image.
     */
    private int imageMode = 0;
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity starts. Picker results go to onMusicPicked.
     */
    private final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> onMusicPicked(result));
    /**
     * Empty listener handed to the preview view in initPlayer.
     */
    TemplateViewListener templateViewListener = new TemplateViewListener() {
    };
    /**
     * Poster length in milliseconds, taken from the template. rebuildLayers fills a zero value
     * with 1500 per layer.
     */
    int posterTotalTime;
    boolean isLoadUserTemplate;
    /**
     * Last scroll seek bar value, used to find the direction of each change.
     */
    int lastProgress = 0;

    /**
     * Routes every registered view by its id. The music tab is not the same as selectTab(3): it
     * resets playback and opens the picker only when no music is set, and otherwise shows the
     * music panel without resetting playback.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tab_text_1) {
            selectTab(1);
        } else if (id == R.id.tab_text_2) {
            selectTab(2);
        } else if (id == R.id.tab_text_3) {
            highlightTab(3);
            ViewUtils.showView(binding.bottomLayout);
            if (musicPath == null || musicPath.isEmpty()) {
                resetPlayback();
                Intent musicIntent = new Intent(hostActivity, MusicCollectionActivity.class);
                resultLauncher.launch(musicIntent);
            } else {
                ViewUtils.showView(binding.bottomMusicLayout);
                binding.templateRecyclerView.setVisibility(View.GONE);
                binding.textPanel.setVisibility(View.GONE);
                binding.textEffectsPanel.setVisibility(View.GONE);
            }
        } else if (id == R.id.tab_text_4) {
            selectTab(4);
        } else if (id == R.id.select_music_poster_button) {
            resetPlayback();
            Intent musicIntent = new Intent(hostActivity, MusicCollectionActivity.class);
            resultLauncher.launch(musicIntent);
        } else if (id == R.id.remove_poster_music_icon) {
            // Clearing the static path makes later exports silent and lets the music tab open the
            // picker again.
            musicPath = "";
            isMusicActive = false;
            binding.musicNamePosterTextView.setText(hostActivity.getResources().getString(R.string.add_music));
            stopPlayback();
        } else if (id == R.id.play_pause_button) {
            togglePlayback();
        } else if (id == R.id.watch_ad) {

            // Both the general network check and the connectivity receiver must pass. If the first
            // fails nothing happens; if only the second fails, the no-internet dialog appears.
            if (ViewUtils.isNetworkAvailable()) {
                if (ConnectivityReceiver.isConnected(hostActivity)) {
                    showPremiumDialog();
                } else {
                    ViewUtils.showNoInternetDialog(this);
                }
            }
        } else if (id == R.id.scroll_right) {
            // The right button lowers the scroll step and the left button raises it; see
            // adjustScroll.
            adjustScroll(2);
        } else if (id == R.id.scroll_left) {
            adjustScroll(1);
        } else if (id == R.id.scale_down_text) {
            // Type 1 shortens the poster by one second and type 2 lengthens it; see adjustScale.
            adjustScale(1);
        } else if (id == R.id.scale_up_text) {
            adjustScale(2);
        }
    }

    /**
     * The binding is inflated first because every later step reaches views through it. initLayout
     * then schedules the template load, and the listeners are attached last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PosterAnimationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        hostActivity = this;
        // Used to read and write the music stream's volume.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        ViewUtils.registerListener(this, this);
        ViewUtils.registerListener(this, this);

        setupStatusBar();
        readIntentExtras();
        bindBottomButtons();

        setupTemplateList();
        initLayout();

        setClickListeners();
    }

    /**
     * Shows the default overlay and the first tab, and measures the screen. It makes sure a player
     * exists and disables the save button until initPlayer. When online, it fetches the template
     * list and schedules the load.
     */
    private void initLayout() {
        PosterAnimationBinding view = binding;
        previewFrame = view.previewContainer;
        view.overlayImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.overlay_default));
        selectTab(1);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // For example, if 20 dp come to 55 px on a 1080 px wide display, screenWidth is 1025.
        screenWidth = (float) displayMetrics.widthPixels - BitmapUtils.dpToPx(this, 20);
        screenHeight = displayMetrics.heightPixels;

        // A player and a reset of the static music path happen only when no static player exists;
        // a player left by an earlier instance keeps its path.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            musicPath = "";
        }

        // Index 1 disables the save button; initPlayer enables it later by passing 0.
        setPlayControlsEnabled(1);

        if (ConnectivityReceiver.isConnected(hostActivity)) {
            TemplateDatabase db = TemplateDatabase.getInstance(getApplicationContext());

            // The LOGO_TYPE_NAME preference chooses logo templates over user templates.
            if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
                posterList = db.fetchTemplateList("LOGO");
            } else {
                posterList = db.fetchTemplateList("USER");
            }

            // The load runs 1 s later on the preview parent's queue. The database can be closed
            // right away because the list has already been read.
            binding.previewParent.postDelayed(this::loadTemplateInBackground, 1000L);
            db.close();
        } else {
            // Offline, nothing is loaded and the save button stays disabled.
            ViewUtils.showNoInternetDialog(hostActivity);
        }
    }

    /**
     * Fills the template recycler with the stored music list. This activity receives its item
     * callbacks as the MusicAdapter listener.
     */
    private void setupTemplateList() {
        binding.templateRecyclerView.setAdapter(new MusicAdapter(hostActivity, AppStorage.getMusicList(hostActivity), binding.templateRecyclerView, this));
    }

    /**
     * Every button and all three seek bars report to this activity. The music seek bar consumes
     * every touch so it cannot be dragged; it only shows the timer's progress.
     */
    private void setClickListeners() {
        binding.tabLayout1.setOnClickListener(this);
        binding.tabLayout2.setOnClickListener(this);
        binding.tabLayout3.setOnClickListener(this);
        binding.tabLayout4.setOnClickListener(this);
        binding.playPauseButton.setOnClickListener(this);
        binding.overlayTab.setOnClickListener(this);
        binding.backgroundTab.setOnClickListener(this);
        binding.watchAd.setOnClickListener(this);
        binding.scaleDownText.setOnClickListener(this);
        binding.scaleUpText.setOnClickListener(this);
        binding.scrollLeft.setOnClickListener(this);
        binding.scrollRight.setOnClickListener(this);
        binding.volumeSeekbar.setOnSeekBarChangeListener(this);
        binding.posterScrollSeekbar.setOnSeekBarChangeListener(this);
        binding.adjustDurationSeekbar.setOnSeekBarChangeListener(this);
        binding.musicSeekbar.setOnTouchListener((v, event) -> {
            return true;
        });
    }

    /**
     * Lets the layout draw behind the system bars and hides the status and navigation bars.
     */
    void setupStatusBar() {
        View decorView = getWindow().getDecorView();
        if (getWindow() != null) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(getWindow(), decorView);
            controller.hide(WindowInsetsCompat.Type.systemBars());
            controller.setSystemBarsBehavior(2);
        }
    }

    /**
     * The left top-bar icon acts as back; the right icon starts the export flow.
     */
    private void bindBottomButtons() {
        binding.topBar.leftImage.setOnClickListener(v -> onBackClick(v));
        binding.topBar.rightImage.setOnClickListener(this::onPlayPauseClick);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Starts export from the top-bar right icon. A visible watch-ad button is swapped for the
     * promo view; otherwise both are hidden. Playback is paused, and the quality dialog opens only
     * when the preview has at least one layer.
     */
    private void onPlayPauseClick(View v) {

        if (binding.watchAd.getVisibility() == View.VISIBLE) {
            binding.watchAd.setVisibility(View.GONE);
            ViewUtils.showView(binding.promoAdView);
        } else {
            binding.watchAd.setVisibility(View.GONE);
            binding.promoAdView.setVisibility(View.GONE);
        }

        AnalyticsLogger.logEvent(this, "save_animation_poster", null);

        if (isPlaying) {
            pausePlayer();
        }

        // An empty preview has nothing to record, so only a message is shown.
        if (binding.previewView.layers.size() > 0) {

            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }

            binding.playPauseButton.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.ic_play));
            isPlaying = false;

            binding.previewView.pause();
            showExportDialog();

        } else {
            ViewUtils.showMessage(this, getString(R.string.no_layers_to_save));
        }
    }


    /**
     * Shows the loading view and loads the template settings off the main thread. TemplateLoadTask
     * reads posterList entry 0 whatever the argument.
     */
    private void loadTemplateInBackground() {
        ViewUtils.showView(binding.loadingView);
        new TemplateLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(selectedTemplatePosition));
    }


    /**
     * Static bridges that the inner tasks and network callbacks use to reach private members.
     */
    static void setImageMode(PMPosterAnimationActivity activity, int value) {
        activity.imageMode = value;
    }

    static Bitmap applyBitmapFilter(PMPosterAnimationActivity activity, Activity hostActivity, Bitmap bitmap) {
        return activity.filterBitmap(hostActivity, bitmap);
    }

    static void onMusicDownloaded(PMPosterAnimationActivity activity, String musicPath, String templateIndex) {
        activity.applyDownloadedMusicAndTemplate(musicPath, templateIndex);
    }

    /**
     * Animates both scales over 10 ms. The pivot sits on the top edge, so the frame shrinks or
     * grows toward its top, while the horizontal pivot stays at its default centre.
     */
    private static void scaleView(View view, float scale) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", scale);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", scale);
        view.setPivotY(0f);
        scaleX.setDuration(10);
        scaleY.setDuration(10);
        scaleX.start();
        scaleY.start();
    }

    static void onMusicDownloadFailed(PMPosterAnimationActivity activity, String templateIndex) {
        activity.applyTemplateFallbackAfterFailure(templateIndex);
    }

    /**
     * Runs 500 ms after rebuildLayers. It hands the template to the preview and refreshes the
     * controls. When music is set, it caches the file and streams the track from the remote URL
     * while the copy downloads. It then starts the progress timer and enables the save button.
     */
    private void initPlayer() {
        binding.loadingView.setVisibility(View.GONE);
        binding.previewView.setTemplate(hostActivity);
        binding.previewView.setOnTemplateViewListener(templateViewListener);
        updateControls();

        if (musicPath != null && !musicPath.isEmpty()) {
            isMusicActive = true;
            // musicPath is still a relative server path here, so the domain preference is put in
            // front of it to form the stream URL.
            musicPathTemp = PrefsHelper.getString("domain", "") + musicPath;

            // downloadMusic may replace the static musicPath with a local path, but musicPathTemp
            // has already been built from the relative one.
            downloadMusic(musicPath);

            int tempProgress = ViewUtils.computeProgress(posterTotalTime);

            // MediaPlayer.create returns null when the source cannot be opened, and the null check
            // then skips starting it.
            mediaPlayer =
                    MediaPlayer.create(hostActivity, Uri.parse(musicPathTemp));
            if (mediaPlayer != null) {
                binding.musicSeekbar.setProgress(tempProgress);
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
                isMusicStarted = true;
            }
        }

        // false starts the timer after 100 ms; 0 enables the save button.
        setTimerEnabled(false);
        setPlayControlsEnabled(0);
    }

    /**
     * Called on the UI thread after downloadFile has stored the music. It stores the local path
     * statically and reads the duration in milliseconds into musicDuration, using 0 when the
     * metadata lacks it. It asks the media scanner to index the file and then applies the template
     * background. Any exception, including a non-numeric duration, skips applyTemplate, and a null
     * path applies nothing.
     */
    private void applyDownloadedMusicAndTemplate(String musicPath, String templateIndex) {
        PMPosterAnimationActivity.musicPath = musicPath;
        if (musicPath != null) {
            try {
                if (!musicPath.isEmpty()) {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(PMPosterAnimationActivity.musicPath);
                    String duration =
                            retriever.extractMetadata(
                                    MediaMetadataRetriever.METADATA_KEY_DURATION);
                    if (duration != null) {
                        musicDuration = Integer.parseInt(duration);
                    } else {
                        musicDuration = 0;
                    }

                    Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    localIntent.setData(Uri.fromFile(new File(PMPosterAnimationActivity.musicPath)));
                    sendBroadcast(localIntent);
                    applyTemplate(this.responseRatio, templateIndex, this.responseType);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * A failed download still renders the background, only without music.
     */
    private void applyTemplateFallbackAfterFailure(String templateIndex) {
        applyTemplate(this.responseRatio, templateIndex, this.responseType);
    }

    /**
     * Resets all five tab labels and indicators, then marks the one for index. An index outside 1
     * to 5 leaves every tab unselected.
     */
    public void highlightTab(int index) {
        binding.tabText1.setTextColor(getResources().getColor(R.color.tab_unselected));
        binding.tabText2.setTextColor(getResources().getColor(R.color.tab_unselected));
        binding.tabText3.setTextColor(getResources().getColor(R.color.tab_unselected));
        binding.tabText4.setTextColor(getResources().getColor(R.color.tab_unselected));
        binding.tabText5.setTextColor(getResources().getColor(R.color.tab_unselected));
        binding.indicator1.setVisibility(View.INVISIBLE);
        binding.indicator2.setVisibility(View.INVISIBLE);
        binding.indicator3.setVisibility(View.INVISIBLE);
        binding.indicator4.setVisibility(View.INVISIBLE);
        binding.indicator5.setVisibility(View.INVISIBLE);

        if (index == 1) {
            binding.indicator1.setVisibility(View.VISIBLE);
            binding.tabText1.setTextColor(getResources().getColor(R.color.tab_selected));
        } else if (index == 2) {
            binding.indicator2.setVisibility(View.VISIBLE);
            binding.tabText2.setTextColor(getResources().getColor(R.color.tab_selected));
        } else if (index == 3) {
            binding.indicator3.setVisibility(View.VISIBLE);
            binding.tabText3.setTextColor(getResources().getColor(R.color.tab_selected));
        } else if (index == 4) {
            binding.indicator4.setVisibility(View.VISIBLE);
            binding.tabText4.setTextColor(getResources().getColor(R.color.tab_selected));
        } else if (index == 5) {
            binding.indicator5.setVisibility(View.VISIBLE);
            binding.tabText5.setTextColor(getResources().getColor(R.color.tab_selected));
        }
    }

    /**
     * Starts the new track and restarts the preview, so sound and animation begin together.
     */
    private void onMusicPrepared(int tempProgress, MediaPlayer mp) {
        binding.musicSeekbar.setProgress(tempProgress);
        mediaPlayer.start();
        isMusicStarted = true;
        resumePlayback();
    }

    /**
     * Result code -1 is Activity.RESULT_OK. On success the chosen path becomes the static
     * musicPath and the music tab opens. The old player is released before a new looping one is
     * prepared synchronously from that path. On cancel, the first tab comes back only if no music
     * was set before.
     */
    private void onMusicPicked(ActivityResult result) {
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data != null) {
                musicPath = data.getStringExtra("finalMusicPath");
                binding.musicNamePosterTextView.setText(ViewUtils.getFileName(musicPath));
                // The label is disabled once a track is set; updateControls enables it again only
                // when there is no music.
                binding.musicNamePosterTextView.setEnabled(false);

                int tempProgress = ViewUtils.computeProgress(posterTotalTime);
                selectTab(3);
                isMusicActive = false;
                // The previous player, which may still be looping, is stopped and released before
                // it is replaced.
                releaseMediaPlayer();
                if (musicPath != null && !musicPath.isEmpty()) {
                    mediaPlayer = new MediaPlayer();
                    try {
                        mediaPlayer.setDataSource(hostActivity, Uri.parse(musicPath));
                        mediaPlayer.setLooping(true);
                        if (mediaPlayer != null) {
                            mediaPlayer.prepare();
                        }
                        mediaPlayer.setOnPreparedListener(mp -> onMusicPrepared(tempProgress, mp));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            if (musicPath == null || musicPath.isEmpty()) {
                selectTab(1);
            }
        }
    }

    /**
     * Sets the label and bar to zero and starts a timer for the preview's total time.
     */
    private void resetProgress() {
        currentProgress = 0;
        binding.durationTimerTextView.setText(ViewUtils.formatTime(0));
        binding.musicSeekbar.setProgress(0);
        startTimer(binding.previewView.getTotalTime());
    }

    /**
     * A total time of zero means the preview has no length yet. It tries again through
     * resetProgress 500 ms later, which starts the timer with whatever total exists by then,
     * without checking again.
     */
    private void startProgressTimer() {
        long seekBarDuration = binding.previewView.getTotalTime();
        currentProgress = 0;

        if (seekBarDuration > 0) {
            startTimer(seekBarDuration);
        } else {
            new Handler().postDelayed(this::resetProgress, 500);
        }
    }

    /**
     * Closes the dialog, logs the premium choice and opens the premium screen with the animation
     * source key.
     */
    private void onPremiumClick(Dialog dialog, View v) {
        dialog.dismiss();
        AnalyticsLogger.logEventWithParam(hostActivity, "Go_premium", "InAppPurchase", "PMPosterAnimationActivity");
        NoOpAnalytics.logNoOpEvent(hostActivity, "Unlock_GoPremium");
        PremiumRouter.openPremiumActivity(hostActivity, AppUtils.IS_FROM_SPLASH_KEY, AppUtils.PREMIUM_FROM_ANIMATION, false);
    }

    /**
     * Closes the dialog and plays a reward ad; see showRewardAd.
     */
    private void onWatchAdClick(Dialog dialog, View v) {
        dialog.dismiss();
        showRewardAd();
    }

    /**
     * The three radio buttons are managed by hand as one group. Each handler stores its label in
     * selectedQuality, which onConfirmExport switches on, and checks only its own button.
     */
    private void selectNormalQuality(RadioButton rbNormal, RadioButton rbHD, RadioButton rbFullHD, View v) {
        selectedQuality = "Normal";
        rbNormal.setChecked(true);
        rbHD.setChecked(false);
        rbFullHD.setChecked(false);
    }

    private void selectHdQuality(RadioButton rbNormal, RadioButton rbHD, RadioButton rbFullHD, View v) {
        selectedQuality = "HD";
        rbNormal.setChecked(false);
        rbHD.setChecked(true);
        rbFullHD.setChecked(false);
    }

    private void selectFullHdQuality(RadioButton rbNormal, RadioButton rbHD, RadioButton rbFullHD, View v) {
        selectedQuality = "Full HD";
        rbNormal.setChecked(false);
        rbHD.setChecked(false);
        rbFullHD.setChecked(true);
    }

    /**
     * Maps the chosen quality and ratio to a recording size. Known ratios use fixed sizes. Other
     * ratios use the heights worked out in showExportDialog, passed in as width, height1 and
     * height2 for Normal, HD and Full HD. HD and Full HD need ad-free status; otherwise the
     * premium screen opens and nothing is recorded.
     */
    private void onConfirmExport(Dialog dialog, String responseRatio, int width, int height1, int height2, View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        switch (selectedQuality) {
            case "Normal":
                switch (responseRatio) {
                    case "1:1":
                        startRecording(480, 480);
                        break;
                    case "3:4":
                        startRecording(480, 640);
                        break;
                    case "4:3":
                        startRecording(480, 360);
                        break;
                    case "16:7":
                        startRecording(480, 210);
                        break;
                    case "16:9":
                        startRecording(480, 270);
                        break;
                    case "9:16":
                        startRecording(480, 854);
                        break;
                    // For ratio 2:3, width holds (480 / 2) * 3 = 720, so Normal records 480 by
                    // 720.
                    default:
                        startRecording(480, width);
                }
                break;

            case "HD":
                if (!AdHelper.isAdFree()) {
                    PremiumRouter.openPremiumActivity(hostActivity, AppUtils.IS_FROM_SPLASH_KEY, AppUtils.PREMIUM_FROM_HD, false);
                } else {
                    switch (responseRatio) {
                        case "1:1":
                            startRecording(720, 720);
                            break;
                        case "3:4":
                            startRecording(720, 960);
                            break;
                        case "4:3":
                            startRecording(720, 540);
                            break;
                        case "16:7":
                            startRecording(720, 314);
                            break;
                        case "16:9":
                            startRecording(720, 404);
                            break;
                        case "9:16":
                            startRecording(720, 1280);
                            break;
                        default:
                            startRecording(720, height1);
                    }
                }
                break;

            case "Full HD":
                if (!AdHelper.isAdFree()) {
                    PremiumRouter.openPremiumActivity(hostActivity, AppUtils.IS_FROM_SPLASH_KEY, AppUtils.PREMIUM_FROM_FULL_HD, false);
                } else {
                    // Only Full HD disables the save button here; the finish methods enable it
                    // again.
                    binding.topBar.rightImage.setEnabled(false);
                    switch (responseRatio) {
                        case "1:1":
                            startRecording(1080, 1080);
                            break;
                        case "3:4":
                            startRecording(1080, 1440);
                            break;
                        case "4:3":
                            startRecording(1080, 810);
                            break;
                        case "16:7":
                            startRecording(1080, 472);
                            break;
                        case "16:9":
                            startRecording(1080, 608);
                            break;
                        case "9:16":
                            startRecording(1080, 1920);
                            break;
                        default:
                            startRecording(1080, height2);
                    }
                }
                break;
        }
    }

    /**
     * Caches a remote track under AppStorage.musicCacheDir. The extension is the text between the
     * first and second dot of the path, so the path must contain a dot. A cached file replaces the
     * static musicPath at once. Otherwise the file is fetched asynchronously from the domain
     * preference plus the path, and musicPath changes only when the media scanner reports the
     * finished file.
     */
    public void downloadMusic(String musicPath) {
        String[] parts = musicPath.split("\\.");
        String fileExtension = parts[1];

        File targetDirectory = new File(AppStorage.musicCacheDir);
        if (!targetDirectory.exists()) {
            if (targetDirectory.mkdirs()) {
                Logger.logInfo("", "");
            }
        }

        // The cache name is the ViewUtils file name plus the extension, so the same track always
        // maps to the same file.
        File file =
                new File(AppStorage.musicCacheDir + "/" + ViewUtils.getFileName(musicPath) + "." + fileExtension);
        if (file.exists()) {
            PMPosterAnimationActivity.musicPath = file.getAbsolutePath();
        } else {
            OkHttpClient client = new OkHttpClient();
            String url = PrefsHelper.getString("domain", "") + musicPath;

            Request request = new Request.Builder().url(url).build();

            FirebasePerfOkHttpClient.enqueue(client.newCall(request), new Callback() {
                // Failures are not reported, and musicPath keeps its remote value.
                @Override
                public void onFailure(Call call, IOException e) {
                    String message = e.getMessage();
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (!response.isSuccessful()) {
                        String message = response.message();
                        return;
                    }

                    // Both streams close automatically; the body is copied in 4 KB chunks.
                    try (InputStream inputStream = response.body().byteStream()) {
                        try (FileOutputStream outputStream = new FileOutputStream(file)) {
                            byte[] buffer = new byte[4096];
                            int bytesRead;

                            while ((bytesRead = inputStream.read(buffer)) != -1) {
                                outputStream.write(buffer, 0, bytesRead);
                            }

                            MediaScannerConnection.scanFile(
                                    PMPosterAnimationActivity.this.hostActivity,
                                    new String[]{file.getAbsolutePath()},
                                    null,
                                    (path, uri) -> {
                                        PMPosterAnimationActivity.musicPath = file.getAbsolutePath();
                                        Logger.logInfo("File scanned", PMPosterAnimationActivity.musicPath);
                                    });
                        }
                    } catch (Exception e) {
                        String message = e.getMessage();
                    }
                }
            });
        }
    }

    /**
     * Downloads a FREESTYLE template's music to destinationPath/fileName and reports back on the
     * UI thread. A network failure or a non-success status goes to onMusicDownloadFailed, which
     * applies the template without music. A finished copy goes to onMusicDownloaded with the local
     * path. The template index is passed along so the background is applied either way.
     */
    public void downloadFile(String fileUrl,
                             String destinationPath,
                             String fileName,
                             String templateIndex) {
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder().url(fileUrl).build();

        FirebasePerfOkHttpClient.enqueue(client.newCall(request), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                runOnUiThread(() -> onMusicDownloadFailed(PMPosterAnimationActivity.this, templateIndex));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    runOnUiThread(() -> onMusicDownloadFailed(PMPosterAnimationActivity.this, templateIndex));
                    return;
                }

                // Copied in 4 KB chunks, and both streams are closed after the loop.
                InputStream inputStream = response.body().byteStream();
                File file = new File(destinationPath, fileName);
                FileOutputStream fos = new FileOutputStream(file);

                byte[] buffer = new byte[4096];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, bytesRead);
                }

                fos.close();
                inputStream.close();

                runOnUiThread(() -> onMusicDownloaded(PMPosterAnimationActivity.this, destinationPath + "/" + fileName, templateIndex));
            }
        });
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of the view's size. A zero width or height makes
     * createBitmap throw; the exception is caught and null is returned.
     */
    private Bitmap captureView(View view) {
        try {
            Bitmap bitmap =
                    Bitmap.createBitmap(
                            view.getWidth(),
                            view.getHeight(),
                            Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);

            return bitmap;
        } catch (Exception e) {
            System.out.println(e.getLocalizedMessage());
            return null;
        } finally {
            view.destroyDrawingCache();
        }
    }

    /**
     * Hides layer borders, snapshots the frame, shows progress and starts a recorder on
     * previewFrame. The preview restarts while the music player is paused, because sound is added
     * afterwards by FFmpeg or not at all. The finish step is posted after the preview's total
     * time, for example 6000 ms for a 6 s poster, so the recording covers one full pass.
     */
    private void startRecording(int recordingWidth, int recordingHeight) {
        clearBorders();
        capturedBitmap = captureView(binding.previewFrame);

        ViewUtils.getInstance().showProgress(hostActivity);

        if (musicPath != null && !musicPath.isEmpty()) {
            startRecordingWithMusic(recordingWidth, recordingHeight);
            resumePlayback();

            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            }

            new Handler().postDelayed(this::finishRecording, binding.previewView.getTotalTime());
        } else {
            startRecordingSilent(recordingWidth, recordingHeight);
            resumePlayback();

            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            }

            new Handler().postDelayed(this::finishSilentRecording, binding.previewView.getTotalTime());
        }
    }

    /**
     * Applies a Gaussian blur through GPUImage, set up via ProgressController with 150, and
     * returns the rendered copy. A null input, or a NullPointerException while rendering, returns
     * null; BitmapFilterTask then leaves its image view unchanged.
     */
    private Bitmap filterBitmap(Activity activity, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        try {
            GPUImage builder = new GPUImage(activity);
            GPUImageGaussianBlurFilter filterGroup = new GPUImageGaussianBlurFilter();
            builder.setFilter(filterGroup);
            new ProgressController(filterGroup).setProgress(150);

            builder.setImage(bitmap);
            builder.requestRender();
            return builder.getBitmapWithFilterApplied();
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * Creates the output directory if needed. File names start with Logo_ or Photo_, following the
     * LOGO_TYPE_NAME preference, and end with the current milliseconds. The recorder writes the
     * picture-only file, and outputAudioPath is set aside for the FFmpeg result.
     */
    private void startRecordingWithMusic(int recordingWidth, int recordingHeight) {

        String tempStorageDirectory = StoragePaths.outputDir;
        File tempDir = new File(tempStorageDirectory);
        if (!tempDir.exists()) {
            if (tempDir.mkdir()) {
                Logger.logInfo("", "");
            }
        }
        String outputFileName;
        if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
            outputFileName = "Logo_";
        } else {
            outputFileName = "Photo_";
        }

        // The silent recording goes to the cache, the muxed result to the output directory
        File outputVideoFile =
                new File(getCacheDir() + outputFileName + System.currentTimeMillis() + ".mp4");
        outputVideoPath = outputVideoFile.getAbsolutePath();

        File mediaFile =
                new File(tempStorageDirectory + outputFileName + System.currentTimeMillis() + ".mp4");
        outputAudioPath = mediaFile.getAbsolutePath();

        // Records 27 fps H.264 in MPEG-4 at 4 Mbit/s from a surface fed by previewFrame. Every
        // setting is applied before prepare and start.
        recorder = new VideoRecorder();
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setVideoFrameRate(27);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setVideoSize(recordingWidth, recordingHeight);
        recorder.setVideoEncodingBitRate(4000000);
        recorder.setOutputFile(outputVideoPath);
        recorder.setOnErrorListener(mediaRecorderErrorListener);
        recorder.setPreviewView(previewFrame);

        // A failed prepare or start leaves isRecording false, so the finish step posted by
        // startRecording returns without sharing.
        try {
            recorder.prepare();
            recorder.start();
            isRecording = true;
        } catch (IOException e) {
            isRecording = false;
            ViewUtils.getInstance().dismissProgress(hostActivity);
            Toast.makeText(hostActivity, getString(R.string.export_unavailable), Toast.LENGTH_SHORT).show();
            String message = e.getMessage();
        }
    }

    /**
     * On a recorder error it stops, resets and releases the recorder, clears isRecording so the
     * pending finish step skips sharing, and tells the user. Any exception during this teardown
     * ends the handler silently at that point.
     */
    private final MediaRecorder.OnErrorListener mediaRecorderErrorListener =
            new MediaRecorder.OnErrorListener() {
                @Override
                public void onError(MediaRecorder mediaRecorder, int what, int extra) {
                    try {
                        recorder.stop();
                        recorder.reset();
                        recorder.release();
                        isRecording = false;
                        ViewUtils.getInstance().dismissProgress(hostActivity);
                        Toast.makeText(hostActivity, getString(R.string.export_unavailable), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                    }
                }
            };

    /**
     * Set up like startRecordingWithMusic, except that the recording is itself the final file. It
     * is written straight into the output directory and shared without merging.
     */
    private void startRecordingSilent(int recordingWidth,
                                      int recordingHeight) {
        String tempStorageDirectory = StoragePaths.outputDir;
        File tempDir = new File(tempStorageDirectory);
        if (!tempDir.exists()) {
            if (tempDir.mkdir()) {
                Logger.logInfo("", "");
            }
        }
        String outputFileName;
        if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
            outputFileName = "Logo_";
        } else {
            outputFileName = "Photo_";
        }

        File outputFile =
                new File(tempStorageDirectory + outputFileName + System.currentTimeMillis() + ".mp4");
        outputSilentPath = outputFile.getAbsolutePath();

        recorder = new VideoRecorder();
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setVideoFrameRate(27);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setVideoSize(recordingWidth, recordingHeight);
        recorder.setVideoEncodingBitRate(4000000);
        recorder.setOutputFile(outputSilentPath);
        recorder.setOnErrorListener(mediaRecorderErrorListener);
        recorder.setPreviewView(previewFrame);

        try {
            recorder.prepare();
            recorder.start();
            isRecording = true;
        } catch (IOException e) {
            isRecording = false;
            ViewUtils.getInstance().dismissProgress(hostActivity);
            Toast.makeText(hostActivity, getString(R.string.export_unavailable), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs after one preview pass. It stops and releases the recorder, ignoring errors from a
     * recorder that never started, and enables save again and hides progress. Only a recording
     * that actually ran opens the share screen with its path.
     */
    private void finishSilentRecording() {
        try {
            recorder.stop();
            recorder.reset();
            recorder.release();
        } catch (Exception ignored) {
        }

        binding.topBar.rightImage.setEnabled(true);
        ViewUtils.getInstance().dismissProgress(hostActivity);
        if (!isRecording) {
            // The recording failed and was reported: no video to share
            return;
        }

        Intent shareIntent = new Intent(hostActivity, PMShareImageActivity.class);
        shareIntent.putExtra("uri", outputSilentPath);
        shareIntent.putExtra("way", "PMPosterModel");
        shareIntent.putExtra("from", "Animation");
        isRecording = false;
        startActivity(shareIntent);
    }

    /**
     * Shows a cancelable limit dialog in immersive mode. Its main button finishes the activity;
     * the close button only dismisses the dialog.
     */
    private void showLimitDialog() {
        Dialog dialog = new Dialog(this, R.style.dialog_theme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        if (dialog.getWindow() != null) {
            // The window is non-focusable while the immersive flags are applied, and focus is
            // restored before the content is set.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }

        dialog.setContentView(R.layout.dialog_limit);

        Button upgradeButton = dialog.findViewById(R.id.button);
        Button closeButton = dialog.findViewById(R.id.button_cancel);
        upgradeButton.setOnClickListener(v -> onCloseClick(v));
        closeButton.setOnClickListener(v -> dialog.dismiss());

        if (hostActivity != null && !hostActivity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Moves the scroll seek bar one step, up for type 1 and down for any other type, within 0 and
     * its max, and shifts scrolledY by 700 the same way. setProgress also fires onProgressChanged,
     * which shifts every layer's time. Playback restarts every time, even at a limit.
     */
    private void adjustScroll(int type) {
        int progress = binding.posterScrollSeekbar.getProgress();

        if (type == 1) {
            if (progress < binding.posterScrollSeekbar.getMax()) {
                scrolledY += 700;
                binding.posterScrollSeekbar.setProgress(progress + 1);
            }
        } else {
            if (progress > 0) {
                scrolledY -= 700;
                binding.posterScrollSeekbar.setProgress(progress - 1);
            }
        }

        refreshPlayback();
    }

    /**
     * Runs after one preview pass with music. After the recorder is torn down, a failed recording
     * stops here. Otherwise FFmpeg combines the two files: -y overwrites, -c copy copies the
     * streams without re-encoding, and the maps take the recording's first video stream and the
     * music file's first audio stream.
     */
    private void finishRecording() {
        try {
            recorder.stop();
            recorder.reset();
            recorder.release();
        } catch (Exception ignored) {
        }
        if (!isRecording) {
            // The recording failed and was reported: no video to add the music to
            return;
        }

        // Without a music path or an output path nothing is merged, and the user is told.
        if (musicPath == null || musicPath.isEmpty() || outputAudioPath == null) {
            Toast.makeText(hostActivity, getString(R.string.music_merge_failed), Toast.LENGTH_SHORT).show();
            return;
        }

        // Mux the recorded video stream with the selected music track
        FFmpegCommand.runAsync(
                new String[]{
                        "-y",
                        "-i",
                        outputVideoPath,
                        "-i",
                        musicPath,
                        "-c",
                        "copy",
                        "-map",
                        "0:v:0",
                        "-map",
                        "1:a:0",
                        outputAudioPath
                },
                new IFFmpegCallBack() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgress(int process) {

                    }

                    // Enables save again and asks the media scanner to index the result; the share
                    // screen opens from the scan callback.
                    @Override
                    public void onComplete() {
                        binding.topBar.rightImage.setEnabled(true);
                        MediaScannerConnection.scanFile(
                                hostActivity,
                                new String[]{outputAudioPath},
                                null,
                                (path, uri) -> {
                                    startPage(path, uri);
                                });
                    }

                    // Hides progress and reports that the merge failed; no share screen opens.
                    @Override
                    public void onError(Throwable error) {
                        ViewUtils.getInstance().dismissProgress(hostActivity);
                        Toast.makeText(hostActivity, getString(R.string.music_merge_failed), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel() {

                    }

                    // Opens the share screen with the merged file and ends the recording state.
                    private void startPage(String path, Uri uri) {
                        ViewUtils.getInstance().dismissProgress(hostActivity);
                        Intent shareIntent = new Intent(hostActivity, PMShareImageActivity.class);
                        shareIntent.putExtra("uri", outputAudioPath);
                        shareIntent.putExtra("way", "PMPosterModel");
                        shareIntent.putExtra("from", "Animation");
                        isRecording = false;
                        startActivity(shareIntent);
                    }
                }
        );

    }

    /**
     * Converts seconds to milliseconds for the preview, so 8.5 s becomes 8500 ms, then restarts
     * playback so the new length takes effect.
     */
    private void setTotalSeconds(float duration) {
        binding.previewView.setTotalTime(((int) (duration * 1000)));
        refreshPlayback();
    }

    /**
     * Index 1 disables the top-bar save icon; any other value enables it.
     */
    public void setPlayControlsEnabled(int index) {
        if (1 != index) {
            binding.topBar.rightImage.setClickable(true);
            binding.topBar.rightImage.setEnabled(true);
        } else {
            binding.topBar.rightImage.setClickable(false);
            binding.topBar.rightImage.setEnabled(false);
        }
    }

    /**
     * Counts the components handled by rebuildLayers and StickerSaveTask.
     */
    int componentTime = 0;
    /**
     * Builds preview layers from textInfoList and componentInfoList in ascending ORDER. Both kinds
     * share one map keyed by ORDER, so a sticker with the same ORDER as a text replaces it.
     * Stickers with no path, or whose file exists, become StickerViews. Missing files with short
     * names go to StickerSaveTask; the rest show the limit dialog once and are skipped. Texts
     * become AutoFitTextLayouts, and every layer starts without borders or touch.
     */
    public void rebuildLayers() {
        componentMap = new HashMap<>();
        for (PMTextInfo object : textInfoList) {
            componentMap.put(object.getORDER(), object);
        }
        for (PMComponent object : componentInfoList) {
            componentMap.put(object.getORDER(), object);
        }
        // Sorting the keys adds lower ORDER values first, so higher ones draw on top.
        List<Integer> timeList = new ArrayList<>(componentMap.keySet());
        Collections.sort(timeList);

        for (int time = 0; time < timeList.size(); time++) {
            Object object = componentMap.get(timeList.get(time));
            if (object instanceof PMComponent) {
                PMComponent component = (PMComponent) object;
                String path = component.getSTKR_PATH();

                // An empty path means the component needs no image file.
                if (path.isEmpty()) {
                    StickerView sticker = new StickerView(hostActivity);
                    binding.previewView.layers.add(binding.previewView.layers.size(), sticker);
                    binding.previewView.addView(sticker);
                    sticker.setComponent(component);
                    sticker.setId(View.generateViewId());
                    sticker.setBorderVisibility(false);
                    sticker.setTouchMode(false);
                    componentTime++;
                } else {
                    // The category1 folder must exist before stickers are checked. If it cannot be
                    // created the rebuild stops, keeping the layers added so far and skipping
                    // initPlayer.
                    File folder1 = new File(StoragePaths.stickerRootPath + "category1");
                    if (!folder1.exists()) {
                        if (!folder1.mkdirs()) {
                            Logger.logError("", "Can't create directory to save image.");
                            ViewUtils.showMessage(hostActivity, getResources().getString(R.string.cannot_create_directory));
                            return;
                        }
                    }
                    if (new File(StoragePaths.stickerRootPath + "category1").exists()) {
                        File stickerFile = new File(path);

                        if (stickerFile.exists()) {
                            StickerView sticker = new StickerView(hostActivity);
                            binding.previewView.layers.add(sticker);
                            binding.previewView.addView(sticker);
                            sticker.setComponent(component);
                            sticker.setId(View.generateViewId());
                            sticker.setBorderVisibility(false);
                            sticker.setTouchMode(false);
                            componentTime++;
                        } else {
                            // The name's length without .png decides the case. A missing file
                            // whose name is shorter than 7 characters is saved by StickerSaveTask,
                            // which adds its layer later, on top of the others.
                            if (stickerFile.getName().replace(".png", "").length() < 7) {

                                new StickerSaveTask(object).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, path);
                            } else {
                                if (shouldShowLimitDialog) {
                                    showLimitDialog();
                                    shouldShowLimitDialog = false;
                                }
                                componentTime++;
                            }
                        }
                    } else {
                        File component1 = new File(path);

                        if (component1.exists()) {
                            StickerView sticker = new StickerView(hostActivity);
                            binding.previewView.layers.add(binding.previewView.layers.size(), sticker);
                            binding.previewView.addView(sticker);
                            sticker.setComponent(component);
                            sticker.setId(View.generateViewId());
                            sticker.setBorderVisibility(false);
                            sticker.setTouchMode(false);
                            componentTime++;
                        } else {
                            if (component1.getName().replace(".png", "").length() < 7) {
                                new StickerSaveTask(object).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, path);
                            } else {
                                if (shouldShowLimitDialog) {
                                    showLimitDialog();
                                    shouldShowLimitDialog = false;
                                }
                                componentTime++;
                            }
                        }
                    }
                }
            } else {
                // Text records carry their own placement and animation; the layer is added with
                // touch and border turned off, like stickers.
                AutoFitTextLayout text = new AutoFitTextLayout(hostActivity);
                binding.previewView.layers.add(binding.previewView.layers.size(), text);
                binding.previewView.addView(text);
                text.setTextInfo((PMTextInfo) object);
                text.setId(View.generateViewId());
                text.touchEnabled = text.setTouchHandlerEnabled(false);
                text.setBorderVisibility(false);
                componentTime++;
            }

        }
        // A template with no stored length gets 1500 ms per map entry, so 4 entries give 6000 ms.
        if (componentMap != null && componentMap.size() > 0 && posterTotalTime == 0) {
            posterTotalTime = componentMap.size() * 1500;
        }

        binding.previewView.setTotalTime(posterTotalTime);

        // Users who are not ad-free and have no earned reward see the watch-ad button.
        if (!isRewardedAdPlayed) {
            if (AdHelper.isAdFree()) {
                binding.watchAd.setVisibility(View.GONE);
            } else {
                if (binding.watchAd.getVisibility() != View.VISIBLE) {
                    ViewUtils.showView(binding.watchAd);
                }
            }
        }
        // initPlayer runs 500 ms later, on the UI thread's queue.
        new Handler().postDelayed(this::initPlayer, 500);
    }

    /**
     * Shows a rewarded ad through AdHelper, with the loading view up until it loads. Only a
     * completed view hides the watch-ad button and sets isRewardedAdPlayed. A failure shows the
     * error dialog on the UI thread.
     */
    public void showRewardAd() {
        ViewUtils.showView(binding.loadingView);

        AdHelper.showAppOpenAd(hostActivity, AdScreenNames.rewardPosterAnimationScreen, new AppDataUtils.RewardCallback() {
            @Override
            public void onAdLoaded() {
                binding.loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onAdClosed(boolean isCompleted) {
                if (isCompleted) {
                    binding.watchAd.setVisibility(View.GONE);
                    isRewardedAdPlayed = true;
                }
            }

            @Override
            public void onAdFailed() {
                binding.loadingView.setVisibility(View.GONE);
                hostActivity.runOnUiThread(this::showError);
            }

            private void showError() {
                showErrorDialog();
            }

        });
    }

    /**
     * Stream 3 is AudioManager.STREAM_MUSIC. The percentage is (i * 100) / max with integer
     * division, so volume 7 of 15 shows 46.
     */
    @Override
    public void onVolumeChanged(int i) {
        String str = getString(R.string.volume_percent, (int) (i * 100.0f) / audioManager.getStreamMaxVolume(3));
        binding.volumeSeekbar.setProgress(i);
        binding.volumePosterTextView.setText(str);
    }

    /**
     * Stops a playing track and drops the static player reference, pauses the preview, and shows
     * its total in seconds (6000 ms shows 6.0). It cancels the timer and disables save. The
     * closing refreshPlayback restarts the animation and the timer, without music.
     */
    void stopPlayback() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer = null;
            }
        }

        isPlaying = false;
        binding.playPauseButton.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.ic_play));
        binding.previewView.pause();

        float percentage = binding.previewView.getTotalTime() / 1000f;
        binding.durationTimerTextView.setText(String.valueOf(percentage));
        binding.musicSeekbar.setProgress(binding.previewView.getTotalTime());
        setTimerEnabled(true);
        setPlayControlsEnabled(1);
        refreshPlayback();
    }

    /**
     * Pauses when playing and resumes otherwise; the music player is not restarted on resume.
     */
    void togglePlayback() {
        if (isPlaying) {
            pausePlayer();
        } else {
            resumePlayback();
        }
    }

    /**
     * true pauses and false resumes.
     */
    public void applyPlaybackState(boolean pause) {
        if (pause) {
            pausePlayer();
        } else {
            resumePlayback();
        }
    }

    void pausePlayback() {
        applyPlaybackState(true);
    }

    /**
     * Pauses the music if it is playing, and pauses the preview. The label and bar are set to the
     * full total time rather than the elapsed time, and the timer is cancelled.
     */
    void pausePlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }

        isPlaying = false;
        binding.playPauseButton.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.ic_play));
        binding.previewView.pause();

        float seconds = binding.previewView.getTotalTime() / 1000f;
        binding.durationTimerTextView.setText(String.valueOf(seconds));
        binding.musicSeekbar.setProgress(binding.previewView.getTotalTime());
        setTimerEnabled(true);
    }

    /**
     * true cancels the timer; false starts a new one 100 ms later through startProgressTimer.
     */
    void setTimerEnabled(boolean disable) {
        if (disable) {
            if (progressTimer != null) {
                progressTimer.cancel();
            }
        } else {
            new Handler().postDelayed(this::startProgressTimer, 100);
        }
    }

    /**
     * Hides borders, plays the preview and restarts the timer from zero. Music is not started
     * here.
     */
    void resumePlayback() {
        clearBorders();
        binding.previewView.play();
        binding.playPauseButton.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.ic_pause));
        isPlaying = true;
        setTimerEnabled(false);
    }

    /**
     * Turns off borders and touch handling on every text and sticker layer, so edit frames are not
     * drawn in the preview or caught in the export snapshot.
     */
    public void clearBorders() {
        int count = binding.previewView.layers.size();
        for (int i = 0; i < count; i++) {
            Object layer = binding.previewView.layers.get(i);

            if (layer instanceof AutoFitTextLayout) {
                AutoFitTextLayout textLayer = (AutoFitTextLayout) layer;
                textLayer.setBorderVisibility(false);
                textLayer.touchEnabled = textLayer.setTouchHandlerEnabled(false);
            }
            if (layer instanceof StickerView) {
                StickerView stickerLayer = (StickerView) layer;
                stickerLayer.setBorderVisibility(false);
                stickerLayer.setTouchMode(false);
            }
        }
    }

    /**
     * Offers the two unlock paths: the negative button opens the premium purchase, the positive
     * button plays a reward ad, and the icon just closes. The local binding hides the activity's
     * binding inside this method.
     */
    void showPremiumDialog() {
        Dialog dialog = new Dialog(this, R.style.dialog_theme);
        DialogActionsBinding binding = DialogActionsBinding.inflate(LayoutInflater.from(this));

        if (dialog.getWindow() != null) {
            // The window stays non-focusable while the immersive flags are set and the dialog is
            // shown; the flag is cleared after show.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            int uiOptions =
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            dialog
                    .getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(uiOptions);
        }
        ViewUtils.setDialogFullScreen(dialog);

        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);

        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }

        TextView descriptionText = binding.titleText;
        Button negativeButton = binding.negativeButton;
        Button positiveButton = binding.positiveButton;
        negativeButton.setText(R.string.go_premium);
        positiveButton.setText(R.string.watch_ad);

        ViewUtils.applyTypeface(PMPosterAnimationActivity.this, binding.negativeButton);
        ViewUtils.applyTypeface(PMPosterAnimationActivity.this, binding.positiveButton);

        descriptionText.setText(getString(R.string.unlock_export_message));


        ViewUtils.showView(binding.positiveButton);

        binding.iconImage.setOnClickListener(v -> dialog.dismiss());

        binding.negativeButton.setOnClickListener(v -> onPremiumClick(dialog, v));
        binding.positiveButton.setOnClickListener(v -> onWatchAdClick(dialog, v));

        if (hostActivity != null && !hostActivity.isFinishing()) {
            dialog.show();
        }

        if (dialog.getWindow() != null) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    private void onCloseClick(View v) {
        finish();
    }

    /**
     * Returns everything to the start: paused preview and music, a cancelled timer, and zero
     * progress and label. It runs before the music picker opens and on back.
     */
    public void resetPlayback() {
        isPlaying = false;
        if (hostActivity != null) {
            binding.playPauseButton.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.ic_play));
        }
        pausePlayback();

        if (progressTimer != null) {
            progressTimer.cancel();
        }

        currentProgress = 0;
        binding.durationTimerTextView.setText(ViewUtils.formatTime(0));
    }

    /**
     * Applies the animation chosen at position to every layer. The default entry restores each
     * layer's stored animation from the database for templateId. Text layers take the text record
     * at the same index among text layers. Each sticker gets every sticker record's animation in
     * turn, so the last record wins. The database is opened and closed for each layer.
     */
    @Override
    public void onTypeExpandSelected(int position, String value) {
        // valueOf throws IllegalArgumentException for a name that is not a TextAnimationType
        // constant.
        typeExpandValue[0] = AppUtils.ANIMATION_NAMES[position];
        int count = binding.previewView.layers.size();
        int textIndex = 0;
        for (int i = 0; i < count; i++) {
            Object layer = binding.previewView.layers.get(i);
            if (layer instanceof AutoFitTextLayout) {
                if (value.equals(getResources().getString(R.string.default_animation))) {
                    TemplateDatabase db = TemplateDatabase.getInstance(hostActivity);

                    ArrayList<PMTextInfo> textInfos = db.getTextInfosByTemplate(
                            templateId);

                    if (textIndex < textInfos.size()) {
                        ((AutoFitTextLayout) layer).setTypeExpand(TextAnimationType.valueOf(textInfos.get(textIndex).getTypeExpand()));
                    }
                    textIndex++;
                    db.close();
                } else {
                    ((AutoFitTextLayout) layer)
                            .setTypeExpand(TextAnimationType.valueOf(typeExpandValue[0]));
                }
            }

            if (layer instanceof StickerView) {
                if (value.equals(getResources().getString(R.string.default_animation))) {
                    TemplateDatabase db = TemplateDatabase.getInstance(hostActivity);

                    ArrayList<PMComponent> componentInfos = db.getComponentsByType(
                            templateId, "STICKER");

                    for (PMComponent component : componentInfos) {
                        ((StickerView) layer).setTypeExpand(TextAnimationType.valueOf(component.getTypeExpand()));

                    }
                    db.close();
                } else {
                    ((StickerView) layer)
                            .setTypeExpand(TextAnimationType.valueOf(typeExpandValue[0]));
                }
            }
        }
        refreshPlayback();
    }

    /**
     * Pauses if playing and then toggles, so it always ends in resumePlayback, restarting the
     * animation and the timer from zero.
     */
    public void refreshPlayback() {
        if (isPlaying) {
            pausePlayer();
        }
        togglePlayback();
    }

    /**
     * Releases the static player so no sound outlives this screen, and stops the preview
     * animation.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseMediaPlayer();
        binding.previewView.pause();
        ViewUtils.unregisterListener(this, this);
        ViewUtils.unregisterListener(this, this);

    }

    /**
     * Music always pauses. The preview keeps running during an export so the recording does not
     * freeze.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        if (!isRecording) {
            pausePlayer();
        }
    }

    /**
     * On OutOfMemoryError the previous overlay stays, and it is now visible.
     */
    void setOverlayImage(int resId) {
        ViewUtils.showView(binding.overlayImage);
        try {
            final Bitmap bitmap =
                    BitmapFactory.decodeResource(getResources(), resId);
            binding.overlayImage.setImageBitmap(bitmap);

        } catch (OutOfMemoryError ignored) {
        }
    }

    /**
     * Changes the poster length by one second, between the template length and maxDuration, and
     * keeps the duration bar in tenths of a second above the template length. With a 6 s template
     * and 8 s now, type 1 gives 7 and progress 10, and type 2 gives 9 and progress 30.
     * formatTime's text is parsed as a float, so it must be a plain number.
     */
    public void adjustScale(int type) {
        float totalTime = Float.parseFloat(ViewUtils.formatTime(posterTotalTime));

        if (type == 1) {
            if (currentDuration - 1 >= totalTime) {

                currentDuration = currentDuration - 1;
                int result = Math.round((currentDuration - totalTime) * 10);
                binding.adjustDurationSeekbar.setProgress(result);
            } else {
                binding.adjustDurationSeekbar.setProgress(0);
            }

        } else {

            if (currentDuration + 1 <= maxDuration) {


                currentDuration = currentDuration + 1;

                int result = Math.round((currentDuration - totalTime) * 10);
                binding.adjustDurationSeekbar.setProgress(result);
            } else {

                // At the cap the bar goes to (60 - template length) * 10, its max.
                binding.adjustDurationSeekbar.setProgress((int) ((maxDuration - totalTime) * 10));

            }

        }

        setTotalSeconds(currentDuration);
    }

    /**
     * Off the main thread, decodes the drawable resource named by the first argument and saves it
     * to previewTempPath. On success it renders the file as the poster background, then empties
     * the preview's layer views.
     */
    private class TemplateImageTask extends AsyncTask<String, String, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            String assetPath = strings[0];
            try {
                final Bitmap bitmap =
                        BitmapFactory.decodeResource(
                                getResources(),
                                getResources()
                                        .getIdentifier(
                                                assetPath, "drawable", getPackageName()));

                if (bitmap != null) {
                    return AppUtils
                            .saveBitmapToFile(hostActivity, bitmap, previewTempPath);
                } else {
                    return false;
                }

            } catch (Exception e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            if (success) {
                if (previewTempPath != null) {
                    try {
                        Uri temp = Uri.parse(previewTempPath);
                        // Decoded at up to the larger side of the screen.
                        renderPreview(
                                BitmapUtils.loadBitmapFromUri(temp, PMPosterAnimationActivity.this.hostActivity,
                                        (int) Math.max(
                                                screenWidth,
                                                screenHeight)));
                    } catch (IOException ignored) {
                    }

                    binding.previewView.removeAllViews();
                }
            }
        }
    }

    /**
     * Blurs the background bitmap off the main thread. It shows the result if blurring produced
     * one, clears the current layer views, then starts ComponentLoadTask for templateId. Every
     * branch below starts that same task, so each background render is followed by a layer
     * rebuild.
     */
    public class BitmapFilterTask
            extends
            AsyncTask<String, String, String> {

        ImageView imageView;
        Bitmap bitmap;

        public BitmapFilterTask(Bitmap bitmap, ImageView imageView) {
            this.imageView = imageView;
            this.bitmap = bitmap;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs on a worker thread; only the blurred bitmap, or null, is kept for
            // onPostExecute.
            bitmap = PMPosterAnimationActivity.applyBitmapFilter(PMPosterAnimationActivity.this, hostActivity, bitmap);
            return "yes";
        }

        @Override
        protected void onPostExecute(String s) {
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
            binding.previewView.removeAllViews();
            if (previewTempPath.isEmpty()) {
                new ComponentLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(templateId));
            } else {
                File folder1 = new File(StoragePaths.stickerRootPath + "category1");

                if (folder1.exists()) {
                    File[] files = folder1.listFiles();
                    if (files != null && files.length >= 7) {
                        new ComponentLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(templateId));
                    } else {
                        if (new File(previewTempPath).exists()) {
                            new ComponentLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(templateId));
                        } else {
                            new ComponentLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(templateId));
                        }
                    }
                } else {
                    if (new File(previewTempPath).exists()) {
                        new ComponentLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(templateId));
                    } else {
                        new ComponentLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(templateId));
                    }
                }
            }
        }
    }

    /**
     * Decodes the drawable named by the argument and saves it to the component's STKR_PATH.
     * onPostExecute counts the component and, on success, appends a sticker layer without border
     * or touch. That layer lands above the layers rebuildLayers has already added.
     */
    private class StickerSaveTask extends AsyncTask<String, String, Boolean> {


        Object object;
        String resourceImage;

        public StickerSaveTask(Object object) {
            this.object = object;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            String assetPath = strings[0];
            resourceImage = ((PMComponent) object).getSTKR_PATH();
            try {
                final Bitmap bitmap =
                        BitmapFactory.decodeResource(
                                getResources(),
                                getResources()
                                        .getIdentifier(
                                                assetPath, "drawable", getPackageName()));

                if (bitmap != null) {
                    return AppUtils
                            .saveBitmapToFile(hostActivity, bitmap, resourceImage);
                } else {
                    return false;
                }

            } catch (Exception e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            componentTime++;
            if (success) {
                StickerView sticker = new StickerView(hostActivity);
                binding.previewView.layers.add(binding.previewView.layers.size(), sticker);
                binding.previewView.addView(sticker);
                sticker.setComponent((PMComponent) object);
                sticker.setId(View.generateViewId());
                sticker.setBorderVisibility(false);
                sticker.setTouchMode(false);
            }
        }
    }

    /**
     * doInBackground copies the first template's settings into activity fields, and AsyncTask
     * makes those writes visible to onPostExecute. onPostExecute applies the overlay and alpha
     * settings, then chooses how to render the background by template type.
     */
    private class TemplateLoadTask extends AsyncTask<String, String, Boolean> {
        int i = 0;
        String backType = "1";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            // The index is reset to 0 on each run, so entry 0 is always used.
            i = 0;
            if (posterList != null && posterList.size() > 0) {
                PMTemplateModel model = posterList.get(i);
                templateId = model.getTEMPLATE_ID();
                originalTemplateId = model.getTEMPLATE_ID();
                backgroundResourceName = "b1";
                previewTempPath = model.getTEMP_PATH();
                responseType = model.getPROFILE_TYPE();
                responseRatio = model.getRATIO();

                posterTotalTime = model.getTotaltime();
                musicPath = model.getMUSIC_PATH();
                setImageMode(PMPosterAnimationActivity.this, model.getOVERLAY_BLUR());
                backgroundImageAlpha = model.getOVERLAY_BLUR();
                backgroundOverlayAlpha = model.getBACKGROUND_OPACITY();
                overlayImageAlpha = model.getOVERLAY_OPACITY();
                backgroundColor = model.getTEMPCOLOR();
                overlayResourceName = model.getOVERLAY_NAME();

                // 16:7 templates set the static AppUtils poster width to 821; every other ratio
                // sets 1080.
                if (responseRatio != null) {
                    if (responseRatio.equals("16:7")) {
                        AppUtils.POSTER_WIDTH = 821;
                    } else {
                        AppUtils.POSTER_WIDTH = 1080;
                    }
                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean status) {
            super.onPostExecute(status);
            // For Texture backgrounds every 't' is removed from the background name. With 'b1',
            // set above, the name stays 'b1', and its digits give template key 1.
            if (responseType != null && !responseType.equals("Color")) {
                if (responseType.equals("Texture")) {
                    backType = backgroundResourceName.replace("t", "");
                }
            }

            if (overlayResourceName != null && !overlayResourceName.isEmpty()) {
                setOverlayImage(hostActivity.getResources()
                        .getIdentifier(overlayResourceName, "drawable", getPackageName()));
            }
            // An empty name or o0 means no overlay, so the overlay is made fully transparent.
            if (overlayResourceName != null
                    && (overlayResourceName.isEmpty() || overlayResourceName.equals("o0"))) {
                overlayResourceName = "o0";
                binding.overlayImage.setImageAlpha(0);
            } else {
                binding.overlayImage.setImageAlpha(overlayImageAlpha);
            }
            binding.backgroundImage.setImageAlpha(backgroundImageAlpha);
            // Opacity is stored from 0 to 255, so 128 gives an alpha of about 0.50.
            float alpha = backgroundOverlayAlpha / 255f;
            binding.previewImage.setAlpha(alpha);
            binding.backgroundImage.setAlpha(alpha);
            String postTemp = String.valueOf(selectedTemplatePosition);
            if (posterList != null && posterList.size() > 0) {
                // USER and LOGO templates use the POSITION extra as the key. FREESTYLE templates
                // use backType and may fetch their music first.
                if (posterList.get(i).getTYPE().equals("USER")) {

                    if (responseRatio != null) {
                        applyTemplate(responseRatio, postTemp, responseType);
                    }
                }
                if (posterList.get(i).getTYPE().equals("LOGO")) {
                    if (responseRatio != null) {
                        applyTemplate(responseRatio, postTemp, responseType);
                    }
                }
                if (posterList.get(i).getTYPE().equals("FREESTYLE")) {
                    if (musicPath != null && !musicPath.isEmpty()) {
                        File musicDirectory = new File(StoragePaths.musicPath);
                        if (!musicDirectory.exists()) {
                            musicDirectory.mkdirs();
                        }

                        // The music is stored under its last path segment in
                        // StoragePaths.musicPath. A missing file is downloaded first, and the
                        // template is applied from the download callback.
                        String fileName = musicPath.substring(musicPath.lastIndexOf('/') + 1);
                        File musicFile = new File(musicDirectory, fileName);
                        if (!musicFile.exists()) {

                            downloadFile(PrefsHelper.getString("domain", "") + musicPath, musicDirectory.getPath(), fileName, postTemp);

                        } else {
                            musicPath = musicFile.getAbsolutePath();
                            try {
                                if (!musicPath.isEmpty()) {
                                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                    retriever.setDataSource(musicPath);
                                    String duration =
                                            retriever.extractMetadata(
                                                    MediaMetadataRetriever.METADATA_KEY_DURATION);
                                    // A missing duration makes parseInt throw; the exception is
                                    // ignored and the template is still applied.
                                    musicDuration = Integer.parseInt(duration);
                                }
                            } catch (Exception e) {
                            }
                            if (responseRatio != null) {
                                applyTemplate(responseRatio, backType, responseType);
                            }
                        }

                    } else {
                        if (responseRatio != null) {
                            applyTemplate(responseRatio, backType, responseType);
                        }
                    }
                }
            }
        }
    }

    /**
     * Its background step only posts insertComponent to the UI thread, so the database reads and
     * layer creation run on the main thread.
     */
    private class ComponentLoadTask extends AsyncTask<String, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... param) {
            PMPosterAnimationActivity.this.runOnUiThread(this::insertComponent);
            return true;
        }

        private void insertComponent() {
            TemplateDatabase db = TemplateDatabase.getInstance(hostActivity);
            // Replaces both record lists for templateId before rebuildLayers merges them.
            textInfoList = db.getTextInfosByTemplate(templateId);
            componentInfoList = db.getComponentsByType(templateId,
                    "STICKER");
            db.close();

            rebuildLayers();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
        }
    }


    /**
     * Reads the template and mode extras. A template model passed in also sets the static music
     * path, which TemplateLoadTask later overwrites from the database.
     */
    private void readIntentExtras() {
        if (getIntent() != null) {
            posterModel = (PMTemplateModel) getIntent().getSerializableExtra("POSTER_DATA_MODEL");
            selectedTemplatePosition = getIntent().getIntExtra("POSITION", 0);
            componentId = getIntent().getIntExtra("TYPE_ID", 0);
            posterTemplateId = getIntent().getIntExtra("POSTER_ID", 0);
            posterType = getIntent().getStringExtra("TEMP_TYPE");
            isLoadUserTemplate = getIntent().getBooleanExtra("LOAD_USER_FRAME", false);
            isRewardedAdPlayed = getIntent().getBooleanExtra("IS_WATCH_REWARD", false);
            if (posterModel != null)
                musicPath = posterModel.getMUSIC_PATH();
        }
    }

    /**
     * Renders the background for one template key. Non-digits are removed from postNo, so 'b3'
     * gives 3, and a key with no digits makes parseInt throw. Background loads posterList entry 3
     * from the server on a new thread. Color fills a 500 by 650 bitmap. Temp_Path shows the saved
     * file at previewTempPath, creates it through TemplateImageTask, or shows the limit dialog.
     * The type 'no' does nothing.
     */
    void applyTemplate(String res, String postNo, String responseType) {
        int value = Integer.parseInt(postNo.replaceAll("\\D", ""));
        if (!responseType.equals("no")) {
            switch (responseType) {
                case "Background":
                    backgroundResourceName = "b" + value;
                    previewTempPath = "";
                    new Thread(() -> loadBackgroundImage(value)).start();
                    break;

                case "Color":
                    previewTempPath = "";
                    String hex = backgroundColor;
                    Bitmap bitmap =
                            Bitmap.createBitmap(500, 650, Bitmap.Config.ARGB_8888);
                    // backgroundColor must be a hex color without '#', such as FF0000; otherwise
                    // Color.parseColor throws IllegalArgumentException.
                    bitmap.eraseColor(Color.parseColor("#" + hex));
                    renderPreview(bitmap);
                    break;

                case "Temp_Path":
                    if (res.isEmpty()) {
                        backgroundResourceName = "";
                    } else {
                        backgroundResourceName = "b" + value;
                    }

                    File folder1 = new File(StoragePaths.stickerRootPath + "category1");

                    if (!folder1.exists()) {
                        if (!folder1.mkdirs()) {
                            Logger.logError("", "Can't create directory to save image.");
                            ViewUtils.showMessage(hostActivity, getResources().getString(R.string.cannot_create_directory));
                            return;
                        }
                    }

                    if (new File(StoragePaths.stickerRootPath + "category1").exists()) {
                        if (new File(previewTempPath).exists()) {
                            try {
                                renderPreview(
                                        BitmapUtils.loadBitmapFromUri(Uri.parse(previewTempPath), this,
                                                (int) Math.max(
                                                        screenWidth,
                                                        screenHeight)));
                            } catch (IOException e) {
                            }
                        } else {
                            if (res.isEmpty()) {
                                if (shouldShowLimitDialog) {
                                    showLimitDialog();
                                    shouldShowLimitDialog = false;
                                }
                            }
                        }
                    } else {

                        File tempFile = new File(previewTempPath);
                        if (tempFile.exists()) {
                            try {
                                renderPreview(
                                        BitmapUtils.loadBitmapFromUri(Uri.parse(previewTempPath), this,
                                                (int) Math.max(
                                                        screenWidth,
                                                        screenHeight)));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // When a ratio is known, the image is made from a drawable named after
                            // the temp file minus .png and saved by TemplateImageTask.
                            if (!res.isEmpty()) {
                                String[] params =
                                        new String[]{
                                                tempFile.getName().replace(".png", ""),
                                                res,
                                                "Temp_Path",
                                                "created"
                                        };
                                new TemplateImageTask()
                                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
                            } else {
                                if (shouldShowLimitDialog) {
                                    showLimitDialog();
                                    shouldShowLimitDialog = false;
                                }
                            }

                        }
                    }
                    break;
            }
        }
    }

    /**
     * Fits the preview frame into the space between the top and bottom bars. When the free height
     * is larger than the frame, the frame moves down by the difference and is scaled to 0.89.
     * Otherwise it gets a 20 px top margin and is scaled to fit; 1200 px of room for a 1500 px
     * frame gives 0.8.
     */
    public void layoutPreview() {
        RelativeLayout.LayoutParams previewFrameLayoutParams = new RelativeLayout.LayoutParams(binding.previewFrame.getWidth(), binding.previewFrame.getHeight());
        previewFrameLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        int bottomGap = getResources().getDimensionPixelSize(R.dimen.top_bar_height) + getResources().getDimensionPixelSize(R.dimen.bottom_bar_height);
        float toolsHeight = (float) binding.previewParent.getHeight() - bottomGap;

        if (toolsHeight > binding.previewFrame.getHeight()) {
            previewFrameLayoutParams.setMargins(0, (int) (toolsHeight - binding.previewFrame.getHeight()), 0, 0);
            scaleView(binding.previewFrame, 0.89f);
        } else {
            previewFrameLayoutParams.setMargins(0, 20, 0, 0);
            // Avoids dividing by a zero height before layout.
            if (binding.previewFrame.getHeight() > 0) {
                float scale = toolsHeight / binding.previewFrame.getHeight();
                scaleView(binding.previewFrame, scale);
            }
        }

        binding.previewFrame.setLayoutParams(previewFrameLayoutParams);
        binding.previewFrame.requestLayout();
    }

    /**
     * Counts down seekBarDuration in 100 ms ticks. Each tick shows the elapsed time, adds 100, and
     * sets the music bar to the percentage; a 6000 ms duration with 3000 ms elapsed gives 50. When
     * it finishes, the label shows the full time, the button shows play, and playback pauses.
     */
    void startTimer(long seekBarDuration) {
        progressTimer =
                new CountDownTimer(seekBarDuration, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        binding.durationTimerTextView.setText(ViewUtils.formatTime(currentProgress));
                        currentProgress += 100;

                        // A zero duration goes straight to onFinish, so this division never sees
                        // zero.
                        int percentage = (int) ((currentProgress * 100) / seekBarDuration);

                        binding.musicSeekbar.setProgress(percentage);
                    }

                    @Override
                    public void onFinish() {
                        binding.musicSeekbar.setProgress(binding.previewView.getTotalTime());
                        currentProgress = binding.previewView.getTotalTime();

                        binding.durationTimerTextView.setText(ViewUtils.formatTime(binding.previewView.getTotalTime()));


                        isPlaying = false;
                        if (hostActivity != null) {
                            binding.playPauseButton.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.ic_play));
                        }
                        pausePlayback();
                    }
                }.start();
    }

    /**
     * Runs on a worker thread started by applyTemplate; i must be a valid posterList index. It
     * fetches that entry's background image from the domain preference and renders it on the UI
     * thread.
     */
    private void loadBackgroundImage(int i) {


        final Bitmap bitmap =
                AppUtils.loadBitmapFromUrl(hostActivity, PrefsHelper.getString("domain", "") + posterList.get(i).getBACKGROUND_IMAGE());

        runOnUiThread(() -> onBackgroundLoaded(bitmap));
    }


    private void onBackgroundLoaded(Bitmap bitmap) {
        renderPreview(bitmap);
    }

    /**
     * Resizes to the usable width and a 3:4 portrait height, so width 1025 gives height 1366. It
     * always passes 'created', which leads through BitmapFilterTask to a layer rebuild.
     */
    void renderPreview(Bitmap bitmap) {
        int width = (int) screenWidth;
        int height = (int) ((screenWidth / 3f) * 4);
        Bitmap resized = BitmapUtils.resizeBitmap(bitmap, width, height);
        showPreview(resized, "created");
    }

    /**
     * Sizes the preview frame to the bitmap, or to the screen when the bitmap is null, and shows
     * it, with the layout adjusted 20 ms later. An existing static player is replaced by one for
     * musicPath; none is created if there was none. The blurred background shows only when
     * imageMode is nonzero.
     */
    private void showPreview(Bitmap bitmap, String type) {
        if (bitmap != null) {
            previewFrame.getLayoutParams().width = bitmap.getWidth();
            previewFrame.getLayoutParams().height = bitmap.getHeight();
        } else {
            previewFrame.getLayoutParams().width = (int) screenWidth;
            previewFrame.getLayoutParams().height = (int) screenHeight;
        }

        previewFrame.postInvalidate();
        previewFrame.requestLayout();

        binding.previewImage.setImageBitmap(bitmap);
        if (!PrefsHelper.getBoolean(AppUtils.IS_CUSTOM_KEY, false)) {
            binding.previewFrame.setBackground(ContextCompat.getDrawable(hostActivity, R.drawable.poster_frame_background));
        }
        new Handler().postDelayed(this::layoutPreview, 20);
        previewBitmap = bitmap;

        if (musicPath != null && !musicPath.isEmpty()) {
            if (mediaPlayer != null) {
                // MediaPlayer.create returns null when the source cannot be opened, and then no
                // player is left.
                mediaPlayer = MediaPlayer.create(hostActivity, Uri.parse(musicPath));
                if (mediaPlayer != null) {
                    mediaPlayer.setLooping(true);
                }
            }
        }

        if (imageMode != 0) {
            ViewUtils.showView(binding.backgroundImage);
        } else {
            binding.backgroundImage.setVisibility(View.GONE);
        }
        if (type.equals("created")) {
            new BitmapFilterTask(bitmap, binding.backgroundImage)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
        } else {
            new BackgroundBlurTask(this, bitmap, binding.backgroundImage)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
        }

    }

    /**
     * Builds the quality dialog. HD and Full HD show premium badges unless the user is ad-free,
     * and quality resets to Normal each time. Heights for other ratios are (width / w) * h with
     * integer division: 2:3 gives 720, 1080 and 1620, and 5:4 gives 384 for Normal.
     */
    private void showExportDialog() {

        Dialog dialog = new Dialog(PMPosterAnimationActivity.this, R.style.dialog_theme);

        if (dialog.getWindow() != null) {
            dialog
                    .getWindow()
                    .setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            dialog.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
        dialog.setContentView(R.layout.dialog_export_quality);
        dialog.setCancelable(true);
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        ImageView main_premium_icon, cancel_dialog, exportButton;
        RadioButton normal, hd, fullHD;
        Button btnExport;

        normal = dialog.findViewById(R.id.radio_normal);
        hd = dialog.findViewById(R.id.radio_hd);
        fullHD = dialog.findViewById(R.id.radio_full_hd);
        btnExport = dialog.findViewById(R.id.button_positive);

        btnExport.setAnimation(AnimationUtils.loadAnimation(this, R.anim.button_pulse));
        Animation animationFadeIn =
                AnimationUtils.loadAnimation(this, R.anim.fade_in);

        main_premium_icon = dialog.findViewById(R.id.premium_icon_hd);
        cancel_dialog = dialog.findViewById(R.id.cancel_dialog);
        exportButton = dialog.findViewById(R.id.premium_icon_full_hd);

        main_premium_icon.setAnimation(animationFadeIn);
        exportButton.setAnimation(animationFadeIn);

        if (!AdHelper.isAdFree()) {
            ViewUtils.showView(main_premium_icon);
            ViewUtils.showView(exportButton);
        } else {
            main_premium_icon.setVisibility(View.GONE);
            exportButton.setVisibility(View.GONE);
        }

        selectedQuality = "Normal";

        // Parse the ratio to get width and height multipliers
        String[] ratioParts = responseRatio.split(":");
        String ratio = responseRatio;
        int widthMultiplier = 1;
        int heightMultiplier = 1;
        // A ratio without exactly one colon, or with parts that are not numbers, keeps both
        // multipliers at 1, which gives square sizes.
        if (ratioParts.length == 2) {
            try {
                int parsedWidth = Integer.parseInt(ratioParts[0]);
                int parsedHeight = Integer.parseInt(ratioParts[1]);
                widthMultiplier = parsedWidth;
                heightMultiplier = parsedHeight;
            } catch (NumberFormatException ignored) {
            }
        }
        int normalWidth = 480;
        // Integer division comes before the multiply: 480 / 16 = 30, times 9 gives 270.
        int normalHeight = (normalWidth / widthMultiplier) * heightMultiplier;

        int hdWidth = 720;
        int hdHeight = (hdWidth / widthMultiplier) * heightMultiplier;

        int fullHDWidth = 1080;
        int fullHDHeight = (fullHDWidth / widthMultiplier) * heightMultiplier;

        cancel_dialog.setOnClickListener(v -> dialog.dismiss());

        normal.setOnClickListener(v -> selectNormalQuality(normal, hd, fullHD, v));
        hd.setOnClickListener(v -> selectHdQuality(normal, hd, fullHD, v));
        fullHD.setOnClickListener(v -> selectFullHdQuality(normal, hd, fullHD, v));

        btnExport.setOnClickListener(v -> onConfirmExport(dialog, ratio, normalHeight, hdHeight, fullHDHeight, v));
        if (hostActivity != null && !hostActivity.isFinishing()) {
            dialog.show();
        }
        if (dialog.getWindow() != null) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /**
     * Removes the listeners and resets playback first, then shows an interstitial ad whose
     * completion finishes the activity.
     */
    @Override
    public void onBackPressed() {
        ViewUtils.unregisterListener(this, this);
        ViewUtils.unregisterListener(this, this);
        resetPlayback();
        AdHelper.showInterstitialAd(this, AdScreenNames.interstitialBackOfPosterAnimation, this::finish);
    }

    /**
     * Updates labels while a bar moves. Volume only changes its label, scroll shifts layer times
     * at once, and duration updates the shown length.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        int id = seekBar.getId();
        if (id == R.id.volume_seekbar) {
            String str = getString(R.string.volume_percent, (int) (i * 100.0f) / audioManager.getStreamMaxVolume(3));
            binding.volumePosterTextView.setText(str);
        } else if (id == R.id.poster_scroll_seekbar) {

            binding.valueScrollTextView.setText(String.valueOf(i + 1));

            // Only the sign of the change counts. Each event moves every layer's time by 700,
            // forward or back, whatever the step size, and an unchanged value counts as back.
            int scrolledValue = i - lastProgress;
            lastProgress = i;

            int tempPosition = scrolledValue > 0 ? 700 : -700;

            scrolledY = scrolledY + tempPosition;

            ArrayList layers = binding.previewView.layers;
            int count = layers.size();
            for (int j = 0; j < count; j++) {
                Object object = layers.get(j);

                if (object instanceof StickerView) {
                    StickerView component = (StickerView) object;

                    int totalTime =
                            component.getTime();
                    // abs turns negative times positive, so 300 moved back by 700 becomes 400.
                    component.setTime(Math.abs(totalTime + tempPosition));
                } else if (object instanceof AutoFitTextLayout) {
                    AutoFitTextLayout textInfo = (AutoFitTextLayout) object;
                    int time =
                            textInfo.getTime();
                    textInfo.setTime(Math.abs(time + tempPosition));
                }
            }
        } else if (id == R.id.adjust_duration_seekbar) {
            // Progress is in tenths of a second above the template length, so progress 25 on a 6 s
            // template gives 8.5. The preview length changes only when the bar is released.
            float timeValue = Float.parseFloat(ViewUtils.formatTime(posterTotalTime));

            float newTotalTime = (i / 10f) + timeValue;
            currentDuration = newTotalTime;

            binding.timeofMedia.setText(String.valueOf(currentDuration));
            binding.playingTimeTextView.setText(String.valueOf(currentDuration));
        }
    }

    /**
     * Ad-free users have every ad view hidden each time the screen comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        PrefsHelper.putBoolean2("DISPATCH_DRAW", true);
        if (AdHelper.isAdFree()) {
            binding.watchAd.setVisibility(View.GONE);
            binding.promoAdView.setVisibility(View.GONE);
            binding.adView.setVisibility(View.GONE);
        }
    }

    /**
     * The bottom banner is loaded on every start into the banner container, with its shimmer
     * placeholder.
     */
    @Override
    protected void onStart() {
        super.onStart();
        loadBannerahostAd();
    }

    private void loadBannerahostAd() {
        AdHelper.loadBannerAdAtPosition(hostActivity, AdScreenNames.bannerPosterAnimationScreenBottom, binding.bannerContainer, binding.bannerLayout.shimmer, 1800, AppDataUtils.BannerSize.BANNER);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * The heavy work waits for release. Volume is written to stream 3 (STREAM_MUSIC) with flag 1,
     * which shows the system volume UI. Scroll restarts playback, and duration applies the new
     * length.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int id =seekBar.getId();
        if (id == R.id.volume_seekbar) {
            if (audioManager != null) {
                audioManager.setStreamVolume(3, seekBar.getProgress(), 1);
            }
        }  else if (id == R.id.poster_scroll_seekbar) {
            refreshPlayback();
        } else if (id == R.id.adjust_duration_seekbar) {
            setTotalSeconds(currentDuration);
        }
    }

    /**
     * Hides every bottom panel and shows the one for index. Tab 3 resets playback, then opens the
     * music picker when no music is set or shows the music panel.
     */
    public void selectTab(int index) {
        ViewUtils.showView(binding.bottomLayout);
        binding.templateRecyclerView.setVisibility(View.GONE);
        binding.textPanel.setVisibility(View.GONE);
        binding.textEffectsPanel.setVisibility(View.GONE);

        binding.bottomMusicLayout.setVisibility(View.GONE);

        if (index == 1) {
            highlightTab(1);
            ViewUtils.showView(binding.templateRecyclerView);
        } else if (index == 2) {
            highlightTab(2);
            ViewUtils.showView(binding.textPanel);
        } else if (index == 3) {
            resetPlayback();
            highlightTab(3);
            if (musicPath == null || musicPath.isEmpty()) {
                Intent musicIntent = new Intent(hostActivity, MusicCollectionActivity.class);
                resultLauncher.launch(musicIntent);
            } else {
                ViewUtils.showView(binding.bottomMusicLayout);
            }
        } else if (index == 4) {
            highlightTab(4);
            ViewUtils.showView(binding.textEffectsPanel);
        }
    }

    /**
     * Syncs the music label, the volume bar and the duration controls with the current state. The
     * duration bar counts tenths of a second from the template length up to 60 s, so a 6 s
     * template gives a max of 540.
     */
    private void updateControls() {
        if (musicPath != null && !musicPath.isEmpty()) {
            binding.musicNamePosterTextView.setText(ViewUtils.getFileName(musicPath));
            binding.musicNamePosterTextView.setEnabled(false);
        } else {
            binding.musicNamePosterTextView.setText(hostActivity.getResources().getString(R.string.add_music));
            binding.musicNamePosterTextView.setEnabled(true);
        }

        int streamMaxVolume = audioManager.getStreamMaxVolume(3);
        int streamVolume = audioManager.getStreamVolume(3);
        binding.volumeSeekbar.setMax(streamMaxVolume);
        binding.volumeSeekbar.setProgress(streamVolume);
        // Scaling comes before integer division, so 7 of 15 shows 46.
        String str = getString(R.string.volume_percent, (int) (streamVolume * 100.0f) / streamMaxVolume);
        binding.volumePosterTextView.setText(str);
        binding.playingTimeTextView.setText(ViewUtils.formatTime(posterTotalTime));
        binding.timeofMedia.setText(ViewUtils.formatTime(posterTotalTime));
        currentDuration = Float.parseFloat(ViewUtils.formatTime(posterTotalTime));

        binding.adjustDurationSeekbar.setMax((int) ((maxDuration - currentDuration) * 10));
    }

    /**
     * Stops a playing track, releases the player and clears the static reference, so later null
     * checks skip it.
     */
    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Listener callback that hides every ad view.
     */
    @Override
    public void hideControls() {
        binding.watchAd.setVisibility(View.GONE);
        binding.promoAdView.setVisibility(View.GONE);
        binding.adView.setVisibility(View.GONE);
    }

    /**
     * Non-cancelable dialog reporting a failed reward ad; only OK closes it. Nothing is shown
     * while the activity is finishing.
     */
    void showErrorDialog() {
        if (!isFinishing()) {
            Dialog dialog = new Dialog(hostActivity, R.style.dialog_theme);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                int uiOptions =
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                dialog
                        .getWindow()
                        .getDecorView()
                        .setSystemUiVisibility(uiOptions);
            }
            ViewUtils.setDialogFullScreen(dialog);
            dialog.setContentView(R.layout.dialog_reward_error);
            dialog.setCancelable(false);

            if (dialog.getWindow() != null) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
            }
            TextView errorText = (TextView) dialog.findViewById(R.id.dialog_message);
            TextView titleText = (TextView) dialog.findViewById(R.id.dialog_title);
            Button okButton = (Button) dialog.findViewById(R.id.button_ok);
            titleText.setText(getResources().getString(R.string.reward_error_title));
            errorText.setText(getResources().getString(R.string.reward_error_message));
            okButton.setText(getResources().getString(R.string.ok));

            ViewUtils.applyTypeface(hostActivity, okButton);
            okButton.setOnClickListener(v -> dialog.dismiss());
            if (hostActivity != null && !hostActivity.isFinishing()) {
                dialog.show();
            }
            if (dialog.getWindow() != null) {
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
    }

}
