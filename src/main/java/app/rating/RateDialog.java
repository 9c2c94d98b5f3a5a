package app.rating;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import o5.AppUtils;
import utils.PrefsHelper;

// Asks the user to rate the app: "Rate now" opens the app's store page and is not asked again,
// "Later" asks another time.
public class RateDialog {

    public void show2(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Enjoying Poster Maker?")
                .setMessage("Tell us what you think with a rating.")
                .setPositiveButton("Rate now", (dialog, which) -> rate(activity))
                .setNegativeButton("Later", (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void rate(Activity activity) {
        PrefsHelper.putInt(AppUtils.IS_RATED_KEY, 1);
        Uri page = Uri.parse("market://details?id=" + activity.getPackageName());
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, page));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
