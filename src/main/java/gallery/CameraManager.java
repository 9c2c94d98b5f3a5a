/*
 * Sits between the gallery view and CameraHost: load results are posted to the main looper and
 * delivered only while a view is attached. attach must come before startPreview, which does
 * nothing without a view. release detaches the view, and stopPreview cancels a running load. For a
 * camera photo, launchCamera creates the file and keeps its path until handleCameraResult, which
 * scans the photo into MediaStore and hands the view the list MediaFileUtils.createImageList
 * builds from it.
 */
package gallery;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import app.media.MediaFileUtils;
import app.poster.maker.postermaker.flyer.customgallery.model.Config;
import app.poster.maker.postermaker.flyer.customgallery.model.Image;

import java.io.File;
import java.io.IOException;
import java.util.List;

import o5.GalleryPicker;

/**
 * Drives the gallery screen: loads the device's pictures (CameraHost) and hands them to the view,
 * takes a photo with the camera app, and ends the picking with the selected pictures in
 * GalleryPicker.
 */
public class CameraManager {
    private final CameraHost host;
    /**
     * CameraHost calls back on its worker thread; posting here keeps all view calls on the main
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GalleryView view;
    /**
     * Set by launchCamera and cleared by handleCameraResult once used; null means no photo is
     * pending.
     */
    private String capturedPath;

    public CameraManager(CameraHost host) {
        this.host = host;
    }

    public void attach(GalleryView view) {
        this.view = view;
    }

    public void release() {
        view = null;
    }

    // Loads the pictures again; with albums when the screen starts on the album list
    public void startPreview(boolean withAlbums) {
        if (view == null) {
            return;
        }
        view.showLoading(true);
        host.loadImages(withAlbums, new CameraHost.LoadCallback() {
            @Override
            public void onLoaded(List<Image> images, List<data.NamedItemList> albums) {
                handler.post(() -> {
                    // The view may have been released between the load and this post.
                    if (view == null) {
                        return;
                    }
                    // An empty result calls hideContent; showLoading(false) is called only before
                    // delivering a non-empty list.
                    if (images.isEmpty()) {
                        view.hideContent();
                    } else {
                        view.showLoading(false);
                        view.onDataLoaded(images, albums);
                    }
                });
            }

            @Override
            public void onFailed(Throwable throwable) {
                handler.post(() -> {
                    if (view != null) {
                        view.onError(throwable);
                    }
                });
            }
        });
    }

    public void stopPreview() {
        host.abortLoading();
    }

    public void launchCamera(Activity activity, Config config, int requestCode) {
        File file = MediaFileUtils.createImageFile(config.getSavePath());
        // Without a file the camera is not started, and the view gets an error.
        if (file == null) {
            if (view != null) {
                view.onError(new IOException("Cannot create the photo file"));
            }
            return;
        }
        capturedPath = file.getAbsolutePath();
        // The authority is the package name plus ".provider", which has to match the provider
        // declared for the app.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The camera app writes the full photo to this uri, so activities able to handle the
        // intent are granted access to it.
        MediaFileUtils.grantUriPermissionToActivities(activity, intent, uri);
        activity.startActivityForResult(intent, requestCode);
    }

    public void handleCameraResult(Activity activity, Intent data, Config config) {
        // The result intent is not read: a photo counts as taken when the file at capturedPath
        // exists.
        if (capturedPath == null || !new File(capturedPath).exists()) {
            if (view != null) {
                view.onError(new NullPointerException("No photo taken"));
            }
            return;
        }
        String path = capturedPath;
        // Cleared before delivering, so a repeated result does not deliver the same photo twice.
        capturedPath = null;
        // Scanning adds the photo to MediaStore, so the next load lists it.
        MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{path}, null, null);
        if (view != null) {
            view.onImagesSelected(MediaFileUtils.createImageList(path));
        }
    }

    // The picking is over: the selected pictures go to GalleryPicker for the screen to open
    public void finishWith(List<Image> images) {
        List selected = GalleryPicker.getInstance().getSelected();
        // GalleryPicker holds one shared selection; it is cleared before filling, so earlier picks
        // do not remain.
        selected.clear();
        selected.addAll(images);
        if (view != null) {
            view.openSelectedImage();
        }
    }
}
