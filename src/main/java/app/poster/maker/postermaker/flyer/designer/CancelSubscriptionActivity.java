package app.poster.maker.postermaker.flyer.designer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import utils.ViewUtils;

/**
 * How to cancel a subscription: subscriptions bought through Google Play are cancelled in Google
 * Play, so the screen tells the steps and opens Play's subscriptions page for this app.
 */
public class CancelSubscriptionActivity extends BaseActivity {

    private static final String PLAY_SUBSCRIPTIONS_URL = "https://play.google.com/store/account/subscriptions?package=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_subscription);
        findViewById(R.id.cancel_subscription_back).setOnClickListener(this::onBackClicked);
        findViewById(R.id.cancel_subscription_manage).setOnClickListener(this::onManageClicked);
    }

    private void onBackClicked(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onManageClicked(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_SUBSCRIPTIONS_URL + getPackageName()));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ViewUtils.showToast(this, getString(R.string.cancel_subscription_no_store));
        }
    }
}
