/*
 * Draws a row of five pill-shaped segments and highlights those whose index falls between
 * startIndex and endIndex, inclusive. onMeasure splits the width into five equal segments with
 * four one-dp gaps, and onDraw lays them out from left to right. setRange changes the highlighted
 * span and redraws the view. The starting range of -1..-1 holds none of the indices 0 to 4, so
 * every segment starts out gray.
 */
package com.solvotec.match.home

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.solvotec.match.R
import app.helper.SizeHelper
import app.log.getColor
import kotlin.LazyThreadSafetyMode

class MatchFilterLangInfoVew : View {

    private val paint = Paint()
    private val itemRect = RectF()

    private var itemWidth = 10f
    private val dividerWidth by lazy(LazyThreadSafetyMode.NONE) {
        SizeHelper.dpToPx(1f)
    }

    private var startIndex: Int = -1
    private var endIndex: Int = -1


    init {
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setRange(start: Int, end: Int) {
        this.startIndex = start
        this.endIndex = end
        invalidate()
    }

    /**
     * Segment index runs from 0 to 4. For example, with a width of 300 and a gap of 3, itemWidth
     * is 57.6, so segment 2 spans from 121.2 to 178.8.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in 1 until 6) {
            val index = i - 1
            paint.color = getColor(if (index in startIndex..endIndex) R.color.primary50 else R.color.gray100)
            itemRect.set(
                itemWidth * index + index * dividerWidth, 0f,
                i * itemWidth + index * dividerWidth,
                height.toFloat()
            )
            // A corner radius of half the height makes each segment a pill.
            canvas.drawRoundRect(itemRect, height.toFloat() / 2, height.toFloat() / 2, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width is reduced by the four gaps before it is split five ways, so together the
        // segments and gaps fill the full width.
        itemWidth = ((MeasureSpec.getSize(widthMeasureSpec) - 4 * dividerWidth) / 5).toFloat()
    }
}
