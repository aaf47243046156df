/*
 * A FrameLayout that inflates its layout into itself the first time the binding is read, and loads
 * bgUrl into the background image each time the view is attached to a window; the one-argument
 * constructor passes an empty URL.
 */
package com.solvotec.room.core.self_game

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding5.TagFlowBinding
import app.image.loadUrl
import kotlin.LazyThreadSafetyMode

class CaldeRiaCommonWebLoadErrorView(
    context: Context,
    private val bgUrl: String
) : FrameLayout(context) {

    constructor(ctx: Context) : this(ctx, "")

    private val mBinding by lazy(LazyThreadSafetyMode.NONE) {
        TagFlowBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mBinding.ivCaldeRiaLoadErrorBg.loadUrl(bgUrl)
    }

}

// Views of the bindings above under the names this file reads them by.
private val TagFlowBinding.ivCaldeRiaLoadErrorBg get() = imageOne
