/*
 * Replaces the library rectangle indicator's drawing so that bars run in reverse page order when
 * the layout direction is right-to-left; measuring is still done by the parent class. Each page
 * gets a rounded bar, and the current page's bar is drawn in the selected width and colour.
 * super.onDraw is not called, so this method alone paints the indicator.
 */
package com.solvotec.commonbase.weight.banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import com.youth.banner.indicator.RectangleIndicator

class RtlRectangleIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RectangleIndicator(context, attrs, defStyleAttr) {

    private val indicatorRect = RectF()

    private fun isRtl(): Boolean {
        return layoutDirection == LAYOUT_DIRECTION_RTL
    }

    public override fun onDraw(canvas: Canvas) {
        val indicatorSize = config.indicatorSize
        // Zero or one page draws nothing at all.
        if (indicatorSize <= 1) return
        var left = 0f
        val rtl = isRtl()
        for (index in 0 until indicatorSize) {
            // With 3 pages in RTL, slots 0, 1, 2 show pages 2, 1, 0.
            val tempIndex = if (rtl) indicatorSize - 1 - index else index
            val isSelected = config.currentPosition == tempIndex
            mPaint.color = if (isSelected) config.selectedColor else config.normalColor
            val currentIndicatorWidth = if (isSelected) {
                config.selectedWidth
            } else {
                config.normalWidth
            }
            indicatorRect.set(left, 0f, left + (currentIndicatorWidth), config.height.toFloat())
            // Advancing left before drawing is harmless because indicatorRect already holds this
            // bar's bounds.
            left += currentIndicatorWidth + config.indicatorSpace
            canvas.drawRoundRect(
                indicatorRect, config.radius.toFloat(),
                config.radius.toFloat(), mPaint
            )
        }
    }
}
