/*
 * Shows one room gift notice in a drawer view and animates the numbers that follow it. showGift
 * fills in the sender avatar, the recipient's name and level, the divider and the gift icon.
 * playEntryAnimation then plays the entry animation and an icon shake, and schedules a
 * ready-for-next callback and a fade-out. Numbers passed to enqueueNumber wait in a queue and are
 * played one at a time by playBounce, whose end listener pulls the next one; each number played
 * pushes both timers later. When the fade completes, the listener gets onRemove; reset clears
 * everything for reuse, and release also cancels the coroutine scope.
 */
package com.solvotec.room.weight.gift

import java.util.concurrent.LinkedBlockingQueue
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import app.binding5.AvatarNicknameBinding2
import drawer.DrawerListener
import com.solvotec.room.R
import app.helper.FontHelper
import image.loadImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.room.RoomGiftNotice
import app.util2.SpanBuilder
import kotlin.time.Duration.Companion.milliseconds

class RoomGiftDrawerView : FrameLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    /**
     * Inflated into this view itself on first access, so whichever member first touches mBinding
     * builds the layout.
     */
    private val bindingLazy = lazy { inflateBinding(this) }
    private val mBinding get() = bindingLazy.value
    /**
     * Created on first use, on the main dispatcher with a SupervisorJob; once release cancels it,
     * coroutines launched in it are cancelled at once, so delayed callbacks stop.
     */
    private val scopeLazy = lazy { createScope() }
    private val scope get() = scopeLazy.value
    private var numberAnimatorSet: AnimatorSet? = null
    private var badgeAnimatorSet: AnimatorSet? = null
    private var fadeAnimator: ObjectAnimator? = null
    /**
     * Numbers waiting for their bounce, in arrival order.
     */
    private var pendingNumbers = LinkedBlockingQueue<Int>()
    var serialId: String = ""
    private var callback: DrawerListener? = null
    /**
     * True from the start of a number bounce to its end; while it is true, enqueueNumber only
     * queues.
     */
    private var busy = false
    /**
     * Only the latest ready-for-next delay is kept, because starting a new one cancels this one.
     */
    private var nextDelayJob: Job? = null

    private fun inflateBinding(view: RoomGiftDrawerView) =
        AvatarNicknameBinding2.inflate(LayoutInflater.from(view.context), view, true)

    private fun createScope() = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private var entryAnimation: Animation? = null
    private var shakeAnimatorSet: AnimatorSet? = null
    /**
     * Set by release so that a fade which still ends afterwards does not call onRemove.
     */
    private var destroyed = false
    /**
     * Wall-clock time of the last startFadeOut call, which is startDelay earlier than the moment
     * the alpha starts to drop.
     */
    var dismissStartTime = 0L

    /**
     * Negative numbers clear the text; zero and above are written through SpanBuilder in the
     * nunito extra bold italic face.
     */
    private fun setSerialNumber(number: Int) {
        if (number >= 0) {
            SpanBuilder.FACTORY.from(mBinding.tvSerialNumber)
                .append(number.toString())
                .setTypeface(FontHelper.nunitoExtraBoldItalic).create()
        } else {
            mBinding.tvSerialNumber.text = ""
        }
    }

    // Takes the next queued number, if any, and plays its bounce.
    fun showNextGift() {
        // Checked first because take() on an empty LinkedBlockingQueue would block the calling
        // thread until a number arrives.
        if (pendingNumbers.isEmpty()) {
            return
        }
        synchronized(this) {
            val number = pendingNumbers.take()
            // The running fade is stopped and alpha restored to 1 so the new number is fully
            // visible; the fade is then rescheduled 5000 ms out, so the drawer stays up while
            // numbers keep being played.
            cancelFade()
            playBounce(number)
            startCheckNextDelay(1480L)
            startFadeOut(5000L)
        }
    }

    fun reset() {
        // Listeners are removed before cancel because cancelling an Animator also delivers
        // onAnimationEnd, which here would clear busy and start the next number, or for the fade
        // would call onRemove.
        numberAnimatorSet?.removeAllListeners()
        numberAnimatorSet?.cancel()
        numberAnimatorSet = null
        busy = false
        badgeAnimatorSet?.cancel()
        badgeAnimatorSet = null
        fadeAnimator?.removeAllListeners()
        fadeAnimator?.cancel()
        fadeAnimator = null
        // Clearing the callback also silences a ready-for-next delay that is still pending, since
        // that delay reads callback only when it fires.
        callback = null
        serialId = ""
        pendingNumbers.clear()
    }

    fun cancelFade() {
        // When no fade has been started this does nothing, not even restoring alpha.
        fadeAnimator?.let {
            it.removeAllListeners()
            it.cancel()
            fadeAnimator = null
            alpha = 1f
        }
    }

    fun release() {
        reset()
        entryAnimation?.cancel()
        shakeAnimatorSet?.cancel()
        destroyed = true
        scope.cancel()
    }

    fun showGift(
        giftMsg: RoomGiftNotice,
        callback: DrawerListener,
    ) {
        // Clears the animations, queue and callback of any previous notice before the view is
        // refilled.
        reset()
        setSerialNumber(giftMsg.gift.serialNumber)
        // Only the first recipient is shown; with none, the name is empty and level 0 is used.
        val recipient = giftMsg.recipients.getOrNull(0)
        serialId = giftMsg.displayText
        this.callback = callback
        mBinding.tvTarget.text = recipient?.truncatedDisplayName ?: ""
        mBinding.tvTarget.updateUserLevel(
            recipient?.nobleLevel ?: 0,
            recipient?.identityValue,
        )
        // noticeStyle 1 picks divider2; every other value picks divider1.
        mBinding.divider.setBackgroundResource(
            if (giftMsg.noticeStyle == 1) R.drawable.room_gift_drawer_divider2
            else R.drawable.room_gift_drawer_divider1,
        )
        val sender = giftMsg.sender
        // Replaces the text set just above with count times serialNumber; for example, count 3 and
        // serialNumber 4 show 12.
        SpanBuilder.FACTORY.from(mBinding.tvSerialNumber)
            .append((giftMsg.gift.count * giftMsg.gift.serialNumber).toString())
            .setTypeface(FontHelper.nunitoExtraBoldItalic).create()
        mBinding.commonAvatar.setData(
            sender.avatarOrBlockedId,
            sender.countryCode,
            avatarBox = sender.avatarBox,
        )
        mBinding.ivGift.loadImage(giftMsg.gift.icon, loadType = 1)
    }

    fun enqueueNumber(number: Int) {
        pendingNumbers.put(number)
        // During a bounce the number waits, and the bounce's end listener drains the queue one
        // number at a time.
        if (!busy) {
            showNextGift()
        }
    }

    /**
     * Measured from this call, the icon shake runs from 400 to 1200 ms, onReadyForNext fires at
     * 1800 ms, and the fade runs from 5400 to 6400 ms, unless a played number or restartFade
     * reschedules them.
     */
    fun playEntryAnimation() {
        alpha = 1f
        AnimationUtils.loadAnimation(context, R.anim.party_badge_enter).also {
            startAnimation(it)
            entryAnimation = it
        }
        mBinding.ivGift.run {
            val animator1 = ObjectAnimator.ofFloat(
                mBinding.ivGift,
                "rotation",
                0f,
                -10f,
                10f,
                -10f,
                0f,
            ).setDuration(800L)
            val animator2 = ObjectAnimator.ofFloat(
                mBinding.ivGift,
                "scaleX",
                1f,
                1.1f,
                1f,
                1.1f,
                1f,
            ).setDuration(800L)
            val animator3 = ObjectAnimator.ofFloat(
                mBinding.ivGift,
                "scaleY",
                1f,
                1.1f,
                1f,
                1.1f,
                1f,
            ).setDuration(800L)
            // Cancelling the previous shake keeps repeated entries from stacking rotations on the
            // same icon.
            shakeAnimatorSet?.cancel()
            shakeAnimatorSet = AnimatorSet().apply {
                interpolator = DecelerateInterpolator()
                playTogether(animator1, animator2, animator3)
                startDelay = 400L
            }.also { it.start() }
        }
        startFadeOut(5400L)
        startCheckNextDelay(1800L)
    }

    fun startCheckNextDelay(time: Long) {
        // Example: the entry schedules 1800 ms; if a number is played 500 ms later, this job is
        // cancelled and onReadyForNext fires at 1980 ms instead.
        nextDelayJob?.cancel()
        nextDelayJob = scope.launch {
            delay(time.milliseconds)
            callback?.onReadyForNext()
        }
    }

    fun startFadeOut(startDelay: Long) {
        dismissStartTime = System.currentTimeMillis()
        // Alpha goes from 1 to 0 over 1000 ms after startDelay; showNextGift and restartFade stop
        // the previous fade with cancelFade before calling this.
        fadeAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).setDuration(1000L).apply {
            this.startDelay = startDelay
        }
        fadeAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Reached only when the fade runs to its end, because cancelFade and reset remove
                // this listener before cancelling.
                if (!destroyed) {
                    callback?.onRemove()
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        fadeAnimator?.start()
    }

    /**
     * Skips the remaining wait and starts fading at once, reaching onRemove 1000 ms later.
     */
    fun restartFade() {
        cancelFade()
        startFadeOut(0)
    }

    fun playBounce(number: Int) {
        badgeAnimatorSet?.cancel()
        numberAnimatorSet?.cancel()
        // Both text views run the same 480 ms squash-and-overshoot, scaling 1 to 0.5 to 1.2 to 0.6
        // and back to 1.
        val animator1 =
            ObjectAnimator.ofFloat(
                mBinding.footerText,
                "scaleX",
                1f,
                0.5f,
                1.2f,
                0.6f,
                1f,
            ).setDuration(480L)
        val animator2 =
            ObjectAnimator.ofFloat(
                mBinding.footerText,
                "scaleY",
                1f,
                0.5f,
                1.2f,
                0.6f,
                1f,
            ).setDuration(480L)
        badgeAnimatorSet =
            AnimatorSet().apply {
                interpolator = DecelerateInterpolator()
                playTogether(animator1, animator2)
            }
        badgeAnimatorSet?.start()

        val animator3 =
            ObjectAnimator.ofFloat(
                mBinding.tvSerialNumber,
                "scaleX",
                1f,
                0.5f,
                1.2f,
                0.6f,
                1f,
            ).setDuration(480L)
        val animator4 =
            ObjectAnimator.ofFloat(
                mBinding.tvSerialNumber,
                "scaleY",
                1f,
                0.5f,
                1.2f,
                0.6f,
                1f,
            ).setDuration(480L)
        numberAnimatorSet =
            AnimatorSet().apply {
                interpolator = DecelerateInterpolator()
                playTogether(animator3, animator4)
            }
        numberAnimatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                // The number is written when its bounce starts, not when it is queued, so the view
                // shows each queued value in turn.
                busy = true
                setSerialNumber(number)
            }

            override fun onAnimationEnd(p0: Animator) {
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }
        })
        // When the bounce finishes, move on to the next queued number.
        numberAnimatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                numberAnimatorSet?.removeAllListeners()
                numberAnimatorSet = null
                // Clearing busy before showNextGift lets the next queued number start right away;
                // with the queue empty, the view keeps the last number.
                busy = false
                showNextGift()
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }
        })
        numberAnimatorSet?.start()
    }
}

// Views of the binding above under the names this file reads them by.
private val AvatarNicknameBinding2.commonAvatar get() = avatar
private val AvatarNicknameBinding2.ivGift get() = badgeIcon
private val AvatarNicknameBinding2.tvSerialNumber get() = nameText
private val AvatarNicknameBinding2.tvTarget get() = nickname
