// Stand-in for RangeSeekBar (com.jaygoo.widget): a view that holds a range and two thumbs' values and tells a listener of changes; no drawing.
package com.jaygoo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class RangeSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val leftSeekBar = SeekBar()
    val rightSeekBar = SeekBar()
    var minProgress = 0f
        private set
    var maxProgress = 100f
        private set
    private var listener: OnRangeChangedListener? = null

    fun setOnRangeChangedListener(l: OnRangeChangedListener?) { listener = l }

    fun setRange(min: Float, max: Float) {
        minProgress = min; maxProgress = max
        setProgress(leftSeekBar.progress, rightSeekBar.progress)
    }

    fun setProgress(value: Float) = setProgress(value, rightSeekBar.progress)

    fun setProgress(left: Float, right: Float) {
        leftSeekBar.progress = left.coerceIn(minProgress, maxProgress)
        rightSeekBar.progress = right.coerceIn(leftSeekBar.progress, maxProgress)
        listener?.onRangeChanged(this, leftSeekBar.progress, rightSeekBar.progress, false)
    }
}
