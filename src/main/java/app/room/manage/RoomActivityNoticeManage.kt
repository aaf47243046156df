/*
 * Shows queued room activity notices one at a time in a lazily inflated view stub, sliding each
 * one in from the side, holding it, then sliding it out. enqueueNotice adds to noticeQueue, and
 * showNextNotice either inflates the stub or binds the oldest notice and restarts the shared
 * AnimatorSet. The stub's inflate listener creates the binding and the animator and then calls
 * showNextNotice again. When the set ends, the stub is hidden and the next notice is shown, so the
 * queue drains in order.
 */
package app.room.manage

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewStub
import app.api.AppConfig
import app.binding5.ItemLinearCardBinding
import app.binding5.RoomLayoutBinding
import app.ext.isViewRtl
import app.helper.PicLoaderHelper
import app.helper.RouterHelper
import app.helper.SizeHelper
import app.room.RoomActivityShowData
import app.util2.SpanBuilder
import com.bumptech.glide.request.transition.Transition
import java.lang.ref.SoftReference
import java.util.concurrent.LinkedBlockingDeque

class RoomActivityNoticeManage(val binding: RoomLayoutBinding, val context: Context) {

    /**
     * Finishes the notice text once the icon load resolves. On failure, the text is built with no
     * image. On success, a 4dp space and the bitmap are appended first, unless the bitmap has
     * already been recycled.
     */
    class NoticeIconTarget(private val spanBuilder: SpanBuilder) : PicLoaderHelper.BitmapTarget() {
        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            spanBuilder.create4()
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            if (!resource.isRecycled) {
                spanBuilder.appendSpace(SizeHelper.dpToPx(4))
                spanBuilder.appendImage(resource)
            }
            spanBuilder.create4()
        }
    }

    private var noticeBinding: ItemLinearCardBinding? = null
    private var noticeAnimator: AnimatorSet? = null
    private val noticeQueue = LinkedBlockingDeque<RoomActivityShowData>()

    init {
        binding.vsActivityNotice.setOnInflateListener { stub: ViewStub?, inflated: View ->
            this.onInflate(
                stub,
                inflated
            )
        }
    }

    /**
     * This runs only once, on the first showNextNotice. The binding must exist before
     * startEnterAnimation, because both animators target its root. The notice that triggered
     * inflation is still queued, so the second showNextNotice call displays it.
     */
    private fun onInflate(stub: ViewStub?, inflated: View) {
        noticeBinding = ItemLinearCardBinding.bind(inflated)
        startEnterAnimation()
        showNextNotice()
    }

    private fun onNoticeDismissed() {
        showNextNotice()
    }

    private fun onNoticeClick(notice: RoomActivityShowData, v: View) {
        val jumpUrl = notice.jumpUrl ?: return
        RouterHelper.handleRedirect(context, jumpUrl)
    }

    fun enqueueNotice(notice: RoomActivityShowData?) {
        if (notice == null) {
            return
        }
        // A notice is shown at once only when nothing is waiting and no animation is running.
        // Otherwise it stays queued until the current set ends and onNoticeDismissed pulls it.
        if (noticeQueue.isEmpty() && (noticeAnimator == null || !noticeAnimator!!.isRunning)) {
            noticeQueue.add(notice)
            showNextNotice()
        } else {
            noticeQueue.add(notice)
        }
    }

    fun bindNotice(notice: RoomActivityShowData) {
        // The background is set before the null checks, so it is still applied even when the
        // button or text view is missing.
        noticeBinding?.layout?.setBackgroundResource(notice.bgResId)

        val noticeBtn = noticeBinding?.linearLayout
        val noticeTextView = noticeBinding?.textView
        if (noticeBtn == null || noticeTextView == null) {
            return
        }
        val showBtn = notice.showBtn
        noticeBtn.visibility = if (showBtn) View.VISIBLE else View.GONE
        if (showBtn) {
            noticeBtn.setOnClickListener { v: View ->
                this.onNoticeClick(
                    notice,
                    v
                )
            }
        }

        val spanBuilder = SpanBuilder.FACTORY.create(noticeTextView)
        spanBuilder.append(notice.content)

        val pic = notice.pic
        if (pic != null) {
            val target = NoticeIconTarget(spanBuilder)
            PicLoaderHelper.loadBitmapSkipMemory(
                context, pic,
                SizeHelper.dpToPx(21),
                SizeHelper.dpToPx(21),
                SoftReference(target)
            )
        } else {
            // With no picture, the text is built immediately instead of waiting for a bitmap
            // callback.
            spanBuilder.create4()
        }
    }

    fun startEnterAnimation() {
        val isRtl = binding.root.isViewRtl()
        // For example, with a screen width of 1080, an LTR layout enters from 1080 to 0 and exits
        // from 0 to -1080. An RTL layout mirrors both movements.
        val startX = (if (isRtl) -AppConfig.screenWidth else AppConfig.screenWidth).toFloat()
        val enterAnimator = ObjectAnimator.ofFloat(noticeBinding?.root, "translationX", startX, 0f)
            .setDuration(400)
        enterAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.vsActivityNotice.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        val exitAnimator = ObjectAnimator.ofFloat(noticeBinding?.root, "translationX", 0f, -startX)
            .setDuration(400)
        val animatorSet = AnimatorSet()
        // Slide in, stay for 5 seconds, then slide out.
        exitAnimator.startDelay = 5000L
        // Each notice therefore lasts 400 ms entering, 5000 ms held and 400 ms exiting, which is
        // 5800 ms in total.
        animatorSet.play(exitAnimator).after(enterAnimator)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Android also calls onAnimationEnd after a cancel, so this path runs for cancelled
            // notices too.
            override fun onAnimationEnd(animation: Animator) {
                binding.vsActivityNotice.visibility = View.GONE
                onNoticeDismissed()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // This one set is restarted for every later notice rather than rebuilt.
        noticeAnimator = animatorSet
    }

    fun cancelNotices() {
        // The queue is cleared before cancelling, so the end callback that the cancel triggers
        // finds nothing left to show.
        noticeQueue.clear()
        noticeAnimator?.cancel()
    }

    fun showNextNotice() {
        if (noticeQueue.isEmpty()) {
            return
        }
        if (noticeBinding == null) {
            binding.vsActivityNotice.inflate()
        } else {
            // pollFirst takes the oldest notice, which keeps the display order first in, first
            // out.
            val nextNotice = noticeQueue.pollFirst()
            if (nextNotice != null) {
                bindNotice(nextNotice)
                binding.vsActivityNotice.visibility = View.VISIBLE
                noticeAnimator?.start()
            }
        }
    }
}
