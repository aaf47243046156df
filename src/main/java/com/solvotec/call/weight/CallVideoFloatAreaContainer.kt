/*
 * FrameLayout that meets the FloatView contract with fixed values: no horizontal edge range, no
 * work when attached to a new window, a 440 dp bottom margin, a zero end margin, and a layout
 * params slot for the caller to set.
 */
package com.solvotec.call.weight

import android.content.Context
import android.util.AttributeSet
import android.view.WindowManager
import android.widget.FrameLayout
import app.helper.SizeHelper
import floating.FloatView

class CallVideoFloatAreaContainer : FrameLayout, FloatView {
    override val horizontalEdgeRange: Int
        get() = 0
    override fun attachToNewWindow(windowManager: WindowManager?) {
    }
    override var attachedLayoutParams: WindowManager.LayoutParams? = null
    override var floatMarginBottom: Int = SizeHelper.dpToPx(440)
    override var floatMarginEnd: Int = SizeHelper.dpToPx(0)
    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyle: Int
    ) : super(context, attributeSet, defStyle)
}
