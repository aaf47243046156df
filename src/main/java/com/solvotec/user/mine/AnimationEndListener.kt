/*
 * Hides avatar1 when the animator it listens to ends and, for a one-visitor list only, reports the
 * visitors as shown through the callback.
 */
package com.solvotec.user.mine

import android.animation.Animator
import android.view.View

class AnimationEndListener(
    val view: HomepageVisitorsView,
    val visitorsListSize: Int,
    val callback: HomepageVisitorsView.VisitorCallback
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    /**
     * Android animators also call this after cancel(), so a cancelled set still hides avatar1.
     */
    override fun onAnimationEnd(animation: Animator) {
        view.binding?.avatar1?.visibility = View.GONE
        if (visitorsListSize == 1) callback.onVisitorsShown()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
