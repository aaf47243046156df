/*
 * Draws a badge: a rounded rectangle in the background color with bold text centered over it. Its
 * intrinsic size is a fixed 20dp height, and its width is the measured text width plus 10dp of
 * padding on each side.
 */
package app.ui.text

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import app.helper.SizeHelper

class TextBadgeDrawable(
    private val text: String,
    backgroundColor: Int,
    textColor: Int,
    private val cornerRadius: Float,
    fonSize:Float,
) : Drawable() {

    companion object {
        private fun defaultPaddingPx() = SizeHelper.dpToPx(10)
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bounds = RectF()
    /**
     * This is computed on first access, without synchronization.
     */
    val horizontalPadding by lazy(LazyThreadSafetyMode.NONE) { defaultPaddingPx() }
    init {
        backgroundPaint.color = backgroundColor
        textPaint.textSize = fonSize
        textPaint.color = textColor
        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.textAlign = Paint.Align.CENTER
    }

    override fun draw(canvas: Canvas) {
        bounds.set(getBounds())
        // 绘制背景圆角矩形
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint)
        // 绘制文字（垂直居中）
        val fontMetrics = textPaint.fontMetrics
        // This centers the font's top-to-bottom box vertically. For example, bounds 0..40 with
        // font top -20 and bottom 5 give a baseline of (40 - 5 + 20) / 2 = 27.5.
        val baseline = (bounds.bottom + bounds.top - fontMetrics.bottom - fontMetrics.top) / 2
        canvas.drawText(text, bounds.centerX(), baseline, textPaint)
    }

    override fun getIntrinsicHeight(): Int {
        // The height is fixed and does not depend on the font size.
        return SizeHelper.dpToPxFloat(20F)
    }

    override fun getIntrinsicWidth(): Int {
        return textPaint.measureText(text).toInt() + horizontalPadding*2
    }

    /**
     * Alpha and the color filter apply only to the text paint, so the background is always drawn
     * in its original color.
     */
    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        textPaint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
