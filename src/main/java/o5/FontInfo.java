package o5;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import java.io.File;

// The player of a saved video (poster animation) in a PlayerView: loads a file, plays and pauses it
// (hiding the play button while it plays), seeks, and reports the position while it plays.
public class FontInfo {

    public interface ProgressListener {
        void onProgress(long position);
    }

    private final Activity activity;
    private final PlayerView playerView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExoPlayer player;
    private ProgressListener progressListener;
    private Player.Listener listener;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player != null && progressListener != null) {
                progressListener.onProgress(player.getCurrentPosition());
            }
            if (player != null && player.isPlaying()) {
                handler.postDelayed(this, 100);
            }
        }
    };

    public FontInfo(Activity activity, PlayerView playerView) {
        this.activity = activity;
        this.playerView = playerView;
    }

    public void setListener(Player.Listener listener) {
        this.listener = listener;
        if (player != null) {
            player.addListener(listener);
        }
    }

    public void addListener(Player.Listener listener) {
        setListener(listener);
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setPositionListener(ProgressListener progressListener) {
        setProgressListener(progressListener);
    }

    // Prepares the file at the path; playWhenReady starts it as soon as it can play.
    public void load(String path, boolean playWhenReady, Activity context) {
        release();
        player = new ExoPlayer.Builder(context != null ? context : activity).build();
        if (listener != null) {
            player.addListener(listener);
        }
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(path))));
        player.setPlayWhenReady(playWhenReady);
        player.prepare();
    }

    public void play(View playButton) {
        if (player == null) {
            return;
        }
        player.play();
        if (playButton != null) {
            playButton.setVisibility(View.GONE);
        }
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    public void startPlayback(View playButton) {
        play(playButton);
    }

    public void pause(View playButton) {
        if (player == null) {
            return;
        }
        player.pause();
        if (playButton != null) {
            playButton.setVisibility(View.VISIBLE);
        }
        handler.removeCallbacks(progressTask);
    }

    public void pausePlayback(View playButton) {
        pause(playButton);
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public long getDuration() {
        return player == null ? 0 : Math.max(0, player.getDuration());
    }

    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public long getPosition() {
        return getCurrentPosition();
    }

    public void seekTo(long position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    public boolean isShowing() {
        return player != null;
    }

    public void dismiss() {
        release();
    }

    public void release() {
        handler.removeCallbacks(progressTask);
        if (player != null) {
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }
}
