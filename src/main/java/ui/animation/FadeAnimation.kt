/*
 * Builds one 300 ms linear fade that raises a view's alpha from fromAlpha to 1; with no argument
 * the view starts fully transparent.
 */
package ui.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class FadeAnimation @JvmOverloads constructor(
        private val fromAlpha: Float = DEFAULT_FROM_ALPHA
) : ViewAnimation {

    companion object {
        private const val DEFAULT_FROM_ALPHA = 0f
    }

    override fun createAnimators(view: View): Array<Animator> {
        val animator: Animator

        // A new animator is made on each call, so every view gets its own instance.
        animator = ObjectAnimator.ofFloat(view, "alpha", fromAlpha, 1f)
        animator.duration = 300
        animator.interpolator = LinearInterpolator()
        return arrayOf(animator)
    }
}
