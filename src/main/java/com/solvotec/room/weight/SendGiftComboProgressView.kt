/*
 * Draws a filled wedge that sweeps clockwise from the top as a countdown runs, over an arc
 * rectangle larger than the view so the view's own bounds clip it. The colour and duration come
 * from the styled attributes, `updateProgress` drives a coroutine that advances `progress` and
 * invalidates, and `onDraw` turns `progress` into a sweep angle using the size stored by
 * `onMeasure`.
 */
package com.solvotec.room.weight

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.common.flow.scopeOf
import app.log.getColor
import com.solvotec.palpal.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 送礼物combo连发进度View
 */
class SendGiftComboProgressView : View {
    private var viewWidth = 0f
    private var viewHeight = 0f
    /**
     * Fraction of the countdown elapsed, from 0 to just over 1; `onDraw` multiplies it by 420
     * degrees.
     */
    private var progress = 0f
    /**
     * Length of one run in milliseconds; it divides the elapsed time in `updateProgress`.
     */
    private var durationMs = 2000f
    /**
     * Handle to the running tick loop, so a new call can cancel the old loop before starting
     * another.
     */
    private var updateJob: Job? = null
    /**
     * Reused on every draw to avoid allocating a rectangle per frame.
     */
    private val arcRect = RectF()

    @Suppress("UNUSED")
    constructor(context: Context?) : super(context)

    @Suppress("UNUSED")
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initFromAttributes(attrs)
    }

    @Suppress("UNUSED")
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initFromAttributes(attrs)
    }

    private val mPaint by lazy(LazyThreadSafetyMode.NONE) { Paint() }

    fun initFromAttributes(attrs: AttributeSet?) {
        // Attributes are read by index: 0 is the fill colour and 1 is the duration.
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.SendGiftComboProgressView)
        val color = array.getColor(0, getColor(R.color.color_B3F3F0EE))
        durationMs = array.getInt(1, 2_000).toFloat()
        mPaint.color = color
        array.recycle()
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.FILL
    }

    /**
     * 启动或重置动画
     */
    fun updateProgress(isStart: Boolean?) {
        // Cancelling first means only one loop ever writes `progress`, whether the call restarts
        // or resets.
        updateJob?.cancel()
        if (isStart == true) {
            val period = 20L
            this.progress = 0f
            updateJob = this.scopeOf().launch {
                var passMs = 0f
                // Ticks every 20 ms; with 2000 ms it reaches exactly 1.0 at 2000 ms, runs once
                // more to 1.01 and stops. The sweep is already 360 degrees once progress reaches
                // 6/7, about 1714 ms.
                while (this@SendGiftComboProgressView.progress <= 1f) {
                    passMs += period
                    this@SendGiftComboProgressView.progress = passMs / durationMs
                    invalidate()
                    delay(period)
                }
            }
        } else {
            this.progress = 0f
            invalidate()
        }
    }

    /**
     * 绘制进度条
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The rectangle spans from minus one size to twice the size, so it is centred on the view
        // and three times as large, and the wedge edges reach past every corner.
        arcRect.left = -viewWidth
        arcRect.right = 2f * viewWidth
        arcRect.top = -viewHeight
        arcRect.bottom = 2f * viewHeight
        canvas.drawArc(
            arcRect,
            -90f,
            progress * 420f,
            true,
            mPaint
        )
    }

    /**
     * 刷新尺寸
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Takes the spec sizes rather than the final measured size.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        viewHeight = MeasureSpec.getSize(heightMeasureSpec).toFloat()
    }
}
