/*
 * Writes a display cutout mode into the given window layout parameters.
 */
package app.network;

import android.view.WindowManager;

public abstract class DisplayCutoutHelper {

    public static void setCutoutMode(WindowManager.LayoutParams layoutParams, int value) {
        layoutParams.layoutInDisplayCutoutMode = value;
    }
}
