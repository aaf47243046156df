/*
 * Touch state (down point, last point, dragging flag) lasts from one event to the next, and every
 * change of position goes through moveTo. moveTo clamps the margins to the area, stores them in
 * the FloatView, then applies them. For a view in its own window they go through the window
 * manager given by setWindowManager; without one, only the stored margins change.
 */
package floatwindow

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import kotlin.math.abs

/**
 * Drags a [FloatView] by changing its bottom-end margins: through the window manager when it
 * floats in a window of its own, through its layout params inside a parent. On release it snaps
 * to the nearer side edge; a touch that does not move is a click.
 */
class FloatViewTouchListener : View.OnTouchListener {

    private var windowManager: WindowManager? = null
    private var lastX = 0f
    private var lastY = 0f
    private var downX = 0f
    private var downY = 0f
    /**
     * Set once the finger passes the touch slop and cleared on down, up and cancel; on release it
     * chooses between click and snap.
     */
    private var dragging = false

    fun setWindowManager(windowManager: WindowManager?) {
        this.windowManager = windowManager
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Returning false lets touches on views that are not FloatViews pass on.
        val floatView = v as? FloatView ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX; downY = event.rawY
                lastX = downX; lastY = downY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val slop = ViewConfiguration.get(v.context).scaledTouchSlop
                // The slop is measured from the down point, so small steps add up: with slop 16,
                // two 10px moves reach 20 and start the drag.
                if (!dragging && (abs(event.rawX - downX) > slop || abs(event.rawY - downY) > slop)) dragging = true
                if (dragging) {
                    val dx = (event.rawX - lastX).toInt()
                    val dy = (event.rawY - lastY).toInt()
                    val rtl = v.layoutDirection == View.LAYOUT_DIRECTION_RTL
                    // Margins count from the end and bottom edges, so moving right lowers
                    // marginEnd in LTR but raises it in RTL, and moving down lowers the bottom
                    // margin.
                    moveTo(v, floatView, floatView.floatMarginEnd + if (rtl) dx else -dx, floatView.floatMarginBottom - dy)
                }
                lastX = event.rawX; lastY = event.rawY
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!dragging) {
                    if (event.actionMasked == MotionEvent.ACTION_UP) v.performClick()
                } else {
                    val range = areaWidth(v) - v.width
                    // With an area of 1080 and a view of 200, range is 880; a marginEnd of 300
                    // (under 440) snaps to the end side, and 500 snaps to the start side.
                    val end = if (floatView.floatMarginEnd < range / 2) floatView.horizontalEdgeRange
                    else range - floatView.horizontalEdgeRange
                    moveTo(v, floatView, end, floatView.floatMarginBottom)
                }
                dragging = false
            }
        }
        return true
    }

    private fun areaWidth(v: View): Int =
        (v.parent as? View)?.takeIf { (v as FloatView).attachedLayoutParams == null }?.width
            ?: v.resources.displayMetrics.widthPixels

    private fun areaHeight(v: View): Int =
        (v.parent as? View)?.takeIf { (v as FloatView).attachedLayoutParams == null }?.height
            ?: v.resources.displayMetrics.heightPixels

    private fun moveTo(v: View, floatView: FloatView, marginEnd: Int, marginBottom: Int) {
        // maxOf keeps the upper bound at least 0, because coerceIn throws when a view wider than
        // its area gives a negative bound.
        val end = marginEnd.coerceIn(0, maxOf(0, areaWidth(v) - v.width))
        val bottom = marginBottom.coerceIn(0, maxOf(0, areaHeight(v) - v.height))
        floatView.floatMarginEnd = end
        floatView.floatMarginBottom = bottom
        val windowParams = floatView.attachedLayoutParams
        if (windowParams != null) {
            windowParams.x = end
            windowParams.y = bottom
            // A failed window update is ignored, but the new margins are already stored.
            runCatching { windowManager?.updateViewLayout(v, windowParams) }
        } else {
            val lp = v.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            lp.marginEnd = end
            lp.bottomMargin = bottom
            v.layoutParams = lp
        }
    }
}
