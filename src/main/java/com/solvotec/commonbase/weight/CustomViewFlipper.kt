/*
 * A ViewAnimator that loops through a data list on a timer. Before each step it passes the next
 * item to a bind callback, then moves on to the next child. configure must come before setData,
 * because with no callback the items are skipped silently. The loop runs in a coroutine and is
 * restarted on each visibility change. It only keeps going while the view is shown.
 */
package com.solvotec.commonbase.weight

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ViewAnimator
import com.solvotec.palpal.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.common.flow.viewScope

class CustomViewFlipper : ViewAnimator {
    private var flipIntervalMs = 2000
    private var data = mutableListOf<Any>()
    private var dataIndex = 0
    private var flipping = false
    private var flipJob: Job? = null

    private var infoBindHandle: InfoBindHandle? = null

    fun interface InfoBindHandle {
        fun onBind(isFirst: Boolean, info: Any?)
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        context?.obtainStyledAttributes(
            attrs,
            R.styleable.CustomViewFlipper
        )?.apply {
            // Reads the first attribute of the CustomViewFlipper styleable as the interval in
            // milliseconds, and keeps 2000 if that attribute is absent.
            flipIntervalMs = getInt(0, flipIntervalMs)
            recycle()
        }
    }

    fun configure(
        inAnim: Int = R.anim.translate_up_in, outAnim: Int = R.anim.translate_up_out,
        infoBindHandle: InfoBindHandle
    ) {
        this.infoBindHandle = infoBindHandle
        setOutAnimation(this.context, outAnim)
        setInAnimation(this.context, inAnim)
    }

    /**
     * This always replaces the list and resets the index. A new loop starts only if none has
     * begun; otherwise the running loop uses the new data on its next tick.
     */
    fun setData(data: List<Any>) {
        this.data.clear()
        this.data.addAll(data)
        dataIndex = 0
        if (!flipping) {
            showNextItem()
            startFlipping()
        }
    }

    private fun showNextItem() {
        val first = displayedChild == 0
        val obj = this.data.getOrNull(dataIndex)
        // The flag passed is true when the child on screen is not index 0. An empty list passes
        // null.
        infoBindHandle?.onBind(!first ,obj)
        showNext()
        // The index wraps around, so for a list of three the items go 0, 1, 2, 0. An empty list
        // keeps the index at 0.
        dataIndex = if (dataIndex + 1 < data.size) dataIndex + 1 else 0
    }

    /**
     * Cancelling first means repeated visibility events do not stack up several loops. Each run
     * waits one interval, advances, and then schedules itself again, stopping once the view is no
     * longer shown.
     */
    private fun startFlipping() {
        if (!isShown) return
        flipJob?.cancel()
        flipJob = viewScope().launch {
            flipping = true
            delay(flipIntervalMs.toLong())
            showNextItem()
            startFlipping()
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        startFlipping()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        startFlipping()
    }
}
