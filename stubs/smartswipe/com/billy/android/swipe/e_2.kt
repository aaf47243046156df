// Stand-in for SmartSwipe's swipe consumer: which edges react, how wide the edge is, and who is told.
package com.billy.android.swipe

open class e_2 {
    private var directions = 0
    var edgeSize = 0
        private set
    private val listeners = ArrayList<n3.a_2>()

    fun isEnabled(direction: Int): Boolean = directions and direction != 0

    /** Enables or disables the given edge directions. */
    fun w(direction: Int, enable: Boolean): e_2 = apply {
        directions = if (enable) directions or direction else directions and direction.inv()
    }

    /** Sets the edge width, in pixels, from which a drag starts. */
    fun z1(size: Int): e_2 = apply { edgeSize = size }

    /** Adds a listener. */
    fun b(listener: n3.a_2): e_2 = apply { listeners.add(listener) }

    internal fun opened(wrapper: SmartSwipeWrapper, direction: Int) {
        listeners.toList().forEach { it.e(wrapper, this, direction) }
    }

    companion object {
        const val DIRECTION_LEFT = 1
        const val DIRECTION_RIGHT = 2
    }
}
