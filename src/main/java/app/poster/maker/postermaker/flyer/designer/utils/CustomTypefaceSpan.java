/*
 * Sets the given typeface on the paint both when text is measured and when it is drawn, so line
 * widths match what is painted. When the text asks for bold or italic that the typeface itself
 * lacks, it imitates them: bold through fake bold and italic through a skew.
 */
package app.poster.maker.postermaker.flyer.designer.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

// A span that draws its text in the given typeface (keeping the bold and italic the text asks for).
public class CustomTypefaceSpan extends TypefaceSpan {
    /**
     * Must not be null, since applyTypeface reads its style.
     */
    private final Typeface typeface;

    /**
     * The family string is only handed to TypefaceSpan; the typeface field is what is applied to
     * the text.
     */
    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

    private static void applyTypeface(Paint paint, Typeface typeface) {
        Typeface old = paint.getTypeface();
        // A paint with no typeface counts as plain style 0, so nothing is imitated.
        int oldStyle = old == null ? 0 : old.getStyle();
        // Keeps only the styles the paint wanted that the new typeface lacks; e.g. wanted
        // BOLD_ITALIC (3) with a BOLD (1) typeface gives 3 & ~1 = 2, so only italic is imitated.
        int fake = oldStyle & ~typeface.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            // A negative skew slants the glyphs to the right, which stands in for the missing
            // italic.
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }
}
