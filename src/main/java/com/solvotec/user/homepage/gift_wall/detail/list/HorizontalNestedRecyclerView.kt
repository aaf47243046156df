/*
 * Lets a horizontally scrolling list keep sideways drags while it can still scroll, and hands the
 * gesture to its ancestors when a drag is mostly vertical or pushes past either end. It works only
 * through the parent's disallow-intercept flag: the flag is set on press, decided again on every
 * move from the total offset since the press, and cleared when the gesture ends.
 */
package com.solvotec.user.homepage.gift_wall.detail.list

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Keeps horizontal drags for itself and hands them back to the parent
 * once the list cannot scroll any further in the drag direction.
 */
class HorizontalNestedRecyclerView : RecyclerView {

    private var downX = 0f
    private var downY = 0f

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    /**
     * dx is the current x minus the press x, so a negative value means the finger moved left,
     * which scrolls content toward the right end; for example, moving from 300 to 250 gives -50.
     */
    private fun isAtRightEnd(dx: Float): Boolean {
        val goingRight = dx < 0
        val cannotScrollRight = !canScrollHorizontally(1)
        return goingRight && cannotScrollRight
    }

    private fun isAtLeftEnd(dx: Float): Boolean {
        val goingLeft = dx > 0
        val cannotScrollLeft = !canScrollHorizontally(-1)
        return goingLeft && cannotScrollLeft
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                val dy = event.y - downY

                // A tie between dx and dy counts as vertical.
                val horizontalMovement = abs(dx) > abs(dy)

                if (horizontalMovement) {
                    val hasReachedEdge = isAtLeftEnd(dx) || isAtRightEnd(dx)
                    if (hasReachedEdge) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        return super.onInterceptTouchEvent(event)
    }
}
