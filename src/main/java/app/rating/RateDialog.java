/*
 * show2 builds a dialog on the given activity with a star bar and two buttons. The rate button
 * hands the chosen stars to onRateClicked, which records the rated flag through PrefsHelper and,
 * for high ratings, calls openStorePage.
 */
package app.rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.Toast;

import app.poster.maker.postermaker.flyer.designer.R;

import o5.AppUtils;
import utils.PrefsHelper;

// Asks the user to rate the app. Four or five stars open the app's page in the store; once the
// user has rated, the callers no longer show it.
public class RateDialog {

    public void show2(Activity activity) {
        // No dialog is shown for a missing or finishing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate_app);
        dialog.setCancelable(true);
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        RatingBar stars = dialog.findViewById(R.id.rate_stars);
        Button rateButton = dialog.findViewById(R.id.rate_submit);
        Button laterButton = dialog.findViewById(R.id.rate_later);
        rateButton.setOnClickListener(v -> onRateClicked(activity, dialog, stars.getRating()));
        laterButton.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void onRateClicked(Activity activity, Dialog dialog, float rating) {
        // With no stars chosen the dialog stays open and only a hint toast appears.
        if (rating <= 0) {
            Toast.makeText(activity, R.string.rate_pick_stars, Toast.LENGTH_SHORT).show();
            return;
        }
        // Any rating above 0 marks the app as rated, low ones included. Example: 3.5 stars stores
        // the flag and shows the thanks toast; 4 stars stores it and opens the store.
        PrefsHelper.putInt(AppUtils.IS_RATED_KEY, 1);
        dialog.dismiss();
        if (rating >= 4) {
            openStorePage(activity);
        } else {
            Toast.makeText(activity, R.string.rate_thanks, Toast.LENGTH_SHORT).show();
        }
    }

    static void openStorePage(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            // Tries the market scheme first. If no app handles it, the web page for the same
            // package opens instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
