/*
 * Draws a banner page indicator as a row of rounded bars, one per page, taking all sizes and
 * colours from the base indicator's config. The current page's bar uses the selected width and
 * colour, and the others use the normal ones. onMeasure sizes the view for one selected bar plus
 * normal bars and gaps, and onDraw lays the bars out with the same widths, so the two must change
 * together. Right-to-left layouts mirror the page order.
 */
package com.solvotec.commonbase.weight.banner

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import com.youth.banner.indicator.BaseIndicator

class RoundIndicator : BaseIndicator {
    private val indicatorRect = RectF()
    private var halfNormalWidth: Int = 0
    private fun isRtl(): Boolean {
        return layoutDirection == LAYOUT_DIRECTION_RTL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var left = 0f
        val indicatorSize = config.indicatorSize
        // With one or fewer pages, only what the super call painted remains.
        if (indicatorSize <= 1) return
        val rtl = isRtl()
        for (index in 0 until indicatorSize) {
            // Maps a slot to a page: with 4 pages in RTL, slot 0 at the far left shows page 3, so
            // page 0 ends up rightmost.
            val tempIndex = if (rtl) {
                indicatorSize - 1 - index
            } else {
                index
            }
            val isSelected = config.currentPosition == tempIndex
            mPaint!!.color =
                if (isSelected) config.selectedColor else config.normalColor
            val currentIndicatorWidth: Int
            if (isSelected) {
                currentIndicatorWidth = config.selectedWidth
            } else {
                currentIndicatorWidth = config.normalWidth
            }
            indicatorRect.left = left
            indicatorRect.top = 0f
            indicatorRect.right = left + currentIndicatorWidth
            indicatorRect.bottom = config.height.toFloat()
            canvas.drawRoundRect(
                indicatorRect, config.radius.toFloat(),
                config.radius.toFloat(), mPaint!!
            )
            // With normal 10, selected 20, space 5 and page 1 of 3 selected, the bars span 0–10,
            // 15–35 and 40–50.
            left += currentIndicatorWidth + config.indicatorSpace
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val indicatorSize = config.indicatorSize
        if (indicatorSize <= 1) return
        halfNormalWidth = config.normalWidth / 2
        val normalNums = (indicatorSize - 1)
        // With those numbers the width is 2*5 + 20 + 2*10 = 50, the last bar's right edge; the
        // height is the larger bar width, not config.height.
        setMeasuredDimension(
            normalNums * config.indicatorSpace + config.selectedWidth +
                    (normalNums * config.normalWidth),
            config.normalWidth.coerceAtLeast(config.selectedWidth) + 0
        )
    }


    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    @SuppressLint("CustomViewStyleable", "Recycle")
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        halfNormalWidth = config.normalWidth / 2
    }


}
