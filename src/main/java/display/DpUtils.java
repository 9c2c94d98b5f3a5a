package display;

import android.content.res.Resources;

/**
 * Converts dp to pixels with the screen density of the device.
 */
public final class DpUtils {

    private DpUtils() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
