/*
 * Screen that inflates the trending layout through data binding and shows its content at once. It
 * wires a back button, then either hides the ad shimmer or hands the ad container and shimmer to
 * AdLoader to load a banner.
 */
package app.poster.maker.postermaker.flyer.designer.main;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;

import storage.PrefManager;

import databinding.ActivityTrendingBinding;

import constants.PrefKeys;

import ads.AdLoader;

import config.AppConfig;

public class PMTrendingActivity extends BaseActivity {
    /**
     * Static and reassigned in every onCreate, so it refers to the PrefManager built by the most
     * recently created instance.
     */
    public static PrefManager prefs;
    ActivityTrendingBinding binding;

    /**
     * Swaps the loading placeholder for the content; onCreate calls it with no loading step before
     * it.
     */
    private void showContent() {
        this.binding.contentView.setVisibility(View.VISIBLE);
        this.binding.loadingView.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Must run first, since showContent and the code below read this.binding.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_trending);
        prefs = new PrefManager(this);
        showContent();
        this.binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PMTrendingActivity.this.onBackPressed();
            }
        });
        // The banner is shown only when ads are not disabled and the ad network is Google
        if (prefs.getBoolean(PrefKeys.REMOVE_ADS, false) || !AppConfig.adNetwork.equals("Google")) {
            // No banner is requested in this branch, so the shimmer placeholder is hidden instead.
            this.binding.adLayout.shimmer.setVisibility(View.GONE);
        } else {
            ActivityTrendingBinding trendingBinding = this.binding;
            // Passes the container, the shimmer and the three configured ad ids; the last argument
            // is null.
            AdLoader.loadBannerAd(this, trendingBinding.adContainer, trendingBinding.adLayout.shimmer, AppConfig.primaryAdId, AppConfig.secondaryAdId, AppConfig.tertiaryAdId, AppConfig.adNetwork, null);
        }
    }

    @Override
    public void onBackPressed() {
        // Calls finish without super.onBackPressed, so both the back button and system back just
        // close this screen.
        finish();
    }
}
