/*
 * A text view that draws an underline under each laid-out line, shaded by a horizontal gradient of
 * three colours. The colours come from the defaults, then from XML attributes, then from
 * setGradientColors, which also triggers a redraw. onDraw rebuilds the gradient for each line on
 * every pass.
 */
package com.solvotec.chat.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.solvotec.commonbase.weight.CommonTextView
import com.solvotec.palpal.R
import app.log.getColor

class GradientUnderlineTextView : CommonTextView {
    private var paint: Paint? = null
    private var gradientColors: IntArray = intArrayOf(
        getColor(R.color.transparent),
        getColor(R.color.width),
        getColor(R.color.transparent)
    )

    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaint()
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initPaint()
        readAttributes(context, attrs)
    }

    private fun initPaint() {
        paint = Paint().apply {
            style = Paint.Style.FILL
            // A stroke width of 1 makes each underline a one-pixel line.
            strokeWidth = 1f
        }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val t = context.obtainStyledAttributes(
            attrs,
            R.styleable.GradientUnderlineTextView
        )

        // Styleable index 2 supplies the start colour, index 0 the centre and index 1 the end; in
        // the editor preview the fallbacks come from ContextCompat.getColor, and otherwise from
        // the app's getColor helper.
        gradientColors = intArrayOf(
            t.getColor(
                2, if (isInEditMode) ContextCompat.getColor(
                    context,
                    R.color.transparent
                ) else getColor(R.color.transparent)
            ),
            t.getColor(
                0, if (isInEditMode) ContextCompat.getColor(
                    context,
                    R.color.width
                ) else getColor(R.color.width)
            ),
            t.getColor(
                1, if (isInEditMode) ContextCompat.getColor(
                    context,
                    R.color.transparent
                ) else getColor(R.color.transparent)
            )
        )
        // The typed array is returned for reuse and must not be read after this call.
        t.recycle()
    }

    /**
     * A null start or end falls back to transparent, so passing only a centre colour gives a line
     * that fades out at both ends.
     */
    fun setGradientColors(start: Int? = null, center: Int, end: Int? = null) {
        gradientColors = intArrayOf(
            start ?: getColor(R.color.transparent),
            center,
            end ?: getColor(R.color.transparent)
        )
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val lines = lineCount
        val textSize = textSize
        val lineHeight = lineHeight.toFloat()

        // Draw underline for each line of text
        for (i in 0 until lines) {
            val left = layout.getLineLeft(i).toInt()
            val right = layout.getLineRight(i).toInt()
            val bottom = (i + 1) * lineHeight - textSize / 4

            // Null positions spread the three colours evenly, so the centre colour sits at the
            // midpoint of the line's text width, and CLAMP holds the edge colours at the ends.
            val gradient = LinearGradient(
                left.toFloat(),
                bottom,
                right.toFloat(),
                bottom,
                gradientColors,
                null,
                Shader.TileMode.CLAMP
            )

            paint?.shader = gradient
            paint?.let {
                canvas.drawLine(
                    left.toFloat(),
                    bottom,
                    right.toFloat(),
                    bottom,
                    it
                )
            }
        }
    }

}
