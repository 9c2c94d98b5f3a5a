package app.poster.maker.postermaker.flyer.designer.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

import app.poster.maker.postermaker.flyer.designer.AppRunner;
import app.poster.maker.postermaker.flyer.designer.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static Intent clickAndTakeStarted(Activity screen, int id) throws InterruptedException {
        AppRunner.click(screen, id);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing opened by " + screen.getResources().getResourceEntryName(id), started);
        return started;
    }

    // J15: the settings page opens each of its entries: language, profile, share, rate, the
    // privacy policy and terms pages of the app data, the app's pages to follow; restore asks the
    // store, which has no purchase here
    @Test
    public void settingsOpenEachEntry() throws Exception {
        Activity home = HomeStart.home();
        Activity settings = AppRunner.start(new Intent(home, PMSettingsActivity.class));

        assertEquals(LanguageActivity.class.getName(), clickAndTakeStarted(settings, R.id.settings_language).getComponent().getClassName());
        assertEquals(PmUserInfoActivity.class.getName(), clickAndTakeStarted(settings, R.id.settings_profile).getComponent().getClassName());

        Intent share = clickAndTakeStarted(settings, R.id.settings_share);
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains(settings.getPackageName()));

        assertEquals(Uri.parse("market://details?id=" + settings.getPackageName()), clickAndTakeStarted(settings, R.id.settings_rate).getData());

        Intent privacy = clickAndTakeStarted(settings, R.id.settings_privacy);
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(AppRunner.server().baseUrl() + "files/pages/privacy-policy.html", privacy.getStringExtra("URL"));
        Intent terms = clickAndTakeStarted(settings, R.id.settings_terms);
        assertEquals(AppRunner.server().baseUrl() + "files/pages/terms-and-conditions.html", terms.getStringExtra("URL"));

        assertEquals(Uri.parse("https://www.facebook.com/"), clickAndTakeStarted(settings, R.id.settings_facebook).getData());
        assertEquals(Uri.parse("https://www.instagram.com/"), clickAndTakeStarted(settings, R.id.settings_instagram).getData());

        AppRunner.click(settings, R.id.settings_restore);
        assertEquals(settings.getString(R.string.I1), ShadowToast.getTextOfLatestToast());
    }

    // A page that fails to load leaves a blank page and goes back to the previous one
    @Test
    public void webPageThatFailsToLoadGoesBack() throws Exception {
        Activity home = HomeStart.home();
        Activity web = AppRunner.start(new Intent(home, WebViewActivity.class)
                .putExtra("URL", AppRunner.server().baseUrl() + "files/pages/missing.html")
                .putExtra("TITLE", "Missing"));
        WebView webView = ((WebViewActivity) web).binding.webView;
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(AppRunner.server().baseUrl() + "files/pages/missing.html", shadow.getLastLoadedUrl());

        shadow.getWebViewClient().onReceivedError(webView, new Request(shadow.getLastLoadedUrl()), new Error());

        assertEquals("javascript:history.go(-1)", shadow.getLastLoadedUrl());
    }

    private static final class Request implements WebResourceRequest {
        private final Uri url;

        Request(String url) {
            this.url = Uri.parse(url);
        }

        @Override
        public Uri getUrl() {
            return url;
        }

        @Override
        public boolean isForMainFrame() {
            return true;
        }

        @Override
        public boolean isRedirect() {
            return false;
        }

        @Override
        public boolean hasGesture() {
            return false;
        }

        @Override
        public String getMethod() {
            return "GET";
        }

        @Override
        public Map<String, String> getRequestHeaders() {
            return java.util.Collections.emptyMap();
        }
    }

    private static final class Error extends WebResourceError {
        @Override
        public int getErrorCode() {
            return -2;
        }

        @Override
        public CharSequence getDescription() {
            return "net::ERR_NAME_NOT_RESOLVED";
        }
    }
}
