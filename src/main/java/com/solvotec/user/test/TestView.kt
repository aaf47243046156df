/*
 * A View that forwards touches to an optional GestureDetector supplied from outside and claims
 * every ACTION_DOWN.
 */
package com.solvotec.user.test

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class TestView : View {
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val handled: Boolean = gestureDetector?.onTouchEvent(event!!) ?: false
        // Returning true on DOWN keeps the later MOVE and UP events coming to this view, even when
        // no detector has been set.
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            return true
        }

        if (!handled) {
            return super.onTouchEvent(event)
        }
        return true
    }

    fun setGestureDetector(detector: GestureDetector) {
        gestureDetector = detector
    }

    private var gestureDetector: GestureDetector? = null
}
