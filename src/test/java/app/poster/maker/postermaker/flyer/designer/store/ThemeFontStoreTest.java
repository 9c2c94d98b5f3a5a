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

@RunWith(RobolectricTestRunner.class)
public class ThemeFontStoreTest {
    private static final String SERVED = "stubs/appserver/data/files/store2/";

    @Before
    public void setUp() throws Exception {
        StoreSteps.serverIsTheDomain();
        StoreSteps.emptyStoreFolders();
    }

    // The editor's theme button opens the store (as PMPosterActivity starts it); a theme picked is
    // downloaded (font, colour picture, thumbnail) and goes back with its colours
    @Test
    public void aThemeOfACategoryIsDownloadedAndGoesBackToTheEditor() throws Exception {
        Activity store = AppRunner.start(StoreSteps.screen("ThemeFonts.ThemeFontCollectionActivity").putExtra("CHOOSE_TYPE", "Theme"));
        assertTrue(AppRunner.visibleTexts(store).containsAll(List.of("Gold", "Neon")));

        StoreSteps.tapItem(store, "Gold");
        Activity chooser = AppRunner.next();
        assertTrue(StoreSteps.is(chooser, "ThemeFonts.ThemeFontChooserActivity"));
        assertTrue(AppRunner.visibleTexts(chooser).containsAll(List.of("Gold Bar", "Gold Leaf")));

        StoreSteps.tapItem(chooser, "Gold Bar");
        StoreSteps.returnResult(chooser, store);

        StoreSteps.settleUntil(store::isFinishing);
        Intent result = shadowOf(store).getResultIntent();
        assertSameFile(SERVED + "fonts/DejaVuSansMono-Oblique.ttf", result.getStringExtra("finalFontsPath"));
        assertSameFile(SERVED + "themes/gold_bar_color.png", result.getStringExtra("finalThemePath"));
        assertSameFile(SERVED + "themes/gold_bar.png", result.getStringExtra("finalThemeThumbPath"));
        assertEquals("#8B6508", result.getStringExtra("finalBorderThemeThumbPath"));
        assertEquals("#3D2B00", result.getStringExtra("finalShadowThemeThumbPath"));
    }

    private static void assertSameFile(String served, String downloaded) throws Exception {
        assertArrayEquals(Files.readAllBytes(new File(served).toPath()), Files.readAllBytes(new File(downloaded).toPath()));
    }
}
