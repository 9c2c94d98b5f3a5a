package app.poster.maker.postermaker.flyer.designer.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.poster.maker.postermaker.flyer.designer.AppRunner;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.editor.EditorTest;
import app.poster.maker.postermaker.flyer.designer.main.PMPosterActivity;
import app.poster.sticker.AutoFitTextLayout;
import storage.AppStorage;
import utils.PrefsHelper;

// Steps the store tests take as a user would: tap an item by its text or a button of an item's row,
// hand a finished screen's result to the screen that started it.
public final class StoreSteps {
    private StoreSteps() {
    }

    /**
     * A store screen's class is this prefix plus a name under it, e.g.
     * "music.MusicChooserActivity".
     */
    static final String STORES = "app.poster.maker.postermaker.flyer.designer.store.activities.";

    static Intent screen(String name) {
        return new Intent().setClassName(RuntimeEnvironment.getApplication(), STORES + name);
    }

    static boolean is(Activity activity, String name) {
        // A null activity, when no screen was started, gives false rather than an exception.
        return activity != null && activity.getClass().getName().equals(STORES + name);
    }

    // The splash keeps the app data's domain; the stores ask it for their content and files
    static void serverIsTheDomain() throws Exception {
        PrefsHelper.putString2("domain", AppRunner.server().baseUrl());
    }

    // The store folders start empty (files of an earlier test stay on the host's storage)
    static void emptyStoreFolders() {
        for (String dir : new String[]{AppStorage.fontsPath, AppStorage.userFontsDir, AppStorage.fontsDir,
                AppStorage.fontsThumbDir, AppStorage.savedFontsDir, AppStorage.savedFontsThumbDir,
                AppStorage.musicDir, AppStorage.musicCollectionDir}) {
            delete(new File(dir));
        }
    }

    private static void delete(File file) {
        // listFiles gives null for a plain file or a missing folder, which ends the recursion
        // there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // The folder itself is deleted too, not only its contents.
        file.delete();
    }

    static <T extends View> T firstView(View root, Class<T> type) {
        // Only a shown view counts, so a hidden view of the same type is passed over.
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = firstView(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // The texts of a list's rows, in the list's order
    static List<String> rowTexts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        // This assumes the list shows from its first row and every row is laid out. getChildCount
        // counts only laid-out rows, and position i must be one of them.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getLayoutManager().findViewByPosition(i);
            texts.add(((TextView) row.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    // Drags a row of the list by its handle, with the finger, until it lies over the row at "to"
    static void dragByHandle(RecyclerView list, int from, int to, int handleId) throws InterruptedException {
        View row = list.getLayoutManager().findViewByPosition(from);
        View handle = row.findViewById(handleId);
        Rect rect = new Rect();
        handle.getDrawingRect(rect);
        // The handle's bounds are moved into the list's coordinates, so the touch lands on the
        // handle.
        list.offsetDescendantRectToMyCoords(handle, rect);
        float x = rect.centerX();
        float y = rect.centerY();
        // The target row's bottom minus the dragged row's bottom, plus a quarter row. For example,
        // with 100 px rows, 0 to 2 gives 200 + 25 = 225 px down.
        float endY = y + list.getLayoutManager().findViewByPosition(to).getBottom() - row.getBottom() + row.getHeight() / 4f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        while (y < endY) {
            // Steps of 4 px with 20 ms of time between them make a slow drag past each row rather
            // than a jump.
            y = Math.min(endY, y + 4);
            // The same down time on every event keeps them one gesture.
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        AppRunner.settle();
    }

    // The editor's first text touched: the strip of the text's tools shows
    static AutoFitTextLayout touchFirstText(Activity editor) throws InterruptedException {
        AutoFitTextLayout text = (AutoFitTextLayout) EditorTest.layers(editor, "AutoFitTextLayout").get(0);
        AppRunner.tap(text);
        return text;
    }

    // The background chooser's first picture: its download button, then the picture itself; the
    // stored file
    public static File downloadAndPickFirstPicture(Activity chooser, String name) throws InterruptedException {
        RecyclerView pictures = chooser.findViewById(R.id.ga);
        AppRunner.tap(pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.X3));
        File picture = new File(AppStorage.BACKGROUND_DIR, name);
        settleUntil(() -> picture.length() > 0);
        AppRunner.tap(pictures.findViewHolderForAdapterPosition(0).itemView);
        return picture;
    }

    // The editor's poster background, which shows the picture in its middle
    public static Bitmap posterShowing(PMPosterActivity editor, File picture) {
        Bitmap background = ((BitmapDrawable) editor.binding.posterImage.getDrawable()).getBitmap();
        // Reading pixel (32, 32) needs a picture of at least 33 by 33 pixels. Its colour there
        // must equal the colour at the middle of the cropped background.
        assertEquals(BitmapFactory.decodeFile(picture.getPath()).getPixel(32, 32),
                background.getPixel(background.getWidth() / 2, background.getHeight() / 2));
        return background;
    }

    public static TextView shownText(Activity activity, String text) {
        TextView found = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" on " + activity, found);
        return found;
    }

    // Taps the item showing the text (the nearest view around it that takes taps)
    static void tapItem(Activity activity, String text) throws InterruptedException {
        View view = shownText(activity, text);
        // The text itself often takes no taps, so the test climbs to the nearest parent that has a
        // click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        AppRunner.tap(view);
    }

    // The view of that id in the row showing the text
    static View rowView(Activity activity, String text, int id) {
        View row = shownText(activity, text);
        View view = null;
        // The test climbs until a parent holds a view of that id. The nearest one wins, so another
        // row's view is not taken.
        while (view == null && row.getParent() instanceof View) {
            row = (View) row.getParent();
            view = row.findViewById(id);
        }
        assertNotNull("no such view in the row of " + text, view);
        return view;
    }

    public static void settleUntil(BooleanSupplier done) throws InterruptedException {
        // This settles at most 20 times and never fails on its own. Callers assert the condition
        // afterwards.
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
            AppRunner.settle();
        }
    }

    // The screen finished with a result: the screen that started it receives it
    public static void returnResult(Activity finished, Activity starter) throws InterruptedException {
        settleUntil(finished::isFinishing);
        assertTrue(finished + " did not finish", finished.isFinishing());
        ShadowActivity shadow = shadowOf(finished);
        // receiveResult finds the request by the intent the starter used, which is the finished
        // screen's own intent.
        shadowOf(starter).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        AppRunner.settle();
    }

    private static TextView find(View view, String text) {
        // A hidden view and everything under it are skipped.
        if (!view.isShown()) {
            return null;
        }
        // contentEquals compares characters only, so a styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
