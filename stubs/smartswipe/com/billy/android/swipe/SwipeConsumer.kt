// Stand-in for SmartSwipe's swipe consumer: which edges react, how wide the edge is, and who is told.
package com.billy.android.swipe

import com.billy.android.swipe.listener.SimpleSwipeListener

open class SwipeConsumer {
    private var directions = 0
    var edgeSize = 0
        private set
    private val listeners = ArrayList<SimpleSwipeListener>()

    fun isEnabled(direction: Int): Boolean = directions and direction != 0

    /** Enables or disables the given edge directions. */
    fun enableDirection(direction: Int, enable: Boolean): SwipeConsumer = apply {
        directions = if (enable) directions or direction else directions and direction.inv()
    }

    /** Sets the edge width, in pixels, from which a drag starts. */
    fun setEdgeSize(size: Int): SwipeConsumer = apply { edgeSize = size }

    /** Adds a listener. */
    fun addListener(listener: SimpleSwipeListener): SwipeConsumer = apply { listeners.add(listener) }

    internal fun opened(wrapper: SmartSwipeWrapper, direction: Int) {
        listeners.toList().forEach { it.onSwipeOpened(wrapper, this, direction) }
    }

    companion object {
        const val DIRECTION_LEFT = 1
        const val DIRECTION_RIGHT = 2
    }
}
