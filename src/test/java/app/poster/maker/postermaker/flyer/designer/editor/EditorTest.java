package app.poster.maker.postermaker.flyer.designer.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.poster.maker.postermaker.flyer.designer.AppRunner;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.main.BrowseTest;
import app.poster.maker.postermaker.flyer.designer.main.HomeTest;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.model.PMTemplateModel;
import app.poster.maker.postermaker.flyer.designer.store.StoreSteps;
import app.poster.maker.postermaker.flyer.designer.text.PMTextInfo;
import app.poster.maker.postermaker.flyer.designer.view.PMAutoResizeTextView;
import app.poster.sticker.AutoFitTextLayout;
import app.poster.sticker.StickerView;
import com.jaltanix.customadstimer.AppDataUtils;
import guide.GuideView;
import utils.PrefsHelper;
import utils.StoragePaths;

// The poster editor reached from home and worked by touch, against the server replacement: the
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
    public static void freshStorage() throws Exception {
        TemplateDatabase database = TemplateDatabase.getInstance(RuntimeEnvironment.getApplication());
        for (PMTemplateModel template : database.getTemplatesByType("USER")) {
            database.deleteTemplate(template.getTEMPLATE_ID());
        }
        ShadowEnvironment.setExternalStorageDirectory(new File(StoragePaths.outputDir).getParentFile().getParentFile().toPath());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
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

    public static List<View> layers(Activity editor, String type) {
        List<View> layers = new ArrayList<>();
        for (int i = 0; i < canvas(editor).getChildCount(); i++) {
            if (canvas(editor).getChildAt(i).getClass().getSimpleName().equals(type)) {
                layers.add(canvas(editor).getChildAt(i));
            }
        }
        return layers;
    }

    // From home as a user goes: a category's "See All", its first poster, the poster's first template,
    // each by a touch; the editor then loads the server's template and shows its first-run guide.
    public static Activity openTemplate() throws Exception {
        Activity home = HomeTest.openHome();
        AppRunner.tap(BrowseTest.findText(home.findViewById(R.id.category_list), home.getString(R.string.see_all)));
        Activity category = AppRunner.next();
        AppRunner.tap(firstList(category).getChildAt(0).findViewById(R.id.poster_image));
        Activity templates = AppRunner.next();
        AppRunner.tap(firstList(templates).getChildAt(0));
        Activity editor = AppRunner.next();
        for (int i = 0; i < 40 && canvas(editor).getChildCount() < 4; i++) {
            AppRunner.settle();
        }
        AppRunner.settle();
        for (GuideView guide : find(editor.getWindow().getDecorView(), GuideView.class)) {
            AppRunner.tap(guide.getChildAt(0));
        }
        return editor;
    }

    static RecyclerView firstList(Activity activity) {
        for (RecyclerView list : find(activity.getWindow().getDecorView(), RecyclerView.class)) {
            if (list.isShown() && list.getChildCount() > 0) {
                return list;
            }
        }
        throw new AssertionError("no list on " + activity);
    }

    // Touches the text on the poster, its edit button, types the new text and confirms.
    static void changeText(Activity editor, String from, String to) throws Exception {
        AppRunner.tap(text(editor, from));
        AppRunner.tap(editor.findViewById(R.id.J6));
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).get(0).setText(to);
        AppRunner.tap(dialog.findViewById(R.id.D));
        for (int i = 0; i < 4; i++) {
            AppRunner.settle();
        }
    }

    static AutoFitTextLayout text(Activity editor, String text) {
        for (View layer : layers(editor, "AutoFitTextLayout")) {
            if (find(layer, PMAutoResizeTextView.class).get(0).getText().toString().equals(text)) {
                return (AutoFitTextLayout) layer;
            }
        }
        throw new AssertionError("no text " + text + " on " + texts(editor));
    }

    static int colour(Activity editor, String text) {
        return find(text(editor, text), PMAutoResizeTextView.class).get(0).getCurrentTextColor();
    }

    // The phone's back key.
    static void back(Activity editor) throws Exception {
        ((ComponentActivity) editor).getOnBackPressedDispatcher().onBackPressed();
        AppRunner.settle();
    }

    public static <T extends View> List<T> find(View root, Class<T> type) {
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
        // the poster fills the phone's width, its title at the template's size (800 of 1080)
        View poster = editor.findViewById(R.id.posterLayout);
        assertTrue(poster.getWidth() > 1000);
        assertTrue(layers(editor, "AutoFitTextLayout").get(0).getWidth() > poster.getWidth() * 2 / 3);

        // the touched text comes to the front of the others
        changeText(editor, "Birthday Party", "Anna turns 30");
        assertEquals(List.of("Saturday 7 PM", "Anna turns 30"), texts(editor));
    }

    // A text turned a quarter round by its rotate handle, then its scale handle drawn along the
    // text's own height: the text grows by twice the drag in height, its width stays
    @Test
    public void aTurnedTextDrawnByItsScaleHandleGrowsAlongItsOwnHeight() throws Exception {
        Activity editor = openTemplate();
        AutoFitTextLayout text = text(editor, "Saturday 7 PM");
        AppRunner.tap(text);
        View scale = text.findViewWithTag("scale_iv");
        View rotate = text.getChildAt(text.indexOfChild(scale) - 1);
        float[] centre = middle(text);
        float[] from = middle(rotate);
        drag(text, from, new float[]{centre[0] - (from[1] - centre[1]), centre[1] + (from[0] - centre[0])});
        assertEquals(90f, text.getRotation(), 5f);

        double turn = Math.toRadians(text.getRotation());
        int width = text.getWidth();
        int height = text.getHeight();
        float[] handle = middle(scale);
        drag(text, handle, new float[]{handle[0] - 60 * (float) Math.sin(turn), handle[1] + 60 * (float) Math.cos(turn)});
        assertEquals(height + 120, text.getLayoutParams().height, 4);
        assertEquals(width, text.getLayoutParams().width, 4);
    }

    // The middle of a view as the window shows it (turned with it)
    private static float[] middle(View view) {
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        return new float[]{shown.exactCenterX(), shown.exactCenterY()};
    }

    // A finger put down at one point of the window and drawn to another
    private static void drag(View view, float[] from, float[] to) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, to[0], to[1], 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, to[0], to[1], 0));
        AppRunner.settle();
    }

    @Test
    public void undoAndRedoStepThroughTheStatesInOrder() throws Exception {
        Activity editor = openTemplate();
        changeText(editor, "Birthday Party", "First");
        changeText(editor, "First", "Second");

        AppRunner.tap(editor.findViewById(R.id.V0));
        assertTrue(texts(editor).toString(), texts(editor).contains("First"));
        AppRunner.tap(editor.findViewById(R.id.V0));
        assertTrue(texts(editor).toString(), texts(editor).contains("Birthday Party"));
        AppRunner.tap(editor.findViewById(R.id.S0));
        assertTrue(texts(editor).toString(), texts(editor).contains("First"));
        AppRunner.tap(editor.findViewById(R.id.S0));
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

    // A touched text shows its strip: the whole poster is fitted above it, so the other text can be
    // touched and selected; back closes the strip and gives the poster its size again.
    @Test
    public void theWholePosterStaysAboveATextsStripAndItsOtherTextCanBeTouched() throws Exception {
        Activity editor = openTemplate();
        View poster = editor.findViewById(R.id.sectionRootLayout7);
        AppRunner.tap(text(editor, "Birthday Party"));
        int[] posterAt = new int[2];
        int[] stripAt = new int[2];
        poster.getLocationOnScreen(posterAt);
        editor.findViewById(R.id.sectionRootLayout8).getLocationOnScreen(stripAt);
        assertTrue(posterAt[1] + poster.getHeight() * poster.getScaleY() <= stripAt[1]);

        AppRunner.tap(text(editor, "Saturday 7 PM"));
        assertTrue(text(editor, "Saturday 7 PM").getBorderVisibility());
        assertFalse(text(editor, "Birthday Party").getBorderVisibility());
        back(editor);
        assertFalse(editor.findViewById(R.id.sectionRootLayout8).isShown());
        assertEquals(1f, poster.getScaleY(), 0f);
    }

    // The strip's second page holds the text colours: the one tapped colours the selected text only.
    @Test
    public void aColourTappedInTheStripColoursTheSelectedTextOnly() throws Exception {
        Activity editor = openTemplate();
        int title = colour(editor, "Birthday Party");
        AppRunner.tap(text(editor, "Saturday 7 PM"));
        AppRunner.tap(editor.findViewById(R.id.Qe));
        View swatch = ((RecyclerView) editor.findViewById(R.id.sectionList4)).getChildAt(2);
        AppRunner.tap(swatch);
        assertEquals(((ColorDrawable) swatch.findViewById(R.id.wb).getBackground()).getColor(), colour(editor, "Saturday 7 PM"));
        assertEquals(title, colour(editor, "Birthday Party"));
    }

    // Back after a change (the first closes the text's strip) offers the save dialog: "Save draft" keeps
    // the poster in my creations and leaves the editor; after a change again, "Discard" drops the draft
    // the change made.
    @Test
    public void backAfterAChangeOffersToSaveOrDiscardTheDraft() throws Exception {
        Activity editor = openTemplate();
        changeText(editor, "Birthday Party", "Anna turns 30");
        back(editor);
        back(editor);
        AppRunner.tap(ShadowDialog.getLatestDialog().findViewById(R.id.h0));
        assertTrue(editor.isFinishing());
        List<PMTemplateModel> drafts = TemplateDatabase.getInstance(editor).getTemplatesByType("USER");
        assertEquals(1, drafts.size());

        editor = openTemplate();
        changeText(editor, "Birthday Party", "Ben turns 40");
        back(editor);
        back(editor);
        AppRunner.tap(ShadowDialog.getLatestDialog().findViewById(R.id.G0));
        assertTrue(editor.isFinishing());
        List<PMTemplateModel> left = TemplateDatabase.getInstance(editor).getTemplatesByType("USER");
        assertEquals(drafts.get(0).getTEMPLATE_ID(), left.get(0).getTEMPLATE_ID());
        assertEquals(1, left.size());
    }

    // The save dialog offers the poster's own size (the template's 1:1 at 1080); a custom size, for a
    // premium user, is typed (the height follows the ratio); left empty, OK says to fill it in.
    @Test
    public void exportWritesAnImageOfTheOfferedOrTypedSize() throws Exception {
        Activity editor = openTemplate();
        assertEquals(List.of(1080, 1080), exportedSize(ShareAndDraftsTest.export(editor)));

        AppDataUtils.setPremiumUser(true);
        try {
            AppRunner.tap(editor.findViewById(R.id.H0));
            Dialog dialog = ShadowDialog.getLatestDialog();
            AppRunner.tap(dialog.findViewById(R.id.rb_pixel));
            EditText width = dialog.findViewById(R.id.et_width);
            AppRunner.tap(width);
            width.setText("");
            AppRunner.tap(dialog.findViewById(R.id.bt_done));
            assertEquals(editor.getString(R.string.T1), ShadowToast.getTextOfLatestToast());

            width.setText("600");
            assertEquals(List.of(600, 600), exportedSize(ShareAndDraftsTest.confirmSize(dialog)));
        } finally {
            AppDataUtils.setPremiumUser(false);
        }
    }

    static List<Integer> exportedSize(Activity share) {
        assertEquals(MAIN + "PMShareImageActivity", share.getClass().getName());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new File(share.getIntent().getStringExtra("uri")).getAbsolutePath(), bounds);
        return List.of(bounds.outWidth, bounds.outHeight);
    }

    // The text button opens the text dialog: what is typed there is a new layer on the poster, and
    // the layers button lists it with the template's four.
    @Test
    public void aTypedTextIsAddedAsALayerThatTheLayersPanelLists() throws Exception {
        Activity editor = openTemplate();
        AppRunner.tap(editor.findViewById(R.id.k));
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).get(0).setText("Welcome");
        AppRunner.tap(dialog.findViewById(R.id.D));
        assertEquals(List.of("Birthday Party", "Saturday 7 PM", "Welcome"), texts(editor));

        AppRunner.tap(editor.findViewById(R.id.I0));
        RecyclerView layers = find(editor.findViewById(R.id.layersPanel), RecyclerView.class).get(0);
        assertEquals(5, layers.getAdapter().getItemCount());
    }

    // The overlays tool lists the overlay frames: the one tapped is drawn over the poster.
    @Test
    public void anOverlayTappedIsDrawnOverThePoster() throws Exception {
        Activity editor = openTemplate();
        AppRunner.tap(editor.findViewById(R.id.A7));
        AppRunner.tap(find(editor.findViewById(R.id.elementsPanel), RecyclerView.class).get(0).getChildAt(3));
        ImageView frame = editor.findViewById(R.id.frameImage);
        assertTrue(frame.isShown() && frame.getDrawable() != null);
    }

    // The tool labelled for a photo opens the device's picture chooser; the picture chosen there goes
    // to the crop and, cropped, is a new picture layer of the poster.
    @Test
    public void aPhotoChosenOnTheDeviceIsCroppedIntoANewLayer() throws Exception {
        Activity editor = openTemplate();
        Activity crop = cropOfADevicePhoto(editor);
        assertEquals("sticker", crop.getIntent().getStringExtra("value"));
        AppRunner.tap(crop.findViewById(R.id.u4));
        assertEquals(3, layers(editor, "StickerView").size());

        // the first shape of the crop cuts the photo to it: its corners are see-through
        crop = cropOfADevicePhoto(editor);
        RecyclerView shapes = crop.findViewById(R.id.D1);
        shapes.scrollToPosition(8);
        AppRunner.settle();
        AppRunner.tap(shapes.findViewHolderForAdapterPosition(8).itemView);
        AppRunner.tap(crop.findViewById(R.id.u4));
        List<View> pictures = layers(editor, "StickerView");
        assertEquals(4, pictures.size());
        Bitmap cut = BitmapFactory.decodeFile(((StickerView) pictures.get(3)).getComponent().getSTKR_PATH());
        assertEquals(0, Color.alpha(cut.getPixel(0, 0)));
        assertEquals(255, Color.alpha(cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2)));
    }

    // The Photo tool: an opaque picture chosen in the device's picture chooser, at the crop
    private static Activity cropOfADevicePhoto(Activity editor) throws Exception {
        AppRunner.tap(BrowseTest.findText(editor.findViewById(R.id.toolsScrollView), "Photo"));
        Activity picker = AppRunner.next();
        pickDevicePhoto(picker);
        StoreSteps.returnResult(picker, editor);
        return AppRunner.next();
    }

    // The device's picture chooser the picker opened answers with an opaque 300x200 picture
    public static void pickDevicePhoto(Activity picker) throws Exception {
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(List.of(Intent.ACTION_GET_CONTENT, "image/*"), List.of(pick.getAction(), pick.getType()));
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }
}
