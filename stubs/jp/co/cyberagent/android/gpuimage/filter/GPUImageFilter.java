// Stand-in for GPUImage for Android (jp.co.cyberagent.android.gpuimage.filter): the base filter,
// which leaves the image as it is. Filters apply themselves on the CPU here.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

public class GPUImageFilter {

    public GPUImageFilter() {
    }

    /**
     * This always returns a new mutable copy and never the input bitmap.
     */
    public Bitmap apply(Bitmap image) {
        return image.copy(Bitmap.Config.ARGB_8888, true);
    }
}
