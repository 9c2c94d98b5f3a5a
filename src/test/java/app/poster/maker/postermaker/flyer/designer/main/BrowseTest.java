/*
 * Robolectric test that browses from home into a category's full list, on to one poster's
 * templates, and then to the trending screen. The shared findText helper searches a view tree for
 * a shown text.
 */
package app.poster.maker.postermaker.flyer.designer.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.poster.maker.postermaker.flyer.designer.AppRunner;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.model.PMPosterModel;

// From home, a category's whole list, a poster's templates, and the trending screen.
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * Walks the tree depth first in child order and returns the first match, or null when nothing
     * matches. HomeTest.dialogShows reuses it to search dialogs.
     */
    public static View findText(View view, String text) {
        // Matching ignores case, and isShown requires the view and all its ancestors to be
        // visible, so hidden text with the same words is skipped.
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aCategoryOpensItsWholeListAndAPosterItsTemplates() throws Exception {
        Activity home = HomeTest.openHome();
        // Limiting the search to the category list means the first visible "see all" label belongs
        // to the top category of home.
        View seeAll = findText(home.findViewById(R.id.category_list), home.getString(R.string.see_all));
        assertNotNull(seeAll);
        AppRunner.tap(seeAll);

        SeeAllActivity category = (SeeAllActivity) AppRunner.next();
        assertEquals("Birthday", category.categoryName);
        // The six items must each be poster models, because item 0 is cast to PMPosterModel below.
        assertEquals(6, category.displayItems.size());
        assertTrue(category.binding.recyclerView.isShown());
        assertFalse(category.binding.titleText.isShown());
        assertEquals("Birthday Party Invitation", ((PMPosterModel) category.displayItems.get(0)).getPosterName());

        // The first visible row's image is tapped; the recycler must already be laid out for
        // getChildAt(0) to be non-null.
        AppRunner.tap(category.binding.recyclerView.getChildAt(0).findViewById(R.id.poster_image));
        FragmentTemplateActivity templates = (FragmentTemplateActivity) AppRunner.next();
        assertEquals(3, templates.adapter.getItemCount());
        assertTrue(AppRunner.visibleTexts(templates).contains("Birthday"));

        // Home is still the activity this test holds, so its trending button can be tapped after
        // the templates screen has opened.
        AppRunner.tap(home.findViewById(R.id.trending_button));
        assertTrue(AppRunner.next() instanceof PMTrendingActivity);
    }
}
