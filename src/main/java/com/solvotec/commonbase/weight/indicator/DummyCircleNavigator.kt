/*
 * Draws a row of equal filled dots centred in the view and repaints the dot at currentIndex in
 * selectedCircleColor, acting as a pager navigator. layoutCircles turns width, height, count,
 * radius and spacing into dot centres; it runs on each layout, on notifyDataSetChanged and from
 * the radius and spacing setters. onPageSelected stores the new index and redraws, while the
 * scroll callbacks do nothing, so the selection jumps rather than slides.
 */
package com.solvotec.commonbase.weight.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.View
import net.lucode.hackware.magicindicator.abs.IPagerNavigator as PageIndicator
import app.helper.SizeHelper

class DummyCircleNavigator @JvmOverloads constructor(context: Context?) : View(context),
    PageIndicator {

    // 点的颜色
    var circleColor = 0
        /**
         * 设置 点的颜色
         * @param circleColor 颜色
         */
        set(value) {
            field = value
            invalidate()
        }

    // 选择后点的颜色
    var selectedCircleColor = 0
        /**
         * 设置 选择后点的颜色
         * @param selectedCircleColor 颜色
         */
        set(value) {
            field = value
            invalidate()
        }

    // 点的个数
    var mCircleCount = 0

    // 点的半径
    var radius = SizeHelper.dpToPx(3)
        set(value) {
            field = value
            layoutCircles()
            invalidate()
        }

    // 点点点之间的间隙
    var circleSpacing = SizeHelper.dpToPx(8)
        /**
         * 设置 indicator 圆的间隙
         * @param circleSpacing 间隙
         */
        set(value) {
            field = value
            layoutCircles()
            invalidate()
        }

    // 描边宽度
    var strokeWidth = SizeHelper.dpToPx(1)
        /**
         * 设置 描边宽度
         * @param strokeWidth 宽度
         */
        set(value) {
            field = value
            invalidate()
        }


    // 当前选中的Position
    var currentIndex = 0
        private set

    // 每个点点的坐标
    private val circlePoints: MutableList<PointF> = ArrayList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Only stores the count; call notifyDataSetChanged or wait for a layout pass to rebuild the
     * dot positions.
     */
    fun setCircleCount(circleCount: Int) {
        this.mCircleCount = circleCount
    }

    /**
     * 绘制圆点
     *
     * @param canvas 画布
     */
    private fun drawCircles(canvas: Canvas) {
        paint.style = Paint.Style.FILL
        paint.color = circleColor
        var i = 0
        // The size is read once before the loop; the list is not changed while drawing.
        val j = circlePoints.size
        while (i < j) {
            val point = circlePoints[i]
            canvas.drawCircle(point.x, point.y, radius.toFloat(), paint)
            i++
        }
    }

    /**
     * 绘制选择了的圆点
     *
     * @param canvas 画布
     */
    private fun drawSelectedCircle(canvas: Canvas) {
        paint.style = Paint.Style.FILL
        paint.color = selectedCircleColor
        // Skips drawing until layoutCircles has produced points, e.g. before the first layout.
        if (circlePoints.isNotEmpty()) {
            //适配RTL，从右往左
            val index = if (layoutDirection == LAYOUT_DIRECTION_RTL) circlePoints.size - 1 - currentIndex else currentIndex
            canvas.drawCircle(
                circlePoints[index].x,  //居中
                (height / 2).toFloat(),
                radius.toFloat(),
                paint
            )
        }
    }

    /**
     * 数据变化后，重新计算圆点位置并重绘
     */
    override fun notifyDataSetChanged() {
        layoutCircles()
        invalidate()
    }

    override fun onAttachToMagicIndicator() {
    }

    override fun onDetachFromMagicIndicator() {
    }

    /**
     * 绘制
     * @param canvas
     */
    override fun onDraw(canvas: Canvas) {
        // The selected dot is drawn last so it covers the plain dot at the same spot.
        drawCircles(canvas)
        drawSelectedCircle(canvas)
    }

    /**
     * 确定位置
     * @param changed
     * @param l
     * @param t
     * @param r
     * @param b
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Width and height are only known after layout, so the centres are recomputed here.
        layoutCircles()
    }

    /**
     * 页面正在滑动，token:ViewPager onPageScrolled
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * 页面滑动后，最终停留到确定的position，token:ViewPager onPageSelected
     */
    override fun onPageSelected(position: Int) {
        // The position is taken as given; it must be a valid dot index for drawSelectedCircle.
        currentIndex = position
        invalidate()
    }

    /**
     * 页面滑动状态变化，token:ViewPager onPageScrollStateChanged
     */
    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * 设置 circle 的中心坐标
     */
    private fun layoutCircles() {
        circlePoints.clear()
        if (mCircleCount > 0) {
            // Integer division, so odd heights round the centre down by half a pixel.
            val y = height / 2
            //居中显示
            var x =
                (width - (2 * radius * mCircleCount + circleSpacing * (mCircleCount - 1))) / 2 + radius
            for (i in 0 until mCircleCount) {
                circlePoints.add(PointF(x.toFloat(), y.toFloat()))
                x += 2 * radius + circleSpacing
            }
        }
    }
}
