package app.poster.maker.postermaker.flyer.designer.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import adapter.MediaAdapter;
import app.poster.maker.postermaker.flyer.designer.AppRunner;
import app.poster.maker.postermaker.flyer.designer.R;
import utils.StoragePaths;

// A saved video opened from the user's works plays in the player screen, with its play,
// pause and seek controls.
@RunWith(RobolectricTestRunner.class)
public class SaveVideoPlayTest {
    static final String PLAYER = "app.poster.maker.postermaker.flyer.designer.main.SaveVideoPlayActivity";

    // The player screen as the saved works open a video: home, my creations, the video, its picture
    static Activity openPlayer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Activity home = HomeTest.openHome();
        AppRunner.tap(home.findViewById(R.id.btn_gallery));
        RecyclerView saved = DetailTest.findList(home.getWindow().getDecorView(), MediaAdapter.class);
        AppRunner.tap(saved.getChildAt(0).findViewById(R.id.Q4));
        Activity detail = AppRunner.next();
        AppRunner.tap(detail.findViewById(R.id.S4));
        Activity player = AppRunner.next();
        assertEquals(PLAYER, player.getClass().getName());
        return player;
    }

    @Test
    public void playsPausesAndSeeksTheSavedVideo() throws Exception {
        // The output folder holds only this video, so it is the first item of the saved works and
        // child 0 below.
        AppRunner.emptyFolder(StoragePaths.outputDir);
        // The folder is created again because the write below needs it to exist.
        new File(StoragePaths.outputDir).mkdirs();
        // A length of 3000 is what the seek checks rely on: 70 % of 3000 is 2100, within the 50
        // tolerance of 2096.
        File video = Mp4Fixture.write(new File(StoragePaths.outputDir, "Photo_1.mp4"), 3000);
        Activity screen = openPlayer();

        PlayerView playerView = screen.findViewById(R.id.G8);
        Player player = playerView.getPlayer();
        assertNotNull(player);
        assertEquals(Uri.fromFile(video), player.getCurrentMediaItem().localConfiguration.uri);
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        // Once ready the seek bar counts per mille of the video
        SeekBar seekBar = screen.findViewById(R.id.F8);
        // A maximum of 1000 makes each step of the bar one thousandth of the video.
        assertEquals(1000, seekBar.getMax());

        View playButton = screen.findViewById(R.id.u3);
        AppRunner.touch(playButton);
        idle(50);
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, playButton.getVisibility());
        // After about 1000 of playing, 900 is the lower bound, leaving 100 for the player's start.
        idle(950);
        assertTrue(player.getCurrentPosition() >= 900);
        TextView time = screen.findViewById(R.id.sf);
        // About 1 s played shows as "00:01".
        assertEquals("00:01", time.getText().toString());

        AppRunner.touch(playerView);
        idle(50);
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, playButton.getVisibility());

        // The user touches the bar at 70 %
        touchAt(seekBar, 0.7f);
        idle(100);
        // Playback is paused here, so the 100 of idling adds nothing. The 50 tolerance covers
        // whole-pixel rounding of the touch position.
        assertEquals(2096, player.getCurrentPosition(), 50);
        // About 2.1 s shows as "00:02".
        assertEquals("00:02", time.getText().toString());

        // Played to its end it goes back to the start, paused
        AppRunner.touch(playButton);
        // Starting near 2.1 s of 3 s, 1500 of playing passes the end with room to spare.
        idle(1500);
        assertFalse(player.isPlaying());
        assertEquals(0, player.getCurrentPosition());
        assertEquals(0, seekBar.getProgress());
        assertEquals("00:00", time.getText().toString());
        assertEquals(View.VISIBLE, playButton.getVisibility());
    }

    // A finger's touch on the seek bar at that part of its track
    private static void touchAt(SeekBar bar, float part) {
        // The track starts after the left padding and is the width minus both paddings. With width
        // 1000 and padding 20 on each side, 0.7 lands at 20 + 0.7 * 960 = 692.
        AppRunner.touchAt(bar, bar.getPaddingLeft() + part * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()),
                bar.getHeight() / 2f);
    }

    // Lets the main looper and the player's thread run for the given time
    static void idle(long millis) throws InterruptedException {
        // The time runs in 50 steps, so a time that is not a multiple of 50 rounds up: idle(70)
        // runs 100.
        for (long t = 0; t < millis; t += 50) {
            // This advances only the main looper's clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // A real sleep gives the player's own thread time to run, because that thread does not
            // follow the main looper's clock.
            Thread.sleep(10);
        }
    }
}
