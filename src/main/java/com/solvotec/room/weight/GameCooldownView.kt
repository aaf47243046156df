/*
 * Draws a translucent filled wedge over the image that shrinks clockwise as a server-timed
 * cooldown runs out. setCooldown stores the duration and end time and starts a repeating coroutine
 * on the view's scope. Each tick turns the remaining time into a 0..1 progress and invalidates,
 * and onDraw turns that progress into a path swept from the center around the border. Attaching
 * restarts the ticker and detaching cancels it, so a stored cooldown resumes when the view returns
 * to a window.
 */
package com.solvotec.room.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.common.flow.startIntervalOperate
import app.common.flow.viewScope
import app.helper.TimeFormatHelper
import app.log.LogHelper
import app.log.getColor
import com.solvotec.room.R
import kotlinx.coroutines.Job

class GameCooldownView : AppCompatImageView {

    private val paint = Paint()
    private val path = Path()

    /**
     * Ticker from startJob; null means none is running, which setCooldown checks before starting
     * one.
     */
    private var job: Job? = null
    /**
     * Fraction of the cooldown left, kept in 0..1 because it is only set through setProgress; 0
     * leaves the overlay empty.
     */
    private var progress = 0f

    private var duration = 0
    /**
     * End of the cooldown on the getServerTimeSeconds clock, or 0 when none was given.
     */
    private var endTime = 0L

    private fun cancelJob() {
        job?.cancel()
        job = null
    }

    fun startJob() {
        job?.cancel()
        // Each tick divides the remaining seconds by duration, e.g. duration 10 with endTime four
        // seconds ahead gives 0.4. A zero duration yields 0, so there is no division and the
        // ticker stops on its first tick.
        job = viewScope().startIntervalOperate(20) {
            val value = when {
                duration == 0 -> 0f
                else -> (endTime - TimeFormatHelper.getServerTimeSeconds()).toFloat() / duration
            }
            setProgress(value)
            // The end has been reached and progress was just set to 0 and redrawn, so the ticker
            // can stop.
            if (value <= 0f) {
                cancelJob()
            }
        }
    }

    private fun setProgress(value: Float) {
        // An end time further away than duration draws a full overlay, and an expired one draws
        // none.
        progress = value.coerceAtMost(1f).coerceAtLeast(0f)
        invalidate()
    }

    fun setCooldown(duration: Int?, endTime: Long?) {
        LogHelper.logInfo("GameCooldownView", "duration:$duration endTime:$endTime")
        this.duration = duration ?: 0
        this.endTime = endTime ?: 0L
        // Starts only when a duration is given and the end is not yet past. A running ticker reads
        // the new fields on its next tick, so it is not restarted.
        if (duration != null && (endTime ?: 0L) >= TimeFormatHelper.getServerTimeSeconds()) {
            if (job == null) {
                startJob()
            }
        } else {
            cancelJob()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With no cooldown pending, the first tick yields 0 and cancels itself.
        startJob()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelJob()
    }

    init {
        paint.apply {
            style = Paint.Style.FILL
            color = getColor(R.color.black_a_70)
            isAntiAlias = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width.toFloat()
        val height = height.toFloat()
        if (progress == 0f) {
            path.reset()
            canvas.drawPath(path, paint)
            return
        }
        // 总周长
        val total = (width + height) * 2
        // 当前填充的总长度
        val completion = progress * total
        // 绘制面积
        path.reset()
        // 移动到中点
        path.moveTo(width / 2, height / 2)
        // 顶部边
        path.lineTo(width / 2, 0f)
        // 顶部右半边的长度
        val maxStart = width / 2
        // 完成1条边的长度
        val maxTop = maxStart + height
        // 顶部右半边加整个底部的长度
        val widthAndHalf = 3 * width / 2
        // 完成2条边的长度
        val maxRight = widthAndHalf + height
        // 完成3条边的长度
        val maxBottom = widthAndHalf + 2 * height
        // Example with width 100 and height 50: total 300, maxStart 50, maxTop 100, maxRight 200,
        // maxBottom 250. Progress 0.5 gives completion 150, so the path runs center, (50,0),
        // (100,0), (100,50), (50,50) and closes, filling the right half.
        if (completion <= maxStart) {
            path.lineTo(maxStart + completion, 0f) // 第一阶段 顶部
        } else {
            path.lineTo(width, 0f) // 第一阶段 顶部 补上整个顶部
        }
        if (completion < maxTop && completion > maxStart) {
            path.lineTo(width, completion - (width / 2)) // 第二阶段 右侧
        } else if (completion > maxStart) {
            path.lineTo(width, height) // 第二阶段 右侧 补上右侧边
        }

        if (completion < maxRight && completion > maxTop) {
            path.lineTo(width - (completion - height - (width / 2)), height) // 第三阶段底部
        } else if (completion > maxTop) {
            path.lineTo(0f, height) // 第三阶段底部 补上整个底部
        }

        if (completion < maxBottom && completion >= maxRight) {
            path.lineTo(0f, height - (completion - widthAndHalf - height)) // 第四阶段 左侧
        } else if (completion >= maxBottom) {
            path.lineTo(0f, 0f) // 第四阶段 左侧
        }

        if (completion <= total && completion > maxBottom) {
            // The last stage returns along the top from the left corner; at full completion x
            // reaches width / 2, the starting point.
            path.lineTo(completion - widthAndHalf - 2 * height, 0f) // 第五阶段 顶部
        }
        // Closing back to the center makes the filled wedge.
        path.close()
        canvas.drawPath(path, paint)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

}
