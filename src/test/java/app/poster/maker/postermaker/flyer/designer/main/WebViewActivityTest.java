/*
 * Starts the web page screen on a page that does not exist on the test server, then plays the load
 * failure by hand. The shadow web view only records URLs, so the test calls the screen's web view
 * client itself with a request and an error built here. Request and Failure exist only to carry
 * that call.
 */
package app.poster.maker.postermaker.flyer.designer.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;
import java.util.Map;

import app.poster.maker.postermaker.flyer.designer.AppRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    // A page that fails to load is replaced by a blank page and the view goes back to the one before
    @Test
    public void pageThatFailsToLoadGoesBack() throws Exception {
        String url = AppRunner.server().baseUrl() + "files/pages/missing.html";
        WebViewActivity web = (WebViewActivity) AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("URL", url)
                .putExtra("TITLE", "Missing"));
        WebView webView = web.binding.webView;
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(url, shadow.getLastLoadedUrl());
        // The progress bar is visible right after the load starts, and the title comes from the
        // TITLE extra.
        assertEquals(View.VISIBLE, web.binding.progressBar.getVisibility());
        assertEquals("Missing", web.binding.toolbarBinding.captionText.getText().toString());

        // Calling onReceivedError on the client the activity set is what makes the screen react,
        // since nothing is loaded for real.
        shadow.getWebViewClient().onReceivedError(webView, new Request(url), new Failure());

        // The screen answers by loading a script URL that steps the history back one page.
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
            // Reported as the main frame, so the error stands for the page itself rather than one
            // of its resources.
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
            return Collections.emptyMap();
        }
    }

    private static final class Failure extends WebResourceError {
        @Override
        public int getErrorCode() {
            // A host lookup failure, paired with the network stack's matching description.
            return android.webkit.WebViewClient.ERROR_HOST_LOOKUP;
        }

        @Override
        public CharSequence getDescription() {
            return "net::ERR_NAME_NOT_RESOLVED";
        }
    }
}
