/*
 * Sends one Adjust SDK event identified by its token; a null or empty token is dropped without
 * building an event.
 */
package utils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

/**
 * Small wrapper around Adjust event tracking.
 */
public abstract class AdjustEventTracker {

    public static void trackEvent(String eventToken) {
        if (eventToken == null || eventToken.isEmpty()) {
            return;
        }
        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        Adjust.trackEvent(adjustEvent);
    }

}
