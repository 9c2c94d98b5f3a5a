package app.poster.maker.postermaker.flyer.designer.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.AppRunner;
import app.poster.maker.postermaker.flyer.designer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import storage.AppStorage;
import utils.PrefsHelper;

// The background store as the editor opens it, against the server replacement.
@RunWith(RobolectricTestRunner.class)
public class BackgroundStoreTest {
    static final String EDITOR = "app.poster.maker.postermaker.flyer.designer.main.PMPosterActivity";
    static final String CROP = "app.poster.maker.postermaker.flyer.designer.main.PMCropActivityTwo";
    static final String STORE = "app.poster.maker.postermaker.flyer.designer.store.activities.backgrounds.BackgroundCollectionActivity";

    @Before
    public void setUp() throws Exception {
        PrefsHelper.init(RuntimeEnvironment.getApplication());
        PrefsHelper.putString2("domain", AppRunner.server().baseUrl());
        AppRunner.emptyFolder(AppStorage.BACKGROUND_DIR);
    }

    private static RecyclerView list(Activity activity, int id) {
        return AppRunner.laidOut(activity.findViewById(id));
    }

    // The editor's poster is 4:5; a library opened, a background downloaded and picked: it goes to
    // the crop screen at the poster's ratio.
    @Test
    public void pickedBackgroundIsCroppedToThePoster() throws Exception {
        ImageView poster = new ImageView(RuntimeEnvironment.getApplication());
        poster.layout(0, 0, 400, 500);
        Class.forName(EDITOR).getField("previewImage").set(null, poster);
        Class.forName("o5.AppUtils").getField("CACHED_BITMAP_1").set(null, null);

        Intent open = new Intent().setClassName(RuntimeEnvironment.getApplication(), STORE)
                .putExtra("CHOOSE_TYPE", "Background").putExtra("IsFromPosterActivity", true);
        Activity store = AppRunner.start(open);
        // "All Backgrounds" and the server's three libraries, by name
        assertEquals(4, list(store, R.id.ha).getAdapter().getItemCount());
        list(store, R.id.ha).findViewHolderForAdapterPosition(1).itemView.performClick();
        AppRunner.settle();

        Activity chooser = AppRunner.next();
        RecyclerView grid = list(chooser, R.id.ga);
        assertEquals(4, grid.getAdapter().getItemCount());
        // the item's download button, then the item
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.X3).performClick();
        AppRunner.settle();
        assertTrue(new File(AppStorage.BACKGROUND_DIR, "abstract_1.webp").length() > 0);

        list(chooser, R.id.ga).findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRunner.settle();
        Intent crop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CROP, crop.getComponent().getClassName());
        assertEquals("image", crop.getStringExtra("value"));
        assertEquals("4:5", crop.getStringExtra("ratio"));
        assertNotNull(Class.forName("o5.AppUtils").getField("CACHED_BITMAP_1").get(null));
    }
}
