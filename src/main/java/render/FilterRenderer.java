package render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import filters.ImageFilter;

// Draws a picture through the filter it is given and returns the filtered copy.
public class FilterRenderer {
    private final Context context;
    private ImageFilter filter;

    public FilterRenderer(Context context) {
        this.context = context;
    }

    public void setFilter(ImageFilter filter) {
        this.filter = filter;
    }

    // The filter is applied when the picture is drawn; nothing is kept between pictures.
    public void requestRender() {
    }

    public Bitmap getFilteredBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        if (filter != null) {
            paint.setColorFilter(new ColorMatrixColorFilter(filter.getColorMatrix()));
        }
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }
}
