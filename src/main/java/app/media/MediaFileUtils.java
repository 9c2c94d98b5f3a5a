/*
 * Static helpers for images that are picked or captured. They check an Image's path extension,
 * wrap one path in a one-element list, grant or revoke URI read and write access, and create a
 * timestamped .jpg file in a save directory. revokeUriAccess removes the same two flags that
 * grantUriPermissionToActivities adds, so the two work as a pair around one Uri.
 */
package app.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;

import app.poster.maker.postermaker.flyer.customgallery.model.Image;
import app.poster.maker.postermaker.flyer.customgallery.model.SavePath;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MediaFileUtils {

    public static boolean isGifImage(Image image) {
        // Takes the text after the last dot, compared case-insensitively; "photo.GIF" gives "GIF".
        // With no dot, lastIndexOf returns -1, so the whole path is compared.
        String extension = image.getPath().substring(image.getPath().lastIndexOf(".") + 1);
        return extension.equalsIgnoreCase("gif");
    }

    /**
     * True when the path's extension, ignoring case, is one of the listed values, which include
     * gif and several video extensions. The extension is taken the same way as in isGifImage.
     */
    public static boolean isImageFormatUnsupported(Image image) {
        return (image.getPath().substring(image.getPath().lastIndexOf(".") + 1).equalsIgnoreCase("tif")
                || image.getPath().substring(image.getPath().lastIndexOf(".") + 1).equalsIgnoreCase("tiff")
                || image.getPath().substring(image.getPath().lastIndexOf(".") + 1).equalsIgnoreCase("gif")
                || image.getPath().substring(image.getPath().lastIndexOf(".") + 1).equalsIgnoreCase("xbm")
                || image.getPath().substring(image.getPath().lastIndexOf(".") + 1).equalsIgnoreCase("svg")
                || image.getPath().substring(image.getPath().lastIndexOf(".") + 1).equalsIgnoreCase("psd")
                || image.getPath().substring(image.getPath().lastIndexOf(".") + 1).equalsIgnoreCase("jp2")
                || image.getPath().substring(image.getPath().lastIndexOf(".") + 1).equalsIgnoreCase("mng")
                || image.getPath().substring(image.getPath().lastIndexOf(".") + 1).equalsIgnoreCase("flv")
                || image.getPath().substring(image.getPath().lastIndexOf(".") + 1).equalsIgnoreCase("wmv")
                || image.getPath().substring(image.getPath().lastIndexOf(".") + 1).equalsIgnoreCase("ts")
                || image.getPath().substring(image.getPath().lastIndexOf(".") + 1).equalsIgnoreCase("m2ts")
                || image.getPath().substring(image.getPath().lastIndexOf(".") + 1).equalsIgnoreCase("mpg"));
    }

    public static ArrayList<Image> createImageList(String currentImagePath) {

        ArrayList<Image> returnImageList = new ArrayList<>();

        // The id is fixed at 0, and the name is the last path segment from getFileName.
        Image imgObj = new Image(0L, getFileName(currentImagePath), currentImagePath);
        returnImageList.add(imgObj);

        return returnImageList;
    }

    public static String getFileName(String string) {
        String separator = File.separator;
        // "/sdcard/DCIM/a.jpg" yields "a.jpg". A string without the platform separator is returned
        // unchanged.
        if (string.contains(separator)) {
            return string.substring(string.lastIndexOf(separator) + 1);
        }
        return string;
    }

    public static void grantUriPermissionToActivities(Context context, Intent cameraIntent, Uri tempFileUri) {
        // MATCH_DEFAULT_ONLY limits the list to activities that accept the default category, which
        // are the ones an implicit start would choose from. Each of them gets both read and write
        // access to the Uri.
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, tempFileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }

    public static void revokeUriAccess(Context context, Uri tempFileUri) {
        context.revokeUriPermission(tempFileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    public static File createImageFile(SavePath savePath) {
        final String dirPath = savePath.getPath();
        File saveDir;
        // A full path is used as given; otherwise the path is resolved under the public DCIM
        // directory.
        if (savePath.isFullPath()) {
            saveDir = new File(dirPath);
        } else {
            saveDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), dirPath);
        }
        // exists() is checked first, because mkdirs() returns false for a directory that already
        // exists. Null comes back when the directory can't be made or the file can't be created.
        if (saveDir.exists() || saveDir.mkdirs()) {
            @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "IMG_" + timeStamp;
            try {
                // The name is the IMG_ prefix plus a yyyyMMdd_HHmmss timestamp. createTempFile
                // inserts generated characters before ".jpg", so two captures in the same second
                // still get distinct files.
                return File.createTempFile(imageFileName, ".jpg", saveDir);
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }
}
