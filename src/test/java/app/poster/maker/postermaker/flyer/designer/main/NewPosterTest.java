/*
 * Walks the program as a user would, from home to the editor: the templates button leads to the
 * size list, the chosen size leads to the background store, the Nature library leads to its
 * picture chooser, the downloaded picture leads to the crop screen, and the crop leads to the
 * poster editor. Each AppRunner.next() takes the screen that the one before it started, so the
 * steps must run in this order. The closing checks tie the chosen size to the editor's ratio and
 * to the shape of the bitmap it shows.
 */
package app.poster.maker.postermaker.flyer.designer.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.poster.maker.postermaker.flyer.designer.AppRunner;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.store.StoreSteps;
import storage.AppStorage;

// A new poster from a picture of the background store, cropped at the size chosen, opens in
// the editor with that picture as its background (native graphics, so the picture's pixels count).
@RunWith(RobolectricTestRunner.class)
public class NewPosterTest {

    @Test
    public void aStoreBackgroundCroppedAtTheSizeChosenIsTheNewPostersBackground() throws Exception {
        // Emptying the background folder first means the picture checked later can only be the one
        // this run downloads.
        AppRunner.emptyFolder(AppStorage.BACKGROUND_DIR);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Activity home = HomeStart.home();
        AppRunner.tap(home.findViewById(R.id.btn_templates));
        Activity sizes = AppRunner.next();
        assertTrue(HomeStart.is(sizes, "SelectSizeActivity"));
        StoreSteps.shownText(sizes, "Banner");
        AppRunner.tap(StoreSteps.shownText(sizes, "Wide Banner"));

        // the background store, its Store tab, the library "Nature" and its first picture downloaded
        Activity store = AppRunner.next();
        AppRunner.tap(StoreSteps.shownText(store, "Store"));
        // The library names appear only after the tab opens, so the test lets the program run
        // until Nature is among the visible texts before it taps it.
        StoreSteps.settleUntil(() -> AppRunner.visibleTexts(store).contains("Nature"));
        AppRunner.tap(StoreSteps.shownText(store, "Nature"));
        Activity chooser = AppRunner.next();
        File picture = StoreSteps.downloadAndPickFirstPicture(chooser, "nature_1.webp");

        Activity crop = AppRunner.next();
        assertTrue(HomeStart.is(crop, "PMCropActivityTwo"));
        AppRunner.tap(crop.findViewById(R.id.u4));

        Activity editor = AppRunner.next();
        assertTrue(String.valueOf(editor), HomeStart.is(editor, "PMPosterActivity"));
        assertEquals("16:7", ((PMPosterActivity) editor).ratio);
        Bitmap background = StoreSteps.posterShowing((PMPosterActivity) editor, picture);
        // 16 / 7f is about 2.2857, and the margin is 0.01. A background of 1600 by 700 pixels
        // passes, while one of 1600 by 900 (about 1.78) fails.
        assertEquals(16 / 7f, background.getWidth() / (float) background.getHeight(), 0.01f);
    }
}
