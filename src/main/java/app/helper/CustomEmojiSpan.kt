/*
 * ImageSpan that draws its drawable at its own vertical offset. It works out a bottom-aligned
 * offset from the paint's font metrics and the line's top and bottom. For baseline alignment it
 * then moves that offset, and for center alignment it replaces it.
 */
package app.helper

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * 自定义垂直位置的ImageSpan
 */
class CustomEmojiSpan(drawable: Drawable, verticalAlignment: Int): ImageSpan(drawable, verticalAlignment) {
    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val drawable: Drawable = drawable
        val paintFontMetricsInt = paint.fontMetricsInt

        // Lines the drawable's bottom up with the larger of top plus the font height and the line
        // bottom. Example: top=0, font top=-40, font bottom=10 gives 50; with bottom=48 and
        // bounds.bottom=40, transY=10.
        var transY = Math.max(paintFontMetricsInt.bottom + top - paintFontMetricsInt.top, bottom) - drawable.bounds.bottom

        if (mVerticalAlignment == ALIGN_BASELINE) {
            // Moves the drawable down by half the descent, but never below zero. Example: descent
            // 8 takes 10 down to 6.
            transY = Math.max(transY - paintFontMetricsInt.descent / 2, 0)
        } else if (mVerticalAlignment == ALIGN_CENTER) {
            // Centers the drawable between top and bottom. Example: top 0, bottom 48, height 40
            // gives 4. ALIGN_BOTTOM keeps the earlier value.
            transY = top + (bottom - top) / 2 - drawable.bounds.height() / 2
        }

        // The restore is in finally, so the translation cannot carry over to later text drawing,
        // even if draw throws.
        val saveCount = canvas.save()
        try {
            canvas.translate(x, transY.toFloat())
            drawable.draw(canvas)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }
}
