/*
 * Page dots for MagicIndicator. Measuring sizes the view to one row of dots; layoutCircles stores
 * each dot's x centre in circleCenters; onDraw maps each drawing position to a page, mirrored in
 * RTL. onPageSelected is the only place currentIndex changes, whether the pager calls it or a tap
 * does.
 */
package com.solvotec.commonbase.weight.indicator

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import app.helper.SizeHelper
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

/**
 * A row of page dots for MagicIndicator: the selected dot is drawn at maxRadius in the selected
 * color, the others at minRadius. A tap on a dot reports its index to the click listener.
 */
class ScaleCircleNavigator(context: Context) : View(context), IPagerNavigator {

    /**
     * Radii and spacing are in pixels; the setters take pixels as well.
     */
    private var minRadius = SizeHelper.dpToPx(3)
    private var maxRadius = SizeHelper.dpToPx(5)
    private var normalCircleColor = Color.LTGRAY
    private var selectedCircleColor = Color.GRAY
    private var circleSpacing = SizeHelper.dpToPx(8)
    /**
     * With 0 dots the view measures 0 wide and draws nothing.
     */
    private var circleCount = 0
    private var currentIndex = 0
    private var followTouch = true
    private var circleClickListener: ((Int) -> Unit)? = null
    /**
     * X centres in left-to-right drawing order, rebuilt whenever size or spacing changes.
     */
    private val circleCenters = ArrayList<Float>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    fun setMinRadius(radius: Int) {
        minRadius = radius
        layoutCircles()
        invalidate()
    }

    fun setMaxRadius(radius: Int) {
        maxRadius = radius
        layoutCircles()
        invalidate()
    }

    fun setNormalCircleColor(color: Int) {
        normalCircleColor = color
        invalidate()
    }

    fun setSelectedCircleColor(color: Int) {
        selectedCircleColor = color
        invalidate()
    }

    fun setCircleSpacing(spacing: Int) {
        circleSpacing = spacing
        layoutCircles()
        invalidate()
    }

    fun setCircleCount(count: Int) {
        circleCount = count
        // Keeps the selection inside the new count; an out-of-range index falls back to 0.
        if (currentIndex >= count) currentIndex = 0
        layoutCircles()
        // The measured width depends on the count, so a new layout pass is needed.
        requestLayout()
        invalidate()
    }

    /** When on, touching the dots moves the selection with the finger before the page changes. */
    fun setFollowTouch(follow: Boolean) {
        followTouch = follow
    }

    fun setCircleClickListener(listener: (Int) -> Unit) {
        circleClickListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: 5 dots, maxRadius 10, spacing 16 gives 5*20 + 4*16 = 164 px, plus padding.
        val width = if (circleCount <= 0) 0 else circleCount * maxRadius * 2 + (circleCount - 1) * circleSpacing
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(maxRadius * 2 + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        layoutCircles()
    }

    private fun layoutCircles() {
        circleCenters.clear()
        if (circleCount <= 0) return
        val rowWidth = circleCount * maxRadius * 2 + (circleCount - 1) * circleSpacing
        // Centres the row in the view. Example: width 200 and row 164 start at 18 + 10 = 28, then
        // step 36 to 64, 100, 136 and 172. A view narrower than the row starts left of 0 and clips
        // the end dots.
        var x = (width - rowWidth) / 2f + maxRadius
        for (i in 0 until circleCount) {
            circleCenters.add(x)
            x += maxRadius * 2 + circleSpacing
        }
    }

    override fun onDraw(canvas: Canvas) {
        val cy = height / 2f
        // In RTL, drawing position i is page size-1-i, so page 0 sits at the right.
        val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
        circleCenters.forEachIndexed { i, cx ->
            val page = if (rtl) circleCenters.size - 1 - i else i
            val selected = page == currentIndex
            paint.color = if (selected) selectedCircleColor else normalCircleColor
            canvas.drawCircle(cx, cy, (if (selected) maxRadius else minRadius).toFloat(), paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no listener, touches get the default View handling.
        val listener = circleClickListener ?: return super.onTouchEvent(event)
        // Returns true for every event so the down is consumed and the up arrives. Only the up
        // acts, picking the dot whose centre is nearest the tap's x.
        if (event.action == MotionEvent.ACTION_UP && circleCenters.isNotEmpty()) {
            val nearest = circleCenters.indices.minByOrNull { kotlin.math.abs(circleCenters[it] - event.x) } ?: return true
            val page = if (layoutDirection == LAYOUT_DIRECTION_RTL) circleCenters.size - 1 - nearest else nearest
            // Moves the highlight at once rather than waiting for the pager to call
            // onPageSelected.
            if (followTouch) onPageSelected(page)
            listener(page)
        }
        return true
    }

    /**
     * Scroll offsets are ignored, so the dots jump when a page is selected instead of sliding.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        currentIndex = position
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onAttachToMagicIndicator() {}

    override fun onDetachFromMagicIndicator() {}

    /**
     * Recomputes the centres only; a new dot count needs setCircleCount to remeasure.
     */
    override fun notifyDataSetChanged() {
        layoutCircles()
        invalidate()
    }
}
