// Stand-in for SmartSwipe (not served): a frame around an activity's content that turns an edge drag into a swipe.
package com.billy.android.swipe

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.abs

class SmartSwipeWrapper(context: Context) : FrameLayout(context) {

    private val consumers = ArrayList<SwipeConsumer>()
    private var downX = 0f
    private var downY = 0f
    private var dragDirection = 0

    fun removeAllConsumers(): SmartSwipeWrapper = apply { consumers.clear() }

    fun <T : SwipeConsumer> addConsumer(consumer: T): T {
        consumers.add(consumer)
        return consumer
    }

    private fun edgeDirection(x: Float): Int {
        for (c in consumers) {
            if (c.isEnabled(SwipeConsumer.DIRECTION_LEFT) && x <= c.edgeSize) return SwipeConsumer.DIRECTION_LEFT
            if (c.isEnabled(SwipeConsumer.DIRECTION_RIGHT) && x >= width - c.edgeSize) return SwipeConsumer.DIRECTION_RIGHT
        }
        return 0
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragDirection = edgeDirection(ev.x)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                if (dragDirection != 0 && abs(dx) > abs(ev.y - downY) && abs(dx) > SLOP) return true
            }
        }
        return false
    }

    /**
     * The content never follows the finger, unlike SmartSwipe, whose consumers move views during
     * the drag; consumers hear only of a release past a third of the width, e.g. more than 360 px
     * on a 1080 px wrapper.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (dragDirection == 0) return super.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            val dx = event.x - downX
            val far = if (dragDirection == SwipeConsumer.DIRECTION_LEFT) dx > width / 3f else -dx > width / 3f
            val direction = dragDirection
            dragDirection = 0
            if (far) consumers.toList().forEach { it.opened(this, direction) }
        } else if (event.actionMasked == MotionEvent.ACTION_CANCEL) {
            dragDirection = 0
        }
        return true
    }

    private companion object {
        const val SLOP = 16f
    }
}
