/*
 * Picks one of three premium screens from stored flags and starts it. The Christmas-offer flag
 * wins, then the weekly-plan flag, otherwise the default screen opens. The flags are read through
 * PrefsHelper, so before PrefsHelper.init both read false and the default screen opens. isFromHome
 * always goes under extraKey, while trackTag is added only for the weekly and default screens.
 */
package utils;

import android.content.Context;
import android.content.Intent;

import app.poster.maker.postermaker.flyer.designer.premium.NewPremiumActivity;
import app.poster.maker.postermaker.flyer.designer.premium.PremiumChristmasActivity;
import app.poster.maker.postermaker.flyer.designer.premium.WeeklyPremiumActivity;

import o5.AppUtils;

public abstract class PremiumRouter {

    public static void openPremiumActivity(Context context, String extraKey, String trackTag, boolean isFromHome) {
        if (PrefsHelper.getBoolean(AppUtils.SHOW_CHRISTMAS_OFFER_KEY, false)) {
            context.startActivity(new Intent(context, PremiumChristmasActivity.class)
                    .putExtra(extraKey, isFromHome));
        } else if (PrefsHelper.getBoolean(AppUtils.SHOW_WEEKLY_PLAN_PREMIUM_KEY, false)) {
            context.startActivity(new Intent(context, WeeklyPremiumActivity.class)
                    .putExtra(extraKey, isFromHome)
                    .putExtra(AppUtils.TRACK_TAG_KEY, trackTag));
        } else {
            context.startActivity(new Intent(context, NewPremiumActivity.class)
                    .putExtra(extraKey, isFromHome)
                    .putExtra(AppUtils.TRACK_TAG_KEY, trackTag));
        }
    }

}
