/*
 * Shows text notices one at a time by sliding this text view along translationY, with queued
 * notices chained through animator end callbacks. showNotice either starts playback at once or
 * only queues the notice. showNextNotice takes one notice, builds the styled text with an optional
 * tag image, and runs an AnimatorSet whose end listener starts the next notice or hides the view.
 * cancelNotices empties the queue before cancelling the set, so playback stops and the view ends
 * up gone. offsetY is read each time an animation is built, so it must be set before notices are
 * shown.
 */
package com.solvotec.room.weight

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.toBitmap
import com.solvotec.room.R
import app.helper.SizeHelper
import app.log.getColor
import app.log.getDrawable
import app.util2.SpanBuilder
import java.util.concurrent.ConcurrentLinkedDeque

class RoomNoticeView : AppCompatTextView {
    /**
     * Holds the notices waiting behind the one on screen; showNextNotice takes them from the head.
     */
    private val mQueue: ConcurrentLinkedDeque<String> by lazy { createQueue() }
    /**
     * NONE mode does no locking, so the first access to these two should come from one thread, as
     * the animation code does.
     */
    private val mTranslateYEnd by lazy(LazyThreadSafetyMode.NONE) { computeTranslateYEnd() }
    /**
     * Null when the drawable can't be loaded; notices are then shown without the tag image.
     */
    private val icSystemTag by lazy(LazyThreadSafetyMode.NONE) { createSystemTagBitmap() }

    @JvmField
    var offsetY = 0f

    @JvmField
    var animatorSet: AnimatorSet? = null
    /**
     * Lets cancelNotices return early when showNotice was never called.
     */
    private var noticeStarted = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun showNotice(notice: String) {
        noticeStarted = true
        // A notice plays at once only when nothing is waiting and no set is running; otherwise the
        // running set's end listener picks it up.
        if (mQueue.isEmpty() && animatorSet?.isRunning != true) {
            mQueue.add(notice)
            showNextNotice()
        } else {
            mQueue.add(notice)
        }
    }

    fun cancelNotices() {
        if (!noticeStarted) {
            return
        }
        // The queue is cleared first, so the end listener that cancel fires starts no next
        // notice.
        mQueue.clear()
        animatorSet?.cancel()
        animatorSet = null
    }

    private fun showNextNotice() {
        val notice = mQueue.poll()
        if (notice == null) {
            showNextNotice()
            return
        }
        val spanBuilder = SpanBuilder.get(this)
        icSystemTag?.let {
            spanBuilder.appendImage(it, 2)
                .appendSpace(SizeHelper.dpToPx(2), getColor(R.color.color_e2c673))
        }
        spanBuilder.append(notice)
            .create()
        val to = ObjectAnimator
            .ofFloat(this, "translationY", -offsetY, mTranslateYEnd)
            .setDuration(400)
        val out = ObjectAnimator
            .ofFloat(this, "translationY", mTranslateYEnd, -offsetY)
            .setDuration(400)
        animatorSet?.cancel()
        animatorSet = AnimatorSet()
        // out waits for both to (400 ms) and a 10000 ms delay, so it starts at 10000 ms: the view
        // slides from -offsetY to 100 dp, holds, then slides back, about 10.4 s per notice.
        animatorSet?.play(out)?.after(to)?.after(10000L)
        animatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Chains the next notice, or hides the view once the queue is drained, including
                // after cancelNotices empties it.
                if (!mQueue.isEmpty()) {
                    showNextNotice()
                } else {
                    visibility = View.GONE
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet?.start()
    }

    companion object {
        private fun createSystemTagBitmap(): Bitmap? {
            return getDrawable(R.drawable.ic_room_system_tag_day)?.let {
                it.toBitmap(
                    SizeHelper.dpToPx(16),
                    SizeHelper.dpToPx(16),
                    Bitmap.Config.ARGB_8888
                )
            }
        }

        private fun createQueue(): ConcurrentLinkedDeque<String> {
            return ConcurrentLinkedDeque()
        }

        private fun computeTranslateYEnd(): Float {
            return SizeHelper.dpToPx(100).toFloat()
        }
    }
}
