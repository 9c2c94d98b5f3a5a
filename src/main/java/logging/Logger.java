/*
 * Static wrappers over android.util.Log, grouped by level. log, d, debug and logDebug write at
 * debug level; i, info and logInfo at info; logWarning at warn; e, error and logError at error;
 * verbose at verbose. Each passes the message through String.valueOf, so a null message is logged
 * as the text "null".
 */
package logging;

import android.util.Log;

/**
 * The app's log helper: each call writes one line to logcat under the given tag.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(String tag, String message) {
        // String.valueOf turns a null message into "null", so Log never receives a null message;
        // every method below does the same.
        Log.d(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }
}
