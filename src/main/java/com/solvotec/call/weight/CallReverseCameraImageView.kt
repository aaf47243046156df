/*
 * Image view that spins one full turn on demand. startRotation restarts a 300 ms rotation from 0
 * to 360 degrees and creates the animator on first use. Detaching cancels and drops the animator,
 * so a later call builds a new one.
 */
package com.solvotec.call.weight

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CallReverseCameraImageView: AppCompatImageView {
    private var rotateAnimator : ObjectAnimator? = null

    constructor(context: Context):super(context)

    constructor(context: Context, attrs: AttributeSet?):super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr)

    fun startRotation() {
        // Cancelling first means a call during a running spin restarts it from 0 degrees.
        rotateAnimator?.cancel()
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f)
            rotateAnimator?.duration = 300
        }
        rotateAnimator?.start()
    }


    override fun onDetachedFromWindow() {
        rotateAnimator?.cancel()
        rotateAnimator = null
        super.onDetachedFromWindow()
    }
}
