/*
 * Lets the user pick a window of an audio file maxTrimSeconds long by scrolling a horizontal
 * timeline of one-second items, previews that window on a loop, and saves it as a new file
 * returned to the caller. onCreate reads the track path, duration, title, image and pro flag from
 * the intent extras, sets up the timeline and both seek bars, starts a MediaPlayer, and loads the
 * waveform on a background thread that fills totalFrames and sampleRate. Scrolling the timeline
 * sets startMs and endMs and seeks the player there, while a one-second timer jumps back to the
 * window start after loopSeconds ticks. The done button either opens the premium screen for a
 * locked track or writes the trimmed frames on a worker thread and finishes with the new file's
 * path, title, size and duration in the result intent.
 */
package app.poster.maker.postermaker.flyer.designer.store.activities.music;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.store.models.MusicModel;

import adapters.TimelineAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import o5.AppUtils;

import app.ui.binding.PlayerLayoutBinding;

import utils.AdHelper;
import utils.PremiumRouter;
import utils.PrefsHelper;
import utils.ViewUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import listeners.ItemsUpdateListener;

import logging.Logger;

import soundfile.AudioWaveform;
import soundfile.WaveformSettings;

public class AudioTrimmerActivity extends BaseActivity implements ItemsUpdateListener {
    /**
     * Length in seconds of the last trimmed clip, written by finishWithResult just before the
     * activity returns its result; being static it outlives this activity instance.
     */
    public static int trimmedDuration = 0;
    /**
     * Number of one-second timer ticks after which playback jumps back to seekPosition; onCreate
     * sets it from maxTrimSeconds.
     */
    int loopSeconds;
    public AudioWaveform waveform;
    /**
     * Playback position in milliseconds where the preview loop restarts, copied from
     * opacitySeekBar's progress on each timeline scroll.
     */
    int seekPosition;
    boolean showWaveTutorial;
    /**
     * Timeline position of the first visible item at the last vibration; a different first
     * position triggers the next one.
     */
    int lastCenterIndex = 0;
    MediaPlayer player;
    Runnable positionRunnable;
    Handler positionHandler;
    Handler uiHandler;
    /**
     * Seconds elapsed in the current preview loop; reset on each scroll state change and whenever
     * it reaches loopSeconds.
     */
    int tickCount;
    /**
     * Length of the trim window in seconds; also the duration of the fill animation and the loop
     * length.
     */
    float maxTrimSeconds;
    TimelineAdapter timelineAdapter;
    int endLimit, totalFrames, sampleRate, pixelsPerSecond,
            syncedStart, syncedEnd,pendingStart, pendingEnd;
    long lastTouchTime;
    String musicExtension, musicPath, musicTitle,musicImage;
    /**
     * musicDurationMs is the length read from the file's metadata, while startMs and endMs bound
     * the chosen window in milliseconds and are rewritten on every timeline scroll.
     */
    long musicDurationMs, startMs, endMs;
    int maxEnd;
    Handler progressHandler;
    Runnable progressRunnable;
    /**
     * Set true in onCreate before the waveform loads; the loader checks it to choose between
     * resetting the trim state and finishing, and onWaveformProgress hands it back to the loader.
     */
    boolean isReady;
    Activity hostActivity;
    LinearLayoutManager timelineLayoutManager;
    PlayerLayoutBinding binding;
    boolean isPro;
    /**
     * Screen width minus the 150 dp card width, split evenly as left and right padding of the
     * timeline list.
     */
    int paddingTotal;
    int scrollOffset, scrollDeltaX, scrollDeltaY;
    /**
     * Created with the activity; once posted it keeps reposting itself on uiHandler.
     */
    Runnable syncTask = new PositionSyncTask();

    /**
     * Stops the progress callbacks and the player, then returns the trimmed file to the caller.
     * The duration extra is in milliseconds, so pos 15 becomes 15000, while trimmedDuration keeps
     * the value in seconds. The mime type is always reported as audio/mpeg whatever the file
     * extension.
     */
    private void finishWithResult(String title, String path, File file, int pos) {
        if (progressHandler != null && progressRunnable != null) {
            this.progressHandler.removeCallbacks(progressRunnable);
        }
        trimmedDuration = pos;
        // Size of the written file in bytes, sent as the _size extra.
        long fileSize = file.length();
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        Intent intent = new Intent();
        intent.putExtra("_data", path);
        intent.putExtra("title", title);
        intent.putExtra("_size", fileSize);
        intent.putExtra("mime_type", "audio/mpeg");
        intent.putExtra("duration", pos * 1000);
        intent.putExtra("is_music", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns the backing bitmap of a BitmapDrawable directly; any other drawable is drawn into a
     * new ARGB_8888 bitmap of its intrinsic size. Intrinsic sizes of zero or below, as with a
     * drawable that has no fixed size, are raised to 1, so such a drawable yields a 1x1 bitmap,
     * since createBitmap rejects a zero dimension.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int i = 1;
        if (intrinsicWidth <= 0) {
            intrinsicWidth = 1;
        }
        int intrinsicHeight = drawable.getIntrinsicHeight();
        if (intrinsicHeight > 0) {
            i = intrinsicHeight;
        }
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(intrinsicWidth, i, Bitmap.Config.ARGB_8888);
        Canvas canvasC = new Canvas(bitmapCreateBitmap);
        drawable.setBounds(0, 0, canvasC.getWidth(), canvasC.getHeight());
        drawable.draw(canvasC);
        return bitmapCreateBitmap;
    }

    /**
     * Runs on the UI thread once the waveform has loaded. Marks the synced positions as unknown
     * with -1, clears the scroll offsets, puts the window start back at 0 with maxEnd at endMs,
     * and keeps pendingEnd no larger than endLimit.
     */
    private void resetTrimState() {
        syncedStart = -1;
        syncedEnd = -1;
        scrollOffset = 0;
        scrollDeltaX = 0;
        scrollDeltaY = 0;
        resetOffsets();
        if (pendingEnd > endLimit) {
            pendingEnd = endLimit;
        }
    }

    /**
     * Progress callback handed to the waveform loader. It records the time of the latest call, at
     * most once per 100 ms, and answers with isReady, so the loader receives true for as long as
     * that flag stays set.
     */
    private boolean onWaveformProgress(double progress) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastTouchTime > 100) {
            lastTouchTime = currentTime;
        }
        return isReady;
    }

    private void initPlaceholder() {
        binding.colorPickerBinding.captionText.setText(
                hostActivity.getResources().getString(R.string.trim_audio)
        );
        binding.colorPickerBinding.rightImage.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns the duration in milliseconds as text, or an empty string if the file is missing, the
     * key is absent or the retriever throws; onCreate treats the empty string as a duration of 0.
     */
    private String readDurationMetadata(File file) {
        if (!file.exists()) return "";
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration != null ? duration : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Keeps the dot: "/music/song.mp3" gives ".mp3". Returns null when there is no dot or the only
     * dot is the first character.
     */
    private String getFileExtension(String path) {
        int dotIndex = path.lastIndexOf('.');
        return dotIndex > 0 ? "." + path.substring(dotIndex + 1) : null;
    }

    /**
     * Toggles preview playback. On play the player is moved back to seekPosition and both the fill
     * animation and the one-second loop timer start over, so playing resumes from the window start
     * rather than from where it paused.
     */
    private void onPlayClick(View view) {
        if (player.isPlaying()) {
            player.pause();
            ViewUtils.fadeIn(binding.overlayLayout);
            binding.progressBar.setVisibility(View.GONE);
            binding.iconView.setImageResource(R.drawable.ic_play);
        } else {
            player.start();
            binding.overlayLayout.setVisibility(View.GONE);
            ViewUtils.fadeIn(binding.progressBar);
            startFillAnimation();
            player.seekTo(seekPosition);
            startPositionTimer();
            binding.iconView.setImageResource(R.drawable.ic_pause);
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * A visible badge means the track is pro and locked, so the premium screen opens instead of
     * saving. Otherwise saving waits until the background loader has set waveform and a positive
     * sampleRate, since toFrames divides by sampleRate; taps before then do nothing.
     */
    private void onDoneClick(View view) {
        if (binding.badgeView.getVisibility() == View.VISIBLE) {
            PremiumRouter.openPremiumActivity(hostActivity, AppUtils.IS_FROM_SPLASH_KEY, AppUtils.AUDIO_TRIM_APPLY_PREFIX, false);
        } else if (waveform != null && sampleRate > 0) {
            player.stop();
            ViewUtils.fadeIn(binding.overlayLayout);
            binding.progressBar.setVisibility(View.GONE);
            binding.iconView.setImageResource(R.drawable.ic_play);
            startSave();
        }
    }

    /**
     * Returns the path for baseName + extension inside a ".temp" folder of the music cache
     * directory, creating both folders when needed and deleting any earlier file of the same name
     * so writeTrim starts from nothing.
     */
    private String buildTempFile(CharSequence baseName, String extension) {
        File musicDir = AppUtils.getMusicCacheDir(this);
        if (!musicDir.exists()) {
            if (musicDir.mkdir()) {
                Logger.log("", "");
            }
        }

        File tempDir = new File(musicDir, ".temp");
        if (!tempDir.exists()) {
            if (tempDir.mkdir()) {
                Logger.log("", "");
            }
        }

        File tempFile = new File(tempDir, baseName + extension);
        if (tempFile.exists()) {
            deleteRecursive(tempFile);
        }

        return tempFile.getAbsolutePath();
    }

    /**
     * Window start goes back to 0 and maxEnd is set to the current endMs, truncated to int.
     */
    private void resetOffsets() {
        startMs = 0;
        maxEnd = (int) endMs;
    }

    /**
     * Converts the current window to frames and writes it on a worker thread so the UI keeps
     * running; results come back through uiHandler because finishing and toasts must happen on the
     * main thread.
     */
    private void saveTrimmedAudio() {
        String outputPath = buildTempFile(ViewUtils.getFileBaseName(musicPath), musicExtension);
        if (outputPath == null) {
            showSaveError(new Exception());
            return;
        }

        double startSec = startMs / 1000.0;
        double endSec = endMs / 1000.0;
        // Whole seconds of the window, truncated: startMs 20000 and endMs 35000 give 15, which
        // becomes the result's duration.
        int totalDuration = (int) (endSec - startSec);
        String fileName = ViewUtils.getFileBaseName(musicPath);

        new Thread() {
            public void run() {
                File outputFile = new File(outputPath);
                try {
                    // The fields are read on the worker thread, so the frames reflect startMs and
                    // endMs at the moment the thread runs.
                    int startFrame = AudioTrimmerActivity.this.toFrames(AudioTrimmerActivity.this.startMs * 0.001D);
                    // The second argument is the window length in frames, not an absolute end: a
                    // window from 20 s to 35 s passes toFrames(15.0).
                    int endFrame = AudioTrimmerActivity.this.toFrames((AudioTrimmerActivity.this.endMs - AudioTrimmerActivity.this.startMs) * 0.001D);

                    // A computed start frame of 0 is raised to 1 before writing.
                    if (startFrame == 0) {
                        startFrame = 1;
                    }

                    waveform.writeTrim(outputFile, startFrame, endFrame);
                    // Reloads the written file with a listener that always answers true; any
                    // exception here or in writeTrim skips the success path and posts the failure
                    // handler instead.
                    AudioWaveform.load(outputPath, new ContinueCallback());

                    uiHandler.post(() -> notifySuccess(fileName, outputPath, outputFile, totalDuration));
                } catch (Exception e) {
                    uiHandler.post(() -> notifyFailure());
                }
            }

            class ContinueCallback implements AudioWaveform.ProgressListener {
                public boolean onProgress(double value) {
                    return true;
                }
            }

            private void notifySuccess(String name, String path, File file, int duration) {
                finishWithResult(name, path, file, duration);
            }

            // Finishes without setting a result, then shows the failure toast with the activity as
            // context.
            private void notifyFailure() {
                finish();
                Toast.makeText(AudioTrimmerActivity.this, getString(R.string.trim_failed), Toast.LENGTH_SHORT).show();
            }
        }.start();
    }

    /**
     * Acts only on a non-null exception: shows a toast, reports RESULT_CANCELED and closes the
     * screen.
     */
    private void showSaveError(Exception _ex) {
        if (_ex != null) {
            Toast.makeText(this, getResources().getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
            this.setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Deletes children depth-first because File.delete removes a directory only once it is empty.
     * The return value is the outcome for the top item only; null or nonexistent input gives
     * false, and a directory whose listing comes back null has its children skipped.
     */
    public boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory == null) {
            return false;
        }
        if (fileOrDirectory.exists()) {
            if (fileOrDirectory.isDirectory()) {
                File[] files = fileOrDirectory.listFiles();
                if (files != null) {
                    for (File child : files) {
                        deleteRecursive(child);
                    }
                }
            }
            return fileOrDirectory.delete();
        }
        return false;

    }

    /**
     * Scales by the screen's horizontal physical dpi over 160 rather than the density bucket, so
     * on a 320 xdpi screen 150 dp gives round(150 * 2.0) = 300 px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return Math.round((float) (dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT)));
    }

    /**
     * Formats milliseconds as mm:ss, or hh:mm:ss once an hour is reached. For 3725000 ms: hours 1,
     * minutes 62 % 60 = 2, seconds 5000 / 1000 = 5, giving "01:02:05"; 95000 ms gives "01:35". The
     * value is cast to int first, so inputs beyond the int range wrap.
     */
    public String formatTime(long milliseconds) {
        int val = (int) milliseconds;
        int hours, minutes, seconds;
        hours = val / 3600000;
        minutes = val / 60000 % 60;
        seconds = val % 60000 / 1000;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", new Object[]{hours, minutes, seconds});
        } else {
            return String.format(Locale.US, "%02d:%02d", new Object[]{minutes, seconds});
        }
    }

    void startSave() {
        saveTrimmedAudio();
    }

    // Converts seconds to waveform frames, rounded to the nearest frame
    public int toFrames(double sec) {
        // With totalFrames 5000 and sampleRate 40, 2.5 seconds gives 2.5 * 5000 / 40 = 312.5, and
        // adding 0.5 before truncation gives 313.
        return (int) (sec * this.totalFrames / this.sampleRate + 0.5D);
    }

    /**
     * Animates the progress bar from 0 to 100 linearly over maxTrimSeconds seconds, 15000 ms for a
     * 15-second window, so the bar fills once per loop; each call starts a new animator without
     * cancelling earlier ones.
     */
    public void startFillAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofInt(binding.progressBar, "progress", new int[]{0, 100});
        animator.setDuration((int) this.maxTrimSeconds * 1000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * Removes any earlier tick chain before starting a new one; otherwise each call would add
     * another runnable ticking every second. The first tick runs at once through runOnUiThread
     * when called on the main thread, then each tick reposts itself after 1000 ms. It shows the
     * player position and, every loopSeconds ticks, seeks back to seekPosition and restarts the
     * fill animation, which is what makes the preview loop.
     */
    public void startPositionTimer() {
        if (positionHandler != null && positionRunnable != null) {
            positionHandler.removeCallbacks(positionRunnable);
        }
        positionHandler = new Handler();
        tickCount = 0;
        runOnUiThread(positionRunnable = new Runnable() {
            public void run() {
                try {
                    tickCount++;
                    if (player != null) {
                        binding.countText.setText(formatTime(player.getCurrentPosition()));
                    }
                    if (tickCount == loopSeconds) {
                        MediaPlayer mediaPlayer = player;
                        if (mediaPlayer != null) {
                            mediaPlayer.seekTo(seekPosition);
                        }
                        startFillAnimation();
                        tickCount = 0;
                    }
                    positionHandler.postDelayed(this, 1000L);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; the player is then stopped and released only if
        // still playing, and the tick chain is removed so it no longer touches the player.
        super.onBackPressed();
        try {
            if (this.player != null && this.player.isPlaying()) {
                this.player.stop();
                this.player.release();
            }
            if (positionHandler != null && positionRunnable != null){
                this.positionHandler.removeCallbacks(this.positionRunnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every 100 ms, copies startMs into syncedStart when pendingStart differs from syncedStart,
     * and endMs into syncedEnd when pendingEnd differs from syncedEnd, then reposts itself.
     */
    class PositionSyncTask implements Runnable {
        @Override
        public void run() {
            if (pendingStart != syncedStart) {
                syncedStart = (int) startMs;
            }
            if (pendingEnd != syncedEnd) {
                syncedEnd = (int) endMs;
            }
            uiHandler.postDelayed(AudioTrimmerActivity.this.syncTask, 100);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the track from the intent extras and, when the file exists, sets up the timeline,
        // seek bars, player and waveform loader; a missing file only shows a toast and leaves the
        // screen open without them.
        super.onCreate(savedInstanceState);
        binding = PlayerLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        hostActivity = this;
        ViewUtils.registerListener(this, this);
        initPlaceholder();
        uiHandler = new Handler();
        this.waveform = null;
        if (getIntent() != null && getIntent().getExtras() != null) {
            musicPath = getIntent().getExtras().getString("musicPath");
            endMs = getIntent().getExtras().getLong("musicDuration", 0);
            // The trim window is fixed at 15 seconds rather than taken from the extras.
            maxTrimSeconds = 15;
            musicTitle = getIntent().getExtras().getString("musicTitle");
            musicImage = getIntent().getExtras().getString("musicImage");
            isPro = getIntent().getExtras().getBoolean("musicPro");
        }
        // The pro badge appears only for a pro track while ads are not removed; a visible badge
        // also makes the done button open the premium screen.
        if (!AdHelper.isAdFree()) {
            if (isPro) {
                ViewUtils.fadeIn(binding.badgeView);
            } else {
                binding.badgeView.setVisibility(View.GONE);

            }
        } else {
            binding.badgeView.setVisibility(View.GONE);
        }
        if (new File(musicPath).exists()) {
            if (!readDurationMetadata(new File(musicPath)).isEmpty()) {
                musicDurationMs = Long.parseLong(readDurationMetadata(new File(musicPath)));
            } else {
                musicDurationMs = 0;
            }
            binding.titleText.setText(musicTitle);
            musicExtension = getFileExtension(musicPath);
            if (musicDurationMs >= 60000) {
                // Minutes truncated to two decimals, then the fraction is turned back into milliseconds
                double newm = (int) (((float) musicDurationMs / 60000f) * 100) / 100d;
                // Worked example: 185000 ms is 3.083 minutes, so newm becomes 3.08 and min 3; the
                // fraction 0.08 times 60 gives 4.8, truncated to 4 and stored as 0.04, so endMs =
                // 180000 + 2400 = 182400. Durations under a minute are used unchanged.
                int min = (int) newm;
                double newSec = (int) (((float) (newm - (((float) min))) * 60) / 100d * 100d) / 100d;
                endMs = (((long) min * 60000) + ((long) (newSec * 60000)));
            } else {
                endMs = musicDurationMs;
            }
            // Whole seconds of the track, also the number of timeline items passed to
            // TimelineAdapter.
            int durationSeconds = ((int) (musicDurationMs / 1000));
            binding.volumeSeekBar.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener removes itself so the width is measured once, after the
                            // first layout.
                            binding
                                    .volumeSeekBar.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);

                            int totalWidth = binding.volumeSeekBar.getWidth();

                            totalWidth += 8000;

                            // Seek bar width plus 8000, spread over the track's seconds: a 1000 px
                            // bar and a 180 s track give 9000 / 180 = 50 px per second. Math.max
                            // keeps a zero-second track from dividing by zero.
                            pixelsPerSecond =
                                    (int) (totalWidth /
                                            (long) Math.max(
                                                    1L,
                                                    durationSeconds
                                            ));
                        }
                    }
            );
            binding.subtitleText.setText(formatTime(musicDurationMs));
            loopSeconds = (int) this.maxTrimSeconds;
            // Both seek bars run in milliseconds, so their progress values match player positions.
            binding.opacitySeekBar.setMax((int) musicDurationMs);
            binding.volumeSeekBar.setMax((int) musicDurationMs);
            binding.cardView.getLayoutParams().width = dpToPx(150);
            binding.contentLayout.getLayoutParams().width = dpToPx(150);

            paddingTotal =
                    getResources().getDisplayMetrics().widthPixels
                            - dpToPx(150);
            // Half the leftover width goes to each side of the timeline: a 1080 px screen and a
            // 450 px card leave 630, so 315 px of padding left and right.
            binding.listView.setPadding(paddingTotal / 2, 0, paddingTotal / 2, 0);

            binding.volumeSeekBar.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // Runs before each draw until pixelsPerSecond has been set by the
                            // layout listener; the thumb is then scaled to one second's width and
                            // 8 px high, and returning true always lets the frame draw.
                            Drawable originalThumb = AppCompatResources.getDrawable(AudioTrimmerActivity.this, R.drawable.seek_thumb);
                            int width = pixelsPerSecond;
                            int height = 8;

                            // Wait until the width per second is known
                            if (width > 0) {
                                Bitmap original = drawableToBitmap(originalThumb);
                                Bitmap resized = Bitmap.createScaledBitmap(original, width, height, true);

                                Drawable newThumb = new BitmapDrawable(getResources(), resized);
                                binding.volumeSeekBar.setThumb(newThumb);

                                // Remove the listener so it doesn't run again
                                binding.volumeSeekBar.getViewTreeObserver().removeOnPreDrawListener(this);
                            }
                            return true;
                        }
                    });
            // The image URL is the saved "domain" preference followed by the musicImage path; the
            // placeholder also covers load failures.
            Glide.with(hostActivity).load(
                    PrefsHelper.getString("domain", "") + musicImage
            ).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.music_placeholder)
                    .error(R.drawable.music_placeholder)
                    .into(binding.thumbnailView);
            timelineAdapter = new TimelineAdapter(durationSeconds);
            this.timelineLayoutManager =
                    new LinearLayoutManager(
                            this,
                            RecyclerView.HORIZONTAL,
                            false
                    );
            binding.listView.setLayoutManager(this.timelineLayoutManager);
            binding.listView.setAdapter(timelineAdapter);
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

            lastTouchTime = System.currentTimeMillis();

            isReady = true;
            // Wraps onWaveformProgress so the loader gets isReady back from each progress call.
            AudioWaveform.ProgressListener listener = d-> onWaveformProgress(d);
            showWaveTutorial = false;

            showWaveTutorial = WaveformSettings.isEnabled(getPreferences(0));
            // Loads the waveform off the main thread and fills totalFrames and sampleRate, which
            // toFrames and onDoneClick depend on; a null waveform leaves both at 0, so the done
            // button does not save. On success the reset is posted back to uiHandler.
            new Thread() {
                public void run() {
                    try {
                        AudioTrimmerActivity.this.waveform =
                                AudioWaveform.load(musicPath, listener);
                        if (waveform != null) {
                            AudioTrimmerActivity.this.totalFrames =
                                    AudioTrimmerActivity.this.waveform.getFrameCount();
                        }
                        if (waveform != null) {
                            AudioTrimmerActivity.this.sampleRate =
                                    AudioTrimmerActivity.this.waveform.getFrameRate();
                        }
                        if (waveform == null) {
                            return;
                        }
                        if (AudioTrimmerActivity.this.isReady) {
                            uiHandler.post(new PlayerResumeTask());
                        } else {
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                class PlayerResumeTask implements Runnable {
                    public void run() {
                        resetTrimState();
                    }
                }
            }.start();
            binding.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            // Any change in scroll state restarts the one-second timer with a
                            // fresh tick count, so the loop length counts from the latest scroll.
                            tickCount = 0;
                            startPositionTimer();
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int cx, int cy) {
                            super.onScrolled(recyclerView, cx, cy);
                            // Timeline items are one second each, so the first visible position is
                            // the window start in seconds.
                            int firstVisible = timelineLayoutManager.findFirstVisibleItemPosition();
                            int lastVisible = timelineLayoutManager.findLastVisibleItemPosition();
                            if (firstVisible != lastCenterIndex) {
                                // Short vibration each time the first visible second changes
                                vibrator.vibrate(3);
                                lastCenterIndex = firstVisible;
                            }
                            // With positions 20 to 26 visible, center is 20 + 3 = 23, which moves
                            // the upper seek bar to 23000.
                            int center = firstVisible + (Math.abs(lastVisible - firstVisible) / 2);
                            // With firstVisible 20 and a 30000 ms track, startMs becomes 20000 and
                            // endMs 35000, cut to 30000 by the check below.
                            startMs = firstVisible * 1000L;
                            endMs = startMs + (long) (maxTrimSeconds * 1000);
                            // The trimmed part ends with the track at the latest
                            if (musicDurationMs > 0 && endMs > musicDurationMs) {
                                endMs = musicDurationMs;
                            }
                            binding.opacitySeekBar.setProgress(firstVisible * 1000);
                            binding.volumeSeekBar.setProgress(center * 1000);
                            // seekPosition is taken back from the seek bar, which clamps the set
                            // value to its max, so the loop restart point never passes the track
                            // length.
                            seekPosition = binding.opacitySeekBar.getProgress();
                            try {
                                // Exceptions from the player, such as after it has been released,
                                // are printed and the scroll handling continues.
                                player.seekTo(binding.opacitySeekBar.getProgress());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            startFillAnimation();
                        }
                    }
            );

            binding.volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // Only user drags act. The player seeks only when a full window still fits after
                // the chosen second: with a 100 s track, dragging to 90 s (past 85) moves the
                // timeline but leaves playback where it was.
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        int seconds = progress / 1000;
                        if ((int) (((float) durationSeconds) - maxTrimSeconds) >= seconds) {
                            player.seekTo(progress);
                        }
                        // Jumps the list first, then a smooth scroll 50 ms later settles it on the
                        // same position.
                        binding.listView.scrollToPosition(seconds);
                        new Handler().postDelayed(() -> scrollTo(seconds), 50);
                    }
                }

                private void scrollTo(int seconds) {
                    binding.listView.smoothScrollToPosition(seconds);
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            binding.opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // Dragging only scrolls the timeline; the resulting onScrolled call updates the
                // window and seeks the player.
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        int seconds = progress / 1000;
                        binding.listView.scrollToPosition(seconds);
                    }
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                    // On release, a playing player jumps to where the lower bar was left.
                    if (player.isPlaying()) {
                        int position = seekBar.getProgress();
                        player.seekTo(position);
                    }
                }
            });
            binding.iconView.setOnClickListener(view -> onPlayClick(view));
            binding.colorPickerBinding.leftImage.setOnClickListener(view -> onBackClick(view));

            // Prepared synchronously on the main thread and started at once together with the loop
            // timer, so the preview plays as soon as the screen opens; an IOException closes the
            // screen.
            try {
                player = new MediaPlayer();

                player.setDataSource(musicPath);
                player.prepare();
                player.start();
                startPositionTimer();
            } catch (IOException e) {
                e.printStackTrace();
                finish();
            }
            binding.footerLayout.setOnClickListener(view -> onDoneClick(view));
        } else {
            Toast.makeText(this, getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onDestroy() {
        // Stops and releases the player only if it is playing, then drops the reference; the tick
        // chain is removed and the listener registered in onCreate is unregistered before the
        // default teardown.
        try {
            if (player != null && player.isPlaying()) {
                player.stop();
                player.release();
            }
            player = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (positionHandler != null && positionRunnable != null) {
            positionHandler.removeCallbacks(positionRunnable);
        }
        ViewUtils.unregisterListener(this, this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Pausing the screen pauses playback and puts back the play overlay and icon, so the next
        // tap on play resumes from seekPosition.
        super.onPause();
        if (player != null) {
            try {
                if (player.isPlaying()) {
                    try {
                        player.pause();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ViewUtils.fadeIn(binding.overlayLayout);
                    binding.progressBar.setVisibility(View.GONE);
                    binding.iconView.setImageResource(R.drawable.ic_play);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        // Hides the pro badge once the ad-free state is set, since the badge was chosen in
        // onCreate.
        super.onResume();
        if (AdHelper.isAdFree()) {
            binding.badgeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemsUpdated() {
        binding.badgeView.setVisibility(View.GONE);
        ArrayList<MusicModel> all = (ArrayList<MusicModel>) TemplateDatabase.getInstance(hostActivity.getApplicationContext()).getAllMusic();
        TemplateDatabase.
                getInstance(hostActivity.getApplicationContext())
                .clearMusic();
        for (int i = 0; i < all.size(); i++) {
            all.get(i).setIsPro("0");
            TemplateDatabase.getInstance(hostActivity.getApplicationContext())
                    .updateMusic(all.get(i));
        }
    }
}
