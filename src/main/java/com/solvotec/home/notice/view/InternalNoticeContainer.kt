/*
 * Shows one notice at a time in a container that slides down from above the status bar and later
 * slides back up. addNoticeView swaps in a new child and starts the fly-in. When the fly-in
 * finishes, a delayed runnable is posted that calls flyOut. pauseAutoFlyOut and resumeAutoFlyOut
 * stop and restart that timer, keeping the unused time in remainingDuration. When the fly-out
 * finishes, clearNotice resets all state and reports the closed type and event id through
 * NoticeCallbacks.onContainerReset.
 */
package com.solvotec.home.notice.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import com.solvotec.commonbase.edgetoedge.EdgeToEdgeHelper
import app.helper.SizeHelper
import app.notice.NoticeCallbacks
import app.log.LogHelper

class InternalNoticeContainer(
    context: Context,
    private val mAbility: NoticeCallbacks
) : FrameLayout(context) {

    companion object {
        const val TAG = "InternalNoticeContainer"
        const val ANIMATION_DURATION = 300L
    }

    private var type: Int? = null
    private var eventId: String? = null
    /**
     * Set from the moment flyOut starts until clearNotice or addNoticeView runs. It blocks
     * repeated fly-outs and stops resumeAutoFlyOut from restarting the timer.
     */
    private var flyingOut = false

    private var flyInAnimator: ViewPropertyAnimator? = null
    private var flyInCancelled = false
    private var flyOutAnimator: ViewPropertyAnimator? = null
    private var flyOutCancelled = false

    private var displayDuration: Long = 0
    private var displayStartMillis: Long = 0
    private var remainingDuration: Long? = null

    /**
     * A single lazily created instance, so every removeCallbacks call matches the one that
     * postDelayed queued.
     */
    private val autoFlyOutRunnable : Runnable by lazy(mode = LazyThreadSafetyMode.NONE) {
        Runnable {
            LogHelper.logInfo(TAG, "autoFlyOut: ")
            flyOut()
        }
    }

    fun dismissNow() {
        LogHelper.logInfo(TAG, "dismissNow: ")
        flyOut()
    }

    /**
     * Moves the container up by the status bar height plus the first child's height plus 60dp, so
     * it ends fully off screen. With no child, it moves up by the status bar height plus 60dp.
     */
    fun flyOut() {
        if (flyingOut) {
            LogHelper.logInfo(TAG, "flyOut: anim is playing")
            return
        }
        // Cancelling the fly-in fires its onAnimationCancel, which sets flyInCancelled, so a
        // fly-in that is stopped here never schedules the auto fly-out.
        flyInAnimator?.cancel()
        flyingOut = true
        val statusBarHeight = EdgeToEdgeHelper.getStatusBarHeight(this)
        val addHeight = if (childCount == 0) {
            SizeHelper.dpToPx(60)
        } else {
            getChildAt(0).height + SizeHelper.dpToPx(60)
        }
        flyOutAnimator =
            animate().translationY(-(statusBarHeight + addHeight).toFloat())
                .setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // A cancelled fly-out, for example one replaced by a new addNoticeView,
                        // must not clear the notice that has taken its place.
                        if (flyingOut && !flyOutCancelled) {
                            clearNotice()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        flyOutCancelled = true
                    }
                })
        // This is reset after the listener is set and before start, so a cancel from an earlier
        // run does not block this run.
        flyOutCancelled = false
        flyOutAnimator?.start()
    }

    fun pauseAutoFlyOut() {
        removeCallbacks(autoFlyOutRunnable)
        // An already paused notice keeps the remaining time saved by the earlier pause.
        if (displayStartMillis <= 0L && remainingDuration != null) {
            return
        }
        // If displayStartMillis is 0, display never started, so elapsed is 0.
        // Example: 5000ms shown, paused after 2000ms, gives remaining 3000.
        val elapsed = if (displayStartMillis > 0L) {
            System.currentTimeMillis() - displayStartMillis
        } else {
            0L
        }
        displayStartMillis = 0L
        val remaining = (displayDuration - elapsed).coerceAtLeast(0L)
        remainingDuration = remaining
        LogHelper.logInfo(TAG, "pauseAutoFlyOut: elapsed=$elapsed remaining=$remainingDuration")
    }

    /**
     * Stops any timer and animation, parks the container above the screen by its own height, and
     * resets all notice state. The H5 child is destroyed before removeAllViews because
     * closeH5NoticeIfNeeded reads child 0.
     */
    fun clearNotice() {
        removeCallbacks(autoFlyOutRunnable)
        flyInAnimator?.cancel()
        flyInAnimator = null
        flyOutAnimator?.cancel()
        flyOutAnimator = null
        val statusBarHeight = EdgeToEdgeHelper.getStatusBarHeight(this)
        translationY = -(statusBarHeight + height).toFloat()
        val closedType = type
        closeH5NoticeIfNeeded(closedType)
        removeAllViews()
        flyingOut = false
        displayStartMillis = 0L
        displayDuration = 0L
        remainingDuration = null
        // type and eventId are captured before they are cleared so that the callback still gets
        // the values of the notice that just closed.
        val closedEventId = eventId
        type = null
        eventId = null
        mAbility.onContainerReset(closedType, closedEventId)
    }

    fun resumeAutoFlyOut() {
        if (flyingOut || childCount == 0 || !isAttachedToWindow) {
            return
        }
        // After a pause, the saved remainder is used. Otherwise the full duration is used, for
        // example 5000ms when the container was never paused.
        val remaining = remainingDuration ?: displayDuration
        remainingDuration = null
        // Restarting the clock lets a later pause measure elapsed time from this resume, not from
        // the first display.
        displayStartMillis = System.currentTimeMillis()
        scheduleAutoFlyOut(remaining)
        LogHelper.logInfo(TAG, "resumeAutoFlyOut: remaining=$remaining")
    }

    fun scheduleAutoFlyOut(displayDuration: Long) {
        LogHelper.logInfo(TAG, "scheduleAutoFlyOut: duration = $displayDuration")
        // Removing the runnable first ensures that only one auto fly-out is ever pending.
        removeCallbacks(autoFlyOutRunnable)
        postDelayed(autoFlyOutRunnable, displayDuration)
    }

    fun addNoticeView(
        view: View,
        displayDuration: Long,
        type: Int,
        enterDelay: Long = 0L,
        eventId: String
    ) {
        LogHelper.logInfo(TAG, "addNoticeView: start to add notice view , eventId = $eventId")

        removeCallbacks(autoFlyOutRunnable)
        // This uses the old type, before it is overwritten, so that a replaced H5 notice is
        // destroyed.
        closeH5NoticeIfNeeded(this.type)
        removeAllViews()
        flyingOut = false
        this.type = type
        this.eventId = eventId
        this.displayDuration = displayDuration
        // The clock stays at zero until the fly-in ends. A pause before then keeps the full
        // displayDuration as the remainder.
        displayStartMillis = 0L
        remainingDuration = null
        addView(
            view, FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        )
        startFlyInAnim(view, displayDuration, enterDelay, eventId)
    }

    fun startFlyInAnim(
        view: View,
        displayDuration: Long,
        enterDelay: Long,
        eventId: String
    ) {

        LogHelper.logInfo(
            TAG,
            "startFlyInAnim: displayDuration = [$displayDuration] , enterDelay = [$enterDelay] , eventId = [$eventId]"
        )

        // measure(0, 0) passes UNSPECIFIED specs, so the view reports its natural height. The
        // container then starts just above its resting position by that height.
        view.measure(0, 0)
        translationY = -view.measuredHeight.toFloat()
        alpha = 1f

        val statusBarHeight = EdgeToEdgeHelper.getStatusBarHeight(this)
        flyInAnimator = animate()
            .translationY((statusBarHeight + SizeHelper.dpToPx(60)).toFloat())
            .setDuration(300)
            .setStartDelay(enterDelay)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // No timer is scheduled when the container was detached or the fly-in was
                    // cancelled, so a stale notice cannot start the auto fly-out.
                    if (!isAttachedToWindow || flyInCancelled) {
                        LogHelper.logInfo(TAG,
                            "onAnimationEnd: " +
                                "container is not attach to window [$isAttachedToWindow], " +
                                "or fly in anim is canceled [$flyInCancelled]")
                        return
                    }
                    displayStartMillis = System.currentTimeMillis()
                    scheduleAutoFlyOut(displayDuration)
                }

                override fun onAnimationCancel(animation: Animator) {
                    flyInCancelled = true
                }
            })

        flyInCancelled = false
        flyInAnimator?.start()
    }


    fun detachSelf() {
        val parentGroup = parent as? ViewGroup
        parentGroup?.removeView(this)
        LogHelper.logInfo(TAG, "detachSelf")
    }

    fun attachToDecorView(newDecorView: ViewGroup) {
        val parentGroup = parent as? ViewGroup
        // Re-adding to the same parent is skipped. Otherwise the container moves to the new decor
        // view at full width, wrapped height, centered horizontally.
        if (parentGroup == newDecorView) {
            LogHelper.logInfo(TAG, "attach: same decorView, skip")
            return
        }
        parentGroup?.removeView(this)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER_HORIZONTAL
        newDecorView.addView(this, params)
        LogHelper.logInfo(TAG, "attach to new decorView")
    }

    fun closeH5NoticeIfNeeded(noticeType: Int?) {
        // type 4 is the H5 top notice
        if (noticeType != 4) {
            return
        }
        if (childCount == 0) {
            return
        }
        // Only a first child of type CommonH5TopNoticeViewV2 is destroyed. Any other child is left
        // for removeAllViews.
        val child = getChildAt(0) as? CommonH5TopNoticeViewV2 ?: return
        child.destroy()
    }
}
