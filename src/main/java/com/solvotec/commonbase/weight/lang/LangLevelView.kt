/*
 * Draws a horizontal level bar: a rounded background across the whole view and a rounded
 * foreground whose width is level fifths of it. Colours and corner size come from XML attributes
 * or from the colour-resource constructor, onMeasure caches the view size for onDraw, and
 * updateLevel changes the level and asks for a redraw.
 */
package com.solvotec.commonbase.weight.lang

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.solvotec.palpal.R
import app.helper.SizeHelper
import app.common.util.AppServices

class LangLevelView : View {

    private var bgPaint = Paint()
    private var fgPaint = Paint()

    private var bgColor: Int? = null
    private var fgColor: Int? = null
    /**
     * Read on a five-step scale: 0 draws no foreground and 5 fills the full width.
     */
    var level = 1
    var mCorners: Float = 0F

    private var measuredWidth = 0f
    private var measuredHeight = 0f

    private var levelWidth = 0f

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    /**
     * Takes colour resource ids, not colour values, and resolves them here; initAttributes is not
     * run, so the paints keep their default flags.
     */
    constructor(context: Context, bgColor: Int, fgColor: Int, corns: Float) : super(context) {
        setLevelBgColor(AppServices.getColor(context, bgColor))
        setLevelFgColor(AppServices.getColor(context, fgColor))
        mCorners = corns
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // Without attrs the paints keep Paint's default black and the corners stay 0.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.LangLevelView)
            setLevelBgColor(
                typedArray.getColor(
                    R.styleable.LangLevelView_levelBgColor,
                    AppServices.getColor(context, R.color.white_0D)
                )
            )

            setLevelFgColor(
                typedArray.getColor(
                    R.styleable.LangLevelView_levelFgColor,
                    AppServices.getColor(context, R.color.white_66)
                )
            )

            mCorners = typedArray.getDimension(
                R.styleable.LangLevelView_levelCorners,
                if (isInEditMode) 4f else SizeHelper.dpToPxFloat(2.4f).toFloat()
            )

            // The typed array must be recycled once all attributes are read.
            typedArray.recycle()
        }

        bgPaint.isAntiAlias = true
        fgPaint.isAntiAlias = true
    }

    /**
     * 更新语言等级
     */
    fun updateLevel(languageLevel: Int) {
        level = languageLevel
        // postInvalidate may be called from any thread; the new level shows on the next draw.
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // E.g. level 3 on a 50 px wide view gives a 30 px foreground.
        levelWidth = level * measuredWidth / 5
        canvas.drawRoundRect(0f, 0f, measuredWidth, measuredHeight, mCorners, mCorners, bgPaint)
        canvas.drawRoundRect(0f, 0f, levelWidth, measuredHeight, mCorners, mCorners, fgPaint)
    }

    /**
     * Sizes are cached so onDraw can use them without recomputing.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measuredHeight = getMeasuredHeight().toFloat()
        measuredWidth = getMeasuredWidth().toFloat()
    }


    /**
     * The setters here do not invalidate; the change shows on the next draw.
     */
    fun setCornerSize(size: Float) {
        mCorners = size
    }

    fun setLevelBgColor(color: Int) {
        bgPaint.color = color
    }

    fun setLevelFgColor(color: Int) {
        fgPaint.color = color
    }

}
