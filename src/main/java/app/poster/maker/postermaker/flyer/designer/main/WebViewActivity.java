package app.poster.maker.postermaker.flyer.designer.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;

import java.net.URISyntaxException;

import app.ui.binding.ProgressWebBinding;

import utils.ViewUtils;

public class WebViewActivity extends BaseActivity {
    ProgressWebBinding binding;
    String title, url;

    /**
     * A null or empty title leaves the caption blank.
     */
    private void setupToolbar(String title) {
        if (title == null || title.isEmpty())
            binding.toolbarBinding.captionText.setText("");
        else
            binding.toolbarBinding.captionText.setText(title);
        binding.toolbarBinding.leftImage.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Opens the link with a generic view intent so another app handles it.
     */
    void openExternal(String link) {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
    }

    @Override
    public void onBackPressed() {
        // Steps back through page history while any is left, and finishes only on the first page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProgressWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.webView.setWebViewClient(new WebViewActivity.PageClient());
        binding.webView.setWebChromeClient(new WebViewActivity.FullscreenChromeClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setAllowFileAccess(true);
        // Without extras nothing is loaded and the caption stays blank.
        if (getIntent().getExtras() != null) {
            url = getIntent().getExtras().getString("URL");
            title = getIntent().getExtras().getString("TITLE");
            // The progress bar is shown before loading; PageClient hides it when the page becomes
            // visible or finishes.
            ViewUtils.show(binding.progressBar);
            binding.webView.loadUrl(url);
        }

        setupToolbar(title);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back key with history left is consumed here; every other key, and back on the
        // first page, goes to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || !binding.webView.canGoBack()) {
            return super.onKeyDown(keyCode, event);
        }
        binding.webView.goBack();
        return true;
    }

    /**
     * Controls the progress bar and WebView visibility, and decides where each link is opened.
     */
    class PageClient extends WebViewClient {
        @Override
        public void onPageCommitVisible(WebView webView, String str) {
            super.onPageCommitVisible(webView, str);
            WebViewActivity.this.binding.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView webView, String str) {
            WebViewActivity.this.binding.progressBar.setVisibility(View.GONE);
            ViewUtils.show(WebViewActivity.this.binding.webView);
            super.onPageFinished(webView, str);
        }

        @Override
        public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
            super.onPageStarted(webView, str, bitmap);
            if (str != null) {
                try {
                    if (str.startsWith("intent://")) {
                        Intent parseUri = Intent.parseUri(str, 1);
                        if (parseUri != null) {
                            // web content may only open browsable activities, not a fixed component
                            parseUri.addCategory(Intent.CATEGORY_BROWSABLE);
                            parseUri.setComponent(null);
                            parseUri.setSelector(null);
                            if (parseUri.resolveActivity(webView.getContext().getPackageManager()) != null) {
                                webView.getContext().startActivity(parseUri);
                                // Returning after a successful launch skips the step-back fallback
                                // below.
                                return;
                            }
                            webView.loadUrl("about:blank");
                            webView.loadUrl("javascript:history.go(-1)");
                        } else {
                            return;
                        }
                    } else if (str.contains("mailto:")) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(str));
                        if (intent.resolveActivity(webView.getContext().getPackageManager()) != null) {
                            webView.getContext().startActivity(intent);
                            return;
                        }
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            // Failures of sub-resources are ignored; only a main-frame error blanks the page and
            // steps back in history.
            if (!webResourceRequest.isForMainFrame()) {
                return;
            }
            webView.loadUrl("about:blank");
            webView.loadUrl("javascript:history.go(-1)");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            // Links to a fixed set of store and social hosts open outside the app, and every other
            // link loads here with the progress bar shown. Returning true either way means the
            // WebView never continues the navigation itself.
            if (str.contains("https://play.google.com/") || str.contains("https://www.facebook.com") || str.contains("https://www.instagram.com") || str.contains("https://twitter.com")) {
                WebViewActivity.this.openExternal(str);
            } else {
                ViewUtils.show(WebViewActivity.this.binding.progressBar);
                webView.loadUrl(str);
            }
            return true;
        }
    }

    /**
     * Keeps the full-screen view, its callback and the prior system UI flags between show and
     * hide; a non-null customView means full screen is active.
     */
    private class FullscreenChromeClient extends WebChromeClient {
        private View customView;
        private CustomViewCallback customViewCallback;
        private int originalSystemUiVisibility;

        FullscreenChromeClient() {
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            // Supplies a poster bitmap only while a custom view is showing.
            if (this.customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(WebViewActivity.this.getApplicationContext().getResources(), 2130837573);
        }

        @Override
        public void onHideCustomView() {
            ((FrameLayout) WebViewActivity.this.getWindow().getDecorView()).removeView(this.customView);
            this.customView = null;
            WebViewActivity.this.getWindow().getDecorView().setSystemUiVisibility(this.originalSystemUiVisibility);
            WebViewActivity.this.setRequestedOrientation(1);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
            // A second show request while one is active closes the current view instead of
            // stacking another on top.
            if (this.customView != null) {
                onHideCustomView();
                return;
            }
            this.customView = view;
            // The current UI flags are saved before being overwritten so onHideCustomView can
            // restore them.
            this.originalSystemUiVisibility = WebViewActivity.this.getWindow().getDecorView().getSystemUiVisibility();
            WebViewActivity.this.setRequestedOrientation(0);
            this.customViewCallback = customViewCallback;
            ((FrameLayout) WebViewActivity.this.getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(-1, -1));
            WebViewActivity.this.getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }
}
