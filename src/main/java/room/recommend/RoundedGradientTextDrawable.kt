/*
 * Draws a pill-shaped badge: a rounded rectangle filled with a left-to-right two-color gradient,
 * with bold text centered on it. Its intrinsic width is the text width plus 6dp of padding on each
 * side, and its height is fixed at 17dp. This lets callers such as span builders size it before
 * draw runs inside the bounds they set.
 */
package room.recommend

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import app.helper.SizeHelper
import app.log.getColor

/**
 * 类描述：自定义带圆角渐变背景的文本 Drawable
 */
class RoundedGradientTextDrawable(
    private val text: String,
    private val bgStartColor: Int = getColor(R.color.color_00ebff),
    private val bgEndColor: Int = getColor(R.color.color_00b0ff),
    textColor: Int = getColor(R.color.white),
    private val cornerRadius: Float = SizeHelper.dpToPx(6).toFloat(),
    private val fontSize: Float = SizeHelper.spToPx(9).toFloat()
) : Drawable() {
    // 文本画笔
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = fontSize
        color = textColor
        typeface = Typeface.DEFAULT_BOLD
        textAlign = Paint.Align.CENTER
    }
    // 背景画笔
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val rect = RectF()
    private var gradient: LinearGradient? = null
    protected open val horizontalPadding: Int by lazy(LazyThreadSafetyMode.NONE) { SizeHelper.dpToPx(6) }
    protected open val verticalPadding: Int by lazy(LazyThreadSafetyMode.NONE) { SizeHelper.dpToPx(3) }

    override fun draw(canvas: Canvas) {
        val bounds = bounds

        // 更新矩形边界
        rect.set(bounds)
        // Top and bottom both move up by half the vertical padding, using integer division, so the
        // badge shifts rather than shrinks. With a 3dp padding of 9px, the rect moves up 4px.
        rect.top -= (verticalPadding / 2).toFloat()
        rect.bottom -= (verticalPadding / 2).toFloat()

        // 创建渐变
        if (gradient == null) {
            // The gradient is built once, from the rect of the first draw, so later bounds changes
            // keep the old gradient span.
            gradient = createGradient(rect)
            backgroundPaint.shader = gradient
        }

        // 绘制渐变背景
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint)

        // 计算文本位置
        val fontMetrics = textPaint.fontMetrics
        // Centers the text box vertically. With rect top 0, bottom 51, metrics top -30 and bottom
        // 8, the baseline is (51 - 8 + 30) / 2 = 36.5.
        val textY = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2
        val textX = rect.centerX()

        // 绘制文本
        canvas.drawText(text, textX, textY, textPaint)
    }

    protected fun createGradient(rect: RectF): LinearGradient {
        return LinearGradient(
            rect.left, 0f, rect.right, 0f,
            intArrayOf(bgStartColor, bgEndColor),
            null,
            Shader.TileMode.CLAMP
        )
    }

    /**
     * Alpha is applied to both paints, so the text and the background fade together.
     */
    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
        backgroundPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: android.graphics.ColorFilter?) {
        textPaint.colorFilter = colorFilter
        backgroundPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicWidth(): Int {
        return textPaint.measureText(text).toInt() + horizontalPadding * 2
    }

    override fun getIntrinsicHeight(): Int {
        return SizeHelper.dpToPx(17f)
    }
}
