/*
 * Reads a picture's EXIF orientation tag and turns it into the clockwise rotation in degrees, 0,
 * 90, 180 or 270, needed to show the picture upright.
 */
package utils;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;

public abstract class ExifHelper {

    public static int getRotation(String filePath) {
        int rotationAngle;
        try {
            ExifInterface exifInterface = new ExifInterface(new File(filePath).getAbsolutePath());
            int orientationValue = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
            );
            // Only the pure rotations map to an angle; normal, undefined and the mirrored
            // orientations all give 0.
            switch (orientationValue) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationAngle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationAngle = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationAngle = 180;
                    break;
                default:
                    rotationAngle = 0;
                    break;
            }
        } catch (Exception e) {
            // A null path, a missing file or an unreadable file ends here, and the method returns
            // 0 after printing the stack trace.
            e.printStackTrace();
            rotationAngle = 0;
        }
        return rotationAngle;
    }
}
