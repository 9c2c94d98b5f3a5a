package app.poster.maker.postermaker.flyer.designer.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.AppRunner;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.editor.EditorTest;
import app.poster.maker.postermaker.flyer.designer.main.PMPosterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import storage.AppStorage;
import utils.PrefsHelper;

// The background store opened from the editor, against the server replacement (native graphics, so
// the picture's pixels count).
@RunWith(RobolectricTestRunner.class)
public class BackgroundStoreTest {
    static final String CROP = "app.poster.maker.postermaker.flyer.designer.main.PMCropActivityTwo";

    @Before
    public void setUp() throws Exception {
        PrefsHelper.init(RuntimeEnvironment.getApplication());
        PrefsHelper.putString2("domain", AppRunner.server().baseUrl());
        // Backgrounds stored by an earlier test stay on the host's storage. Emptying the folder
        // makes the download below write a new file.
        AppRunner.emptyFolder(AppStorage.BACKGROUND_DIR);
    }

    // The poster of the server's template is square; a library opened, a background downloaded and
    // picked: it is cropped at the poster's ratio and, done, is the poster's background.
    @Test
    public void pickedBackgroundIsCroppedToThePosterAndShownOnIt() throws Exception {
        PMPosterActivity editor = (PMPosterActivity) EditorTest.openTemplate();
        AppRunner.tap(editor.findViewById(R.id.db));
        Activity store = AppRunner.next();
        // "All Backgrounds" and the server's three libraries, by name
        RecyclerView libraries = store.findViewById(R.id.ha);
        // The list may have no adapter on the first frame, so the test settles until it has one
        // before counting.
        StoreSteps.settleUntil(() -> libraries.getAdapter() != null);
        assertEquals(4, libraries.getAdapter().getItemCount());
        AppRunner.tap(libraries.findViewHolderForAdapterPosition(2).itemView);

        Activity chooser = AppRunner.next();
        assertEquals(4, ((RecyclerView) chooser.findViewById(R.id.ga)).getAdapter().getItemCount());
        File picture = StoreSteps.downloadAndPickFirstPicture(chooser, "nature_1.webp");

        Activity crop = AppRunner.next();
        assertEquals(CROP, crop.getClass().getName());
        // The template's square poster reaches the crop screen as the ratio "1:1".
        assertEquals("1:1", crop.getIntent().getStringExtra("ratio"));
        // Tapping this view ends the crop. The screen must then be finishing and the cropped
        // picture on the poster.
        AppRunner.tap(crop.findViewById(R.id.u4));

        assertTrue(crop.isFinishing());
        Bitmap background = StoreSteps.posterShowing(editor, picture);
        // A crop at a 1:1 ratio leaves the width and the height equal.
        assertEquals(background.getWidth(), background.getHeight());
    }
}
