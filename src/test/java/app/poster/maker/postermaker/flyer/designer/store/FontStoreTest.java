/*
 * Drives the font store as a user would, against the stub server set as the domain and with
 * emptied store folders. A font picked in a category is downloaded and applied to the touched
 * text, the user's font library keeps a dragged order in the database, and library files that fail
 * to load or are gone are handled on the next visit. openStore reuses one editor per test, so
 * repeated opens reach the store from the same poster. collect writes files into the user fonts
 * folder, and storedLibrary reads the library's order back from the database.
 */
package app.poster.maker.postermaker.flyer.designer.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.poster.maker.postermaker.flyer.designer.AppRunner;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.editor.EditorTest;
import app.poster.maker.postermaker.flyer.designer.model.FontModel;
import app.poster.maker.postermaker.flyer.designer.store.utils.dragview.DragRecyclerView;
import app.poster.sticker.AutoFitTextLayout;
import storage.AppStorage;

@RunWith(RobolectricTestRunner.class)
public class FontStoreTest {
    /**
     * The file the stub server hands out, relative to the working directory: the downloaded copy
     * must match it byte for byte.
     */
    private static final File SERVED_FONT = new File("stubs/appserver/data/files/store2/fonts/DejaVuSansMono-Oblique.ttf");
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Domain first, then empty folders, so each test downloads afresh and its library holds only
     * what it collects.
     */
    @Before
    public void setUp() throws Exception {
        StoreSteps.serverIsTheDomain();
        StoreSteps.emptyStoreFolders();
    }

    /**
     * Null at the start of each test, since JUnit builds a new instance per test method; set by
     * the first openStore call.
     */
    private Activity editor;
    private AutoFitTextLayout text;

    // The editor with a template of the server, its first text touched: the font button of the text's
    // strip opens the store (again, on the same editor, at a later call)
    private Activity openStore() throws Exception {
        if (editor == null) {
            editor = EditorTest.openTemplate();
            text = StoreSteps.touchFirstText(editor);
        }
        // Tapped on every call, so a second openStore reaches the store again from the text
        // already touched.
        AppRunner.tap(editor.findViewById(R.id.K2));
        return AppRunner.next();
    }

    @Test
    public void aFontOfACategoryIsDownloadedAndSetOnTheTouchedText() throws Exception {
        Activity store = openStore();
        // The categories come from the server; waiting on one name avoids asserting on a list not
        // yet filled.
        StoreSteps.settleUntil(() -> AppRunner.visibleTexts(store).contains("Classic"));
        assertTrue(AppRunner.visibleTexts(store).containsAll(List.of("Classic", "Modern", "Script")));

        StoreSteps.tapItem(store, "Classic");
        Activity chooser = AppRunner.next();
        assertTrue(StoreSteps.is(chooser, "fonts.FontChooserActivity"));
        assertTrue(AppRunner.visibleTexts(chooser).containsAll(List.of("Mono Oblique", "Typewriter", "Ledger")));

        StoreSteps.tapItem(chooser, "Mono Oblique");
        StoreSteps.returnResult(chooser, store);
        StoreSteps.returnResult(store, editor);

        // The store hands the downloaded font's path back in its result under this extra.
        File font = new File(shadowOf(store).getResultIntent().getStringExtra("finalBackgroundPath"));
        assertArrayEquals(Files.readAllBytes(SERVED_FONT.toPath()), Files.readAllBytes(font.toPath()));
        assertEquals("Mono Oblique.ttf", text.getTextInfo().getFONT_NAME());
        AutoFitTextLayout other = (AutoFitTextLayout) EditorTest.layers(editor, "AutoFitTextLayout").get(0);
        assertEquals("", other.getTextInfo().getFONT_NAME());
    }

    @Test
    public void theLibraryKeepsTheOrderTheUserDraggedItTo() throws Exception {
        // Three copies of the same served font under different names, so only the names tell the
        // rows apart.
        for (String name : new String[]{"Alpha", "Bravo", "Charlie"}) {
            collect(name, Files.readAllBytes(SERVED_FONT.toPath()));
        }
        Activity store = openStore();
        RecyclerView library = StoreSteps.firstView(store.getWindow().getDecorView(), DragRecyclerView.class);
        assertEquals(List.of("Alpha", "Bravo", "Charlie"), StoreSteps.rowTexts(library, R.id.W3));

        // Row 0 dragged by its handle over row 2: Alpha goes to the end.
        StoreSteps.dragByHandle(library, 0, 2, R.id.V3);
        assertEquals(List.of("Bravo", "Charlie", "Alpha"), StoreSteps.rowTexts(library, R.id.W3));
        assertEquals(List.of("Bravo", "Charlie", "Alpha"), storedLibrary());

        store.finish();
        // A new store on the same editor reads the library back and must show the stored order.
        Activity again = openStore();
        RecyclerView shown = StoreSteps.firstView(again.getWindow().getDecorView(), DragRecyclerView.class);
        assertEquals(List.of("Bravo", "Charlie", "Alpha"), StoreSteps.rowTexts(shown, R.id.W3));
    }

    @Test
    public void aFontFileThatFailsToLoadIsShownInTheDefaultFontAndOneThatIsGoneLeavesTheLibrary() throws Exception {
        collect("Broken", "not a font".getBytes());
        collect("Gone", Files.readAllBytes(SERVED_FONT.toPath()));
        collect("Good", Files.readAllBytes(SERVED_FONT.toPath()));
        // A first visit records all three files in the library before one of them is removed.
        openStore().finish();

        // Gone's file is deleted outside the app; the next visit must drop both its row and its
        // database entry.
        assertTrue(new File(AppStorage.userFontsDir, "Gone.ttf").delete());
        Activity store = openStore();
        RecyclerView library = StoreSteps.firstView(store.getWindow().getDecorView(), DragRecyclerView.class);
        assertEquals(List.of("Broken", "Good"), StoreSteps.rowTexts(library, R.id.W3));
        assertEquals(List.of("Broken", "Good"), storedLibrary());

        Typeface broken = StoreSteps.shownText(store, "Broken").getTypeface();
        Typeface good = StoreSteps.shownText(store, "Good").getTypeface();
        // The unreadable file falls back to one of the platform defaults; either is accepted.
        assertTrue(broken == Typeface.DEFAULT || broken == Typeface.SANS_SERIF);
        assertNotEquals(Typeface.DEFAULT, good);
    }

    // A font file in the user's collection of fonts
    private static void collect(String name, byte[] content) throws Exception {
        File dir = new File(AppStorage.userFontsDir);
        // The folder may have been deleted by emptyStoreFolders in setUp.
        dir.mkdirs();
        Files.write(new File(dir, name + ".ttf").toPath(), content);
    }

    private List<String> storedLibrary() {
        List<String> names = new ArrayList<>();
        // Names in the database's order, from each font path's file name with .ttf removed, e.g. a
        // path ending in Bravo.ttf gives Bravo.
        for (FontModel font : new TemplateDatabase(app).getAllFonts()) {
            names.add(new File(font.getFontPath()).getName().replace(".ttf", ""));
        }
        return names;
    }
}
