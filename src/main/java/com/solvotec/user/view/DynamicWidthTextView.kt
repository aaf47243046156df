/*
 * Narrows a text view's measured width to its widest laid-out line instead of keeping the width
 * the normal measure pass produced.
 */
package com.solvotec.user.view

import android.content.Context
import android.util.AttributeSet
import com.solvotec.commonbase.weight.CommonTextView
import kotlin.math.ceil

class DynamicWidthTextView : CommonTextView{


    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        layout?.apply {
            var width = 0f
            val lineCount = lineCount
            var i = 0
            while (i < lineCount) {
                width = width.coerceAtLeast(getLineWidth(i))
                ++i
            }
            // The width is the widest line rounded up plus the left and right compound padding.
            // For example, lines of 80.2 and 95.6 px with 8 px on each side give 96 + 16 = 112.
            // The view is only ever narrowed: when that value exceeds the measured width, the
            // result from super stays.
            val newWidth = ceil(width.toDouble()).toInt() + compoundPaddingLeft + compoundPaddingRight
            if (newWidth <= measuredWidth) {
                setMeasuredDimension(newWidth, measuredHeight)
            }
        }
    }
}
