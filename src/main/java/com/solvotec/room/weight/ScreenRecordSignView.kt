/*
 * Wraps an AvatarNameBinding card and makes its avatar image blink. An infinitely repeating alpha
 * animation is started once, during construction. It is cancelled when the view leaves the window.
 */
package com.solvotec.room.weight

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding5.AvatarNameBinding

class ScreenRecordSignView : FrameLayout {
    private lateinit var mBinding: AvatarNameBinding
    private var animator: ObjectAnimator? = null

    constructor(context: Context) : super(context) {
        initAnimatedView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAnimatedView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAnimatedView(context)
    }

    fun initAnimatedView(context: Context) {
        mBinding = AvatarNameBinding.inflate(LayoutInflater.from(context)).also { addView(it.root) }
        // Fades the avatar from fully opaque to transparent over 600 ms, then starts the fade
        // again without end.
        animator = ObjectAnimator.ofFloat(mBinding.avatarImage, "alpha", 1f, 0.0f).apply {
            duration = 600
            repeatCount = ValueAnimator.INFINITE
        }
        animator?.start()
    }


    override fun onDetachedFromWindow() {
        // Cancelled before the superclass detach so the endless animation does not keep running
        // once the view is off screen.
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}

// Views of the binding above under the names this file reads them by.
private val AvatarNameBinding.avatarImage get() = circleImageView
