/*
 * Applies a colour tint to a drawable and ignores null drawables.
 */
package graphics;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

// Tints an icon's drawable with a colour.
public final class TintUtils {
    private TintUtils() {
    }

    public static void setTint(Drawable drawable, int color) {
        if (drawable != null) {
            // mutate() first, so the tint does not spread to other drawables that share the same
            // resource state.
            DrawableCompat.setTint(DrawableCompat.wrap(drawable.mutate()), color);
        }
    }
}
