package utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

// Whether the user denied a permission for good ("don't ask again"): it is not granted, the
// system shows no rationale for it any more, and it was asked for before. The first time a
// missing permission is checked counts as asking for it.
public abstract class PermissionUtils {
    private static final String ASKED_PREFIX = "permission_asked_";

    public static boolean isPermanentlyDenied(Activity activity, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        if (!PrefsHelper.getBoolean(ASKED_PREFIX + permission, false)) {
            PrefsHelper.putBoolean2(ASKED_PREFIX + permission, true);
            return false;
        }
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
