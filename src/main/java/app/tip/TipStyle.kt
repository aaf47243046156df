/*
 * Builds a fixed-size label drawable for a span of text. The constructor measures the text and
 * padding once and stores the result as its bounds. The intrinsic size is read back from those
 * bounds, and draw paints within whatever bounds are current.
 */
package app.tip

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import app.helper.SizeHelper

/**
 * A small tag drawn as a picture, for placing inside text: [text] in white 11sp on a rounded
 * translucent black background, sized to the text; its bounds are set on creation.
 */
class TipStyle(private val text: String) : Drawable() {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = SizeHelper.spToPx(11).toFloat()
    }
    /**
     * Alpha 0x66 out of 0xff gives a translucent black; setAlpha scales from this level.
     */
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x66000000 }
    private val paddingH = SizeHelper.dpToPx(6)
    private val paddingV = SizeHelper.dpToPx(2)
    private val radius = SizeHelper.dpToPx(8).toFloat()

    init {
        val fm = textPaint.fontMetricsInt
        val width = textPaint.measureText(text).toInt() + paddingH * 2
        // ascent is negative, so descent minus ascent is the full line height. For example, ascent
        // -30 and descent 8 give 38, plus twice paddingV.
        val height = (fm.descent - fm.ascent) + paddingV * 2
        setBounds(0, 0, width, height)
    }

    /**
     * Reports the current bounds, so a later setBounds by the host also changes the reported size.
     */
    override fun getIntrinsicWidth(): Int = bounds.width()

    override fun getIntrinsicHeight(): Int = bounds.height()

    override fun draw(canvas: Canvas) {
        val b = bounds
        canvas.drawRoundRect(RectF(b), radius, radius, backgroundPaint)
        val fm = textPaint.fontMetrics
        // Subtracting the negative ascent places the top of the glyphs paddingV below the top
        // edge.
        val baseline = b.top + paddingV - fm.ascent
        canvas.drawText(text, (b.left + paddingH).toFloat(), baseline, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
        // Keeps the background relative to its own 0x66 level. Full 255 leaves 0x66, and 128 gives
        // 128*102/255 = 51 after integer division.
        backgroundPaint.alpha = alpha * 0x66 / 0xff
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // The filter reaches the text only; the background paint keeps its colour.
        textPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
