/*
 * Draws each wheel row as centred text from the adapter's getItemText, while WheelItemDecoration,
 * sized from the adapter's visibleCount and itemSize, supplies the drum transform. The base class
 * passes a fade alpha and a centre flag, from which colour, alpha and size are set on the shared
 * Paint for each row.
 */
package app.picker.wheel

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import app.ulong.range.MathUtils
import com.solvotec.room.weight.picker.WheelRvAdapter

class TextWheelItem(
    adapter: WheelRvAdapter, gravity: Int,
    textColor: Int, textColorCenter: Int, textSize: Float
) : WheelItemDecoration(adapter.visibleCount, adapter.itemSize, gravity) {
    var textColor: Int = textColor
    var textColorCenter: Int = textColorCenter
    var textSize: Float = textSize
    private var paint: Paint
    private var adapter: WheelRvAdapter? = adapter
    private var baselineOffset: Float

    override fun drawItem(
        canvas: Canvas?, rect: Rect?, position: Int, alpha: Int,
        isCenterItem: Boolean, isVertical: Boolean
    ) {
        val text = adapter!!.getItemText(position)
        if (canvas != null && rect != null) {
            paint.color = if (isCenterItem) textColorCenter else textColor
            paint.alpha = alpha
            paint.textSize = textSize * MathUtils.limit(1f, alpha * 1.1f / 255)
            canvas.drawText(
                text!!,
                rect.exactCenterX(),
                rect.exactCenterY() - baselineOffset,
                paint
            )
        }
    }

    init {
        paint = Paint()
        paint.isAntiAlias = true
        paint.textSize = textSize
        paint.textAlign = Paint.Align.CENTER
        val fontMetrics: Paint.FontMetrics = paint.fontMetrics
        // The font's top is negative, so (bottom + top) / 2 is the glyph box's middle relative to
        // the baseline, and subtracting it places the text's middle on the rect's centre.
        baselineOffset = (fontMetrics.bottom + fontMetrics.top) / 2f
    }
}
