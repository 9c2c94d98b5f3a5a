/*
 * Each page's scale and alpha follow its distance from the centre, with the distance capped at one
 * page width.
 */
package welcome;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

// Pages fade and shrink a little as they slide away.
public class WelcomePageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // For example, position -0.4 gives scale 1 - 0.15 × 0.4 = 0.94 and alpha 0.8. Pages one
        // width or more away stay at 0.85 and 0.5.
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - distance * 0.5f);
    }
}
