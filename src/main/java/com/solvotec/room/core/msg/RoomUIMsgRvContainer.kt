/*
 * Routes touch events for a message list container and takes over horizontal drags from its
 * children. On DOWN the start point is recorded and passed to the receiver. Each MOVE checks
 * whether the finger has moved past a fixed slop and, if so, whether the drag is mostly
 * horizontal. Once a drag is judged horizontal, interception turns on and dispatchTouchEvent
 * forwards every later event to the receiver. UP or CANCEL clears that state.
 */
package com.solvotec.room.core.msg

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import common.AppLogger
import kotlin.math.abs

class RoomUIMsgRvContainer : FrameLayout {
    private var downX = 0f
    private var downY = 0f
    /**
     * This is a fixed distance in raw pixels and is not scaled by screen density. A move of 20 or
     * less on both axes never triggers interception.
     */
    private val touchSlop = 20f
    private var isIntercepting = false

    private var touchEventListener: ((MotionEvent) -> Unit)? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setTouchEventReceiver(function: (MotionEvent) -> Unit) {
        this.touchEventListener = function
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // After interception starts, the receiver sees each event here, whether it goes to
        // children or to this view. While not intercepting, only DOWN, UP and CANCEL reach it,
        // through onInterceptTouchEvent.
        if (ev != null && isIntercepting && touchEventListener != null) {
            touchEventListener?.invoke(ev)
        }
        // This reset runs after forwarding, so the receiver still gets the closing UP or CANCEL of
        // an intercepted gesture.
        if (ev != null && (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL)) {
            isIntercepting = false
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(event: MotionEvent?) : Boolean {
        if (event == null) return super.onInterceptTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                AppLogger.log("RoomUIMsgRvContainer", "onInterceptTouchEvent ACTION_DOWN")
                downX = event.x
                downY = event.y
                isIntercepting = false

                touchEventListener?.invoke(event)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(event.x - downX)
                val dy = abs(event.y - downY)

                if (dx > touchSlop || dy > touchSlop) {
                    if (!isIntercepting) {
                        // 一旦判断为水平滑动，就固定下来
                        isIntercepting = dx > dy
                    }

                    if (isIntercepting) {
                        // 横向滑动：拦截
                        return true
                    }
                }
            }
            MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL -> {
                touchEventListener?.invoke(event)
                isIntercepting = false
            }
        }
        return super.onInterceptTouchEvent(event)
    }
}
