package app.poster.maker.postermaker.flyer.designer.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.AppRunner;
import app.poster.maker.postermaker.flyer.designer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import storage.AppStorage;
import utils.PrefsHelper;

// The sticker store as the editor opens it, against the server replacement.
@RunWith(RobolectricTestRunner.class)
public class StickerStoreTest {
    static final String STORES = "app.poster.maker.postermaker.flyer.designer.store.activities.";

    static Intent screen(String className) {
        Intent intent = new Intent();
        intent.setClassName(RuntimeEnvironment.getApplication(), STORES + className);
        return intent;
    }

    @Before
    public void setUp() throws Exception {
        PrefsHelper.init(RuntimeEnvironment.getApplication());
        PrefsHelper.putString2("domain", AppRunner.server().baseUrl());
        AppRunner.emptyFolder(AppStorage.stickerDir);
    }

    private static RecyclerView list(Activity activity, int id) {
        return AppRunner.laidOut(activity.findViewById(id));
    }

    private static void clickItem(Activity activity, int listId, int position) throws InterruptedException {
        list(activity, listId).findViewHolderForAdapterPosition(position).itemView.performClick();
        AppRunner.settle();
    }

    private static Intent chooser(String folder, int count) {
        return screen("stickers.StickerChooserActivity")
                .putExtra("FOLDER_PATH", folder).putExtra("FOLDER_NAME", folder)
                .putExtra("TOTAL_COUNT", count).putExtra("IS_PRO", "0");
    }

    // Libraries listed, one opened, a sticker downloaded into the sticker folder and picked: the
    // store answers the editor with the stored sticker's path.
    @Test
    public void pickedStickerGoesBackToTheEditor() throws Exception {
        Intent open = screen("stickers.StickerCollectionActivity").putExtra("CHOOSE_TYPE", "Sticker");
        Activity store = AppRunner.start(open);
        // "All" and the server's three libraries, by name
        assertEquals(4, list(store, R.id.ha).getAdapter().getItemCount());

        clickItem(store, R.id.ha, 1);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("birthday", opened.getStringExtra("FOLDER_PATH"));
        Activity chooser = AppRunner.start(opened);
        assertEquals(4, list(chooser, R.id.la).getAdapter().getItemCount());

        clickItem(chooser, R.id.la, 0);
        File stored = new File(AppStorage.stickerDir, "birthday_1.webp");
        assertTrue(stored.length() > 0);
        assertFalse(chooser.isFinishing());

        clickItem(chooser, R.id.la, 0);
        assertTrue(chooser.isFinishing());
        Intent picked = shadowOf(chooser).getResultIntent();
        assertEquals(stored.getPath(), picked.getStringExtra("finalPath"));

        shadowOf(store).receiveResult(opened, Activity.RESULT_OK, picked);
        AppRunner.settle();
        assertTrue(store.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(store).getResultCode());
        assertEquals(stored.getPath(), shadowOf(store).getResultIntent().getStringExtra("finalStickerPath"));
    }

    // A sticker the server no longer has: the user is told, nothing is stored, nothing is picked.
    @Test
    public void failedDownloadStoresNothing() throws Exception {
        Activity chooser = AppRunner.start(chooser("retired", 1));
        clickItem(chooser, R.id.la, 0);
        assertEquals(chooser.getString(R.string.msg_download_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(AppStorage.stickerDir, "retired_1.webp").exists());
        assertFalse(chooser.isFinishing());
    }

    // Search finds libraries by their keywords; a word matching none shows the "no result" text.
    @Test
    public void searchByWord() throws Exception {
        Intent search = screen("SearchStickerActivity").putExtra("type", "Sticker");
        Activity found = AppRunner.start(new Intent(search).putExtra("SEARCH_WORD", "cake"));
        assertEquals(1, list(found, R.id.Ba).getAdapter().getItemCount());
        assertEquals(View.GONE, found.findViewById(R.id.Qf).getVisibility());

        Activity none = AppRunner.start(new Intent(search).putExtra("SEARCH_WORD", "dinosaur"));
        assertEquals(0, list(none, R.id.Ba).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, none.findViewById(R.id.Qf).getVisibility());
    }
}
