/*
 * Maps avatar indices 1 to 3 onto the view's binding and wraps three listener behaviours in
 * subclasses that fix the index. Set listeners act on an animation's start, end listeners on its
 * end, and fade listeners start a parallel alpha animation. Every lookup goes through the nullable
 * binding, so once the binding is null the listeners change no view, though the set and end
 * listeners still call the callback.
 */
package com.solvotec.user.mine

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Listeners of the visitor avatars' animations: a set's start shows its avatar (and, for the first
 * avatar, hides the visitor counts), its end hides the avatar (and, for the last avatar, shows the
 * counts again), and each slide-away fades its avatar out.
 */
private fun HomepageVisitorsView.avatarAt(index: Int): View? = when (index) {
    // Any index other than 1 or 2, such as 0 or 4, falls to avatar3; a null binding gives null,
    // and the callers' ?. calls then skip the change.
    1 -> binding?.avatar1
    2 -> binding?.avatar2
    else -> binding?.avatar3
}

open class VisitorSetListener(
    private val view: HomepageVisitorsView,
    private val index: Int,
    private val callback: HomepageVisitorsView.VisitorCallback,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        view.avatarAt(index)?.visibility = View.VISIBLE
        // Only the first avatar's start hides the counts, so the second and third starts do not
        // call the callback again.
        if (index == 1) callback.onVisitorsHidden()
    }
}

open class VisitorSetEndListener(
    private val view: HomepageVisitorsView,
    private val index: Int,
    private val visitorsListSize: Int,
    private val callback: HomepageVisitorsView.VisitorCallback,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.avatarAt(index)?.visibility = View.GONE
        // The counts come back only when this index equals the list size. With two visitors,
        // SecondSetEndListener calls onVisitorsShown and ThirdSetEndListener, if it runs, only
        // hides avatar 3.
        if (visitorsListSize == index) callback.onVisitorsShown()
    }
}

open class VisitorFadeListener(
    private val view: HomepageVisitorsView,
    private val index: Int,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        // animate() runs a separate ViewPropertyAnimator on the avatar, given the listened
        // animation's duration so that both take the same time.
        view.avatarAt(index)?.animate()?.alpha(0f)?.setDuration(animation.duration)?.start()
    }
}

class FirstSetListener(view: HomepageVisitorsView, visitorsListSize: Int, callback: HomepageVisitorsView.VisitorCallback) :
    VisitorSetListener(view, 1, callback)

class SecondSetListener(view: HomepageVisitorsView, visitorsListSize: Int, callback: HomepageVisitorsView.VisitorCallback) :
    VisitorSetListener(view, 2, callback)

class ThirdSetListener(view: HomepageVisitorsView, visitorsListSize: Int, callback: HomepageVisitorsView.VisitorCallback) :
    VisitorSetListener(view, 3, callback)

/**
 * Passes the size through so that the second avatar's end restores the counts when there are
 * exactly two visitors.
 */
class SecondSetEndListener(view: HomepageVisitorsView, visitorsListSize: Int, callback: HomepageVisitorsView.VisitorCallback) :
    VisitorSetEndListener(view, 2, visitorsListSize, callback)

/**
 * With three visitors this is the end that restores the counts; with fewer, it only hides avatar
 * 3.
 */
class ThirdSetEndListener(view: HomepageVisitorsView, visitorsListSize: Int, callback: HomepageVisitorsView.VisitorCallback) :
    VisitorSetEndListener(view, 3, visitorsListSize, callback)

class FirstAnimatorListener(view: HomepageVisitorsView) : VisitorFadeListener(view, 1)

class SecondAnimatorListener(view: HomepageVisitorsView) : VisitorFadeListener(view, 2)

class ThirdAnimatorListener(view: HomepageVisitorsView) : VisitorFadeListener(view, 3)
