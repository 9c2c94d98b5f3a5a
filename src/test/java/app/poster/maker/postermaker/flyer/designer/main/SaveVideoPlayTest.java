package app.poster.maker.postermaker.flyer.designer.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import app.poster.maker.postermaker.flyer.designer.AppRunner;
import app.poster.maker.postermaker.flyer.designer.R;

// J12: a saved video opened from the user's works plays in the player screen, with its play,
// pause and seek controls.
@RunWith(RobolectricTestRunner.class)
public class SaveVideoPlayTest {
    static final String PLAYER = "app.poster.maker.postermaker.flyer.designer.main.SaveVideoPlayActivity";

    // The player screen as the saved works open a video
    static Activity openPlayer(File video) throws Exception {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), PLAYER)
                .putExtra("SAVE_VIDEO_PATH", video.getAbsolutePath());
        return AppRunner.start(intent);
    }

    @Test
    public void playsPausesAndSeeksTheSavedVideo() throws Exception {
        File video = Mp4Fixture.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Photo_1.mp4"), 3000);
        Activity screen = openPlayer(video);

        PlayerView playerView = screen.findViewById(R.id.G8);
        Player player = playerView.getPlayer();
        assertNotNull(player);
        assertEquals(Uri.fromFile(video), player.getCurrentMediaItem().localConfiguration.uri);
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        // Once ready the seek bar counts per mille of the video
        SeekBar seekBar = screen.findViewById(R.id.F8);
        assertEquals(1000, seekBar.getMax());

        View playButton = screen.findViewById(R.id.u3);
        playButton.performClick();
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, playButton.getVisibility());
        idle(1000);
        assertTrue(player.getCurrentPosition() >= 900);
        TextView time = screen.findViewById(R.id.sf);
        assertEquals("00:01", time.getText().toString());

        playerView.performClick();
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, playButton.getVisibility());

        // The user drags the bar to 70 %
        SeekBar.OnSeekBarChangeListener seekListener = shadowOf(seekBar).getOnSeekBarChangeListener();
        seekListener.onStartTrackingTouch(seekBar);
        seekBar.setProgress(700);
        seekListener.onProgressChanged(seekBar, 700, true);
        seekListener.onStopTrackingTouch(seekBar);
        idle(100);
        assertEquals(2096, player.getCurrentPosition(), 50);
        assertEquals("00:02", time.getText().toString());

        // Played to its end it goes back to the start, paused
        playButton.performClick();
        idle(1500);
        assertFalse(player.isPlaying());
        assertEquals(0, player.getCurrentPosition());
        assertEquals(0, seekBar.getProgress());
        assertEquals("00:00", time.getText().toString());
        assertEquals(View.VISIBLE, playButton.getVisibility());
    }

    // Lets the main looper and the player's thread run for the given time
    static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }
}
