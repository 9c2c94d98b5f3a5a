/*
 * Connects each row of fragment_settings to a click handler in onCreateView and keeps the host
 * activity from that moment for later intents and toasts. Link rows take one of two paths:
 * openLink first tries an external ACTION_VIEW intent and falls back to openWebPage, which checks
 * connectivity before passing the URL to ViewUtils.openUrl. Restoring creates a new BillingManager
 * on each tap and keeps it in a field, so a later tap or onDestroy can disconnect it. Its
 * callbacks report back through showMessage.
 */
package fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.Purchase;
import com.jaltanix.customadstimer.AppDataUtils;

import app.billing.BillingManager;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.main.LanguageActivity;
import app.poster.maker.postermaker.flyer.designer.main.PmUserInfoActivity;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;
import utils.PrefsHelper;
import utils.ViewUtils;

/**
 * The settings page: the app's language, the business profile, sharing and rating the app, the
 * privacy policy and terms (web pages of the app data), the app's pages to follow, and restoring
 * purchases from the store.
 */
public class SettingsFragment extends Fragment {

    /**
     * Set in onCreateView, so handlers and billing callbacks rely on the view having been created
     * first. Nothing here clears it, so it can outlive the fragment's attachment.
     */
    private Activity activity;
    /**
     * Null until the first restore tap. Each later tap disconnects and replaces it.
     */
    private BillingManager billingManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // requireActivity throws IllegalStateException if the fragment is not attached. Any
        // failure therefore happens here rather than later inside a click handler.
        activity = requireActivity();
        view.findViewById(R.id.settings_language).setOnClickListener(this::onLanguageClick);
        view.findViewById(R.id.settings_profile).setOnClickListener(this::onProfileClick);
        view.findViewById(R.id.settings_share).setOnClickListener(this::onShareClick);
        view.findViewById(R.id.settings_rate).setOnClickListener(this::onRateClick);
        view.findViewById(R.id.settings_privacy).setOnClickListener(this::onPrivacyClick);
        view.findViewById(R.id.settings_terms).setOnClickListener(this::onTermsClick);
        view.findViewById(R.id.settings_facebook).setOnClickListener(this::onFacebookClick);
        view.findViewById(R.id.settings_instagram).setOnClickListener(this::onInstagramClick);
        view.findViewById(R.id.settings_restore).setOnClickListener(this::onRestoreClick);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment on which restore was never tapped.
        if (billingManager != null) {
            billingManager.disconnect();
        }
    }

    private void onLanguageClick(View view) {
        startActivity(new Intent(activity, LanguageActivity.class));
    }

    private void onProfileClick(View view) {
        startActivity(new Intent(activity, PmUserInfoActivity.class));
    }

    private void onShareClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The share message and store link are joined by one space, giving the share text followed
        // by the https store page for this package name.
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message) + " " + getStoreUrl());
        startActivity(Intent.createChooser(share, getString(R.string.share_screen_title)));
    }

    private void onRateClick(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            openLink(getStoreUrl(), getString(R.string.settings_rate));
        }
    }

    private void onPrivacyClick(View view) {
        openWebPage(AppDataUtils.getPrivacyPolicyURL(), getString(R.string.privacy_policy));
    }

    private void onTermsClick(View view) {
        openWebPage(AppDataUtils.getTermsAndConditions(), getString(R.string.terms_and_conditions));
    }

    private void onFacebookClick(View view) {
        // If no URL is stored under this key, the default value makes openLink return without
        // doing anything.
        openLink(PrefsHelper.getString("follow_facebook_url", ""), getString(R.string.settings_facebook));
    }

    private void onInstagramClick(View view) {
        openLink(PrefsHelper.getString("follow_insta_url", ""), getString(R.string.settings_instagram));
    }

    // Asks the store for the purchases of this account and sets the premium state from them
    private void onRestoreClick(View view) {
        // Checked before any billing connection is made, so a tap while offline only shows the
        // notice.
        if (!ConnectivityReceiver.isConnected(activity)) {
            ViewUtils.showNoInternet(activity);
            return;
        }
        // Disconnects the previous manager first, so repeated taps do not leave earlier
        // connections open.
        if (billingManager != null) {
            billingManager.disconnect();
        }
        billingManager = new BillingManager(activity, new BillingManager.BillingEventListener() {
            @Override
            public void onReady() {
                // Purchases are refreshed only after the connection reports ready. The call goes
                // through the field, which is assigned before any callback can run.
                billingManager.refreshPurchases(new BillingManager.PurchaseStatusListener() {
                    @Override
                    public void onHasPurchases() {
                        // The premium flag is written on both outcomes, so a restore that finds no
                        // purchases also clears premium status.
                        AppDataUtils.setPremiumUser(true);
                        showMessage(R.string.purchases_restored);
                    }

                    @Override
                    public void onNoPurchases() {
                        AppDataUtils.setPremiumUser(false);
                        showMessage(R.string.I1);
                    }
                });
            }

            @Override
            public void onFailure() {
                // A failure or a disconnect shows the same message as no purchases, but leaves the
                // premium flag unchanged.
                showMessage(R.string.I1);
            }

            @Override
            public void onDisconnected() {
                showMessage(R.string.I1);
            }

            @Override
            public void onPurchased(String productId, Purchase purchase) {
            }
        });
    }

    private void showMessage(int textId) {
        // Billing callbacks can arrive after the fragment has been removed. getString needs an
        // attached fragment and would otherwise throw IllegalStateException, so the toast is
        // dropped in that case.
        if (isAdded()) {
            ViewUtils.showToast(activity, getString(textId));
        }
    }

    private void openWebPage(String url, String title) {
        // A null or empty URL is ignored silently, with no message to the user.
        if (url == null || url.isEmpty()) {
            return;
        }
        if (ConnectivityReceiver.isConnected(activity)) {
            ViewUtils.openUrl(activity, url, title);
        } else {
            ViewUtils.showNoInternet(activity);
        }
    }

    // Opens the link in the app that handles it (the page's app or a browser), else in a web page
    private void openLink(String url, String title) {
        if (url == null || url.isEmpty()) {
            return;
        }
        try {
            // A URL that no installed app handles throws ActivityNotFoundException and is retried
            // as a web page, which still requires a connection.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            openWebPage(url, title);
        }
    }

    private String getStoreUrl() {
        return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }
}
