/*
 * Draws a square, circular combo button made of a filled background circle, a progress ring that
 * sweeps clockwise from the top, an inner circle with a vertical gradient, and centered text.
 * Sizes, colors and text come from XML attributes in readAttributes, and onMeasure derives the
 * center, radius, arc bounds, text baseline and gradients that onDraw uses each frame.
 * changeComboStatus(true) runs a 5-second animator that lowers progress from 1 to 0 and redraws on
 * each step; changeComboStatus(false) cancels it and hides the ring.
 */
package com.solvotec.room.core.gift

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.solvotec.palpal.R
import app.log.LogHelper
import app.common.util.AppServices

/**
 * 送礼连击按钮
 */
class RoomSendGiftComboView : View {
    private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val gradientPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var comboAnimator: ValueAnimator? = null
    /**
     * A progress of 1 draws a zero-length arc, and the arc grows as the value falls; at 0 no ring
     * is drawn.
     */
    private var progress = 1f
    private var radius = 0f
    private var center = 0f
    private var textY = 0f
    private val arcBounds = RectF()
    private val gradientMatrix = Matrix()

    private var strokeWidth = 0f
    private var text: String = ""

    private var progressStartColor: Int? = null
    private var progressEndColor: Int? = null
    private var gradientStartColor: Int? = null
    private var gradientEndColor: Int? = null
    private var innerRadius: Float = 0f

    private val textBounds = Rect()

    private var sweepGradient: SweepGradient? = null
    private var linearGradient: LinearGradient? = null

    /**
     * This constructor reads no attributes, so the text stays empty, the stroke width and inner
     * radius stay 0, and the color fields stay null, leaving onDraw and onMeasure to use their
     * color-resource fallbacks.
     */
    constructor(context: Context?) : super(context) {
        initPaints()
    }

    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initPaints()
        readAttributes(context, attributeSet)
    }

    constructor(context: Context?, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        initPaints()
        readAttributes(context, attributeSet)
    }

    private fun readAttributes(context: Context?, attributeSet: AttributeSet?) {
        if (context != null) {
            val ta = context.obtainStyledAttributes(attributeSet, R.styleable.RoomSendGiftComboView, 0, 0)
            text = ta.getString(R.styleable.RoomSendGiftComboView_combo_text) ?: ""
            // The default is 17 pixels, because getDimension returns pixel values and passes its
            // default through unchanged.
            val mTextSize = ta.getDimension(R.styleable.RoomSendGiftComboView_combo_textSize, 17f)
            strokeWidth = ta.getDimension(R.styleable.RoomSendGiftComboView_combo_ringStrokeWidth, 1f)
            innerRadius = ta.getDimension(R.styleable.RoomSendGiftComboView_combo_inner_radius, 0f)

            // initPaints already ran with a stroke width of 0, so the paint is updated here with
            // the value just read.
            progressPaint.strokeWidth = strokeWidth
            textPaint.textSize = mTextSize
            textPaint.color = ta.getColor(R.styleable.RoomSendGiftComboView_combo_textColor, AppServices.getColor(context, 2131101104))
            this.backgroundPaint.color = ta.getColor(R.styleable.RoomSendGiftComboView_combo_backgroundColor, AppServices.getColor(context, 2131100779))
            progressStartColor = ta.getColor(R.styleable.RoomSendGiftComboView_combo_progressStartColor, AppServices.getColor(context, R.color.color_ffc4c9))
            progressEndColor = ta.getColor(R.styleable.RoomSendGiftComboView_combo_progressEndColor, AppServices.getColor(context, R.color.color_ffb642))
            // These are read from the same attributes as the progress colors, so the inner circle
            // and the ring share the same two colors.
            gradientStartColor = ta.getColor(R.styleable.RoomSendGiftComboView_combo_progressStartColor, AppServices.getColor(context, R.color.color_ffc4c9))
            gradientEndColor = ta.getColor(R.styleable.RoomSendGiftComboView_combo_progressEndColor, AppServices.getColor(context, R.color.color_ffb642))
            ta.recycle()
        }
    }

    private fun initPaints() {
        backgroundPaint.style = Paint.Style.FILL
        textPaint.style = Paint.Style.FILL
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = Typeface.DEFAULT_BOLD
        gradientPaint.style = Paint.Style.FILL
        progressPaint.also {
            it.style = Paint.Style.STROKE
            it.strokeWidth = strokeWidth
        }
    }

    fun changeComboStatus(start: Boolean) {
        LogHelper.instance.logInfo(TAG, "changeComboStatus start:$start")
        if (start) {
            startComboAnimation()
        } else {
            stopComboAnimation()
        }
    }

    private fun startComboAnimation() {
        // Only one animator is kept, so starting again cancels the old one and the ring restarts
        // from empty.
        comboAnimator?.cancel()
        val animator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = COMBO_DURATION_MS
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
        }

        comboAnimator = animator
        animator.start()
    }

    private fun stopComboAnimation() {
        comboAnimator?.cancel()
        // Setting 0 makes onDraw skip the ring entirely.
        progress = 0f
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the update listener from invalidating a view that is no longer attached.
        comboAnimator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制背景圆
        canvas.drawCircle(center, center, radius, backgroundPaint)
        // 绘制进度环
        if (progress > 0) {
            // For example, a progress of 0.25, reached after 3.75 s, gives 360 × 0.75 = 270
            // degrees.
            val currentEndAngle = 360f * (1f - progress)
            // Rebuilt every frame because its second stop, 1 - progress, moves with the arc, so
            // the end color always lands at the arc's tip.
            sweepGradient = SweepGradient(center, center,
                intArrayOf(progressStartColor ?: AppServices.getColor(context, R.color.color_ffc4c9), progressEndColor ?: AppServices.getColor(context, R.color.color_ffb642)),
                floatArrayOf(0f, 1 - progress)
            )
            // The -90 degree rotation set in onMeasure moves the gradient's start to the top,
            // where the arc begins.
            sweepGradient!!.setLocalMatrix(gradientMatrix)
            progressPaint.shader = sweepGradient
            canvas.drawArc(arcBounds, -90f, currentEndAngle, false, progressPaint)
            progressPaint.shader = null
        }

        gradientPaint.shader = linearGradient
        canvas.drawCircle(center, center, innerRadius, gradientPaint)
        // 绘制文本
        canvas.drawText(text, center, textY, textPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Spec modes are ignored, and the smaller of the two given sizes becomes both the width
        // and the height.
        val size = minOf(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
        center = size / 2f
        // 计算文字基线位置
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        val fontMetrics = textPaint.fontMetrics
        // fontMetrics.top is negative, so this centers the text vertically; for example, a size of
        // 100 with top -20 and bottom 5 gives (100 - 5 + 20) / 2 = 57.5.
        textY = (size - fontMetrics.bottom - fontMetrics.top) / 2

        radius = center
        // The bounds are inset by half the stroke so the ring's stroke stays inside the view; for
        // example, a size of 100 and a stroke of 4 give bounds from 2 to 98.
        arcBounds.set(
            center - radius + strokeWidth / 2,
            center - radius + strokeWidth / 2,
            center + radius - strokeWidth / 2,
            center + radius - strokeWidth / 2
        )
        // The start and end points share one x, so the gradient runs straight down the inner
        // circle; for example, a center of 50 and an innerRadius of 40 give y from 10 to 90 at x
        // 30.
        linearGradient = LinearGradient(
            center - innerRadius + innerRadius / 2f, center - innerRadius, center - innerRadius + innerRadius / 2f, center + innerRadius,
            intArrayOf(gradientStartColor ?: AppServices.getColor(context, R.color.color_ffc4c9), gradientEndColor ?: AppServices.getColor(context, R.color.color_ffb642)),
            null, Shader.TileMode.CLAMP
        )

        gradientMatrix.reset()
        gradientMatrix.postRotate(-90f, center, center)
        setMeasuredDimension(size, size)
    }

    companion object {
        private const val TAG = "RoomSendGiftComboView"
        private const val COMBO_DURATION_MS = 5_000L
    }
}
