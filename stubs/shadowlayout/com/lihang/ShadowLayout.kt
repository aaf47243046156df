// Stand-in for the ShadowLayout library (com.lihang): a FrameLayout that lays out its children and paints no shadow.
package com.lihang

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

class ShadowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /** Fills the background with a left-to-right gradient from [startColor] to [endColor]. */
    fun r(startColor: Int, endColor: Int) {
        background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor))
    }

    /** Fills the background with one colour. */
    fun setLayoutBackgroundColor(color: Int) {
        setBackgroundColor(color)
    }

    /** The library's name for [r]. */
    fun setGradientColor(startColor: Int, endColor: Int) = r(startColor, endColor)
}
