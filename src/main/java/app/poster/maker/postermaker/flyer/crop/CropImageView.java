package app.poster.maker.postermaker.flyer.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
<<<<<<< HEAD
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import o5.AppUtils;

/**
 * A picture with a crop window over it. The window can be moved and resized by its corners, keeps
 * a fixed aspect ratio when asked, and is outlined as a rectangle or by the custom shape the crop
 * screen chose (AppUtils.customShapeBitmap). The part of the picture under the window is given
 * back at the picture's resolution, or resized to fit a size.
 */
public class CropImageView extends View {

    public enum CropShape {
        RECTANGLE,
        CUSTOM_SHAPE
    }

    private static final int HANDLE_NONE = 0;
    private static final int HANDLE_MOVE = 1;
    private static final int HANDLE_TOP_LEFT = 2;
    private static final int HANDLE_TOP_RIGHT = 3;
    private static final int HANDLE_BOTTOM_LEFT = 4;
    private static final int HANDLE_BOTTOM_RIGHT = 5;

    private Bitmap bitmap;
    // The crop window in the picture's pixels
    private final RectF cropRect = new RectF();
    // Where the picture is drawn in the view and at which scale
    private final RectF imageBounds = new RectF();
    private float scale = 1f;

=======
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

// The crop screen's picture with its crop window: the window keeps the aspect ratio asked for
// (when fixed), starts as large as the picture allows, centred, and a finger moves it. The cropped
// picture is the part of the picture under the window, at the picture's own resolution.
public class CropImageView extends AppCompatImageView {

    public enum CropShape {
        RECTANGLE, OVAL, CUSTOM_SHAPE
    }

    private Bitmap bitmap;
>>>>>>> editor
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private CropShape cropShape = CropShape.RECTANGLE;
<<<<<<< HEAD

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchRadius;
    private final float handleLength;

    private int activeHandle = HANDLE_NONE;
=======
    // The crop window in bitmap coordinates.
    private final RectF cropRect = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
>>>>>>> editor
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
<<<<<<< HEAD
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        handleLength = 16 * density;
        shadePaint.setColor(0xAA000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(density);
        handlePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setColor(Color.WHITE);
        handlePaint.setStrokeWidth(3 * density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetCropRect();
        updateImageBounds();
        invalidate();
=======
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        dimPaint.setColor(Color.argb(140, 0, 0, 0));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(3);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
        resetCropRect();
    }

    public Bitmap getImageBitmap() {
        return bitmap;
>>>>>>> editor
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        resetCropRect();
<<<<<<< HEAD
        invalidate();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        if (fixedAspectRatio) {
            resetCropRect();
            invalidate();
        }
=======
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            this.aspectRatioX = aspectRatioX;
            this.aspectRatioY = aspectRatioY;
            this.fixedAspectRatio = true;
        }
        resetCropRect();
>>>>>>> editor
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
        invalidate();
    }

<<<<<<< HEAD
    /**
     * The part of the picture under the crop window, or null when there is no picture.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Rect rect = getCropRectInPicture();
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    /**
     * The cropped part, scaled down (keeping its proportions) to fit in reqWidth x reqHeight.
     */
    public Bitmap getResizedCroppedImage(int reqWidth, int reqHeight) {
        Bitmap cropped = getCroppedImage();
        if (cropped == null || reqWidth <= 0 || reqHeight <= 0) {
            return cropped;
        }
        float ratio = Math.min((float) reqWidth / cropped.getWidth(), (float) reqHeight / cropped.getHeight());
        if (ratio >= 1f) {
            return cropped;
        }
        int width = Math.max(1, Math.round(cropped.getWidth() * ratio));
        int height = Math.max(1, Math.round(cropped.getHeight() * ratio));
        Bitmap resized = Bitmap.createScaledBitmap(cropped, width, height, true);
        if (resized != cropped) {
            cropped.recycle();
        }
        return resized;
    }

    private Rect getCropRectInPicture() {
        int left = clamp(Math.round(cropRect.left), 0, bitmap.getWidth() - 1);
        int top = clamp(Math.round(cropRect.top), 0, bitmap.getHeight() - 1);
        int right = clamp(Math.round(cropRect.right), left + 1, bitmap.getWidth());
        int bottom = clamp(Math.round(cropRect.bottom), top + 1, bitmap.getHeight());
        return new Rect(left, top, right, bottom);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    // The whole picture, or the largest centred window of the aspect ratio when it is fixed
    private void resetCropRect() {
        if (bitmap == null) {
            cropRect.setEmpty();
=======
    // The largest window of the ratio (the whole picture when free), centred on the picture.
    private void resetCropRect() {
        if (bitmap == null) {
>>>>>>> editor
            return;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
<<<<<<< HEAD
        if (!fixedAspectRatio) {
            cropRect.set(0, 0, width, height);
            return;
        }
        float ratio = (float) aspectRatioX / aspectRatioY;
        float windowWidth = width;
        float windowHeight = width / ratio;
        if (windowHeight > height) {
            windowHeight = height;
            windowWidth = height * ratio;
        }
        float left = (width - windowWidth) / 2f;
        float top = (height - windowHeight) / 2f;
        cropRect.set(left, top, left + windowWidth, top + windowHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateImageBounds();
    }

    // The picture fitted in the view (inside its padding) and centred
    private void updateImageBounds() {
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap == null || availableWidth <= 0 || availableHeight <= 0) {
            imageBounds.setEmpty();
            scale = 1f;
            return;
        }
        scale = Math.min((float) availableWidth / bitmap.getWidth(), (float) availableHeight / bitmap.getHeight());
        float drawnWidth = bitmap.getWidth() * scale;
        float drawnHeight = bitmap.getHeight() * scale;
        float left = getPaddingLeft() + (availableWidth - drawnWidth) / 2f;
        float top = getPaddingTop() + (availableHeight - drawnHeight) / 2f;
        imageBounds.set(left, top, left + drawnWidth, top + drawnHeight);
    }

    private RectF getWindowInView() {
        return new RectF(imageBounds.left + cropRect.left * scale, imageBounds.top + cropRect.top * scale,
                imageBounds.left + cropRect.right * scale, imageBounds.top + cropRect.bottom * scale);
=======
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
        if (bitmap == null || bitmap.isRecycled() || cropRect.width() < 1 || cropRect.height() < 1) {
            return null;
        }
        int left = Math.max(0, Math.round(cropRect.left));
        int top = Math.max(0, Math.round(cropRect.top));
        int width = Math.min(bitmap.getWidth() - left, Math.round(cropRect.width()));
        int height = Math.min(bitmap.getHeight() - top, Math.round(cropRect.height()));
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, width, height);
        if (cropShape != CropShape.OVAL) {
            return cropped;
        }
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
        return Bitmap.createScaledBitmap(cropped, width, height, true);
    }

    // Where the crop window stands on the view.
    private RectF viewRect() {
        RectF rect = new RectF(cropRect);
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
                inverse.mapVectors(delta);
                float dx = Math.max(-cropRect.left, Math.min(bitmap.getWidth() - cropRect.right, delta[0]));
                float dy = Math.max(-cropRect.top, Math.min(bitmap.getHeight() - cropRect.bottom, delta[1]));
                cropRect.offset(dx, dy);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                return true;
        }
>>>>>>> editor
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
<<<<<<< HEAD
        if (bitmap == null || bitmap.isRecycled() || imageBounds.isEmpty()) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(imageBounds.left, imageBounds.top);
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);

        RectF window = getWindowInView();
        canvas.drawRect(imageBounds.left, imageBounds.top, imageBounds.right, window.top, shadePaint);
        canvas.drawRect(imageBounds.left, window.bottom, imageBounds.right, imageBounds.bottom, shadePaint);
        canvas.drawRect(imageBounds.left, window.top, window.left, window.bottom, shadePaint);
        canvas.drawRect(window.right, window.top, imageBounds.right, window.bottom, shadePaint);

        Bitmap shape = AppUtils.customShapeBitmap;
        if (cropShape == CropShape.CUSTOM_SHAPE && shape != null && !shape.isRecycled()) {
            canvas.drawBitmap(shape, null, window, bitmapPaint);
        } else {
            canvas.drawRect(window, borderPaint);
        }
        drawCorner(canvas, window.left, window.top, 1, 1);
        drawCorner(canvas, window.right, window.top, -1, 1);
        drawCorner(canvas, window.left, window.bottom, 1, -1);
        drawCorner(canvas, window.right, window.bottom, -1, -1);
    }

    private void drawCorner(Canvas canvas, float x, float y, int dirX, int dirY) {
        canvas.drawLine(x, y, x + dirX * handleLength, y, handlePaint);
        canvas.drawLine(x, y, x, y + dirY * handleLength, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || imageBounds.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activeHandle = findHandle(event.getX(), event.getY());
                lastX = event.getX();
                lastY = event.getY();
                if (activeHandle != HANDLE_NONE && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return activeHandle != HANDLE_NONE;
            case MotionEvent.ACTION_MOVE:
                if (activeHandle == HANDLE_NONE) {
                    return false;
                }
                float dx = (event.getX() - lastX) / scale;
                float dy = (event.getY() - lastY) / scale;
                lastX = event.getX();
                lastY = event.getY();
                if (activeHandle == HANDLE_MOVE) {
                    moveWindow(dx, dy);
                } else {
                    resizeWindow(activeHandle, dx, dy);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activeHandle = HANDLE_NONE;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return false;
        }
    }

    private int findHandle(float x, float y) {
        RectF window = getWindowInView();
        if (isNear(x, y, window.left, window.top)) {
            return HANDLE_TOP_LEFT;
        }
        if (isNear(x, y, window.right, window.top)) {
            return HANDLE_TOP_RIGHT;
        }
        if (isNear(x, y, window.left, window.bottom)) {
            return HANDLE_BOTTOM_LEFT;
        }
        if (isNear(x, y, window.right, window.bottom)) {
            return HANDLE_BOTTOM_RIGHT;
        }
        return window.contains(x, y) ? HANDLE_MOVE : HANDLE_NONE;
    }

    private boolean isNear(float x, float y, float pointX, float pointY) {
        return Math.abs(x - pointX) <= touchRadius && Math.abs(y - pointY) <= touchRadius;
    }

    // Moves the window by (dx, dy) picture pixels, keeping it on the picture
    private void moveWindow(float dx, float dy) {
        dx = Math.max(-cropRect.left, Math.min(bitmap.getWidth() - cropRect.right, dx));
        dy = Math.max(-cropRect.top, Math.min(bitmap.getHeight() - cropRect.bottom, dy));
        cropRect.offset(dx, dy);
    }

    // Drags one corner while the opposite one stays; the window keeps its ratio when it is fixed
    private void resizeWindow(int handle, float dx, float dy) {
        float minSize = Math.max(1f, touchRadius / scale);
        boolean left = handle == HANDLE_TOP_LEFT || handle == HANDLE_BOTTOM_LEFT;
        boolean top = handle == HANDLE_TOP_LEFT || handle == HANDLE_TOP_RIGHT;
        float anchorX = left ? cropRect.right : cropRect.left;
        float anchorY = top ? cropRect.bottom : cropRect.top;
        float cornerX = (left ? cropRect.left : cropRect.right) + dx;
        float cornerY = (top ? cropRect.top : cropRect.bottom) + dy;
        cornerX = Math.max(0, Math.min(bitmap.getWidth(), cornerX));
        cornerY = Math.max(0, Math.min(bitmap.getHeight(), cornerY));
        float width = Math.max(minSize, Math.abs(anchorX - cornerX));
        float height = Math.max(minSize, Math.abs(anchorY - cornerY));
        if (fixedAspectRatio) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            float maxWidth = left ? anchorX : bitmap.getWidth() - anchorX;
            float maxHeight = top ? anchorY : bitmap.getHeight() - anchorY;
            if (width / height > ratio) {
                height = width / ratio;
            } else {
                width = height * ratio;
            }
            if (width > maxWidth) {
                width = maxWidth;
                height = width / ratio;
            }
            if (height > maxHeight) {
                height = maxHeight;
                width = height * ratio;
            }
        }
        float newLeft = left ? anchorX - width : anchorX;
        float newTop = top ? anchorY - height : anchorY;
        cropRect.set(newLeft, newTop, newLeft + width, newTop + height);
        cropRect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
=======
        if (bitmap == null) {
            return;
        }
        RectF window = viewRect();
        canvas.drawRect(0, 0, getWidth(), window.top, dimPaint);
        canvas.drawRect(0, window.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, window.top, window.left, window.bottom, dimPaint);
        canvas.drawRect(window.right, window.top, getWidth(), window.bottom, dimPaint);
        if (cropShape == CropShape.OVAL) {
            canvas.drawOval(window, borderPaint);
        } else {
            canvas.drawRect(window, borderPaint);
        }
>>>>>>> editor
    }
}
