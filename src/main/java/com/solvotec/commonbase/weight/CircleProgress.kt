/*
 * Draws a clockwise progress ring, starting at twelve o'clock, whose sweep is progress divided by
 * duration of a full circle. Colour, duration, stroke width and radius come from the
 * CircleProgress styleable. Setting progress schedules a redraw through postInvalidate, which may
 * be called from any thread.
 */
package com.solvotec.commonbase.weight

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.solvotec.palpal.R

class CircleProgress : View {
    var paint = Paint()
    private val arcBounds = RectF()

    var progress = 0
        set(value) {
            // Reaching duration wraps progress to 0, so a full ring is never drawn. With duration
            // 60, progress 60 draws nothing and progress 30 draws a half circle.
            field = if (value == duration) 0 else value
            postInvalidate()
        }
    var duration = 60
    private var strokeWidth = 0f
    private var radius = 0f

    /**
     * This constructor skips readAttributes, so paint keeps its default style and colour, and
     * radius stays 0.
     */
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(attrs)
    }

    fun readAttributes(attrs: AttributeSet?) {
        val ta: TypedArray =
            getContext().obtainStyledAttributes(attrs, R.styleable.CircleProgress)
        // styleable indices: 0 color, 1 duration, 2 stroke width, 3 radius
        duration = ta.getInt(1, 60)
        val color = ta.getColor(
            0,
            ContextCompat.getColor(context, 2131100403)
        )
        strokeWidth = ta.getDimension(2, 2f)
        radius = ta.getDimension(3, 12f)
        ta.recycle()

        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = color
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readAttributes(attrs)
    }

    override fun onDraw(canvas: Canvas) {
        val x = measuredWidth / 2
        val y = measuredHeight / 2
        // The 1px inset shrinks the box around the centre. The stroke is centred on this box, so
        // half of its width extends outward.
        arcBounds.left = (x - radius) + 1
        arcBounds.top = (y - radius) + 1
        arcBounds.right = (x + radius) - 1
        arcBounds.bottom = (y + radius) - 1
        // The integer progress is scaled by 360f to give the sweep in degrees. For example, 15 of
        // 60 sweeps 90 degrees.
        canvas.drawArc(
            arcBounds,
            -90f, 360f * progress / duration, false, paint
        )
    }
}
