/*
 * Drives poster search in two ways: through the home search bar and the search screen, and by
 * starting the results screen directly with a search intent through search(). The tests read the
 * results screen's own state (its items, query, page and reachedEnd fields and its bindings)
 * rather than only what is drawn. posterCount() is the shared measure of results. The counts
 * asserted for each word are the answers expected from the test server.
 */
package app.poster.maker.postermaker.flyer.designer.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.poster.maker.postermaker.flyer.designer.AppRunner;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.model.PMPosterModel;
import utils.PrefsHelper;

// Searching posters from home: suggestions, recent searches, thumb tags, results by page.
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    // The results screen as the search screen starts it, once the program has started (its app
    // data names the server)
    static SearchPosterActivity search(String query) throws Exception {
        HomeTest.openHome();
        // The intent carries what the search screen puts in it: the search action, the name of the
        // screen that started it and the query. Results are then read from the returned activity
        // without any tap.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchPosterActivity.class)
                .setAction(Intent.ACTION_SEARCH)
                .putExtra("activity", "PMSearchActivity")
                .putExtra("query", query);
        return (SearchPosterActivity) AppRunner.start(intent);
    }

    /**
     * Counts only PMPosterModel entries that have a poster name, so any other item in the list, or
     * a poster without a name, is left out. An empty list gives 0.
     */
    static int posterCount(SearchPosterActivity results) {
        int count = 0;
        for (Object item : results.items) {
            if (item instanceof PMPosterModel && ((PMPosterModel) item).getPosterName() != null) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void searchFromHomeListsThePostersOfTheWord() throws Exception {
        Activity home = HomeTest.openHome();
        AppRunner.tap(home.findViewById(R.id.search_bar));
        PMSearchActivity searchScreen = (PMSearchActivity) AppRunner.next();
        // the server's thumb tags and the home's categories as recent searches
        List<String> texts = AppRunner.visibleTexts(searchScreen);
        assertTrue(texts.toString(), texts.contains("Wedding"));
        // typing shows the keyword suggestions the home fetched that hold the letters; a tap on
        // one searches it
        searchScreen.binding.footerBinding.searchInput.setText("gra");
        // settle() lets the suggestions be filtered before the list is read. Of the fetched
        // keywords, only Grand Opening holds the letters gra, so exactly one row shows.
        AppRunner.settle();
        TextView suggestion = (TextView) searchScreen.binding.fourthRecyclerView.getChildAt(0);
        assertEquals(1, searchScreen.binding.fourthRecyclerView.getChildCount());
        assertEquals("Grand Opening", suggestion.getText().toString());
        AppRunner.tap(suggestion);
        SearchPosterActivity results = (SearchPosterActivity) AppRunner.next();
        assertEquals("Grand Opening", results.query);
        assertEquals(1, posterCount(results));

        // a word typed and searched from the keyboard
        searchScreen.binding.footerBinding.searchInput.setText("Wedding");
        // Fires the search action on the field, as pressing search on the keyboard would.
        searchScreen.binding.footerBinding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRunner.settle();
        // The word is checked as the last of the recent searches, so a new search is added at the
        // end of the list.
        assertEquals("Wedding", PrefsHelper.getRecentSearches().get(PrefsHelper.getRecentSearches().size() - 1));
        results = (SearchPosterActivity) AppRunner.next();
        assertEquals("Wedding", results.query);
        assertEquals(6, posterCount(results));
        assertEquals(View.GONE, results.binding.titleText.getVisibility());
    }

    @Test
    public void pagingStopsAtTheLastPage() throws Exception {
        SearchPosterActivity results = search("invitation");
        assertEquals(8, posterCount(results));
        // Five scrolls of 5000 pixels each, settling after each one, ask for more pages than
        // exist. The first page holds 8 posters and the second 4, so the count stops at 12 and
        // page stays at 2 even though later scrolls still reach the bottom.
        for (int i = 0; i < 5; i++) {
            results.binding.recyclerView.scrollBy(0, 5000);
            AppRunner.settle();
        }
        assertEquals(12, posterCount(results));
        // items.size() equal to the poster count shows the list holds nothing besides the 12
        // posters once the end is reached.
        assertEquals(12, results.items.size());
        assertTrue(results.reachedEnd);
        assertEquals(2, results.page);
    }

    @Test
    public void aWordTheServerLacksShowsTheEmptyState() throws Exception {
        SearchPosterActivity results = search("zebra");
        assertTrue(results.items.isEmpty());
        assertTrue(AppRunner.visibleTexts(results).contains("No poster found"));
        assertFalse(results.binding.progressBar.isShown());
        assertTrue(results.reachedEnd);
    }

    @Test
    public void theServersErrorAnswerOffersARetry() throws Exception {
        // the server answers a search without a word with code 0
        SearchPosterActivity results = search(" ");
        // A query of a single space is what draws the server's error answer, so this run shows the
        // retry dialog instead of results.
        assertTrue(results.binding.headerInclude.contentLayout.isShown());
        assertFalse(results.binding.progressBar.isShown());
        assertFalse(results.binding.titleText.isShown());
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
