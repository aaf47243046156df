/*
 * Fills the area under a sine wave that slides sideways on every redraw, with a gradient fill.
 * Each draw call moves `phase`, rebuilds `wavePath` from sampled sine points and fills it; the
 * `ValueAnimator` only forces redraws, and its values are never read. `progress` sets how high the
 * wave sits, `frequency` comes from the width in `onSizeChanged`, and the gradient shader is
 * rebuilt in `onMeasure`. The style attribute picks between a smooth wave filled below the curve
 * and a coarse, vertically flipped wave filled above it.
 */
package com.solvotec.room.weight

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.solvotec.palpal.R
import kotlin.math.sin

class WaveView : View {
    private var amplitude = 0 // 振幅像素值

    /**
     * Decreases by speed/100 on every draw, so the default speed of 3 shifts the wave 0.03 radians
     * per frame.
     */
    private var phase = 0.0f

    /**
     * Radians per pixel; set to 3π/width, so the wave shows one and a half periods across the
     * view.
     */
    private var frequency = 0.0

    /**
     * Scaled by π in the sine, so 1 shifts the wave by half a period.
     */
    private var phaseOffset = 0.0 // 相位偏移 0 - 1

    private var autoStart = false // 自动开始

    private var waveColor = 0xAAFF7E37.toInt() // 线条颜色

    private var speed = 3f // 速度

    private var wavePath = Path()

    private var wavePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var defaultMode = 0 // 后面一层波浪

    private var frontMode = 1 // 前面一层波浪

    private var drawMode = defaultMode // 显示模式 0后面一层波浪，1前面一层波浪

    private var lineMode = 0

    private var backMode = 1

    private var waveStyle = 0 // 背景样式

    /**
     * Baseline-shifted y of each 2 px sample from the latest smooth draw; it is cleared and
     * refilled on every such draw.
     */
    private var heights: ArrayList<Float> = ArrayList()

    private var animator: ValueAnimator? = null

    private var progress: Float = 0.0f

    /**
     * Vertical centre of the wave; starts at the amplitude, then only the smooth draw recomputes
     * it from `progress`.
     */
    private var offsetY: Float = 0.0f

    @Suppress("UNUSED")
    fun getList() : List<Float> {
        return heights
    }

    /**
     * Reads no attributes and starts no animator, so the view keeps its defaults and only redraws
     * when invalidated from outside.
     */
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(attrs)
        this.offsetY = amplitude.toFloat()
        initPaint()
        startAnimation()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(attrs)
        this.offsetY = amplitude.toFloat()
        initPaint()
        startAnimation()
    }


    fun releaseAnimator() {
        animator?.removeAllUpdateListeners()
        animator?.cancel()
    }

    /**
     * Both layer modes use the same style dispatch, so `drawMode` does not change what is drawn.
     */
    private fun drawWaveForFront(canvas: Canvas) {
        if (waveStyle == lineMode) {
            drawSteppedWave(canvas)
        } else if (waveStyle == backMode) {
            drawCurveWave(canvas)
        }
    }

    private fun drawWaveForBack(canvas: Canvas) {
        if (waveStyle == lineMode) {
            drawSteppedWave(canvas)
        } else if (waveStyle == backMode) {
            drawCurveWave(canvas)
        }
    }

    private fun drawCurveWave(canvas: Canvas) {
        // 移动相位，实现动画效果
        phase -= speed / 100

        // 重置path
        wavePath.reset()
        wavePath.moveTo(0f, height.toFloat())

        heights.clear()
        // For example, height 200 and progress 0.25 give a centre 150 px from the top, so the
        // crest and trough lie at 150 ± amplitude.
        offsetY = height * (1 - progress)
        var x = 0.0f
        // Samples every 2 px from the left edge; the path then closes along the bottom edge,
        // filling the area below the curve.
        while (x <= width) {
            val y: Float =
                (amplitude * sin(frequency * x + phase + phaseOffset * Math.PI) + offsetY).toFloat()
            heights.add(y)
            wavePath.lineTo(x, y)
            x += 2.0f
        }

        if (x < width) {
            val y: Float =
                (amplitude * sin(frequency * width + phase + phaseOffset * Math.PI) + offsetY).toFloat()
            wavePath.lineTo(width.toFloat(), y)
        }

        wavePath.lineTo(width.toFloat(), height.toFloat())
        wavePath.lineTo(0f, height.toFloat())
        wavePath.close()
        canvas.drawPath(wavePath, wavePaint)
    }

    private fun drawSteppedWave(canvas: Canvas) {
        // 移动相位，实现动画效果
        phase -= speed / 100

        // 重置path
        wavePath.reset()
        wavePath.moveTo(0f, height.toFloat())

        // Samples every 20 px, so the curve is made of coarse straight segments.
        var x = 0.0f
        while (x <= width) {
            val y: Float =
                (amplitude * sin(frequency * x + phase + phaseOffset * Math.PI) + offsetY).toFloat()
            // Plots height minus y, which mirrors the wave vertically, and the path then closes
            // along the top edge, so this style fills the area above the curve.
            wavePath.lineTo(x, height - y)
            x += 20.0f
        }
        wavePath.lineTo(width.toFloat(), 0f)
        wavePath.lineTo(0f, 0f)
        wavePath.close()
        canvas.drawPath(wavePath, wavePaint)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }

        val array = context.obtainStyledAttributes(attrs, R.styleable.WaveView)

        // 0后面一层波浪，1前面一层波浪
        drawMode = array.getInt(R.styleable.WaveView_drawMode, defaultMode)

        waveStyle = array.getInt(R.styleable.WaveView_waveStyle, backMode)

        // 振幅 像素
        amplitude = array.getDimensionPixelOffset(R.styleable.WaveView_amplitude, 15)

        // 速度
        speed = array.getFloat(R.styleable.WaveView_speed, speed)

        // 相位偏移 0-1
        phaseOffset = array.getFloat(R.styleable.WaveView_phaseOffset, 0.0f).toDouble()

        // 自动开始动画
        autoStart = array.getBoolean(R.styleable.WaveView_autoStart, false)

        array.recycle()
    }

    private fun startAnimation() {
        // `width` is still 0 during construction; the end value does not matter because the
        // listener only invalidates.
        animator = ValueAnimator.ofInt(0, width)
        animator?.duration = 1000
        animator?.repeatCount = ValueAnimator.INFINITE
        animator?.interpolator = LinearInterpolator()
        animator?.addUpdateListener { invalidate() }
        // Without `autoStart` nothing animates until something else invalidates the view.
        if (autoStart) {
            animator?.start()
        }
    }

    private fun initPaint() {
        // 初始化路径
        wavePath = Path()

        // 初始化画笔
        wavePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        wavePaint.isAntiAlias = true
        wavePaint.style = Paint.Style.FILL_AND_STROKE
    }

    /**
     * Does not invalidate; the new level appears on the next draw, which the running animator
     * supplies.
     */
    fun setProgress(progress: Float) {
        this.progress = progress
    }

    override fun onDraw(canvas: Canvas) {
        if (drawMode == defaultMode) {
            drawWaveForBack(canvas)
        } else if (drawMode == frontMode) {
            drawWaveForFront(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For example, a width of 300 gives π/100 per pixel, so x = 100 is already half a period
        // in.
        frequency = 3 * Math.PI / width
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The gradient runs from the bottom-right corner (first colour) to the top-left corner
        // (second colour), and the shader replaces the paint colour.
        val shader = LinearGradient(
            MeasureSpec.getSize(widthMeasureSpec).toFloat(), MeasureSpec.getSize(heightMeasureSpec).toFloat(),
            0.0f,
            0.0f,
            Color.parseColor("#E6F5317F"),
            Color.parseColor("#E6FF7C6E"),
            Shader.TileMode.CLAMP
        )
        wavePaint.shader = shader
    }
}
