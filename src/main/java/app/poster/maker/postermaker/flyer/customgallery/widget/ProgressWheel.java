/*
 * Draws a 270-degree arc whose start angle follows the system uptime, and asks for the next frame
 * after each draw, which makes the arc turn. The stroke is 4 dp wide, and the arc's bounds are
 * inset by that width on every side. The colour starts as a fixed green and can be changed with
 * setBarColor.
 */
package app.poster.maker.postermaker.flyer.customgallery.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/** The gallery's loading indicator: an arc turning round while the view is shown. */
public class ProgressWheel extends View {
    /**
     * 0.3 degrees per millisecond is one full turn every 1200 ms.
     */
    private static final float DEGREES_PER_MS = 0.3f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#4CAF50"));
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setBarColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth();
        // Insetting by the stroke width keeps the thick stroke from being cut off at the view's
        // edges.
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Example: at an uptime of 1000 ms the start is 300 degrees, and at 2000 ms it is 600 mod
        // 360 = 240.
        float start = (SystemClock.uptimeMillis() * DEGREES_PER_MS) % 360f;
        canvas.drawArc(bounds, start, 270f, false, paint);
        // Only this view's own visibility is checked; while it is VISIBLE another frame is
        // requested, and setting it to GONE or INVISIBLE stops the loop after the next draw.
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
