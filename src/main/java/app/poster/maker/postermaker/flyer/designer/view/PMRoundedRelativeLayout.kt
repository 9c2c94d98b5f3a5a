/*
 * A RelativeLayout whose drawing, including its children, is clipped to a rounded rectangle that
 * fills its bounds. The corner radius is read once from a dimension resource, in pixels.
 */
package app.poster.maker.postermaker.flyer.designer.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.RelativeLayout

import app.poster.maker.postermaker.flyer.designer.R

class PMRoundedRelativeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val cornerRadius: Float = context.resources.getDimension(R.dimen.rounded_corner_radius)

    init {
        clipToOutline = true
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The size is read on every outline request, so the rounded clip keeps up with
                // size changes.
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
    }
}
