/*
 * Manages one ExoPlayer at a time on the given PlayerView. load() first calls dismiss() to release
 * any earlier player. It then builds a new player, adds the stored Player.Listener, sets the file
 * as the media item, prepares it and starts the position poller. The poller runs on the main
 * looper every 100 ms, reports the position only while playing, and keeps reposting until
 * dismiss() removes it or finds no player. play, pause, seekTo and the getters do nothing or
 * return 0 when no player exists. play and pause still change the overlay's visibility.
 */
package o5;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import java.io.File;
import java.util.function.LongConsumer;

/**
 * Plays a saved video in a PlayerView: load, play and pause (showing or hiding the play overlay
 * view), seek, and regular position updates while it plays.
 */
public class FontInfo {

    /**
     * The poll period gives about ten position updates per second.
     */
    private static final long POSITION_UPDATE_MS = 100L;

    private final PlayerView playerView;
    private ExoPlayer player;
    private Player.Listener listener;
    private LongConsumer positionListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Sends the position only while playing, but keeps rescheduling while paused, so updates
     * resume with playback without a new post.
     */
    private final Runnable positionUpdater = new Runnable() {
        @Override
        public void run() {
            // Returns without reposting, which ends the polling loop once the player is cleared.
            if (player == null) {
                return;
            }
            if (positionListener != null && player.isPlaying()) {
                positionListener.accept(player.getCurrentPosition());
            }
            handler.postDelayed(this, POSITION_UPDATE_MS);
        }
    };

    public FontInfo(Context context, PlayerView playerView) {
        this.playerView = playerView;
    }

    public void setListener(Player.Listener listener) {
        // The old listener comes off the current player before the swap, so it stops getting
        // events. A listener set before load() is added in load().
        if (player != null && this.listener != null) {
            player.removeListener(this.listener);
        }
        this.listener = listener;
        if (player != null && listener != null) {
            player.addListener(listener);
        }
    }

    public void addListener(Player.Listener listener) {
        setListener(listener);
    }

    public void setProgressListener(LongConsumer positionListener) {
        this.positionListener = positionListener;
    }

    public void setPositionListener(LongConsumer positionListener) {
        setProgressListener(positionListener);
    }

    /**
     * Prepares the video at path in the player view; it starts at once when playWhenReady is true.
     */
    public void load(String path, boolean playWhenReady, Context context) {
        // dismiss() runs first so the earlier player is released and its poller removed. Otherwise
        // a second post of the same runnable would make it run twice per period.
        dismiss();
        player = new ExoPlayer.Builder(context).build();
        if (listener != null) {
            player.addListener(listener);
        }
        playerView.setPlayer(player);
        // path must be a local file path; it is wrapped as a file URI.
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(path))));
        player.setPlayWhenReady(playWhenReady);
        player.prepare();
        // Starts the polling loop; dismiss() is the matching stop.
        handler.post(positionUpdater);
    }

    public void play(View playOverlay) {
        if (player != null) {
            player.play();
        }
        // The overlay is hidden even when no player is loaded.
        playOverlay.setVisibility(View.GONE);
    }

    public void startPlayback(View playOverlay) {
        play(playOverlay);
    }

    public void pause(View playOverlay) {
        if (player != null) {
            player.pause();
        }
        playOverlay.setVisibility(View.VISIBLE);
    }

    public void pausePlayback(View playOverlay) {
        pause(playOverlay);
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * The video length in milliseconds, 0 while it is not known yet.
     */
    public long getDuration() {
        if (player == null) {
            return 0L;
        }
        // ExoPlayer reports a negative value while the duration is unknown, and this clamps it to
        // 0.
        return Math.max(0L, player.getDuration());
    }

    public long getPosition() {
        return player != null ? player.getCurrentPosition() : 0L;
    }

    public long getCurrentPosition() {
        return getPosition();
    }

    public void seekTo(long positionMs) {
        if (player != null) {
            player.seekTo(positionMs);
        }
    }

    /**
     * True from load() until dismiss() or release().
     */
    public boolean isShowing() {
        return player != null;
    }

    /**
     * Stops and releases the player.
     */
    public void dismiss() {
        // The poller is removed before the player is released, so no tick runs against a released
        // player.
        handler.removeCallbacks(positionUpdater);
        if (player != null) {
            // The view is detached before release so it does not keep the released player.
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }

    public void release() {
        dismiss();
    }
}
