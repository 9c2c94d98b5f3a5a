package app.poster.maker.postermaker.flyer.designer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

// An image button that also shows its word (its content description) along its bottom edge, below
// the icon. An image the code sets has its own word where a string "caption_<image>" is given, so a
// button that changes its image (play and pause, locked and unlocked) changes its word with it.
public class CaptionedImageView extends AppCompatImageView {
    private final Paint captionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CaptionedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        captionPaint.setColor(0xFF424242);
        captionPaint.setTextAlign(Paint.Align.CENTER);
        captionPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        // the icon moves up, so the word has the bottom to itself
        setPadding(getPaddingLeft(), getPaddingTop() / 2, getPaddingRight(), getPaddingBottom() / 2 + (int) Math.ceil(captionPaint.descent() - captionPaint.ascent()));
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // The word is found by the image's entry name, so an image named ic_play takes the string
        // caption_ic_play.
        int caption = getResources().getIdentifier("caption_" + getResources().getResourceEntryName(resId), "string", getContext().getPackageName());
        // 0 means there is no such string, and the earlier word then stays.
        if (caption != 0) {
            setContentDescription(getResources().getString(caption));
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getContentDescription() != null) {
            String caption = getContentDescription().toString();
            // Reset first, or a word squeezed on an earlier draw would be measured squeezed.
            captionPaint.setTextScaleX(1f);
            // Only a word wider than the view is squeezed. A 100 px view with 148 px of text gives
            // a scale of 100 / 150, about 0.67.
            captionPaint.setTextScaleX(Math.min(1f, getWidth() / (captionPaint.measureText(caption) + 2)));
            canvas.drawText(caption, getWidth() / 2f, getHeight() - captionPaint.descent() - 1, captionPaint);
        }
    }
}
