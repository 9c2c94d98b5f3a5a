/*
 * Robolectric test that writes a poster PNG and a later logo file into the save folder, opens my
 * creations from home, and checks that only the poster is listed. It then opens the poster's
 * detail, deletes it through the confirm dialog, and expects the file gone and the detail closing.
 * The shared findList helper locates a list by its adapter's type.
 */
package app.poster.maker.postermaker.flyer.designer.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import adapter.MediaAdapter;
import app.poster.maker.postermaker.flyer.designer.AppRunner;
import app.poster.maker.postermaker.flyer.designer.R;
import utils.StoragePaths;

// A poster the user saved shows under "my creations", opens in detail and can be deleted there.
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    /**
     * Depth-first search for the first RecyclerView whose adapter is an instance of the given
     * type. A list without an adapter never matches, because isInstance(null) is false.
     */
    static RecyclerView findList(View view, Class<?> adapterType) {
        if (view instanceof RecyclerView && adapterType.isInstance(((RecyclerView) view).getAdapter())) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i), adapterType);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // The save folder's path is fixed once per test run: earlier tests' saved posters stay in it.
    @Before
    public void setUp() {
        // Emptying the folder first keeps the single-item count below independent of earlier
        // tests.
        AppRunner.emptyFolder(StoragePaths.outputDir);
    }

    @Test
    public void aSavedWorkOpensInDetailAndIsDeletedThere() throws Exception {
        File folder = new File(StoragePaths.outputDir);
        folder.mkdirs();
        File saved = new File(folder, "Photo_1.png");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            // A real 40 by 50 PNG is written so the image can be decoded when it is shown.
            Bitmap.createBitmap(40, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // a logo saved later lies in the same folder; it is not a poster
        File logo = new File(folder, "Logo_2.png");
        // Both the file creation and the timestamp 60 seconds after the poster must succeed, or
        // the setup is rejected.
        assertTrue(logo.createNewFile() && logo.setLastModified(saved.lastModified() + 60000));
        // The grant comes before the gallery tap, so the tab lists files without asking for
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);

        Activity home = HomeTest.openHome();
        AppRunner.tap(home.findViewById(R.id.btn_gallery));
        RecyclerView savedList = findList(home.getWindow().getDecorView(), MediaAdapter.class);
        // Two files lie in the folder but only one is listed, so the logo file is filtered out.
        assertEquals(1, savedList.getAdapter().getItemCount());
        ViewGroup item = (ViewGroup) savedList.getChildAt(0);
        // the item's picture opens the detail
        AppRunner.tap(item.findViewById(R.id.Q4));

        PMDetailViewPoster detail = (PMDetailViewPoster) AppRunner.next();
        // The detail receives the tapped poster's path in its intent extra.
        assertEquals(saved.getPath(), detail.getIntent().getStringExtra("SELECTED_POSTER"));
        assertTrue(AppRunner.visibleTexts(detail).contains("My Creation"));
        assertEquals(1, detail.binding.pager.getAdapter().getCount());

        // The footer's right image starts the delete, and the latest dialog must carry the delete
        // message.
        AppRunner.tap(detail.binding.includedFooter.rightImage);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(HomeTest.dialogShows(detail.getString(R.string.delete_message)));
        AppRunner.tap(confirm.findViewById(R.id.J));
        assertFalse(saved.exists());
        // nothing left to show: the detail closes
        assertTrue(detail.isFinishing());
    }
}
