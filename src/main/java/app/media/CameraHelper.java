/*
 * Checks whether any installed activity can handle an image-capture intent. When none can, it
 * shows a long toast built from the application context and returns false, so callers can skip
 * launching the camera.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

import app.poster.maker.postermaker.flyer.designer.R;

public abstract class CameraHelper {

    public static boolean checkCameraAvailable(Context context) {
        boolean isCameraAvailable = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(context.getPackageManager()) != null;

        if (!isCameraAvailable) {
            Context appContext = context.getApplicationContext();
            Toast.makeText(appContext, appContext.getString(R.string.camera_not_available),
                    Toast.LENGTH_LONG).show();
        }

        return isCameraAvailable;
    }
}
