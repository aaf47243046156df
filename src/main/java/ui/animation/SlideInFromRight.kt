/*
 * Slides a view in from the right over 400 ms, moving translationX from the root view's width to
 * 0.
 */
package ui.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideInFromRight : ViewAnimation {

    override fun createAnimators(view: View): Array<Animator> {
        // With a root 1080 px wide it starts at +1080; a width of 0 before layout means no
        // movement.
        val animator = ObjectAnimator.ofFloat(
            view,
            "translationX",
            view.rootView.width.toFloat(),
            0f
        )

        animator.duration = 400
        animator.interpolator = DecelerateInterpolator(1.8f)
        return arrayOf(animator)
    }
}
