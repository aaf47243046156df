/*
 * Text view driven by two integer attributes. typefaceStyle picks one of four FontHelper fonts at
 * construction. fontStyle sets a stroke width used with FILL_AND_STROKE to thicken the glyphs.
 * Both are skipped in the layout editor. setFonStyle can change fontStyle later; it reapplies the
 * paint and redraws.
 */
package com.solvotec.commonbase.weight

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.solvotec.palpal.R
import app.helper.FontHelper

/**
 * 通用文本view
 *
 */
open class CommonTextView : AppCompatTextView {

    private var fontStyle = 0

    private var typefaceStyle = 0

    /**
     * Without attributes, fontStyle stays 0 and the typeface is never set here.
     */
    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        readAttributes(context, attrs)
        initPaint()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        readAttributes(context, attrs)
        initPaint()
    }

    private fun initPaint() {
        if (isInEditMode) {
            return
        }
        updatePaint()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        if (isInEditMode) {
            return
        }

        val a = context.obtainStyledAttributes(attrs, R.styleable.CommonTextView)
        fontStyle = a.getInt(R.styleable.CommonTextView_fontStyle, 0)
        typefaceStyle = a.getInt(R.styleable.CommonTextView_typefaceStyle, 0)
        a.recycle()
        // Any value other than 1–4, including the default 0, sets the typeface to null, overriding
        // whatever the super constructor resolved.
        typeface =  when(typefaceStyle){
            1 -> FontHelper.getNumEn()
            2 -> FontHelper.getMontserratBoldItalic()
            3 -> FontHelper.getBarlowBlack()
            4 -> FontHelper.getBebasNeue()
            else -> null
        }
    }

    fun updatePaint() {
        // For example, fontStyle 2 gives a 2 px stroke centred on each outline, about 1 px thicker
        // on each side.
        paint.strokeWidth = when (fontStyle) {
            1 -> 1F
            2 -> 2F
            else -> 0F
        }
        paint.style = Paint.Style.FILL_AND_STROKE
    }

    /**
     * Uses postInvalidate, so the redraw request can also be made off the main thread.
     */
    fun setFonStyle(style:Int) {
        fontStyle = style
        updatePaint()
        postInvalidate()
    }
}
