package app.poster.maker.postermaker.flyer.designer.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.AppRunner;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.editor.EditorTest;
import app.poster.sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import storage.AppStorage;
import utils.PrefsHelper;

// The sticker store opened from the editor, against the server replacement (native graphics, so
// the sticker's pixels count).
@RunWith(RobolectricTestRunner.class)
public class StickerStoreTest {
    @Before
    public void setUp() throws Exception {
        PrefsHelper.init(RuntimeEnvironment.getApplication());
        PrefsHelper.putString2("domain", AppRunner.server().baseUrl());
        // An earlier test's sticker left in the folder would pass the length check below.
        AppRunner.emptyFolder(AppStorage.stickerDir);
    }

    private Activity editor;

    // The editor with a template of the server; its sticker button opens the store
    private Activity openStore() throws Exception {
        // Each call opens a new editor and keeps it, so the picked sticker can be returned to it.
        editor = EditorTest.openTemplate();
        AppRunner.tap(editor.findViewById(R.id.j));
        Activity store = AppRunner.next();
        // The libraries' list may have no adapter at first, so the test settles until it has one.
        StoreSteps.settleUntil(() -> ((RecyclerView) store.findViewById(R.id.ha)).getAdapter() != null);
        return store;
    }

    private static void tapItem(Activity activity, int listId, int position) throws InterruptedException {
        AppRunner.tap(((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * This starts the chooser directly with the extras the store passes. "IS_PRO" is a string, not
     * a number.
     */
    private static Intent chooser(String folder, int count) {
        return StoreSteps.screen("stickers.StickerChooserActivity")
                .putExtra("FOLDER_PATH", folder).putExtra("FOLDER_NAME", folder)
                .putExtra("TOTAL_COUNT", count).putExtra("IS_PRO", "0");
    }

    // Libraries listed, one opened, a sticker downloaded into the sticker folder and picked: it is a
    // new sticker layer on the editor's poster, drawing its picture.
    @Test
    public void pickedStickerIsANewLayerOfThePoster() throws Exception {
        Activity store = openStore();
        // "All" and the server's three libraries, by name
        assertEquals(4, ((RecyclerView) store.findViewById(R.id.ha)).getAdapter().getItemCount());

        // Position 1 holds the first library after "All", which is "birthday" as checked next.
        tapItem(store, R.id.ha, 1);
        Activity chooser = AppRunner.next();
        assertEquals("birthday", chooser.getIntent().getStringExtra("FOLDER_PATH"));
        assertEquals(4, ((RecyclerView) chooser.findViewById(R.id.la)).getAdapter().getItemCount());

        // The first tap on a sticker only downloads it, so the chooser stays open.
        tapItem(chooser, R.id.la, 0);
        File stored = new File(AppStorage.stickerDir, "birthday_1.webp");
        assertTrue(stored.length() > 0);
        assertFalse(chooser.isFinishing());

        // A second tap on the downloaded sticker picks it and ends the chooser.
        tapItem(chooser, R.id.la, 0);
        StoreSteps.returnResult(chooser, store);
        StoreSteps.returnResult(store, editor);
        List<View> stickers = EditorTest.layers(editor, "StickerView");
        // The template's poster already holds two stickers, so the picked one is third, at index
        // 2.
        assertEquals(3, stickers.size());
        assertEquals(stored.getPath(), ((StickerView) stickers.get(2)).getComponent().getSTKR_PATH());
        // its picture is drawn (once loaded): the sticker's middle is not see-through
        View sticker = stickers.get(2);
        // The sticker is drawn into a bitmap of its own size, not on screen.
        Bitmap drawn = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        BooleanSupplier shown = () -> {
            // The bitmap is cleared before each draw, so pixels from an earlier attempt cannot
            // pass the check.
            drawn.eraseColor(Color.TRANSPARENT);
            sticker.draw(new Canvas(drawn));
            return Color.alpha(drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2)) != 0;
        };
        StoreSteps.settleUntil(shown);
        // settleUntil gives up silently after its settles, so this assert is what fails the test.
        assertTrue(shown.getAsBoolean());
    }

    // A sticker the server no longer has: the user is told, nothing is stored, nothing is picked.
    @Test
    public void failedDownloadStoresNothing() throws Exception {
        Activity chooser = AppRunner.start(chooser("retired", 1));
        tapItem(chooser, R.id.la, 0);
        assertEquals(chooser.getString(R.string.msg_download_failed), ShadowToast.getTextOfLatestToast());
        // No partial file may be left behind by the failed download.
        assertFalse(new File(AppStorage.stickerDir, "retired_1.webp").exists());
        assertFalse(chooser.isFinishing());
    }

    // Search finds libraries by their keywords; a word matching none shows the "no result" text.
    @Test
    public void searchByWord() throws Exception {
        Activity store = openStore();
        Activity found = search(store, "cake");
        // Exactly one library has "cake" among its keywords.
        assertEquals(1, ((RecyclerView) found.findViewById(R.id.Ba)).getAdapter().getItemCount());
        assertEquals(View.GONE, found.findViewById(R.id.Qf).getVisibility());

        Activity none = search(store, "dinosaur");
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.Ba)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, none.findViewById(R.id.Qf).getVisibility());
    }

    // On the results, the search field opened by its icon takes a word letter by letter and
    // searches it once it is sent from the keyboard.
    @Test
    public void aWordTypedOnTheResultsIsSearchedWhenSent() throws Exception {
        Activity found = search(openStore(), "dinosaur");
        SearchView field = found.findViewById(R.id.e5);
        // The field starts iconified, and tapping its icon opens it for typing.
        AppRunner.tap(field.findViewById(androidx.appcompat.R.id.search_button));
        EditText typed = field.findViewById(androidx.appcompat.R.id.search_src_text);
        // The letters are appended one at a time, as a keyboard would type them, not set at once.
        for (char letter : "cake".toCharArray()) {
            typed.append(String.valueOf(letter));
        }
        assertFalse(field.isIconified());
        // The search runs only once the word is sent. The result header then shows the new word.
        typed.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRunner.settle();
        assertEquals("cake", ((TextView) found.findViewById(R.id.Yd)).getText().toString());
        assertEquals(1, ((RecyclerView) found.findViewById(R.id.Ba)).getAdapter().getItemCount());
    }

    // The word typed in the store's search field, searched from the keyboard
    private static Activity search(Activity store, String word) throws Exception {
        EditText field = store.findViewById(R.id.T1);
        field.setText(word);
        // Setting the text alone searches nothing. The keyboard's search action starts it.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return AppRunner.next();
    }
}
