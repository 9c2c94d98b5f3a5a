/*
 * A RecyclerView that never consumes or intercepts touches, so the user cannot scroll it and its
 * children still receive events.
 */
package app.poster.maker.postermaker.flyer.designer.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class NonTouchRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    override fun onTouchEvent(e: MotionEvent): Boolean {
        return false
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return false
    }

}
