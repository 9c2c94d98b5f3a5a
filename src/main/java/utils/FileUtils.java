package utils;

import android.content.Context;

import java.io.File;

/**
 * Helpers for app-scoped external storage via Context.getExternalFilesDir.
 */
public abstract class FileUtils {

    /** Returns the app-scoped external files directory. */
    public static File getAppFilesDir(Context context) {
        return context.getExternalFilesDir(null);
    }

    /**
     * Get/create a "font" folder under app files dir.
     */
    public static File getFontDir(Context context) {
        File base = getAppFilesDir(context);
        // Example: a base of /x gives /x/font.
        File fontDir = new File(base.getPath() + File.separator + "font");
        if (!fontDir.exists()) {
            // Callers may get the base directory instead of the font folder, so they must not
            // assume its name.
            if (!fontDir.mkdirs()) {
                // fallback to base if directory creation failed
                return base;
            }
        }
        return fontDir;
    }
}
