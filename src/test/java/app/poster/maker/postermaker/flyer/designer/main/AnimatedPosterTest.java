package app.poster.maker.postermaker.flyer.designer.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.poster.maker.postermaker.flyer.designer.AppRunner;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.editor.EditorTest;
import app.poster.maker.postermaker.flyer.designer.store.MusicStoreTest;
import app.poster.maker.postermaker.flyer.designer.view.PMAutoResizeTextView;
import utils.PrefsHelper;
import utils.StoragePaths;
import utils.TextAnimationType;

// The animated poster. The editor saves the poster and opens the animation screen; an animation
// is chosen, music picked from the music store, and the video exported through the recorder (and
// FFmpeg to add the music); the saved video opens in the player screen.
@RunWith(RobolectricTestRunner.class)
public class AnimatedPosterTest {
    static final String MAIN = "app.poster.maker.postermaker.flyer.designer.main.";
    /**
     * A 480x480 frame at 1.5 bytes a pixel: 480 * 480 * 3 / 2 = 345,600 bytes.
     */
    private static final int FRAME_BYTES = 480 * 480 * 3 / 2;
    // At least a second of the poster, at the recorder's 27 frames a second
    private static final long ENOUGH_VIDEO = 27L * FRAME_BYTES;

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Every sound reports 3000 ms long and ready with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The output folder starts empty, so the export's file is the only one counted.
        AppRunner.emptyFolder(StoragePaths.outputDir);
    }

    // The device's H.264 encoder: here one that hands each frame on as it is
    private static void installEncoder(int bufferSize) {
        // Input and output buffers are both bufferSize; a frame larger than that cannot be queued.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC,
                new ShadowMediaCodec.CodecConfig(bufferSize, bufferSize, (in, out) -> out.put(in)));
    }

    // The server's template opened in the editor, whose animation button saves the poster and opens
    // the animation screen; its preview then holds the poster's four layers and has played them once
    public static Activity openAnimation() throws Exception {
        PrefsHelper.init(RuntimeEnvironment.getApplication());
        PrefsHelper.putString2("domain", AppRunner.server().baseUrl());
        EditorTest.freshStorage();
        // The screen keeps its player in a static field: none from an earlier test
        PMPosterAnimationActivity.mediaPlayer = null;
        Activity editor = EditorTest.openTemplate();
        AppRunner.tap(editor.findViewById(R.id.T6));
        Activity screen = AppRunner.next();
        // Waits at most 10 settles for the poster's four layers.
        for (int i = 0; i < 10 && preview(screen).getChildCount() < 4; i++) {
            AppRunner.settle();
        }
        assertEquals(4, preview(screen).getChildCount());
        AppRunner.settle();
        return screen;
    }

    private static ViewGroup preview(Activity screen) {
        return screen.findViewById(R.id.animation_preview_view);
    }

    // The poster's text layer showing the text
    private static View textLayer(Activity screen, String text) {
        for (int i = 0; i < preview(screen).getChildCount(); i++) {
            View layer = preview(screen).getChildAt(i);
            for (PMAutoResizeTextView view : EditorTest.find(layer, PMAutoResizeTextView.class)) {
                if (view.getText().toString().equals(text)) {
                    return layer;
                }
            }
        }
        throw new AssertionError("no text " + text);
    }

    // Export in normal quality from the export dialog
    private static void export(Activity screen) throws Exception {
        AppRunner.tap(screen.findViewById(R.id.animation_top_bar).findViewById(R.id.u4));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        AppRunner.tap(dialog.findViewById(R.id.button_positive));
    }

    @Test
    public void animatesThePosterAddsMusicAndExportsAVideoThatOpensInThePlayer() throws Exception {
        installEncoder(FRAME_BYTES);
        Activity screen = openAnimation();

        // The animation list offers the animations; "Fade In" is chosen for the texts
        RecyclerView animations = screen.findViewById(R.id.animation_type_list);
        View fadeIn = animations.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Fade In", ((TextView) fadeIn.findViewById(R.id.animation_type_name)).getText().toString());
        AppRunner.tap(fadeIn);
        for (String text : List.of("Birthday Party", "Saturday 7 PM")) {
            View layer = textLayer(screen, text);
            // The layer's class is reached only by reflection; renaming getTypeExpand fails here
            // with NoSuchMethodException.
            assertEquals(TextAnimationType.FADE_IN, layer.getClass().getMethod("getTypeExpand").invoke(layer));
        }

        // Music from the music store: the store hands back the trimmed track
        MusicStoreTest.addTrack(screen, "Calm", "Quiet Lake");
        assertTrue(screen.findViewById(R.id.animation_music_name).isShown());

        export(screen);

        // FFmpeg gave the recorded video with the music to the saved works, and the media scanner
        File[] works = new File(StoragePaths.outputDir).listFiles();
        // One file only: with music, the recording without it is not left beside the saved video.
        assertEquals(1, works.length);
        File saved = works[0];
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        assertTrue(saved.length() >= ENOUGH_VIDEO);

        // The saved video opens in the player screen from the saved works
        Activity player = SaveVideoPlayTest.openPlayer();
        PlayerView playerView = player.findViewById(R.id.G8);
        assertEquals(Uri.fromFile(saved), playerView.getPlayer().getCurrentMediaItem().localConfiguration.uri);
    }

    @Test
    public void withoutMusicTheRecordingIsTheSavedVideoAndGoesToTheShareScreen() throws Exception {
        installEncoder(FRAME_BYTES);
        export(openAnimation());

        Intent share = shadowOf(app).getNextStartedActivity();
        assertNotNull(share);
        assertEquals(MAIN + "PMShareImageActivity", share.getComponent().getClassName());
        assertEquals("Animation", share.getStringExtra("from"));
        File video = new File(share.getStringExtra("uri"));
        assertEquals(new File(StoragePaths.outputDir), video.getParentFile());
        assertTrue(video.length() >= ENOUGH_VIDEO);
        // The encoder copies each frame unchanged, so the file is a whole number of 345,600-byte
        // frames.
        assertEquals(0, video.length() % FRAME_BYTES);
        // No music: no FFmpeg step, nothing else saved
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }

    @Test
    public void aRecordingTheEncoderRefusesIsReportedAndNothingIsShared() throws Exception {
        // The device's encoder takes no frame of this size
        installEncoder(512);
        export(openAnimation());

        assertEquals(app.getString(R.string.export_unavailable), ShadowToast.getTextOfLatestToast());
        // Nothing started, so no share screen follows a failed recording.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aTextWipesDownOnItsTimelineEasedOut() throws Exception {
        // The template's second line wipes down from 0.5 s for 1.5 s
        Activity screen = openAnimation();
        View text = textLayer(screen, "Saturday 7 PM");
        assertEquals(TextAnimationType.TOP_TO_BOT, text.getClass().getMethod("getTypeExpand").invoke(text));
        int whole = ink(text);

        // Played again from its start by the play button, the display's frames coming one by one
        ShadowChoreographer.setPaused(true);
        AppRunner.touch(screen.findViewById(R.id.play_pause_button));
        List<Float> shown = new ArrayList<>();
        // 157 frames of 16 ms, ending at 2512 ms; entry k is read at (k + 1) * 16 ms.
        for (int frame = 0; frame * 16 < 2500; frame++) {
            idle(16);
            shown.add(ink(text) / (float) whole);
        }
        // Hidden until its delay, then wiped in, more of it at each frame, up to all of it
        assertEquals(0f, shown.get(500 / 16 - 2), 0f);
        for (int k = 1; k < shown.size(); k++) {
            assertTrue(shown.get(k) >= shown.get(k - 1));
        }
        // Entry 127 is read at 2048 ms, past the end at 500 + 1500 = 2000 ms.
        assertEquals(1f, shown.get(2000 / 16 + 2), 0f);
        // Fast at first then slower: past half of it a quarter of its time in
        float quarter = shown.get((500 + 1500 / 4) / 16);
        assertTrue(quarter + "", quarter > 0.5f && quarter < 1f);
    }

    // The layer's drawn pixels
    private static int ink(View layer) {
        Bitmap bitmap = Bitmap.createBitmap(layer.getWidth(), layer.getHeight(), Bitmap.Config.ARGB_8888);
        layer.draw(new Canvas(bitmap));
        int ink = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Only pixels more than half opaque count, so faint edges do not add ink.
                if (Color.alpha(bitmap.getPixel(x, y)) > 128) {
                    ink++;
                }
            }
        }
        return ink;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
