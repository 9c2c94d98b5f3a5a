/*
 * Dims this layout's area except for a rounded cutout around a target view, and places a looping
 * hand animation and a tip label next to that cutout. setTarget stores the target's bounds, moves
 * both child views in posted callbacks, and requests a redraw. dispatchDraw then paints the dim
 * layer, clears the cutout and draws the children on top. Taps inside the cutout go to the
 * registered listener, with a one-second lock between calls. Any other touch gets RelativeLayout's
 * default handling.
 */
package app.poster.maker.postermaker.flyer.designer.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import app.poster.maker.postermaker.flyer.designer.R

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

import listener.OnTargetClickListener

import androidx.core.content.res.ResourcesCompat

class SpotlightOverlayView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private var targetRect: RectF? = null
    /**
     * CLEAR erases whatever it covers in the layer, so the transparent colour has no effect on the
     * result.
     */
    private val highlightPaint = Paint().apply {
        color = Color.TRANSPARENT
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        isAntiAlias = true
    }

    private lateinit var lottieView: LottieAnimationView
    private lateinit var tipText: TextView

    private var targetListener: OnTargetClickListener? = null
    /**
     * Set while a tap is being handled and reset by a delayed callback one second later.
     */
    private var clickLocked = false

    init {
        // Clears the flag that lets a ViewGroup skip its own drawing.
        setWillNotDraw(false)
        initViews()
    }

    private fun initViews() {
        lottieView = LottieAnimationView(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            setAnimation("hand_animation.json")
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
            id = View.generateViewId()
        }
        tipText = TextView(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            text = context.getString(R.string.spotlight_tip)
            setTextColor(context.getColor(R.color.tip_text_color))
            textSize = 12f
            setIncludeFontPadding(false)
            setBackgroundResource(R.drawable.bg_spotlight_tip)
            typeface = ResourcesCompat.getFont(context, R.font.tip_font)
            gravity = Gravity.CENTER
            setPadding(20,45,20,20)
        }
        // The label is added first, so the hand animation is drawn over it where they overlap.
        addView(tipText)
        addView(lottieView)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The offscreen layer makes CLEAR cut through only the dim fill, leaving the content
        // behind this view visible in the cutout.
        val checkpoint = canvas.saveLayer(null, null)
        canvas.drawColor(Color.parseColor("#B3000000")) // Opacité à 70%
        targetRect?.let {
            canvas.drawRoundRect(it, 30f, 30f, highlightPaint)
        }
        canvas.restoreToCount(checkpoint)
        // Children are drawn after the layer is restored, so they are neither dimmed nor cut.
        super.dispatchDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        targetRect?.let { rect ->
            if (rect.contains(event.x, event.y)) {
                onTargetTapped()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    fun setOnTargetClickListener(listener: OnTargetClickListener) {
        targetListener = listener
    }

    private fun onTargetTapped() {
        // Example: a second tap 400 ms after the first is ignored, and one at 1100 ms is handled.
        if (!clickLocked) {
            clickLocked = true
            targetListener?.onTargetClick()
            postDelayed({ clickLocked = false }, 1000)
        }
    }

    fun isClickLocked() = clickLocked

    fun setTarget(view: View) {
        val loc = IntArray(2)
        view.getLocationOnScreen(loc)
        val x = loc[0].toFloat()
        val y = loc[1].toFloat()
        val w = view.width
        val h = view.height

        // Screen coordinates are used unchanged for drawing and hit testing, so they only match
        // when this view's origin is at the screen's top-left.
        targetRect = RectF(x, y, x + w, y + h)

        lottieView.post {
            val params = lottieView.layoutParams as LayoutParams
            // Measuring with zero specs (UNSPECIFIED) gives the animation's natural size. Example:
            // target x=100, w=200 with a 150 px wide animation gives leftMargin 300 - 200 = 100.
            lottieView.measure(0, 0)
            val lottieW = lottieView.measuredWidth
            val lottieH = lottieView.measuredHeight
            params.leftMargin = (x + w - (lottieW / 0.75)).toInt()
            params.topMargin = (y + h - (lottieH / 1.5)).toInt()
            lottieView.layoutParams = params
        }

        tipText.post {
            val params = tipText.layoutParams as LayoutParams
            // w / 2 is integer division. The label is centred under the target and sits 60 px
            // below its bottom edge.
            val centerX = (x + w / 2)
            params.leftMargin = (centerX - tipText.measuredWidth / 2).toInt()
            params.topMargin = (y + h + 60).toInt()
            tipText.layoutParams = params
        }

        invalidate()
    }
}
