package settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import app.poster.maker.postermaker.flyer.designer.R;

// Opens the system settings where the user can grant what the app asked for.
public abstract class SettingsLauncher {

    // The app's settings page, to allow the photos (type 0) or the storage (type 1) permission
    // that was denied for good; the result comes back with the request code.
    public static void openPermissionSettings(Activity activity, int type, int requestCode) {
        Toast.makeText(activity, type == 0 ? R.string.settings_allow_photos : R.string.settings_allow_storage,
                Toast.LENGTH_LONG).show();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }

    // The app's notification settings; a negative request code asks for no result.
    public static void openNotificationSettings(Activity activity, int requestCode) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
        }
        if (requestCode >= 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }
}
