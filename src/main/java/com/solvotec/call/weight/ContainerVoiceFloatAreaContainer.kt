/*
 * A plain FrameLayout that meets the FloatView contract for a floating voice area, placed 15dp
 * from the end and 420dp from the bottom, with a 15dp horizontal edge range.
 */
package com.solvotec.call.weight

import android.content.Context
import android.util.AttributeSet
import android.view.WindowManager
import android.widget.FrameLayout
import app.helper.SizeHelper
import floatwindow.FloatView

class ContainerVoiceFloatAreaContainer : FrameLayout, FloatView {
    /**
     * Starts as null, and nothing in this class assigns it.
     */
    override var attachedLayoutParams: WindowManager.LayoutParams? = null
    override var floatMarginEnd: Int = SizeHelper.dp2px(15)
    override var floatMarginBottom: Int = SizeHelper.dp2px(420)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun attachToNewWindow(windowManager: WindowManager?) {
        // 不需要实现
    }

    override val horizontalEdgeRange: Int get() = SizeHelper.dp2px(15)
}
