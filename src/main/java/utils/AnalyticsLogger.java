/*
 * Logs Firebase Analytics events through the context's FirebaseAnalytics instance, returning
 * silently when the context is null or the event name is null or empty.
 */
package utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class AnalyticsLogger {

    public static void logEvent(Context context, String eventName, android.os.Bundle params) {
        if (context == null || eventName == null || eventName.isEmpty()) return;
        FirebaseAnalytics.getInstance(context).logEvent(eventName, params);
    }

    public static void logEventWithParam(Context context, String eventName, String paramName, String paramValue) {
        if (context == null || eventName == null || eventName.isEmpty()) return;
        // A missing parameter does not block the event: for example, ("share", "type", "") still
        // logs "share", just with a null bundle.
        if (paramName == null || paramName.isEmpty() || paramValue == null || paramValue.isEmpty()) {
            FirebaseAnalytics.getInstance(context).logEvent(eventName, null);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(paramName, paramValue);
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
    }
}
