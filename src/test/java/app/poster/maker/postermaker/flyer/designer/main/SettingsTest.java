/*
 * Checks where each settings entry leads by clicking it and reading the intent it started from the
 * shadow application, without running the target screen. Restore starts nothing, so it is checked
 * by its toast instead.
 */
package app.poster.maker.postermaker.flyer.designer.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.poster.maker.postermaker.flyer.designer.AppRunner;
import app.poster.maker.postermaker.flyer.designer.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Each call consumes one started intent from the shadow application's queue, so every click
     * must be paired with exactly one take. A click that starts nothing fails, with the entry's
     * resource name in the message.
     */
    private static Intent clickAndTakeStarted(Activity screen, int id) throws InterruptedException {
        AppRunner.click(screen, id);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing opened by " + screen.getResources().getResourceEntryName(id), started);
        return started;
    }

    // The settings page opens each of its entries: language, profile, share, rate, the
    // privacy policy and terms pages of the app data, the app's pages to follow; restore asks the
    // store, which has no purchase here
    @Test
    public void settingsOpenEachEntry() throws Exception {
        // Home is started first, then settings is opened directly by its screen intent rather than
        // by navigation.
        Activity home = HomeStart.home();
        Activity settings = AppRunner.start(HomeStart.screen("PMSettingsActivity"));

        assertTrue(HomeStart.is(clickAndTakeStarted(settings, R.id.settings_language), "LanguageActivity"));
        assertTrue(HomeStart.is(clickAndTakeStarted(settings, R.id.settings_profile), "PmUserInfoActivity"));

        // Share starts a chooser, so the send intent itself is taken from the chooser's
        // EXTRA_INTENT. Its text must hold the package name.
        Intent shared = clickAndTakeStarted(settings, R.id.settings_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains(settings.getPackageName()));

        assertEquals(Uri.parse("market://details?id=" + settings.getPackageName()), clickAndTakeStarted(settings, R.id.settings_rate).getData());

        Intent privacy = clickAndTakeStarted(settings, R.id.settings_privacy);
        assertTrue(HomeStart.is(privacy, "WebViewActivity"));
        // Both policy pages are built from the test server's base URL followed by a path under
        // files/pages, and are passed to the web page screen in the URL extra.
        assertEquals(AppRunner.server().baseUrl() + "files/pages/privacy-policy.html", privacy.getStringExtra("URL"));
        Intent terms = clickAndTakeStarted(settings, R.id.settings_terms);
        assertEquals(AppRunner.server().baseUrl() + "files/pages/terms-and-conditions.html", terms.getStringExtra("URL"));

        assertEquals(Uri.parse("https://www.facebook.com/"), clickAndTakeStarted(settings, R.id.settings_facebook).getData());
        assertEquals(Uri.parse("https://www.instagram.com/"), clickAndTakeStarted(settings, R.id.settings_instagram).getData());

        AppRunner.click(settings, R.id.settings_restore);
        assertEquals(settings.getString(R.string.I1), ShadowToast.getTextOfLatestToast());
    }
}
