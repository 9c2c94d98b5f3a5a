package app.poster.maker.postermaker.flyer.designer.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.poster.maker.postermaker.flyer.designer.AppRunner;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.model.PMTemplateModel;
import app.poster.maker.postermaker.flyer.designer.text.PMTextInfo;
import app.poster.maker.postermaker.flyer.designer.view.PMAutoResizeTextView;
import utils.PrefsHelper;
import utils.StoragePaths;

// The poster editor (J9) as the template screen opens it, against the server replacement: the
// template loads with its texts and stickers, a text changes through the text dialog, undo and redo
// step through the editing states in order, the changed poster stays as a draft that reads back
// equal, and the export writes an image of the size typed in the save dialog.
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    static final String MAIN = "app.poster.maker.postermaker.flyer.designer.main.";

    @Before
    public void setUp() throws Exception {
        PrefsHelper.init(RuntimeEnvironment.getApplication());
        PrefsHelper.putString2("domain", AppRunner.server().baseUrl());
        freshStorage();
    }

    // Each test starts without saved posters, with the public folder the posters are saved in
    // (DCIM/Poster Maker) inside external storage as on a device, and the file provider reading
    // its folders anew (it keeps them from the first share of the test run otherwise).
    static void freshStorage() throws Exception {
        TemplateDatabase database = TemplateDatabase.getInstance(RuntimeEnvironment.getApplication());
        for (PMTemplateModel template : database.getTemplatesByType("USER")) {
            database.deleteTemplate(template.getTEMPLATE_ID());
        }
        ShadowEnvironment.setExternalStorageDirectory(new File(StoragePaths.outputDir).getParentFile().getParentFile().toPath());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    // The intent FragmentTemplateActivity puts together for a server template.
    static Intent templateIntent() {
        String templates = "[{\"TEMPLATE_ID\":1001,\"RATIO\":\"1:1\",\"TYPE\":\"FREESTYLE\","
                + "\"BACKGROUND_IMAGE\":\"files/editor/backgrounds/bg_party.png\"}]";
        PMTemplateModel template = new Gson().fromJson(templates, PMTemplateModel[].class)[0];
        Intent intent = new Intent();
        intent.setClassName(RuntimeEnvironment.getApplication(), MAIN + "PMPosterActivity");
        intent.putExtra("position", 0);
        intent.putExtra("loadUserFrame", false);
        intent.putExtra("Temp_Type", "FREE_TEMP");
        intent.putExtra("poster_id", 101);
        intent.putExtra("type_id", 1);
        intent.putExtra("TEMPLATE_DATA", templates);
        intent.putExtra("POSTER_DATA_MODEL", template);
        return intent;
    }

    static ViewGroup canvas(Activity editor) {
        return editor.findViewById(R.id.sectionRootLayout10);
    }

    static List<String> texts(Activity editor) {
        List<String> texts = new ArrayList<>();
        for (View layer : layers(editor, "AutoFitTextLayout")) {
            texts.add(find(layer, PMAutoResizeTextView.class).get(0).getText().toString());
        }
        return texts;
    }

    static List<View> layers(Activity editor, String type) {
        List<View> layers = new ArrayList<>();
        for (int i = 0; i < canvas(editor).getChildCount(); i++) {
            if (canvas(editor).getChildAt(i).getClass().getSimpleName().equals(type)) {
                layers.add(canvas(editor).getChildAt(i));
            }
        }
        return layers;
    }

    static Activity openTemplate() throws Exception {
        Activity editor = AppRunner.start(templateIntent());
        for (int i = 0; i < 20 && canvas(editor).getChildCount() < 4; i++) {
            AppRunner.settle();
        }
        return editor;
    }

    // A tap on one of the editor's buttons, as its click listener gets it.
    static void click(Activity editor, int id) throws Exception {
        View button = new View(editor);
        button.setId(id);
        ((View.OnClickListener) editor).onClick(button);
        AppRunner.settle();
    }

    // Selects the text on the poster, opens its edit dialog and types the new text.
    static void changeText(Activity editor, String from, String to) throws Exception {
        for (View layer : layers(editor, "AutoFitTextLayout")) {
            if (find(layer, PMAutoResizeTextView.class).get(0).getText().toString().equals(from)) {
                layer.getClass().getMethod("simulateTap").invoke(layer);
            }
        }
        AppRunner.settle();
        click(editor, R.id.J6);
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).get(0).setText(to);
        dialog.findViewById(R.id.D).performClick();
        for (int i = 0; i < 4; i++) {
            AppRunner.settle();
        }
    }

    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    @Test
    public void templateOpensWithItsLayersAndATextChanges() throws Exception {
        Activity editor = openTemplate();
        assertEquals(List.of("Birthday Party", "Saturday 7 PM"), texts(editor));
        assertEquals(2, layers(editor, "StickerView").size());

        changeText(editor, "Birthday Party", "Anna turns 30");
        assertEquals(List.of("Anna turns 30", "Saturday 7 PM"), texts(editor));
    }

    @Test
    public void undoAndRedoStepThroughTheStatesInOrder() throws Exception {
        Activity editor = openTemplate();
        changeText(editor, "Birthday Party", "First");
        changeText(editor, "First", "Second");

        click(editor, R.id.V0);
        assertTrue(texts(editor).toString(), texts(editor).contains("First"));
        click(editor, R.id.V0);
        assertTrue(texts(editor).toString(), texts(editor).contains("Birthday Party"));
        click(editor, R.id.S0);
        assertTrue(texts(editor).toString(), texts(editor).contains("First"));
        click(editor, R.id.S0);
        assertTrue(texts(editor).toString(), texts(editor).contains("Second"));
    }

    @Test
    public void aChangedPosterIsKeptAsADraftThatReadsBackEqual() throws Exception {
        Activity editor = openTemplate();
        changeText(editor, "Birthday Party", "Anna turns 30");
        // The drafts are the saved templates with a thumbnail; the others are editing states.
        List<PMTemplateModel> drafts = new ArrayList<>();
        for (PMTemplateModel template : TemplateDatabase.getInstance(editor).getTemplatesByType("USER")) {
            if (template.getTHUMB_URI() != null && !template.getTHUMB_URI().isEmpty()) {
                drafts.add(template);
            }
        }
        assertEquals(1, drafts.size());
        List<String> saved = new ArrayList<>();
        for (PMTextInfo text : TemplateDatabase.getInstance(editor).getTemplateItems(drafts.get(0).getTEMPLATE_ID())) {
            saved.add(text.getTEXT());
        }
        assertEquals(texts(editor), saved);
    }

    @Test
    public void exportWritesAnImageOfTheSizeTypedInTheSaveDialog() throws Exception {
        Activity editor = openTemplate();
        click(editor, R.id.H0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText width = dialog.findViewById(R.id.et_width);
        width.requestFocus();
        width.getOnFocusChangeListener().onFocusChange(width, true);
        width.setText("600");
        dialog.findViewById(R.id.bt_done).performClick();
        for (int i = 0; i < 4; i++) {
            AppRunner.settle();
        }
        Activity share = AppRunner.next();
        assertEquals(MAIN + "PMShareImageActivity", share.getClass().getName());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new File(share.getIntent().getStringExtra("uri")).getAbsolutePath(), bounds);
        assertEquals(600, bounds.outWidth);
        assertEquals(600, bounds.outHeight);
    }
}
