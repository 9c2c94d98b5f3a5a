package com.jaltanix.customadstimer;

import android.content.Context;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustConfig;
import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;

import utils.AdjustEventTracker;

/**
 * Ad events of the ad loaders: Adjust event tokens and ad revenue, and Firebase Analytics events.
 */
abstract class AdEventTracker {

    static void trackToken(String eventToken) {
        AdjustEventTracker.trackEvent(eventToken);
    }

    /** Paid event of an AdMob ad, reported to Adjust as ad revenue. */
    static void trackAdRevenue(Context context, String adFormat, AdValue adValue, String placementId) {
        if (adValue == null) return;
        AdjustAdRevenue adRevenue = new AdjustAdRevenue(AdjustConfig.AD_REVENUE_ADMOB);
        adRevenue.setRevenue(adValue.getValueMicros() / 1000000.0, adValue.getCurrencyCode());
        adRevenue.setAdRevenueUnit(placementId);
        Adjust.trackAdRevenue(adRevenue);
    }

    /** Paid event of an AdMob ad, logged to Firebase Analytics with its value. */
    static void logAdImpression(Context context, String eventName, AdValue adValue, String placementId, String adFormat) {
        if (context == null || adValue == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("ad_platform", "Admob");
        bundle.putString("ad_format", adFormat);
        bundle.putString("ad_unit_name", placementId);
        bundle.putDouble("value", adValue.getValueMicros() / 1000000.0);
        bundle.putString("currency", adValue.getCurrencyCode());
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
    }

    /** An event with one parameter (none when the name or value is empty). */
    static void logEvent(Context context, String eventName, String paramName, String paramValue) {
        if (context == null || eventName == null || eventName.isEmpty()) return;
        Bundle bundle = null;
        if (paramName != null && !paramName.isEmpty() && paramValue != null && !paramValue.isEmpty()) {
            bundle = new Bundle();
            bundle.putString(paramName, paramValue);
        }
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
    }

    static void logSimpleEvent(Context context, String eventName) {
        logEvent(context, eventName, "", "");
    }

    /** An event telling the format of the ad it is about. */
    static void logValueEvent(Context context, String eventName, String adFormat) {
        logEvent(context, eventName, "ad_format", adFormat);
    }

    static void logBundleEvent(Context context, String eventName, Bundle params) {
        if (context == null || eventName == null || eventName.isEmpty()) return;
        FirebaseAnalytics.getInstance(context).logEvent(eventName, params);
    }
}
