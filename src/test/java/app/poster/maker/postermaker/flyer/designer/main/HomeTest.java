package app.poster.maker.postermaker.flyer.designer.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.poster.maker.postermaker.flyer.designer.AppRunner;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.MainActivity;
import app.poster.maker.postermaker.flyer.designer.editor.EditorTest;
import app.poster.maker.postermaker.flyer.designer.model.PMCatTypeModel;
import fragments.HomeFragment;
import o5.AppUtils;
import utils.StoragePaths;

// From the launcher to home, which lists the server's categories with their posters.
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    // Starts the program with the preferences of a returning user (language chosen, welcome seen,
    // premium offer shown often enough), so the splash goes straight to home.
    public static Activity openHome() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The commit writes synchronously, so the values are in place before the splash reads
        // them.
        prefs.edit().putBoolean("Language", true)
                .putBoolean(AppUtils.WELCOME_SCREEN_SHOWN_KEY, true)
                .putInt(AppUtils.AFTER_SPLASH_PREMIUM_DIALOG_COUNT_KEY, 1000)
                .commit();
        Activity screen = AppRunner.launch();
        // Each screen the splash opens is followed in turn. Running out before MainActivity fails
        // with the last screen reached.
        while (!(screen instanceof MainActivity)) {
            Activity next = AppRunner.next();
            if (next == null) {
                throw new AssertionError("the program stopped at " + screen);
            }
            screen = next;
        }
        return screen;
    }

    static List<String> categoryNames() {
        List<String> names = new ArrayList<>();
        // Items that aren't named categories, for example a loading row, are skipped.
        for (Object item : HomeFragment.homeItems) {
            if (item instanceof PMCatTypeModel && ((PMCatTypeModel) item).getTypeName() != null) {
                names.add(((PMCatTypeModel) item).getTypeName());
            }
        }
        return names;
    }

    @Test
    public void homeShowsTheServersCategoriesAndTheirPosters() throws Exception {
        Activity home = openHome();
        List<String> texts = AppRunner.visibleTexts(home);
        assertTrue(texts.toString(), texts.contains("Birthday"));
        // each poster shows its number of templates
        assertTrue(texts.toString(), texts.contains("3"));
        assertEquals(List.of("Birthday", "Business", "Sale"), categoryNames());
    }

    // The bottom tabs by touch: my creations asks for the photos, then shows its empty lists;
    // create opens the size choice; home comes back; back asks before leaving, and cancel stays.
    @Test
    public void theBottomTabsAndTheExitDialog() throws Exception {
        AppRunner.emptyFolder(StoragePaths.outputDir);
        // the app keeps one drafts database for the test run: no draft of an earlier test is left
        EditorTest.freshStorage();
        Activity home = openHome();
        AppRunner.tap(home.findViewById(R.id.btn_gallery));
        // The first tap, without the permission, only asks for it. The second tap after the grant
        // opens the lists.
        assertTrue(dialogShows(home.getString(R.string.storage_permission_message)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        AppRunner.tap(home.findViewById(R.id.btn_gallery));
        List<String> texts = AppRunner.visibleTexts(home);
        assertTrue(texts.toString(), texts.contains(home.getString(R.string.drafts_empty)));
        assertTrue(texts.toString(), texts.contains(home.getString(R.string.saved_empty)));

        AppRunner.tap(home.findViewById(R.id.btn_templates));
        assertTrue(AppRunner.next() instanceof SelectSizeActivity);
        AppRunner.tap(home.findViewById(R.id.btn_home));
        assertTrue(home.findViewById(R.id.category_list).isShown());

        home.onBackPressed();
        AppRunner.settle();
        assertTrue(dialogShows(home.getString(R.string.exit_message)));
        // This button cancels the exit. The dialog closes and home stays usable.
        AppRunner.tap(ShadowDialog.getLatestDialog().findViewById(R.id.rateLaterButton));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(home.findViewById(R.id.category_list).isEnabled());
    }

    // The latest dialog shows the text
    static boolean dialogShows(String text) {
        return BrowseTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null;
    }

    @Test
    public void categoriesLoadPageByPageAndStopAtTheLastPage() throws Exception {
        Activity home = openHome();
        RecyclerView list = home.findViewById(R.id.category_list);
        // Eight settled scrolls of 5000 pixels are enough to load every page.
        for (int i = 0; i < 8; i++) {
            list.scrollBy(0, 5000);
            AppRunner.settle();
        }
        // the seven poster categories once each, in the server's order; no logo categories, no
        // loading row left
        assertEquals(List.of("Birthday", "Business", "Sale", "Festival", "Wedding", "Food", "Fitness"), categoryNames());
        // The last item is a category, so no loading row is left at the end.
        Object last = HomeFragment.homeItems.get(HomeFragment.homeItems.size() - 1);
        assertEquals("Fitness", ((PMCatTypeModel) last).getTypeName());
        assertFalse(home.findViewById(R.id.retry_button).isShown());
    }
}
