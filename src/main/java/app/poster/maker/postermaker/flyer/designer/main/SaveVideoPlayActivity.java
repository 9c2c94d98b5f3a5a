package app.poster.maker.postermaker.flyer.designer.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;

import o5.FontInfo;
import o5.ImageLoader;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.ui.binding.PlayerViewBinding;

import utils.ViewUtils;

import androidx.media3.common.Player;

/**
 * Activity for playing back a saved video.
 *
 * <p>Features include a player view, play/pause controls, and seek bar
 * for navigating to specific positions in the video.
 */
public class SaveVideoPlayActivity extends BaseActivity {

    PlayerViewBinding binding;

    Activity activityContext;
    String savedVideoPath;
    FontInfo player;
    boolean isUserSeeking = false;
    /**
     * Converts an absolute playback position in milliseconds into a seek bar
     * progress value, per mille of the duration when the duration is at least one second.
     */
    private int toProgress(long positionMs) {
        if (player != null && player.getDuration() >= 1000) {
            return (int) ((positionMs * 1000L) / player.getDuration());
        }
        return (int) positionMs;
    }

    /**
     * Converts a progress value (0-1000) to an absolute position in milliseconds
     * based on the media duration.
     *
     * @param progress The progress value in the range [0, 1000].
     * @return The corresponding position in milliseconds.
     */
    private long progressToMs(int progress) {
        if (player != null && player.getDuration() >= 1000) {
            return progress * player.getDuration() / 1000L;
        }
        return progress;
    }

    /**
     * Formats a time value in milliseconds to a string (e.g., "01:05" or "01:05:30").
     *
     * @param ms Time in milliseconds.
     * @return Formatted time string suitable for display.
     */
    public String formatTime(long ms) {
        long hours = TimeUnit.MILLISECONDS.toHours(ms);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(ms) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(ms) % 60;
        if (hours != 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);

    }

    // ============================================================
    // PRIVATE METHODS (user interaction and initialization)
    // ============================================================

    /**
     * Reads the saved video file path from the launching intent extras.
     */
    private void readVideoPath() {
        savedVideoPath = getIntent().getStringExtra("SAVE_VIDEO_PATH");

    }

    /**
     * Sets click listeners for player view, seek bar, and play button,
     * wiring them to the corresponding handler methods.
     */
    private void setClickListeners() {
        binding.playerView.setOnClickListener(this::onPlayerViewClicked);
        binding.thumbnail.setOnClickListener(this::onPlayButtonClicked);
        binding.seekBar.setOnSeekBarChangeListener(createSeekBarListener());
    }

    /**
     * Initializes the header toolbar with the back button click listener
     * and hides the unused right action view.
     */
    private void setupHeader() {
        binding.header.leftImage.setOnClickListener(this::onBackClicked);
        binding.header.rightImage.setVisibility(View.INVISIBLE);
    }

    /**
     * Loads the video preview, creates the player on the player view,
     * attaches the player state listener, loads the saved video and
     * registers the playback position listener.
     */
    private void initPlayer() {
        ImageLoader.instance.load(binding.closeButton, savedVideoPath);
        player = new FontInfo(this, binding.playerView);
        player.addListener(createPlayerListener());
        player.load(savedVideoPath, false, activityContext);
        player.setPositionListener(this::onPlaybackPosition);
    }

    /**
     * Called when the play/pause player view is tapped.
     *
     * @param v The player view that was clicked.
     */
    private void onPlayerViewClicked(View v) {
        if (player != null) {
            if (player != null && player.isPlaying()) {
                ViewUtils.show(binding.thumbnail);
                player.pausePlayback(binding.thumbnail);
            } else {
                player.startPlayback(binding.thumbnail);
                ViewUtils.hide(binding.closeButton);
            }
        }
    }

    /**
     * Called when the play/pause button overlay is tapped.
     *
     * @param v The play button view that was clicked.
     */
    private void onPlayButtonClicked(View v) {
        if (player != null) {
            if (player != null && player.isPlaying()) {
                ViewUtils.show(binding.thumbnail);
                player.pausePlayback(binding.thumbnail);
            } else {
                player.startPlayback(binding.thumbnail);
                ViewUtils.hide(binding.closeButton);
            }
        }
    }

    /**
     * Handles taps on the header back button by delegating to the back-press behaviour.
     */
    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Called when the player's playback position changes.
     * Updates the position text and seek bar progress.
     *
     * @param position Current playback position in milliseconds.
     */
    private void onPlaybackPosition(long position) {
        binding.titleText.setText(formatTime(position));
        binding.seekBar.setProgress(toProgress(position));
    }

    /**
     * Creates and returns a player event listener
     * that handles playback state transitions between idle, ready, and ended states.
     *
     * <p>On idle, shows an error toast. On state ready, resumes playback after
     * a user seek and updates the seek bar max value if needed.
     * On ended, resets the player to paused state with position zero.
     *
     * @return A player event listener for playback state changes.
     */
    private Player.Listener createPlayerListener() {
        return new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(final int playbackState) {

                switch (playbackState) {
                    case 4:
                        if (player != null) {
                            ViewUtils.show(binding.thumbnail);
                            player.pausePlayback(binding.thumbnail);
                            player.seekTo(0);
                            ViewUtils.show(binding.closeButton);
                        }
                        binding.seekBar.setProgress(0);
                        binding.titleText.setText(formatTime(0));
                        break;

                    case 3:
                        if (isUserSeeking && !binding.seekBar.isPressed()) {

                            isUserSeeking = false;
                            if (player != null) {
                                player.startPlayback(binding.thumbnail);
                            }
                        }
                        if (player != null && binding.seekBar.getMax() == 100) {
                            binding.seekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (player != null) {
                                        binding.seekBar.setMax(toProgress(player.getDuration()));
                                    }
                                }
                            });
                        }
                        break;

                    case 1:
                        if (!isFinishing()) {
                            Toast.makeText(activityContext, getString(R.string.H1), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        break;
                }

            }
        };
    }

    /**
     * Creates and returns a seek bar change listener that
     * handles user seeking actions by pausing the player while the user drags
     * the seek bar and seeking to the chosen position.
     *
     * @return A seek bar change listener for user seeking interactions.
     */
    private SeekBar.OnSeekBarChangeListener createSeekBarListener() {
        return new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && seekBar != null && player != null) {
                    if (!isUserSeeking && player.isPlaying()) {
                        isUserSeeking = true;
                        ViewUtils.show(binding.thumbnail);
                        player.pausePlayback(binding.thumbnail);
                    }
                    player.seekTo(progressToMs(seekBar.getProgress()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ViewUtils.hide(binding.closeButton);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar != null && player != null) {
                    player.seekTo(progressToMs(seekBar.getProgress()));
                    binding.titleText.setText(formatTime(player.getPosition()));
                }
            }
        };
    }

    /**
     * Inflates the layout, reads the video path, sets up the header and
     * player, and wires the listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PlayerViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activityContext = this;

        readVideoPath();
        setupHeader();
        initPlayer();
        setClickListeners();

    }

    /**
     * Pauses playback before finishing this activity.
     */
    @Override
    public void onBackPressed() {
        if (player != null) {
            player.pausePlayback(binding.thumbnail);
        }
        finish();
    }

    /**
     * Pauses playback when the activity leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.pausePlayback(binding.thumbnail);
        }
    }

    /**
     * Releases the player when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }
}
