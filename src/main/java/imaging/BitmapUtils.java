/*
 * Converts between dp and px with the display density, and decodes and scales bitmaps from file or
 * content URIs. decodeSampledBitmap works in three passes. It first reads only the bounds. It then
 * reopens the stream and decodes at a power-of-two sample size from calculateInSampleSize. Last,
 * it scales the result down to maxSize with the ratio from getScaledOptions. Several public
 * methods just delegate to another one and give the same result. All stream opening goes through
 * openStream, which picks plain file access or the content resolver by URI scheme.
 */
package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import utils.ViewUtils;

/**
 * Bitmap decoding, scaling and dp/px conversions used by the editor, the crop screens and the lists.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        // Multiplies by the density and rounds, so 10 dp at density 2.5 gives 25 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int pxToDp(Context context, int px) {
        // Divides by the density and rounds, so 25 px at density 2.5 gives 10 dp, and 7 px at
        // density 2.0 gives 3.5, rounded to 4.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int toDp(Context context, int px) {
        // Gives the same result as pxToDp.
        return pxToDp(context, px);
    }

    public static int normalizeSize(Context context, int px) {
        // Also just pxToDp; no other normalizing happens.
        return pxToDp(context, px);
    }

    /**
     * The largest power of two that keeps the decoded image at least maxSize on its longer side.
     */
    public static int calculateInSampleSize(int width, int height, int maxSize) {
        int inSampleSize = 1;
        // A maxSize of 0 or less must return early: any non-negative quotient is at least maxSize,
        // so the loop below would never stop.
        if (maxSize <= 0) {
            return inSampleSize;
        }
        // The loop doubles while either halved side still reaches maxSize. For 4000x3000 with
        // maxSize 1000: 4000/2 = 2000 gives 2, and 4000/4 = 1000 gives 4. Then 4000/8 = 500 and
        // 3000/8 = 375 both fall short, so it returns 4 and decodes to 1000x750.
        while (width / (inSampleSize * 2) >= maxSize || height / (inSampleSize * 2) >= maxSize) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * Options whose outWidth/outHeight are the given size scaled, keeping its ratio, to fit in maxSize.
     */
    public static BitmapFactory.Options getScaledOptions(int width, int height, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The smaller ratio makes both sides fit, so 1500x1000 into 1000 uses min(0.667, 1.0) and
        // gives 1000x667. A smaller image is scaled up, and Math.max keeps each side at least 1
        // px.
        float scale = Math.min((float) maxSize / width, (float) maxSize / height);
        options.outWidth = Math.max(1, Math.round(width * scale));
        options.outHeight = Math.max(1, Math.round(height * scale));
        return options;
    }

    public static String getPath(Uri uri, Context context) {
        return ViewUtils.getPathFromUri(context, uri);
    }

    public static Bitmap decodeUri(Uri uri, Context context) throws IOException {
        InputStream in = openStream(uri, context);
        try {
            // The finally block closes the stream even when decoding throws.
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    public static Bitmap getBitmap(Uri uri, Context context) throws IOException {
        return decodeUri(uri, context);
    }

    /**
     * Decodes the image subsampled, then scaled down so its longer side is at most maxSize.
     */
    public static Bitmap decodeSampledBitmap(Uri uri, Context context, int maxSize) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels. The stream
        // is then consumed, which is why a second stream is opened below.
        bounds.inJustDecodeBounds = true;
        InputStream in = openStream(uri, context);
        try {
            BitmapFactory.decodeStream(in, null, bounds);
        } finally {
            in.close();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = calculateInSampleSize(bounds.outWidth, bounds.outHeight, maxSize);
        Bitmap bitmap;
        in = openStream(uri, context);
        try {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        // Power-of-two sampling can leave the image larger than maxSize. For 3000x2000 with
        // maxSize 1000, the sample size 2 gives 1500x1000, and this step scales it to 1000x667.
        if (bitmap != null && maxSize > 0 && (bitmap.getWidth() > maxSize || bitmap.getHeight() > maxSize)) {
            BitmapFactory.Options size = getScaledOptions(bitmap.getWidth(), bitmap.getHeight(), maxSize);
            bitmap = Bitmap.createScaledBitmap(bitmap, size.outWidth, size.outHeight, true);
        }
        return bitmap;
    }

    public static Bitmap loadBitmapFromUri(Uri uri, Context context, int maxSize) throws IOException {
        return decodeSampledBitmap(uri, context, maxSize);
    }

    /**
     * Scales the bitmap, keeping its ratio, to the largest size that fits in width x height.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        // A null bitmap or a non-positive box returns the input bitmap unchanged.
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        // 400x200 into 100x100 uses min(0.25, 0.5) = 0.25 and gives 100x50.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        int newWidth = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int newHeight = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return resizeBitmap(bitmap, width, height);
    }

    public static Bitmap loadCachedBitmap(Bitmap bitmap, int width, int height) {
        return resizeBitmap(bitmap, width, height);
    }

    public static Bitmap loadScaledBitmap(Context context, int resId, int width, int height) {
        return ViewUtils.drawableToBitmap(ContextCompat.getDrawable(context, resId), width, height);
    }

    private static InputStream openStream(Uri uri, Context context) throws IOException {
        String scheme = uri.getScheme();
        // A URI with no scheme or the file scheme is opened as a file path. Any other scheme goes
        // through the content resolver, and a null stream from it becomes an IOException, so
        // callers never close a null stream.
        if (scheme == null || "file".equals(scheme)) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }
}
