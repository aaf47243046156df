/*
 * Draws outlined text by keeping a second, unattached TextView whose paint strokes in the outline
 * color, and drawing it under this view's normal fill. Each constructor builds that companion with
 * the same context and attributes, then applies the stroke color and width from XML or from
 * defaults. Overrides for text, size, typeface, layout params, measure and layout pass each change
 * to the companion, so both render the same glyphs in the same place. onMeasure also copies text
 * that was set before the companion existed.
 */
package com.solvotec.commonbase.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.solvotec.palpal.R

class StrokeTextView : AppCompatTextView {


    companion object {
        /**
         * Used when the strokeColor or strokeWidth attributes are absent; the width is in pixels,
         * matching what getDimension returns.
         */
        private val defaultStrokeColor = Color.parseColor("#C04400")
        private const val defaultStrokeWidth = 4f
    }

    private var strokeWidth = defaultStrokeWidth
    /**
     * Null while the superclass constructor runs, which is why every forwarding override uses a
     * safe call.
     */
    private var strokeView: TextView? = null

    constructor(context: Context) : super(context) {
        strokeView = TextView(context)
        applyStroke(defaultStrokeColor, defaultStrokeWidth)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Passing the same attrs lets the companion read the same text, size and typeface from XML
        // as this view.
        strokeView = TextView(context, attrs)
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        strokeView = TextView(context, attrs, defStyle)
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // The TypedArray is recycled before applyStroke, because its values are already copied
        // into locals.
        val a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView)

        var strokeColor = defaultStrokeColor
        var strokeWidth = defaultStrokeWidth
        strokeColor = a.getColor(R.styleable.StrokeTextView_strokeColor, strokeColor)
        strokeWidth = a.getDimension(R.styleable.StrokeTextView_strokeWidth, strokeWidth)

        a.recycle()

        applyStroke(strokeColor, strokeWidth)
    }

    /**
     * Setting the companion's paint to STROKE draws its text only as an outline of the given
     * width, with round joins at corners. Typeface and gravity are copied as they are at call
     * time.
     */
    fun applyStroke(strokeColor: Int, strokeWidth: Float) {
        this.strokeWidth = strokeWidth
        val tv: TextView? = strokeView
        val paint: Paint? = tv?.getPaint()
        if (paint != null) paint.strokeWidth = strokeWidth
        if (paint != null) paint.style = Paint.Style.STROKE
        if (paint != null) paint.strokeJoin = Paint.Join.ROUND
        if (tv != null) tv.setTextColor(strokeColor)
        if (tv != null) tv.typeface = getTypeface()
        if (tv != null) tv.gravity = getGravity()
    }

    override fun onDraw(canvas: Canvas) {
        // The outline is drawn first so this view's fill covers its inner half, leaving the outer
        // edge visible.
        strokeView?.draw(canvas)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        strokeView?.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val text: CharSequence? = strokeView?.getText()
        // Text set during the superclass constructor never reached the companion, since it was
        // still null; this copies it over on the first measure.
        if (text == null || text != getText()) {
            strokeView?.text = getText()
            postInvalidate()
        }

        // Measuring with the same specs keeps the companion's text layout in step with this
        // view's.
        strokeView?.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        strokeView?.layoutParams = params
    }

    /**
     * Changes only the width; the color stays as set by applyStroke.
     */
    fun setStrokeWidth(width: Float) {
        strokeWidth = width
        strokeView?.let { sv ->
            val viewPaint: Paint? = sv.getPaint()
            if (viewPaint != null) {
                viewPaint.strokeWidth = width
            }
        }
        invalidate()
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        strokeView?.setText(text, type)
        invalidate()
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        // Without this forwarding, the outline would keep the old size and no longer line up with
        // the fill.
        strokeView?.setTextSize(unit, size)
    }

    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)
        strokeView?.setTypeface(tf)
    }
}
