/*
 * A view that passes each touch event it receives to one registered callback. It claims only
 * ACTION_DOWN, so Android keeps sending it the rest of that gesture.
 */
package com.solvotec.room.core.clean

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class RoomCleanTouchReceiverContainer : View {

    /**
     * Null until setTouchEventReceiver is called; events that arrive before then are dropped,
     * though DOWN is still consumed.
     */
    private var touchEventReceiver: ((MotionEvent) -> Unit)? = null

    constructor(context: Context?) : super(context) {
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    fun setTouchEventReceiver(function: (MotionEvent) -> Unit) {
        touchEventReceiver = function
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            touchEventReceiver?.invoke(it)
        }
        // 消费 DOWN 事件以继续接收后续事件
        if (event?.action == MotionEvent.ACTION_DOWN) {
            return true;
        }
        return false
    }

}
