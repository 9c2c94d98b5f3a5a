/*
 * Checks the theme font store end to end on Robolectric: an editor opened on a template has its
 * first text touched, and tapping the L2 view opens the store. The test waits for the categories,
 * opens "Gold", picks "Gold Bar" in the chooser, then hands each activity's result back to the one
 * that opened it. It compares the three downloaded files byte for byte with the served ones under
 * SERVED, then checks that the touched text now carries the theme's font, picture and colours.
 */
package app.poster.maker.postermaker.flyer.designer.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.poster.maker.postermaker.flyer.designer.AppRunner;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.editor.EditorTest;
import app.poster.maker.postermaker.flyer.designer.text.PMTextInfo;
import app.poster.sticker.AutoFitTextLayout;

@RunWith(RobolectricTestRunner.class)
public class ThemeFontStoreTest {
    /**
     * Relative path, resolved against the working directory of the test run; the expected bytes of
     * each download are read from here.
     */
    private static final String SERVED = "stubs/appserver/data/files/store2/";

    @Before
    public void setUp() throws Exception {
        StoreSteps.serverIsTheDomain();
        StoreSteps.emptyStoreFolders();
    }

    // From the editor with a template of the server, its first text touched, the theme button of the
    // text's strip opens the store; a theme picked is downloaded (font, colour picture, thumbnail) and
    // set on the touched text with its colours
    @Test
    public void aThemeOfACategoryIsDownloadedAndSetOnTheTouchedText() throws Exception {
        Activity editor = EditorTest.openTemplate();
        AutoFitTextLayout text = StoreSteps.touchFirstText(editor);
        AppRunner.tap(editor.findViewById(R.id.L2));
        Activity store = AppRunner.next();
        // The category names come from the server, so the list is checked only once settleUntil
        // sees "Gold" on screen.
        StoreSteps.settleUntil(() -> AppRunner.visibleTexts(store).contains("Gold"));
        assertTrue(AppRunner.visibleTexts(store).containsAll(List.of("Gold", "Neon")));

        StoreSteps.tapItem(store, "Gold");
        Activity chooser = AppRunner.next();
        assertTrue(StoreSteps.is(chooser, "ThemeFonts.ThemeFontChooserActivity"));
        assertTrue(AppRunner.visibleTexts(chooser).containsAll(List.of("Gold Bar", "Gold Leaf")));

        StoreSteps.tapItem(chooser, "Gold Bar");
        // Results go back innermost first, chooser to store and then store to editor, so the
        // store's result already holds the chosen theme.
        StoreSteps.returnResult(chooser, store);
        StoreSteps.returnResult(store, editor);

        // The result read is the store's, the intent the editor receives, not the chooser's.
        Intent result = shadowOf(store).getResultIntent();
        assertSameFile(SERVED + "fonts/DejaVuSansMono-Oblique.ttf", result.getStringExtra("finalFontsPath"));
        assertSameFile(SERVED + "themes/gold_bar_color.png", result.getStringExtra("finalThemePath"));
        assertSameFile(SERVED + "themes/gold_bar.png", result.getStringExtra("finalThemeThumbPath"));
        PMTextInfo theme = text.getTextInfo();
        // The text keeps only the font's file name, so it is compared with the name part of the
        // downloaded path, while the theme path is compared whole.
        assertEquals(new File(result.getStringExtra("finalFontsPath")).getName(), theme.getFONT_NAME());
        assertEquals(result.getStringExtra("finalThemePath"), theme.getThemePath());
        assertEquals("#8B6508", theme.getThemeBorder());
        assertEquals("#3D2B00", theme.getThemeShadow());
    }

    /**
     * Reads both files whole before comparing, so a download that never happened throws
     * NoSuchFileException instead of failing the assertion.
     */
    private static void assertSameFile(String served, String downloaded) throws Exception {
        assertArrayEquals(Files.readAllBytes(new File(served).toPath()), Files.readAllBytes(new File(downloaded).toPath()));
    }
}
