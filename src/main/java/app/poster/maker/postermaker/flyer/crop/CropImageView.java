/*
 * Holds a bitmap and a crop window stored in bitmap pixels, draws the window over the fitted
 * picture and lets one finger drag it. Setting the bitmap, the aspect ratio or the fixed flag each
 * resets the window to the largest centred size allowed. The drawn window is found by mapping the
 * stored rectangle through the image matrix, and a drag maps finger movement back through the
 * inverse matrix. getCroppedImage cuts the bitmap at its own resolution and, for OVAL, clips the
 * corners away.
 */
package app.poster.maker.postermaker.flyer.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

// The crop screen's picture with its crop window: the window keeps the aspect ratio asked for
// (when fixed), starts as large as the picture allows, centred, and a finger moves it. The cropped
// picture is the part of the picture under the window, at the picture's own resolution.
public class CropImageView extends AppCompatImageView {

    /**
     * Only OVAL changes the result or the outline; RECTANGLE and CUSTOM_SHAPE are both cropped and
     * drawn as rectangles.
     */
    public enum CropShape {
        RECTANGLE, OVAL, CUSTOM_SHAPE
    }

    private Bitmap bitmap;
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private CropShape cropShape = CropShape.RECTANGLE;
    // The crop window in bitmap coordinates.
    private final RectF cropRect = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FIT_CENTER makes the image matrix scale and centre the whole bitmap, which viewRect and
        // the drag code depend on to convert between bitmap and view pixels.
        setScaleType(ScaleType.FIT_CENTER);
        dimPaint.setColor(Color.argb(140, 0, 0, 0));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(3);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // The bitmap is stored before the reset, because resetCropRect sizes the window from the
        // bitmap's width and height.
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
        resetCropRect();
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        resetCropRect();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        // A zero or negative side is ignored and the previous ratio and fixed flag stay, but the
        // window is still reset.
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            this.aspectRatioX = aspectRatioX;
            this.aspectRatioY = aspectRatioY;
            this.fixedAspectRatio = true;
        }
        resetCropRect();
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
        invalidate();
    }

    // The largest window of the ratio (the whole picture when free), centred on the picture.
    private void resetCropRect() {
        if (bitmap == null) {
            return;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        if (fixedAspectRatio) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            if (width / height > ratio) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
        }
        float left = (bitmap.getWidth() - width) / 2f;
        float top = (bitmap.getHeight() - height) / 2f;
        cropRect.set(left, top, left + width, top + height);
        invalidate();
    }

    public Bitmap getCroppedImage() {
        // Returns null when there is no usable bitmap or the window is under one pixel in either
        // direction.
        if (bitmap == null || bitmap.isRecycled() || cropRect.width() < 1 || cropRect.height() < 1) {
            return null;
        }
        int left = Math.max(0, Math.round(cropRect.left));
        int top = Math.max(0, Math.round(cropRect.top));
        // The rounded window is clamped to the bitmap, e.g. left 200 with a rounded width of 801
        // on a 1000-wide bitmap gives a width of 800, so createBitmap never reads past the edge.
        int width = Math.min(bitmap.getWidth() - left, Math.round(cropRect.width()));
        int height = Math.min(bitmap.getHeight() - top, Math.round(cropRect.height()));
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, width, height);
        if (cropShape != CropShape.OVAL) {
            return cropped;
        }
        // The oval copy starts fully transparent and only the area inside the clipped ellipse is
        // painted, leaving the four corners transparent.
        Bitmap oval = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(oval);
        Path path = new Path();
        path.addOval(new RectF(0, 0, width, height), Path.Direction.CW);
        canvas.clipPath(path);
        canvas.drawBitmap(cropped, 0, 0, null);
        return oval;
    }

    public Bitmap getResizedCroppedImage(int width, int height) {
        Bitmap cropped = getCroppedImage();
        if (cropped == null || width <= 0 || height <= 0) {
            return cropped;
        }
        // Scales to exactly the given size, so a size with a different ratio stretches the crop; a
        // non-positive size returns the crop unscaled.
        return Bitmap.createScaledBitmap(cropped, width, height, true);
    }

    // Where the crop window stands on the view.
    private RectF viewRect() {
        RectF rect = new RectF(cropRect);
        // The image matrix places the drawable inside the padded content area, so the padding is
        // added after mapping to get view coordinates.
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                Matrix inverse = new Matrix();
                getImageMatrix().invert(inverse);
                float[] delta = {event.getX() - lastX, event.getY() - lastY};
                // The inverse matrix turns the finger's movement in view pixels into bitmap
                // pixels; mapVectors leaves out translation, so only the scale applies to the
                // distance.
                inverse.mapVectors(delta);
                // The step is clamped so the window stays on the bitmap: with left at 10 and a
                // step of -25, dx becomes -10 and the window stops at the left edge.
                float dx = Math.max(-cropRect.left, Math.min(bitmap.getWidth() - cropRect.right, delta[0]));
                float dy = Math.max(-cropRect.top, Math.min(bitmap.getHeight() - cropRect.bottom, delta[1]));
                cropRect.offset(dx, dy);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                // Every other action is also consumed, so the view keeps getting the rest of the
                // gesture.
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        RectF window = viewRect();
        // Four bands (above, below, left and right of the window) dim everything outside it
        // without painting over the window itself.
        canvas.drawRect(0, 0, getWidth(), window.top, dimPaint);
        canvas.drawRect(0, window.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, window.top, window.left, window.bottom, dimPaint);
        canvas.drawRect(window.right, window.top, getWidth(), window.bottom, dimPaint);
        if (cropShape == CropShape.OVAL) {
            canvas.drawOval(window, borderPaint);
        } else {
            canvas.drawRect(window, borderPaint);
        }
    }
}
