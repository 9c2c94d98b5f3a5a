/*
 * Robolectric tests of the logo screen: listing categories, opening a logo's templates and the
 * editor, paging, and retrying after a failed page or while offline. Each test except the offline
 * one enters the screen through openLogos, which starts from home via HomeStart. The offline test
 * starts the screen directly, after swapping the connectivity shadow's active network. The paging
 * tests share scrollToTheEnd, which keeps scrolling until the adapter stops growing.
 */
package app.poster.maker.postermaker.flyer.designer.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.poster.maker.postermaker.flyer.designer.AppRunner;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.store.StoreSteps;
import utils.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class CreateLogoTest {
    // Logo categories the server replacement has (home/categories.json, type Logo), on two pages
    static final int LOGO_CATEGORIES = 6;

    // Home's create-logo button
    private static Activity openLogos() throws Exception {
        // HomeStart.home seeds the returning-user preferences, so launching lands on home without
        // the first-run screens.
        Activity home = HomeStart.home();
        AppRunner.tap(home.findViewById(R.id.btn_create_logo));
        Activity logos = AppRunner.next();
        // The check is made by class name, and the message names whatever activity opened if it
        // was another one.
        assertTrue("home opened " + logos, HomeStart.is(logos, "PMCreateLogoActivity"));
        return logos;
    }

    /**
     * Depth-first search for the first shown view of the given type, in child order; returns null
     * if there is none.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // From home, the logo screen lists the server's logo categories; a logo (Business 1 Logo)
    // shows its templates and the template chosen opens in the editor
    @Test
    public void chosenLogoOpensInEditor() throws Exception {
        Activity logos = openLogos();
        assertTrue(AppRunner.visibleTexts(logos).contains("Sports Logo"));

        RecyclerView categories = logos.findViewById(R.id.q9);
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // the list is scrolled and settled before position 2's holder is read.
        categories.scrollToPosition(2);
        AppRunner.settle();
        AppRunner.tap(categories.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.T3));
        Activity templates = AppRunner.next();
        assertTrue("a logo opened " + templates, HomeStart.is(templates, "FragmentTemplateActivity"));
        RecyclerView templateList = first(templates.getWindow().getDecorView(), RecyclerView.class);
        assertNotNull(templateList);
        AppRunner.tap(templateList.getChildAt(0));

        // the server's logo template 2001 (its TYPE is LOGO) loads with its texts
        Activity editor = AppRunner.next();
        assertTrue("a template opened " + editor, HomeStart.is(editor, "PMPosterActivity"));
        ViewGroup canvas = editor.findViewById(R.id.sectionRootLayout10);
        // Polls at most 40 settle rounds until the canvas holds at least five children, so a
        // template that never loads fails the assertion instead of hanging the test.
        for (int i = 0; i < 40 && canvas.getChildCount() < 5; i++) {
            AppRunner.settle();
        }
        List<String> texts = AppRunner.visibleTexts(editor);
        assertTrue(texts.toString(), texts.containsAll(List.of("Your Business Name", "Your address")));
    }

    // Paging: scrolling to the end brings the next page; the empty page after the last ends the list
    @Test
    public void pagingStopsAtTheLastPage() throws Exception {
        Activity logos = openLogos();
        RecyclerView list = logos.findViewById(R.id.q9);
        int firstPage = list.getAdapter().getItemCount();
        // The first page must be non-empty and smaller than the full count, so the later growth
        // proves that paging happened.
        assertTrue(firstPage > 0 && firstPage < LOGO_CATEGORIES);
        scrollToTheEnd(list);
        assertEquals(LOGO_CATEGORIES, list.getAdapter().getItemCount());
    }

    /**
     * Runs at most five rounds and stops once a round leaves the item count unchanged. Count
     * starts at -1, so the first round always runs.
     */
    private static void scrollToTheEnd(RecyclerView list) throws InterruptedException {
        int count = -1;
        for (int i = 0; i < 5 && count != list.getAdapter().getItemCount(); i++) {
            count = list.getAdapter().getItemCount();
            list.scrollToPosition(count - 1);
            // A large scroll past the last item triggers the end-of-list load.
            list.scrollBy(0, 10000);
            AppRunner.settle();
        }
    }

    // A next page that fails to load offers the retry, which loads that page once
    @Test
    public void aPageThatFailedIsLoadedOnceByTheRetry() throws Exception {
        PMCreateLogoActivity logos = (PMCreateLogoActivity) openLogos();
        RecyclerView list = logos.findViewById(R.id.q9);
        String domain = PrefsHelper.getString("domain", "");
        // Appending a path segment to the stored domain makes the next page request fail while the
        // first page stays shown.
        PrefsHelper.putString2("domain", domain + "gone/");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.scrollBy(0, 10000);
        View retry = logos.binding.searchBar.contentLayout;
        // Settles until the retry view is shown, which marks the failed page load.
        StoreSteps.settleUntil(retry::isShown);

        // The domain is restored before the tap, so the retry's request can succeed.
        PrefsHelper.putString2("domain", domain);
        AppRunner.tap(retry);
        scrollToTheEnd(list);
        assertEquals(LOGO_CATEGORIES, list.getAdapter().getItemCount());
    }

    // Offline the screen offers a retry; once the connection is back the retry loads the list
    @Test
    public void retryLoadsTheListOnceOnline() throws Exception {
        HomeStart.home();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The original network info is kept so the connection can be restored later.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // The screen is started directly rather than from home, so its first load runs while
        // offline.
        Activity logos = AppRunner.start(HomeStart.screen("PMCreateLogoActivity"));
        Dialog offline = ShadowDialog.getLatestDialog();
        assertNotNull(offline);
        assertTrue(offline.isShowing());
        RecyclerView list = logos.findViewById(R.id.q9);
        // Offline, the list may have no adapter yet or an empty one; both count as nothing loaded.
        assertTrue(list.getAdapter() == null || list.getAdapter().getItemCount() == 0);

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The retry runs only after the online network is restored; the dialog must close and the
        // list fill.
        offline.findViewById(R.id.retry_button).performClick();
        AppRunner.settle();

        assertFalse(offline.isShowing());
        assertTrue(list.getAdapter().getItemCount() > 0);
    }
}
