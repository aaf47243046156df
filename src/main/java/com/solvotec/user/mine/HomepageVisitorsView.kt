/*
 * Shows up to three visitor avatars, blurred for non-VIP users, and then slides each one sideways
 * in two steps, with the three slides staggered. refreshView loads the images, then inside a
 * coroutine waits START_DELAY, builds one AnimatorSet per present avatar from size-dependent
 * offsets mirrored for RTL, and starts the sets DELAY_DURATION apart. Each set plays an appear
 * slide followed by a disappear slide, and listener objects attached to the sets and to their
 * disappear animators carry the end-of-run work. The three set fields are shared state: each
 * refresh cancels and replaces them, and cancelAnimations cancels and clears them.
 */
package com.solvotec.user.mine

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding4.ThreeAvatarsBinding
import app.common.flow.viewScope
import app.ext.isViewRtl
import app.helper.SizeHelper
import app.image.loadAvatar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomepageVisitorsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * All durations are in milliseconds.
     */
    companion object {
        private const val START_DELAY = 1000L
        private const val ANIMATION_DURATION = 500L
        private const val DELAY_DURATION = 100L

    }

    /**
     * Public so AnimationEndListener can hide avatar1. It is filled in init, and the inflate call
     * attaches the layout directly to this FrameLayout.
     */
    var binding: ThreeAvatarsBinding?=null

    /**
     * One set per avatar, kept so that a later refresh or cancelAnimations can stop it.
     */
    private var firstSet: AnimatorSet?=null
    private var secondSet: AnimatorSet?=null
    private var thirdSet: AnimatorSet?=null

    private var firstAnimator: ObjectAnimator? = null
    private var secondAnimator: ObjectAnimator? = null
    private var thirdAnimator: ObjectAnimator? = null

    init {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context) {
        binding = ThreeAvatarsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Only lists of size 1, 2 or 3 load avatars, filling from avatar1 onward. VIP callers pass
     * fontSize 0, others 20.
     */
    fun refreshView(newVisitorList: List<String>, isVip: Boolean, callback: VisitorCallback) {

        // Non-VIP avatars get blurRadius 20 and VIP avatars 0. For sizes outside 1–3 no avatar
        // loads, yet firstSet is still built and started, using the 0 offsets from the helpers.
        when(newVisitorList.size){
            3 -> {
                binding?.avatar1?.loadAvatar(newVisitorList[0],
                    blurRadius = if (isVip) 0 else 20)
                binding?.avatar2?.loadAvatar(newVisitorList[1],
                    blurRadius = if (isVip) 0 else 20)
                binding?.avatar3?.loadAvatar(newVisitorList[2],
                    blurRadius = if (isVip) 0 else 20)
            }
            2 -> {
                binding?.avatar1?.loadAvatar(newVisitorList[0],
                    blurRadius = if (isVip) 0 else 20)
                binding?.avatar2?.loadAvatar(newVisitorList[1],
                    blurRadius = if (isVip) 0 else 20)
            }
            1 -> binding?.avatar1?.loadAvatar(newVisitorList[0],
                blurRadius =  if (isVip) 0 else 20)
        }
        // Captured once so the coroutine and the listeners all see the size from this call.
        val visitorsListSize = newVisitorList.size
        // The work runs in a coroutine so that START_DELAY and the staggered starts suspend rather
        // than block.
        viewScope().launch {
            delay(START_DELAY)

            // The layout direction is read after the delay, at the moment the animations are
            // built.
            val isRtl = this@HomepageVisitorsView.isViewRtl()

            // The offset helpers return negative values, so for a size-3 list avatar1 slides 0 to
            // -40dp in LTR and 0 to +40dp in RTL.
            val rtlFactor = if (isRtl) -1f else 1f

            val appearAnimation1 = ObjectAnimator.ofFloat(binding?.avatar1, "translationX",
                0f, firstSlideOffset(visitorsListSize) * rtlFactor).setDuration(ANIMATION_DURATION)

            // Starts from the back offset, which equals the slide offset for every size, so the
            // disappear slide picks up exactly where the appear slide stopped. For size 3 that is
            // -40dp to -80dp.
            val disappearAnimation1 = ObjectAnimator.ofFloat(binding?.avatar1, "translationX",
                firstSlideBackOffset(visitorsListSize) * rtlFactor,
               firstSlideEndOffset(visitorsListSize) * rtlFactor
            ).setDuration(ANIMATION_DURATION)

            //  Second avatar animations
            val appearAnimation2 = ObjectAnimator.ofFloat(binding?.avatar2, "translationX",
                0f, (secondSlideOffset(visitorsListSize)) * rtlFactor).setDuration(
                ANIMATION_DURATION)

            val disappearAnimation2 = ObjectAnimator.ofFloat(binding?.avatar2, "translationX",
                secondSlideBackOffset(visitorsListSize) * rtlFactor,
                secondSlideEndOffset(visitorsListSize) * rtlFactor
            ).setDuration(ANIMATION_DURATION)

            //  Third avatar animations
            val appearAnimation3 = ObjectAnimator.ofFloat(binding?.avatar3, "translationX",
                0f, -rtlFactor * SizeHelper.dpToPxFloat(40f)).setDuration(ANIMATION_DURATION)

            val disappearAnimation3 = ObjectAnimator.ofFloat(binding?.avatar3, "translationX",
                -rtlFactor * SizeHelper.dpToPxFloat(40f),
                -rtlFactor * SizeHelper.dpToPx(80)).setDuration(ANIMATION_DURATION)

            // Cancelling the old set before replacing it stops a repeated refresh from leaving two
            // sets driving the same view.
            firstSet?.cancel()
            firstSet = AnimatorSet()
            binding?.avatar1?.alpha = 1f

            firstSet?.addListener(FirstSetListener(this@HomepageVisitorsView, visitorsListSize, callback))
            firstSet?.addListener(AnimationEndListener(this@HomepageVisitorsView, visitorsListSize, callback))
            disappearAnimation1.addListener(FirstAnimatorListener(this@HomepageVisitorsView))

            // Builder.after(START_DELAY) runs in parallel with appearAnimation1. Disappear
            // therefore starts at max(500, 1000) = 1000ms after the set starts and ends at 1500ms.
            firstSet?.play(disappearAnimation1)?.after(appearAnimation1)?.after(START_DELAY)// delay between the two animations


            // avatar2 animates only when there are two or more visitors. Otherwise any old set is
            // cancelled and nulled, so secondSet?.start() below does nothing.
            if (visitorsListSize > 1){
                secondSet?.cancel()
                secondSet = AnimatorSet()
                binding?.avatar2?.alpha = 1f

                secondSet?.addListener(SecondSetListener(this@HomepageVisitorsView, visitorsListSize, callback))
                secondSet?.addListener(SecondSetEndListener(this@HomepageVisitorsView, visitorsListSize, callback))
                disappearAnimation2.addListener(SecondAnimatorListener(this@HomepageVisitorsView))

                secondSet?.play(disappearAnimation2)?.after(appearAnimation2)?.after(START_DELAY)
            } else {
                secondSet?.cancel()
                secondSet = null
            }

            // The same rule applies to avatar3, which needs three visitors.
            if (visitorsListSize > 2){
                thirdSet?.cancel()
                thirdSet = AnimatorSet()
                binding?.avatar3?.alpha = 1f

                thirdSet?.addListener(ThirdSetListener(this@HomepageVisitorsView, visitorsListSize, callback))
                thirdSet?.addListener(ThirdSetEndListener(this@HomepageVisitorsView, visitorsListSize, callback))
                disappearAnimation3.addListener(ThirdAnimatorListener(this@HomepageVisitorsView))

                thirdSet?.play(disappearAnimation3)?.after(appearAnimation3)?.after(START_DELAY)
            } else {
                thirdSet?.cancel()
                thirdSet = null
            }


            // The sets start at t, t+100ms and t+200ms, so the avatars move one after another.
            firstSet?.start()
            delay(DELAY_DURATION)
            secondSet?.start()
            delay(DELAY_DURATION)
            thirdSet?.start()

        }

    }

    /**
     * Each set is cancelled before its reference is dropped. Nulling alone would leave a running
     * set still moving its view.
     */
    fun cancelAnimations() {
        firstSet?.cancel()
        secondSet?.cancel()
        thirdSet?.cancel()
        firstAnimator?.cancel()
        secondAnimator?.cancel()
        thirdSet?.cancel()
        firstSet = null
        secondSet = null
        thirdSet = null
        firstAnimator = null
        secondAnimator = null
        thirdAnimator = null
    }

    /**
     * In the code shown, onVisitorsShown is fired by AnimationEndListener when the list holds one
     * visitor.
     */
    interface VisitorCallback {
        fun onVisitorsShown()
        fun onVisitorsHidden()
    }

    /**
     * The slide distance grows with the list size: 30, 35 or 40dp for sizes 1, 2 or 3.
     */
    private fun firstSlideOffset(listSize: Int): Float {
        return when (listSize) {
            1 -> -SizeHelper.dpToPx(30)
            2 -> -SizeHelper.dpToPx(35)
            3 -> -SizeHelper.dpToPx(40)
            else -> 0.0f // Default value if listSize is not 1, 2, or 3
        }.toFloat()
    }
    /**
     * There is no size-1 case, because secondSet is only built for two or more visitors.
     */
    private fun secondSlideOffset(listSize: Int): Float {
        return when (listSize) {
            2 -> -SizeHelper.dpToPx(35)
            3 -> -SizeHelper.dpToPx(40)
            else -> 0.0f // Default value if listSize is not 2 or 3
        }.toFloat()
    }
    /**
     * Each end offset is the slide offset plus 40dp more, for example 35dp to 75dp for size 2.
     */
    private fun firstSlideEndOffset(listSize: Int): Float {
        return when (listSize) {
            1 -> -SizeHelper.dpToPx(70)
            2 -> -SizeHelper.dpToPx(75)
            3 -> -SizeHelper.dpToPx(80)
            else -> 0.0f // Default value if listSize is not 1, 2, or 3
        }.toFloat()
    }
    private fun secondSlideEndOffset(listSize: Int): Float {
        return when (listSize) {
            2 -> -SizeHelper.dpToPx(75)
            3 -> -SizeHelper.dpToPx(80)
            else -> 0.0f // Default value if listSize is not 2 or 3
        }.toFloat()
    }
    /**
     * These values match firstSlideOffset, which keeps the disappear slide continuous with the
     * appear slide.
     */
    private fun firstSlideBackOffset(listSize: Int): Float {
        return when (listSize) {
            1 -> -SizeHelper.dpToPx(30)
            2 -> -SizeHelper.dpToPx(35)
            3 -> -SizeHelper.dpToPx(40)
            else -> 0.0f // Default value if listSize is not 1, 2, or 3
        }.toFloat()
    }
    /**
     * These values match secondSlideOffset for the same reason.
     */
    private fun secondSlideBackOffset(listSize: Int): Float {
        return when (listSize) {
            2 -> -SizeHelper.dpToPx(35)
            3 -> -SizeHelper.dpToPx(40)
            else -> 0.0f // Default value if listSize is not 2 or 3
        }.toFloat()
    }

}
