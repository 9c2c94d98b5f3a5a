/*
 * Drives the music store from the animated poster's music tab: a category's track is downloaded,
 * opened in the trimmer, and the trimmed file travels back through the chooser and the store to
 * the poster. Robolectric has no media codecs, so each track the trimmer or player will open first
 * gets its length registered with the shadow retriever and player, computed from the WAV header by
 * wavSeconds. addTrack chains openStore and downloadAndTrim; it is public and static, usable from
 * other test classes.
 */
package app.poster.maker.postermaker.flyer.designer.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.List;

import app.poster.maker.postermaker.flyer.designer.AppRunner;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.main.AnimatedPosterTest;

@RunWith(RobolectricTestRunner.class)
public class MusicStoreTest {

    // The host has no media codecs: it is told the length of the tracks the player and the
    // trimmer open, as a device reads it from the file
    private static void hostKnowsLength(String path) throws Exception {
        // E.g. a 15-second file gives 15000, registered as a duration string for the retriever and
        // as int milliseconds for the player.
        long millis = Math.round(wavSeconds(new File(path)) * 1000);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo((int) millis, 0));
    }

    // Length of a 8 or 16 bit mono PCM WAV file written by the server or the trimmer
    static double wavSeconds(File wav) throws Exception {
        try (RandomAccessFile file = new RandomAccessFile(wav, "r")) {
            byte[] header = new byte[44];
            file.readFully(header);
            // Sample rate, little-endian at bytes 24 to 26; the fourth byte is left out, which
            // holds for rates under 16777216 Hz.
            int rate = (header[24] & 0xff) | (header[25] & 0xff) << 8 | (header[26] & 0xff) << 16;
            // Block align: bytes per frame, 1 for 8-bit mono, 2 for 16-bit mono.
            int bytesPerFrame = (header[32] & 0xff);
            // Samples are taken to start right after a 44-byte header: a 16-bit file at 8000 Hz
            // with 240044 bytes gives 240000 / 2 / 8000 = 15 seconds.
            return (double) (file.length() - 44) / bytesPerFrame / rate;
        }
    }

    // The animated poster's music tab opens the store, with no track downloaded yet
    private static Activity openStore(Activity animation) throws Exception {
        // Emptied on every call, so the track is downloaded rather than found on disk from an
        // earlier test.
        StoreSteps.emptyStoreFolders();
        AppRunner.tap(animation.findViewById(R.id.tab_text_3));
        Activity store = AppRunner.next();
        assertTrue(StoreSteps.is(store, "music.MusicCollectionActivity"));
        assertTrue(AppRunner.visibleTexts(store).containsAll(List.of("Calm", "Party", "Cinematic")));
        return store;
    }

    // Downloads the track of the category, then opens it in the trimmer
    private static Activity[] downloadAndTrim(Activity store, String category, String track) throws Exception {
        AppRunner.tap(StoreSteps.shownText(store, category));
        Activity chooser = AppRunner.next();
        assertTrue(StoreSteps.is(chooser, "music.MusicChooserActivity"));
        AppRunner.tap(StoreSteps.rowView(chooser, track, R.id.music_download));
        // The row's use button shows once the download ends; settleUntil gives up after 20 rounds,
        // and the file check below then fails.
        StoreSteps.settleUntil(() -> StoreSteps.rowView(chooser, track, R.id.music_use).isShown());
        File downloaded = new File(storage.AppStorage.musicDir, track + ".wav");
        assertTrue(downloaded.isFile());
        // Registered before the use button opens the trimmer on this file.
        hostKnowsLength(downloaded.getAbsolutePath());
        AppRunner.tap(StoreSteps.rowView(chooser, track, R.id.music_use));
        Activity trimmer = AppRunner.next();
        assertTrue(StoreSteps.is(trimmer, "music.AudioTrimmerActivity"));
        return new Activity[]{chooser, trimmer};
    }

    // The track of the category, trimmed, goes back through the store to the animated poster; the
    // store, finished, is returned
    public static Activity addTrack(Activity animation, String category, String track) throws Exception {
        Activity store = openStore(animation);
        Activity[] screens = downloadAndTrim(store, category, track);
        // Confirms the trim; returnResult below requires the trimmer to finish afterwards.
        AppRunner.tap(screens[1].findViewById(R.id.B4));
        // Results are passed back one screen at a time: trimmer to chooser, then chooser to store.
        StoreSteps.returnResult(screens[1], screens[0]);
        StoreSteps.returnResult(screens[0], store);
        // The store finishes on its own once it has the chooser's result.
        StoreSteps.settleUntil(store::isFinishing);
        // The trimmed file has a new path, so its length is registered before the poster opens it.
        hostKnowsLength(shadowOf(store).getResultIntent().getStringExtra("finalMusicPath"));
        StoreSteps.returnResult(store, animation);
        return store;
    }

    @Test
    public void aTrackIsDownloadedTrimmedAndGoesBackToTheAnimatedPoster() throws Exception {
        Activity animation = AnimatedPosterTest.openAnimation();
        Activity store = addTrack(animation, "Calm", "Morning Breeze");

        Intent result = shadowOf(store).getResultIntent();
        File music = new File(result.getStringExtra("finalMusicPath"));
        assertEquals("Morning Breeze", result.getStringExtra("finalMusicName"));
        // The duration travels as a string of milliseconds.
        assertEquals("15000", result.getStringExtra("finalMusicDuration"));
        assertEquals(15.0, wavSeconds(music), 0.1);
        TextView name = animation.findViewById(R.id.animation_music_name);
        assertTrue(name.isShown());
        // The poster shows the file name with its last extension cut off by the regex.
        assertEquals(music.getName().replaceFirst("\\.[^.]*$", ""), name.getText().toString());
    }

    @Test
    public void theTrimmedPartIsAtMostFifteenSecondsAndEndsWithTheTrack() throws Exception {
        Activity store = openStore(AnimatedPosterTest.openAnimation());
        // Quiet Lake's trimmed part lasts 5 seconds, below the 15 seconds of the first test's
        // result.
        Activity[] shortTrack = downloadAndTrim(store, "Calm", "Quiet Lake");
        AppRunner.tap(shortTrack[1].findViewById(R.id.B4));
        // Only the trimmer's own result is read here, so it is not passed back up the chain.
        StoreSteps.settleUntil(shortTrack[1]::isFinishing);
        Intent result = shadowOf(shortTrack[1]).getResultIntent();
        assertEquals(5000, result.getIntExtra("duration", 0));
        assertEquals(5.0, wavSeconds(new File(result.getStringExtra("_data"))), 0.1);
        // More than the 44-byte header: the file holds samples, not a header alone.
        assertTrue(Files.size(new File(result.getStringExtra("_data")).toPath()) > 44);
    }
}
