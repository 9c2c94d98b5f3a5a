// Stand-in for GPUImage for Android (jp.co.cyberagent.android.gpuimage, not in the build here, and
// its OpenGL rendering has no GL to run on the JVM host): the members the app calls, applying the
// filter to the image on the CPU.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {

    private GPUImageFilter filter = new GPUImageFilter();
    private Bitmap image;

    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void setImage(Bitmap bitmap) {
        this.image = bitmap;
    }

    public void requestRender() {
    }

    /**
     * The image with the filter applied, as a new bitmap.
     */
    public Bitmap getBitmapWithFilterApplied() {
        if (image == null) {
            return null;
        }
        return filter.apply(image);
    }
}
