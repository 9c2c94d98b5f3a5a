/*
 * Builds runtime-permission sets for the current API level, checks their grant state, and shows
 * rationale or denial dialogs that lead either to a permission request or to this app's system
 * settings page. One instance wraps an Activity, which is used for every check, dialog, resource
 * lookup and intent. Requests go through an ActivityResultLauncher that the caller registers and
 * passes in; this class only calls launch with a String array, so results arrive in the caller's
 * callback. Every dialog button handler dismisses its dialog first and then either requests
 * permission or opens settings.
 */
package utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.poster.maker.postermaker.flyer.designer.R;

import app.ui.binding.ButtonCardBinding;
import app.ui.binding.ButtonRowBinding2;
import app.ui.binding.ImageButtonRowBinding;

/**
 * Holds no state besides the Activity; each dialog method builds a new Dialog on every call.
 */
public class PermissionHelper {
    /**
     * Context for permission checks, resources, dialogs and startActivity; it must still be alive
     * whenever a dialog is shown.
     */
    private final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public String[] getCameraPermissions() {
        return new String[]{
                Manifest.permission.CAMERA
        };
    }

    /**
     * Below API 33 this returns an empty array, so hasNotificationPermission reports true (the
     * check loop has nothing to fail) and requestNotificationPermission launches an empty request.
     */
    public String[] getNotificationPermissions() {
        if (isTiramisuOrLater()) {
            return new String[]{Manifest.permission.POST_NOTIFICATIONS};
        }
        return new String[0];
    }

    /**
     * Chosen by SDK level, newest first: on 34+ it requests READ_MEDIA_VISUAL_USER_SELECTED alone
     * when the flag is true, otherwise together with READ_MEDIA_IMAGES; on 33 it requests
     * READ_MEDIA_IMAGES; on 30–32 READ_EXTERNAL_STORAGE; below 30 it adds WRITE_EXTERNAL_STORAGE.
     */
    public String[] getMediaPermissions(boolean useVisualMediaUserSelected) {
        if (isAndroid14OrLater()) {
            return useVisualMediaUserSelected
                    ? new String[]{Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED}
                    : new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            };
        } else if (isTiramisuOrLater()) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else if (isAndroidROrLater()) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }

    /**
     * The launcher is a raw type, so nothing at compile time checks that it was registered for a
     * String[] input such as RequestMultiplePermissions.
     */
    public void requestCameraPermission(androidx.activity.result.ActivityResultLauncher cameraPermissionActivityResultLauncher) {
        cameraPermissionActivityResultLauncher.launch(getCameraPermissions());
    }

    public void requestNotificationPermission(androidx.activity.result.ActivityResultLauncher cameraPermissionActivityResultLauncher) {
        cameraPermissionActivityResultLauncher.launch(getNotificationPermissions());
    }

    public void requestMediaPermission(androidx.activity.result.ActivityResultLauncher cameraPermissionActivityResultLauncher) {
        // Always asks for the full set (flag false); on 34+ that includes READ_MEDIA_IMAGES, not
        // just user-selected access.
        cameraPermissionActivityResultLauncher.launch(getMediaPermissions(false));
    }

    // Dialog Creation
    public void showCameraRationaleDialog(androidx.activity.result.ActivityResultLauncher cameraPermissionActivityResultLauncher) {
        // Returns early only when the activity is both finishing and destroyed; the guard before
        // show() below tests each state on its own.
        if (activity.isFinishing() && activity.isDestroyed()) return;
        Dialog dialog = new Dialog(activity, app.poster.maker.postermaker.flyer.designer.R.style.d);
        ImageButtonRowBinding dialogBinding = ImageButtonRowBinding.inflate(LayoutInflater.from(activity));
        ViewUtils.setupDialog(dialog);

        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCancelable(true);
        // getWindow can return null, so the animation style is set only when a window exists.
        if (dialog.getWindow() != null)
            dialog.getWindow().getAttributes().windowAnimations = R.style.a;
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.icon.setImageResource(app.poster.maker.postermaker.flyer.designer.R.drawable.t2);
        dialogBinding.subtitleText.setText(this.activity.getResources().getString(R.string.U3));
        dialogBinding.titleText.setText(app.poster.maker.postermaker.flyer.designer.R.string.W);
        // Tapping the button dismisses the dialog and then launches the camera permission request.
        dialogBinding.button.setOnClickListener(v -> onCameraRationaleConfirmed(dialog, cameraPermissionActivityResultLauncher, v));
        // Shows only when the dialog is not already up and the activity is neither finishing nor
        // destroyed; showing a dialog on a dead activity fails with a bad window token.
        if (!dialog.isShowing() && !activity.isFinishing() && !activity.isDestroyed())
            dialog.show();
        // Clearing FLAG_NOT_FOCUSABLE after show lets the dialog window take focus and key input.
        if (dialog.getWindow() != null)
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Only the action button is wired here; the texts and image come from the ButtonCardBinding
     * layout itself.
     */
    public void showMediaPermissionDialog(androidx.activity.result.ActivityResultLauncher cameraPermissionActivityResultLauncher) {
        if (activity.isFinishing() && activity.isDestroyed()) return;
        Dialog dialog =
                new Dialog(activity, R.style.d);
        ButtonCardBinding dialogBinding = ButtonCardBinding.inflate(LayoutInflater.from(activity));
        ViewUtils.setupDialog(dialog);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCancelable(true);
        if (dialog.getWindow() != null)
            dialog.getWindow().getAttributes().windowAnimations = R.style.a;

        // Confirming requests the full media set through requestMediaPermission.
        dialogBinding.actionButton.setOnClickListener(v -> onMediaRationaleConfirmed(dialog, cameraPermissionActivityResultLauncher, v));
        if (!dialog.isShowing() && !activity.isFinishing() && !activity.isDestroyed())
            dialog.show();
    }

    /**
     * Offers two exits: the primary button opens this app's details settings page, and the
     * secondary button launches the media permission request again.
     */
    public void showDeniedPermissionDialog(androidx.activity.result.ActivityResultLauncher cameraPermissionActivityResultLauncher) {
        if (activity.isFinishing() && activity.isDestroyed()) return;
        Dialog dialog =
                new Dialog(activity, R.style.d);
        ButtonRowBinding2 dialogBinding = ButtonRowBinding2.inflate(LayoutInflater.from(activity));
        ViewUtils.setupDialog(dialog);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCancelable(true);
        if (dialog.getWindow() != null)
            dialog.getWindow().getAttributes().windowAnimations = R.style.a;

        dialogBinding.primaryButton.setOnClickListener(v -> onNotificationSettingsConfirmed(dialog, v));
        dialogBinding.secondaryButton.setOnClickListener(v -> onStorageRationaleConfirmed(dialog, cameraPermissionActivityResultLauncher, v));
        if (!dialog.isShowing() && !activity.isFinishing() && !activity.isDestroyed())
            dialog.show();
        if (dialog.getWindow() != null)
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Not cancelable, so back or an outside touch does not close it; the positive button opens app
     * settings and the negative one only dismisses.
     */
    public void showExitConfirmDialog() {
        new AlertDialog.Builder(activity, app.poster.maker.postermaker.flyer.designer.R.style.c)
                .setTitle(app.poster.maker.postermaker.flyer.designer.R.string.C1)
                .setMessage(app.poster.maker.postermaker.flyer.designer.R.string.C3)
                .setCancelable(false)
                .setPositiveButton(R.string.a1, (dialog, which) -> onSettingsAlertConfirmed(dialog, which))
                .setNegativeButton(R.string.a0, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Uses the same layout as the camera rationale with its own icon and strings, but its button
     * leads to requestMediaPermission.
     */
    public void showStorageRationaleDialog(androidx.activity.result.ActivityResultLauncher cameraPermissionActivityResultLauncher) {
        if (activity.isFinishing() && activity.isDestroyed()) return;
        Dialog dialog =
                new Dialog(activity, R.style.d);
        ImageButtonRowBinding dialogBinding = ImageButtonRowBinding.inflate(LayoutInflater.from(activity));
        ViewUtils.setupDialog(dialog);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCancelable(true);
        if (dialog.getWindow() != null)
            dialog.getWindow().getAttributes().windowAnimations = R.style.a;

        dialogBinding.icon.setImageResource(app.poster.maker.postermaker.flyer.designer.R.drawable.u2);
        dialogBinding.subtitleText.setText(this.activity.getResources().getString(app.poster.maker.postermaker.flyer.designer.R.string.e4));
        dialogBinding.titleText.setText(this.activity.getResources().getString(app.poster.maker.postermaker.flyer.designer.R.string.k3));

        dialogBinding.button.setOnClickListener(v -> onAltStorageRationaleConfirmed(dialog, cameraPermissionActivityResultLauncher, v));

        if (!dialog.isShowing() && !activity.isFinishing() && !activity.isDestroyed())
            dialog.show();
        if (dialog.getWindow() != null)
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Dismisses first so the dialog does not stay on screen behind the system permission prompt.
     */
    private void onCameraRationaleConfirmed(Dialog dialog, androidx.activity.result.ActivityResultLauncher cameraPermissionActivityResultLauncher, View v) {
        dialog.dismiss();
        requestCameraPermission(cameraPermissionActivityResultLauncher);
    }

    private void onMediaRationaleConfirmed(Dialog dialog, androidx.activity.result.ActivityResultLauncher launcher, View v) {
        dialog.dismiss();
        requestMediaPermission(launcher);
    }

    /**
     * Opens this app's details settings page once the dialog is gone.
     */
    private void onNotificationSettingsConfirmed(Dialog dialog, View v) {
        dialog.dismiss();
        openAppSettings();
    }

    private void onStorageRationaleConfirmed(Dialog dialog, androidx.activity.result.ActivityResultLauncher launcher, View v) {
        dialog.dismiss();
        requestMediaPermission(launcher);
    }

    /**
     * Handler for the exit alert's positive button; it goes through DialogInterface because
     * AlertDialog.Builder supplies that type.
     */
    private void onSettingsAlertConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        openAppSettings();
    }

    private void onAltStorageRationaleConfirmed(Dialog dialog, androidx.activity.result.ActivityResultLauncher launcher, View v) {
        dialog.dismiss();
        requestMediaPermission(launcher);
    }

    // Checks and Settings
    private boolean hasAllPermissions(String[] permissions) {
        // Returns false at the first permission not granted; an empty array returns true, as with
        // notifications below API 33.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public boolean hasCameraPermission() {
        return hasAllPermissions(getCameraPermissions());
    }

    public boolean hasNotificationPermission() {
        return hasAllPermissions(getNotificationPermissions());
    }

    /**
     * Uses the selected-only set, so on 34+ it is true as soon as READ_MEDIA_VISUAL_USER_SELECTED
     * is granted; below 34 it checks the same arrays as requestMediaPermission.
     */
    public boolean hasSelectedMediaPermission() {
        return hasAllPermissions(getMediaPermissions(true));
    }

    public void checkPartialMediaAccess(PartialAccessCallback callback) {
        // Both permission strings are checked whatever the SDK level, and the callback runs
        // synchronously with true if either one is granted.
        boolean hasFullImageAccess = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES)
                == PackageManager.PERMISSION_GRANTED;
        boolean hasPartialAccess = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                == PackageManager.PERMISSION_GRANTED;

        callback.onResult(hasPartialAccess || hasFullImageAccess);
    }

    public boolean shouldShowPermissionRationale(String[] permissions) {
        for (String permission : permissions) {
            // True for the first permission that is not granted and for which the system advises
            // no rationale; the system gives that answer both before any request and after a
            // denial with "don't ask again".
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    // Utility Methods
    private void openAppSettings() {
        // Targets ACTION_APPLICATION_DETAILS_SETTINGS with a package: URI built from this app's
        // package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK starts settings in its own task, while NO_HISTORY and EXCLUDE_FROM_RECENTS keep
        // it off the back stack and out of recents.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivity(intent);
    }

    // Version Checks
    public boolean isAndroidROrLater() {
        // R is API 30, TIRAMISU is 33 and UPSIDE_DOWN_CAKE is 34; getMediaPermissions tests them
        // from newest to oldest.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public boolean isTiramisuOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    public boolean isAndroid14OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }
}
