/*
 * Returns a scaleX and a scaleY animator, each 300 ms and decelerating, that grow a view from
 * fromScale (0.5 by default) to full size.
 */
package ui.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class ScaleAnimation2 @JvmOverloads constructor(
    private val fromScale: Float = DEFAULT_FROM_SCALE
) : ViewAnimation {

    companion object {
        private const val DEFAULT_FROM_SCALE = 0.5f
    }

    override fun createAnimators(view: View): Array<Animator> {
        // Both axes get identical settings so the aspect ratio holds while scaling, for example
        // 0.5 to 1 on X and on Y.
        val scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", fromScale, 1f)
        scaleXAnim.duration = 300
        scaleXAnim.interpolator = DecelerateInterpolator()

        val scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", fromScale, 1f)
        scaleYAnim.duration = 300
        scaleYAnim.interpolator = DecelerateInterpolator()
        return arrayOf(scaleXAnim, scaleYAnim)
    }
}
