/*
 * Draws a language abbreviation centred inside a ring that shows a level from 0 to 5. The view
 * measures itself square and derives the stroke width, radius and arc bounds from that size.
 * setLanguage stores the name, level and native flag and chooses the colours. onDraw then paints
 * the text and the base circle, and for partial levels one arc per level.
 */
package com.solvotec.commonbase.weight.lang

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import app.base.BaseApplication
import app.helper.SizeHelper
import com.solvotec.palpal.R
import androidx.core.content.ContextCompat as ColorCompat

class RoundLangLevelView : View {
    private var width = 0f
    private var height = 0f
    private var arcBounds: RectF? = null
    private var radius = 0f

    private var level: Int = 0
    private var nativeLang: Boolean = false

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var strokeWidth = 4.0f

    private val maxLevel = 5

    private val gapAngle = 5.0f

    /**
     * 360 / 5 gives 72 degrees per level; after the 5-degree gap, each drawn arc sweeps 67
     * degrees.
     */
    private val segmentAngle = 360.0f / maxLevel

    private val arcSweep = segmentAngle - gapAngle

    private var langName: String = ""

    private var lowLevelColor = ColorCompat.getColor(BaseApplication.getInstance(), R.color.common_325)

    private val textBounds = Rect()

    private val highLevelColor = ColorCompat.getColor(BaseApplication.getInstance(), R.color.common_396)

    private val nativeColor = ColorCompat.getColor(BaseApplication.getInstance(), R.color.common_76)

    constructor(context: Context?) : super(context) {
        applyPaintStyle()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.RoundLangLevelView)
        // getDimension returns pixels. Without the attribute the fallback is 12sp, the same as
        // for a null context or the one-argument constructor.
        val langSize = typedArray?.getDimension(R.styleable.RoundLangLevelView_langSize, SizeHelper.spToPx(12).toFloat())
        typedArray?.recycle()
        applyPaintStyle(langSize)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.RoundLangLevelView)
        val langSize = typedArray?.getDimension(R.styleable.RoundLangLevelView_langSize, SizeHelper.spToPx(12).toFloat())
        typedArray?.recycle()
        applyPaintStyle(langSize)
    }

    /**
     * A null size, from the one-argument constructor or a null context, falls back to 12sp.
     */
    private fun applyPaintStyle(langSize: Float? = null) {
        if (langSize != null) {
            textPaint.textSize = langSize
        } else {
            textPaint.textSize = SizeHelper.spToPx(12).toFloat()
        }
        textPaint.color = highLevelColor
        textPaint.typeface = Typeface.DEFAULT_BOLD
        circlePaint.strokeWidth = strokeWidth
        circlePaint.color = lowLevelColor
        circlePaint.style = Paint.Style.STROKE
        arcPaint.strokeWidth = strokeWidth
        arcPaint.color = highLevelColor
        arcPaint.style = Paint.Style.STROKE
    }

    /**
     * A null name becomes an empty string. Text bounds are measured here with the current text
     * size, so onDraw can centre the text without measuring it. A native language forces
     * nativeColor for both text and ring; otherwise the ring turns highLevelColor only at level 5
     * or above.
     */
    fun setLanguage(langName: String?, isNative: Boolean = false, level: Int = 5) {
        this.langName = langName ?: ""
        this@RoundLangLevelView.level = level
        this@RoundLangLevelView.nativeLang = isNative
        textPaint.getTextBounds(this.langName, 0, this.langName.length, textBounds)
        textPaint.color = if (isNative) nativeColor else highLevelColor
        circlePaint.color = if (isNative) nativeColor else if (this.level >= maxLevel) highLevelColor else lowLevelColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until onMeasure has built arcBounds.
        arcBounds ?: return
        // x centres the measured text width; a baseline at (height + textHeight) / 2 centres the
        // text bounds vertically.
        canvas.drawText(langName, (width - textBounds.width()) / 2, (height + textBounds.height()) / 2, textPaint)
        canvas.drawCircle(width / 2, height / 2, radius, circlePaint)
        // Levels of 5 or more, native languages and levels of zero or below show only the plain
        // ring.
        if (level < maxLevel && !nativeLang && level >= 1) {
            // one arc segment per level, each followed by a white gap
            for (index in 1..level) {
                arcPaint.color = if (nativeLang) nativeColor else highLevelColor
                // Canvas angles start at 3 o'clock and grow clockwise, so -90 is 12 o'clock and
                // the negative sweep runs counter-clockwise. For level 2: arc 1 covers -90 to
                // -157, a white gap -157 to -162, arc 2 -162 to -229, then a gap -229 to -234.
                canvas.drawArc(arcBounds!!, -90f - (segmentAngle * (index - 1).coerceAtLeast(0)), -arcSweep, false, arcPaint)
                arcPaint.color = Color.WHITE
                canvas.drawArc(arcBounds!!, -90f - segmentAngle * index + gapAngle, -gapAngle, false, arcPaint)
                if (index == level) {
                    break
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measuredWidth = measuredWidth
        val measuredHeight = measuredHeight
        // Takes the smaller measured side so the ring stays circular.
        val size = if (measuredWidth > measuredHeight) measuredHeight else measuredWidth
        setMeasuredDimension(size, size)
        this.width = size.toFloat()
        this.height = size.toFloat()
        // Example: a 100px size gives a stroke of 10, a radius of 45 and bounds from 5 to 95, each
        // inset by half the stroke.
        strokeWidth = this.width / 10
        radius = (this.width / 2) - (strokeWidth / 2)
        // The bounds are rebuilt on every measure.
        arcBounds = RectF(strokeWidth / 2, strokeWidth / 2, width - (strokeWidth / 2), height - (strokeWidth / 2))
    }
}
