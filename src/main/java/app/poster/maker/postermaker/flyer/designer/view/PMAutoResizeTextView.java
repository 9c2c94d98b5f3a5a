/*
 * Keeps two sizes apart: maxTextSize is the size callers set, while onLayout measures the text
 * against the inner box and writes a smaller working size straight to the superclass, leaving
 * maxTextSize as it was. The style setters only store fields and invalidate. onDraw reads those
 * fields on each frame, first drawing the text as an outline with the paint in stroke mode, then
 * the normal fill with an optional tiled bitmap shader.
 */
package app.poster.maker.postermaker.flyer.designer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

// The text of a poster text layer: its size shrinks (down to the minimum size) until the text fits
// the view, and it can be drawn with an outline (solid or dashed), a shadow and a picture filling
// the letters (a theme font's pattern).
public class PMAutoResizeTextView extends AppCompatTextView {
    /**
     * Upper bound in pixels. fitText starts every pass from here, so text that was shrunk earlier
     * grows back when the view gets more room.
     */
    private float maxTextSize;
    /**
     * Lower bound in pixels. fitText uses at least 1, so 0 acts as 1.
     */
    private float minTextSize = 0;
    private float strokeWidth;
    private int strokeColor;
    /**
     * Both dash and gap must be above 0 to get dashes; otherwise the outline is solid.
     */
    private float dashLength;
    private float dashGap;
    private float dashPhase;
    private Drawable foregroundDrawable;
    /**
     * True only during the outline pass of onDraw, so a draw that starts at that time skips the
     * outline.
     */
    private boolean drawingStroke;

    public PMAutoResizeTextView(Context context) {
        this(context, null);
    }

    public PMAutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    /**
     * Only this overload updates maxTextSize. A size set through setTextSize(unit, size) lasts
     * until the next layout, when fitText starts again from the old bound.
     */
    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        maxTextSize = getTextSize();
        requestLayout();
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        requestLayout();
    }

    /**
     * Zeroing dash and gap turns an earlier dashed outline back into a solid one.
     */
    public void setStroke(float width, int color) {
        this.strokeWidth = width;
        this.strokeColor = color;
        this.dashLength = 0;
        this.dashGap = 0;
        invalidate();
    }

    /**
     * Keeps the dash settings, so after removeStroke a new width brings back the old dashed
     * outline.
     */
    public void setStrokeWidth(float width) {
        this.strokeWidth = width;
        invalidate();
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
        invalidate();
    }

    // An outline drawn as dashes of the given length and gap.
    public void setDashStroke(float dash, float gap, float phase, int color, float width) {
        this.dashLength = dash;
        this.dashGap = gap;
        this.dashPhase = phase;
        this.strokeColor = color;
        this.strokeWidth = width;
        invalidate();
    }

    public void removeStroke() {
        this.strokeWidth = 0;
        invalidate();
    }

    public void setShadow(float radius, float dx, float dy, int color) {
        setShadowLayer(radius, dx, dy, color);
    }

    // The shadow's blur from the shadow slider, moved by the left/right and top/bottom offsets.
    public void setTextShadow(int blur, float dx, float dy, int color) {
        // A radius of 0 would remove the shadow, so blur 0 becomes 0.1. For example, blur 0 with
        // dx 4 and dy 4 still draws a sharp copy 4 px to the right and 4 px down.
        setShadowLayer(Math.max(0.1f, blur), dx, dy, color);
    }

    public void removeShadow() {
        setShadowLayer(0, 0, 0, 0);
    }

    public void setForegroundDrawable(Drawable drawable) {
        this.foregroundDrawable = drawable;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Inner box: the outer size minus the compound paddings on each side.
        fitText(right - left - getCompoundPaddingLeft() - getCompoundPaddingRight(),
                bottom - top - getCompoundPaddingTop() - getCompoundPaddingBottom());
    }

    // Shrinks the text size until the text fits the width and height.
    private void fitText(int width, int height) {
        CharSequence text = getText();
        if (width <= 0 || height <= 0 || text == null || text.length() == 0 || maxTextSize <= 0) {
            return;
        }
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        // Steps down 1 px at a time. Example: with max 40, min 30 and text too tall at every size
        // from 40 to 31, the loop stops at 30, and 30 is used even if the text still overflows.
        while (size > Math.max(minTextSize, 1)) {
            paint.setTextSize(size);
            StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                    .build();
            if (layout.getHeight() <= height) {
                break;
            }
            size -= 1;
        }
        // Setting the size requests another layout; skipping the call when the size is unchanged
        // lets that second pass settle. The superclass px overload leaves maxTextSize alone.
        if (size != super.getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        if (strokeWidth > 0 && !drawingStroke) {
            drawingStroke = true;
            int textColor = getCurrentTextColor();
            Shader shader = paint.getShader();
            // The outline uses plain strokeColor rather than the pattern; the shader is put back
            // for the fill.
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setPathEffect(dashLength > 0 && dashGap > 0
                    ? new DashPathEffect(new float[]{dashLength, dashGap}, dashPhase) : null);
            setTextColor(strokeColor);
            // The outline is drawn first and the fill over it, so the fill covers the inner half
            // of the stroke: a width of 8 shows about 4 px outside the letters.
            super.onDraw(canvas);
            paint.setStyle(Paint.Style.FILL);
            paint.setPathEffect(null);
            paint.setShader(shader);
            setTextColor(textColor);
            drawingStroke = false;
        }
        if (foregroundDrawable instanceof BitmapDrawable && ((BitmapDrawable) foregroundDrawable).getBitmap() != null) {
            Bitmap bitmap = ((BitmapDrawable) foregroundDrawable).getBitmap();
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        } else {
            // Cleared on every frame, so a shader set on the paint elsewhere does not survive a
            // draw.
            paint.setShader(null);
        }
        super.onDraw(canvas);
    }
}
