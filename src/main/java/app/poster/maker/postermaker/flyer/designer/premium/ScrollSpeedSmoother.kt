/*
 * Makes smooth scrolling slower, by a speed fixed against screen density.
 */
package app.poster.maker.postermaker.flyer.designer.premium

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class ScrollSpeedSmoother(activity: PremiumChristmasActivity) :
    LinearSmoothScroller(activity) {

    private val speedNumerator: Float = 4000f
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {

        // Milliseconds per pixel: at 440 dpi this is about 9.1 ms, so a 1000-pixel scroll takes
        // about 9 s.
        return speedNumerator / displayMetrics.densityDpi
    }
}
