/*
 * Lets a vertically scrolling list keep the gesture unless its first clear movement is sideways.
 * On press it stops ancestors from intercepting, and the first move beyond touch slop on either
 * axis fixes the direction for the rest of the gesture. Up or cancel resets the flag and releases
 * the parent.
 */
package com.solvotec.user.homepage.gift_wall.detail.list

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Decides once per gesture, after the touch slop is passed, whether the
 * drag is vertical (kept) or horizontal (handed to the parent).
 */
class VerticalNestedRecyclerView : RecyclerView {

    private val mTouchSlop: Int by lazy(LazyThreadSafetyMode.NONE) {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    private var downX = 0f
    private var downY = 0f
    /**
     * Set once per gesture, so later moves cannot change the choice.
     */
    private var directionDecided = false

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                directionDecided = false
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = abs(event.x - downX)
                val dy = abs(event.y - downY)

                // With a slop of 24 px, for example, a move of dx 10 and dy 30 is decided as
                // vertical; equal dx and dy also stays vertical.
                if (!directionDecided && (dx > mTouchSlop || dy > mTouchSlop)) {
                    directionDecided = true

                    if (dx > dy) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                directionDecided = false
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        return super.onInterceptTouchEvent(event)
    }

}
