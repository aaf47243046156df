/*
 * A RecyclerView that intercepts a move only when the gesture runs mainly along an axis its layout
 * manager can scroll. Cross-axis drags are left to child or parent views. A down event records the
 * start of the tracked pointer, and a move compares the displacement with touchSlop before passing
 * to RecyclerView's own interception. touchSlop follows setScrollingTouchSlop, so both use the
 * same threshold.
 */
package com.solvotec.commonbase.weight.rv

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class BetterRecyclerView : RecyclerView {

    /**
     * Rounded start of the tracked pointer, reset on each down or pointer-down.
     */
    private var initialX: Int = 0
    private var initialY: Int = 0
    private var activePointerId: Int = 0
    private var touchSlop: Int = 0

    constructor(context: Context) : super(context) {
        initTouchSlop()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initTouchSlop()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initTouchSlop()
    }

    private fun initTouchSlop() {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        if (e == null) {
            return super.onInterceptTouchEvent(e)
        }
        val layoutManager = layoutManager ?: return super.onInterceptTouchEvent(e)
        try {
            val canScrollHorizontal = layoutManager.canScrollHorizontally()
            val canScrollVertical = layoutManager.canScrollVertically()
            val action = e.actionMasked
            val actionIndex = e.actionIndex
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    activePointerId = e.getPointerId(0)
                    // Adding 0.5 before truncating rounds the value, so 10.6 becomes 11.
                    initialX = (e.x + 0.5f).toInt()
                    initialY = (e.y + 0.5f).toInt()
                    return super.onInterceptTouchEvent(e)
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    // A new finger becomes the tracked pointer, and its position becomes the new
                    // origin.
                    activePointerId = e.getPointerId(actionIndex)
                    initialX = (e.getX(actionIndex) + 0.5f).toInt()
                    initialY = (e.getY(actionIndex) + 0.5f).toInt()
                    return super.onInterceptTouchEvent(e)
                }
                MotionEvent.ACTION_MOVE -> {
                    val x = e.findPointerIndex(activePointerId)
                    // If the tracked pointer is absent from this event, nothing is intercepted.
                    if (x < 0) {
                        return false
                    }
                    val activeX: Int = (e.getX(x) + 0.5f).toInt()
                    val activeY: Int = (e.getY(x) + 0.5f).toInt()
                    // While already dragging, control falls through to the super call at the end
                    // so the scroll continues.
                    if (scrollState != SCROLL_STATE_DRAGGING) {
                        val dx: Int = activeX - initialX
                        val dy: Int = activeY - initialY
                        // Example with a slop of 8 on a vertical-only list: dx=20 and dy=5 meets
                        // neither condition, so false is returned and the sideways gesture stays
                        // with other views.
                        var invokeSuper = false
                        // dx > slop 才去拦截事件
                        if (canScrollHorizontal && abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                            invokeSuper = true
                        }
                        // dy > slop 才去拦截事件
                        if (canScrollVertical && abs(dy) > touchSlop && abs(dy) > abs(dx)) {
                            invokeSuper = true
                        }

                        // Even when the axis matches, RecyclerView's own logic still decides.
                        return invokeSuper && super.onInterceptTouchEvent(e) // 要做事件拦截
                    }
                }
            }
        } catch (e: Exception) {
        }
        // Reached for up, cancel, moves while dragging, or after an exception is swallowed.
        return super.onInterceptTouchEvent(e)
    }

    /**
     * Keeps the local slop in step with RecyclerView's slop. Other constants leave it unchanged
     * but are still passed to super.
     */
    override fun setScrollingTouchSlop(slopConstant: Int) {
        val vc = ViewConfiguration.get(context)
        when (slopConstant) {
            TOUCH_SLOP_DEFAULT -> touchSlop = vc.scaledTouchSlop
            TOUCH_SLOP_PAGING -> touchSlop = vc.scaledPagingTouchSlop
        }
        super.setScrollingTouchSlop(slopConstant)
    }


}
