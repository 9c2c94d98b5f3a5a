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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.poster.maker.postermaker.flyer.designer.AppRunner;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.model.PMCatTypeModel;

@RunWith(RobolectricTestRunner.class)
public class CreateLogoTest {

    private static PMCreateLogoActivity openLogos() throws Exception {
        Activity home = HomeStart.home();
        AppRunner.click(home, home.getResources().getIdentifier("btn_create_logo", "id", home.getPackageName()));
        Activity next = AppRunner.next();
        assertTrue("home opened " + next, next instanceof PMCreateLogoActivity);
        return (PMCreateLogoActivity) next;
    }

    private static int categories(PMCreateLogoActivity logos) {
        int count = 0;
        for (Object item : logos.items) {
            if (item instanceof PMCatTypeModel && ((PMCatTypeModel) item).getTypeName() != null) {
                count++;
            }
        }
        return count;
    }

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

    // J14: from home, the logo screen lists the server's logo categories; a logo shows its
    // templates and the template chosen opens in the editor
    @Test
    public void chosenLogoOpensInEditor() throws Exception {
        PMCreateLogoActivity logos = openLogos();
        assertTrue(AppRunner.visibleTexts(logos).contains("Sports Logo"));

        logos.findViewById(R.id.T3).performClick();
        AppRunner.settle();
        Activity templates = AppRunner.next();
        assertTrue("a logo opened " + templates, templates instanceof FragmentTemplateActivity);
        RecyclerView templateList = first(templates.getWindow().getDecorView(), RecyclerView.class);
        assertNotNull(templateList);
        templateList.getChildAt(0).performClick();
        AppRunner.settle();

        Intent editor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(editor);
        assertEquals(PMPosterActivity.class.getName(), editor.getComponent().getClassName());
        assertNotNull(editor.getStringExtra("TEMPLATE_DATA"));
    }

    // Paging: scrolling to the end asks for the next page; an empty page ends the list
    @Test
    public void pagingStopsAtTheLastPage() throws Exception {
        PMCreateLogoActivity logos = openLogos();
        int firstPage = categories(logos);
        assertTrue(firstPage > 0);
        while (!logos.noMoreItems) {
            int before = logos.items.size();
            logos.binding.recyclerView.scrollToPosition(logos.items.size() - 1);
            logos.binding.recyclerView.scrollBy(0, 10000);
            AppRunner.settle();
            assertTrue("no page came", logos.noMoreItems || logos.items.size() > before);
        }
        assertTrue(categories(logos) > firstPage);
        assertFalse(logos.isLoading);
    }

    // Offline the screen offers a retry; once the connection is back the retry loads the list
    @Test
    public void retryLoadsTheListOnceOnline() throws Exception {
        Activity home = HomeStart.home();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        PMCreateLogoActivity logos = (PMCreateLogoActivity) AppRunner.start(new Intent(home, PMCreateLogoActivity.class));
        Dialog offline = ShadowDialog.getLatestDialog();
        assertNotNull(offline);
        assertTrue(offline.isShowing());
        assertEquals(0, categories(logos));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        offline.findViewById(R.id.retry_button).performClick();
        AppRunner.settle();

        assertFalse(offline.isShowing());
        assertTrue(categories(logos) > 0);
    }
}
