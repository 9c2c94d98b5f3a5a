// Stand-in for the Adjust SDK (com.adjust.sdk.Adjust): not served here.
// Attribution is not reachable here: events are only written to the log, nothing is recorded or sent.
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {
    private static final String TAG = "Adjust";

    private Adjust() {
    }

    public static void trackEvent(AdjustEvent event) {
        Log.d(TAG, "trackEvent (not sent): " + event.getEventToken());
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        Log.d(TAG, "trackAdRevenue (not sent): " + adRevenue);
    }
}
