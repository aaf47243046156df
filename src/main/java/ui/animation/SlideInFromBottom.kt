/*
 * Slides a view up into place over 400 ms, animating translationY from its measured height down to
 * 0.
 */
package ui.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideInFromBottom : ViewAnimation {

    override fun createAnimators(view: View): Array<Animator> {
        // measuredHeight is read when the animator is built, so an unmeasured view gives 0 and
        // does not move.
        val animator = ObjectAnimator.ofFloat(
            view,
            "translationY",
            view.measuredHeight.toFloat(),
            0f
        )

        animator.duration = 400
        animator.interpolator = DecelerateInterpolator(1.3f)

        return arrayOf(animator)
    }
}
