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
import android.os.Environment;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Set;

import app.poster.maker.postermaker.flyer.designer.AppRunner;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.model.PMTemplateModel;
import app.poster.maker.postermaker.flyer.designer.text.PMTextInfo;
import utils.TextAnimationType;

// J12: the animated poster. The editor saves the poster and opens the animation screen; an animation
// is chosen, music picked from the music store, and the video exported through the recorder (and
// FFmpeg to add the music); the saved video opens in the player screen.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimatedPosterTest {
    static final String MAIN = "app.poster.maker.postermaker.flyer.designer.main.";
    private static final int FRAME_BYTES = 480 * 480 * 3 / 2;
    // At least a second of the three the poster lasts, at the recorder's 27 frames a second
    private static final long ENOUGH_VIDEO = 27L * FRAME_BYTES;

    private Application app;

    @Before
    public void setUp() throws Exception {
        Class<?> screen = Class.forName(MAIN + "PMPosterAnimationActivity");
        app = RuntimeEnvironment.getApplication();
        // The screen keeps its player and track in static fields: none from an earlier test
        screen.getField("mediaPlayer").set(null, null);
        screen.getField("musicPath").set(null, "");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The phone's camera folder, where the saved works go
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).mkdirs();
    }

    // The device's H.264 encoder: here one that hands each frame on as it is
    private static void installEncoder(int bufferSize) {
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC,
                new ShadowMediaCodec.CodecConfig(bufferSize, bufferSize, (in, out) -> out.put(in)));
    }

    // The poster as the editor saves it before opening the animation screen (in place of the copies
    // saved before): its background picture and one text layer (on red), animated from delay for
    // time milliseconds
    private PMTemplateModel savePoster(String animation, int delay, int time) throws Exception {
        File background = new File(app.getFilesDir(), "poster_bg.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 90, 200));
        try (FileOutputStream out = new FileOutputStream(background)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PMTemplateModel model = new PMTemplateModel();
        model.setFRAME_NAME("");
        model.setRATIO("1:1");
        model.setPROFILE_TYPE("Temp_Path");
        model.setSEEK_VALUE("0");
        model.setTYPE("USER");
        model.setTEMP_PATH(background.getAbsolutePath());
        model.setTEMPCOLOR("");
        model.setOVERLAY_NAME("");
        model.setOVERLAY_OPACITY(0);
        model.setOVERLAY_BLUR(0);
        model.setBACKGROUND_OPACITY(255);
        model.setTotaltime(3000);
        model.setMUSIC_PATH("");
        TemplateDatabase db = TemplateDatabase.getInstance(app);
        db.clearAnimations();
        int templateId = (int) db.insertTemplate(model);
        PMTextInfo text = new PMTextInfo();
        text.setTEMPLATE_ID(templateId);
        text.setTEXT("Grand Opening");
        text.setFONT_NAME("");
        text.setTEXT_COLOR(String.valueOf(Color.WHITE));
        text.setTEXT_ALPHA(100);
        text.setSHADOW_COLOR(0);
        text.setBG_DRAWABLE("0");
        text.setBG_COLOR(Color.RED);
        text.setBG_ALPHA(255);
        text.setPOS_X(20);
        text.setPOS_Y(40);
        text.setWIDTH(200);
        text.setHEIGHT(60);
        text.setTYPE("TEXT");
        text.setORDER(0);
        text.setFIELD_TWO("");
        text.setLock(0);
        text.setTextStroke("");
        text.setTextStrokeColor(String.valueOf(Color.BLACK));
        text.setTextShadowDir("");
        text.setTime(time);
        text.setDelay(delay);
        text.setTypeExpand(animation);
        db.insertTextInfo(text);
        db.close();
        model.setTEMPLATE_ID(templateId);
        return model;
    }

    // Opens the animation screen the way the editor does once the poster is saved; its preview
    // then holds the poster's layer
    private Activity openFromEditor(PMTemplateModel poster) throws Exception {
        Intent intent = new Intent().setClassName(app, MAIN + "PMPosterAnimationActivity")
                .putExtra("POSTER_DATA_MODEL", poster)
                .putExtra("LOAD_USER_FRAME", false)
                .putExtra("POSTER_ID", 0)
                .putExtra("TYPE_ID", 0)
                .putExtra("TEMP_TYPE", "")
                .putExtra("IS_WATCH_REWARD", false)
                .putExtra("POSITION", 0);
        Activity screen = AppRunner.start(intent);
        assertEquals(1, preview(screen).getChildCount());
        return screen;
    }

    private static ViewGroup preview(Activity screen) {
        return screen.findViewById(R.id.animation_preview_view);
    }

    // Export in normal quality from the export dialog
    private static void export(Activity screen) throws Exception {
        screen.findViewById(R.id.animation_top_bar).findViewById(R.id.u4).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.button_positive).performClick();
        AppRunner.settle();
    }

    @Test
    public void animatesThePosterAddsMusicAndExportsAVideoThatOpensInThePlayer() throws Exception {
        installEncoder(FRAME_BYTES);
        Activity screen = openFromEditor(savePoster("TOP_TO_BOT", 0, 1000));

        // The animation list offers the animations; "Fade In" is chosen for the text
        RecyclerView animations = screen.findViewById(R.id.animation_type_list);
        assertEquals(View.VISIBLE, animations.getVisibility());
        View fadeIn = animations.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Fade In", ((TextView) fadeIn.findViewById(R.id.animation_type_name)).getText().toString());
        fadeIn.performClick();
        AppRunner.settle();
        View text = preview(screen).getChildAt(0);
        assertEquals(TextAnimationType.FADE_IN, text.getClass().getMethod("getTypeExpand").invoke(text));

        // Music from the music store: the store hands back the trimmed track
        AppRunner.click(screen, R.id.tab_text_3);
        Intent store = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("app.poster.maker.postermaker.flyer.designer.store.activities.music.MusicCollectionActivity",
                store.getComponent().getClassName());
        File track = Mp4Fixture.write(new File(app.getFilesDir(), "trimmed_track.m4a"), 3000);
        shadowOf(screen).receiveResult(store, Activity.RESULT_OK, new Intent().putExtra("finalMusicPath", track.getAbsolutePath()));
        AppRunner.settle();
        assertEquals("trimmed_track", ((TextView) screen.findViewById(R.id.animation_music_name)).getText().toString());

        export(screen);

        // FFmpeg gave the recorded video with the music to the saved works, and the media scanner
        Set<String> scanned = ShadowMediaScannerConnection.getSavedPaths();
        assertEquals(1, scanned.size());
        File saved = new File(scanned.iterator().next());
        assertTrue(saved.getParent().endsWith("Poster Maker"));
        assertTrue(saved.length() >= ENOUGH_VIDEO);

        // The saved video opens in the player screen, as the saved works open it
        Activity player = SaveVideoPlayTest.openPlayer(saved);
        PlayerView playerView = player.findViewById(R.id.G8);
        assertEquals(Uri.fromFile(saved), playerView.getPlayer().getCurrentMediaItem().localConfiguration.uri);
    }

    @Test
    public void withoutMusicTheRecordingIsTheSavedVideoAndGoesToTheShareScreen() throws Exception {
        installEncoder(FRAME_BYTES);
        Activity screen = openFromEditor(savePoster("FADE_IN", 0, 1000));
        export(screen);

        Intent share = shadowOf(app).getNextStartedActivity();
        assertNotNull(share);
        assertEquals(MAIN + "PMShareImageActivity", share.getComponent().getClassName());
        assertEquals("Animation", share.getStringExtra("from"));
        File video = new File(share.getStringExtra("uri"));
        assertTrue(video.getParent().endsWith("Poster Maker"));
        assertTrue(video.length() >= ENOUGH_VIDEO);
        assertEquals(0, video.length() % FRAME_BYTES);
        // No music: no FFmpeg step, nothing else saved
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }

    @Test
    public void aRecordingTheEncoderRefusesIsReportedAndNothingIsShared() throws Exception {
        // The device's encoder takes no frame of this size
        installEncoder(512);
        Activity screen = openFromEditor(savePoster("FADE_IN", 0, 1000));
        export(screen);

        assertEquals(app.getString(R.string.export_unavailable), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aTextRevealsOnItsTimelineEasedOut() throws Exception {
        // A wipe to the right starting at 0.5 s and lasting 1 s
        Activity screen = openFromEditor(savePoster("LEFT_TO_RIGHT", 500, 1000));
        View text = preview(screen).getChildAt(0);

        // The preview plays once when the screen opens; once it is over its timeline is played
        // again, the display's frames coming one by one
        AppRunner.settle();
        ShadowChoreographer.setPaused(true);
        preview(screen).getClass().getMethod("play").invoke(preview(screen));
        java.util.List<Float> shown = new java.util.ArrayList<>();
        for (int frame = 0; frame < 200; frame++) {
            idle(16);
            shown.add(revealed(text));
        }
        // Hidden until its delay, then wiped in, fast at first then slower, up to all of it
        int start = 0;
        while (start < shown.size() && shown.get(start) == 0f) {
            start++;
        }
        assertTrue(start >= 10);
        float all = shown.get(shown.size() - 1);
        assertTrue(all > 0.3f);
        int end = shown.indexOf(all);
        assertTrue(end > start + 5);
        for (int k = start + 1; k < end; k++) {
            assertTrue(shown.get(k) >= shown.get(k - 1));
        }
        float firstQuarter = shown.get(start + (end - start) / 4) - shown.get(start);
        float lastQuarter = shown.get(end) - shown.get(end - (end - start) / 4);
        assertTrue(firstQuarter > 3 * lastQuarter);
    }

    // The part of the layer's width where its red background shows through the reveal clip
    private static float revealed(View layer) {
        Bitmap bitmap = Bitmap.createBitmap(layer.getWidth(), layer.getHeight(), Bitmap.Config.ARGB_8888);
        layer.draw(new Canvas(bitmap));
        int y = layer.getHeight() / 2;
        int shown = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            int pixel = bitmap.getPixel(x, y);
            if (Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60) {
                shown++;
            }
        }
        return shown / (float) bitmap.getWidth();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
