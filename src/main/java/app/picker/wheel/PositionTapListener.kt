/*
 * Turns single taps on a RecyclerView's rows into adapter positions handed to the subclass's
 * onItemTapped. The init block builds a GestureDetector with long press turned off, driven by
 * SingleTapListener, so only a completed single tap makes it report true.
 */
package app.picker.wheel

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.view.GestureDetector

abstract class PositionTapListener(context: Context) : RecyclerView.SimpleOnItemTouchListener() {

    private var gestureDetector: GestureDetector? = null
    abstract fun onItemTapped(position: Int)
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val childView: View? = rv.findChildViewUnder(e.x, e.y)
        // Short-circuit: touches that start over no row never reach the detector, and returning
        // true consumes the tap.
        return if (childView != null && gestureDetector!!.onTouchEvent(e)) {
            onItemTapped(rv.getChildAdapterPosition(childView))
            true
        } else {
            false
        }
    }

    init {
        gestureDetector = GestureDetector(context, SingleTapListener())
        gestureDetector!!.setIsLongpressEnabled(false)
    }
}
