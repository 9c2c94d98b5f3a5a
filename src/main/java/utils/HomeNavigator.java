/*
 * Starts MainActivity from the given activity, storing isPurchased as a boolean extra under the
 * key the caller passes in userPurchased.
 */
package utils;

import android.app.Activity;
import android.content.Intent;

import app.poster.maker.postermaker.flyer.designer.activity.MainActivity;

public abstract class HomeNavigator {

    public static void openHome(Activity activity, String userPurchased, boolean isPurchased) {
        activity.startActivity(new Intent(activity, MainActivity.class)
                .putExtra(userPurchased, isPurchased));
    }
}
