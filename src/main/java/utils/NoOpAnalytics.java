package utils;

import android.content.Context;
import android.os.Bundle;

/**
 * No-op analytics stubs.
 */
public abstract class NoOpAnalytics {

    /**
     * All arguments are ignored and nothing is recorded.
     */
    public static void logNoOpEvent(Context context, String event) {
        // Intentionally empty
    }

    /**
     * Same as logNoOpEvent; the bundle is never read.
     */
    public static void logNoOpEventWithBundle(Context context, String event, Bundle bundle) {
        // Intentionally empty
    }
}
