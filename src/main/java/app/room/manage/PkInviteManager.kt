/*
 * Shows PK invites one at a time on a card inflated from stubFour that slides down from above.
 * Each notice is queued in a one-entry map keyed by its arrival time, so the countdown can account
 * for time spent waiting. showNext inflates the stub on first use, and the inflate listener builds
 * the animators and calls showNext again. After that, showNext polls a notice, slides the card in
 * unless one is already up, and binds it. bindData runs a one-second ticker that updates the
 * remaining seconds and either swaps to the next notice or slides out; the end of the slide-out
 * clears isBusy and continues the queue.
 */
package app.room.manage

import android.animation.Animator
import android.animation.ObjectAnimator
import app.binding5.AvatarCardViewBinding
import app.binding5.RoomLayoutBinding2
import app.common.flow.startIntervalOperate
import app.common.flow.viewScope
import app.helper.EventReporter
import app.helper.SizeHelper
import app.log.getString
import app.model3.RoomPkNotice
import java.util.concurrent.ConcurrentLinkedDeque
import kotlinx.coroutines.Job

class PkInviteManager(val binding: RoomLayoutBinding2) {

    private var inviteBinding: AvatarCardViewBinding? = null
    private val presenter by lazy(LazyThreadSafetyMode.NONE) {
        RoomPkNoticePresenter(this)
    }

    private val pendingQueue by lazy {
        ConcurrentLinkedDeque<Map<Long, RoomPkNotice>>()
    }

    /**
     * True from binding a notice until the slide-out ends, marking the card as already on screen.
     */
    private var isBusy = false
    private var hideJob: Job? = null
    private var slideInAnimator: ObjectAnimator? = null
    private var slideOutAnimator: ObjectAnimator? = null

    init {
        binding.stubFour.setOnInflateListener { _, inflated ->
            inviteBinding = AvatarCardViewBinding.bind(inflated)
            setupAnimators()
            showNext()
        }
    }

    fun dismissAll() {
        hideJob?.cancel()
        pendingQueue.clear()
        slideOutAnimator?.start()
    }

    fun enqueueNotice(roomPKNotice: RoomPkNotice) {
        val wasEmpty = pendingQueue.isEmpty()
        // The timestamp key is later subtracted from the current time, so waiting time counts
        // against expiredTime.
        pendingQueue.add(mapOf(System.currentTimeMillis() to roomPKNotice))

        // If anything is showing or animating, the ticker or the slide-out end listener picks this
        // notice up later.
        if (wasEmpty && slideInAnimator?.isRunning != true && slideOutAnimator?.isRunning != true && !isBusy) {
            showNext()
        }
    }

    private fun bindData(notice: Map<Long, RoomPkNotice>) {
        val binding1 = inviteBinding ?: return
        // Once set, a later showNext only rebinds the visible card instead of sliding it in again.
        isBusy = true
        hideJob?.cancel()

        binding1.avatarView.setPics(
            notice.values.first().headUrls,
            notice.values.first().interactNumber
        )

        binding1.contentText.text = notice.values.first().roomTopicText.ifEmpty {
            notice.values.first().nickNameText + getString(R.string.pk_invite_host)
        }

        binding1.subtitleText.text = "ID:" + notice.values.first().ownerIdText
        binding1.nameText.text = if (notice.values.first().isPkTypeZero)
            getString(R.string.voice_pk)
        else
            getString(R.string.dual_voice_pk)

        // Closing by avatar tap stops the ticker and the slide-in, then slides out; the slide-out
        // end listener moves on to any queued notice.
        binding1.avatarImage.setOnClickListener {
            hideJob?.cancel()
            slideInAnimator?.cancel()
            slideOutAnimator?.start()
        }

        // Accepting drops every other waiting invite and passes this room id to the presenter.
        binding1.titleText.setOnClickListener {
            pendingQueue.clear()
            EventReporter.reportRoomPkAccept(true)
            presenter.handlePkInvite(notice.values.first().roomIdText, true)
        }

        // Counts ticks for this notice only, because each bindData call starts at zero.
        var countdown = 0
        hideJob = binding1.root.viewScope.startIntervalOperate(1000) {
            countdown++
            val elapsed = (System.currentTimeMillis() - notice.keys.first()) / 1000
            // For example, expiredTime 30 for a notice that arrived 12 s ago gives remaining 18,
            // shown as (18s).
            val remaining = notice.values.first().expiredTime - elapsed
            binding1.titleText.text = getString(R.string.accept_number_00) + "(" + remaining + "s)"

            if (pendingQueue.isNotEmpty()) {
                // With more invites waiting, the card switches after the sixth tick; otherwise it
                // slides out after the thirty-first tick.
                if (countdown > 5) showNext()
            } else {
                if (countdown > 30) slideOutAnimator?.start()
            }
        }
    }

    /**
     * Queue clearing comes before the cancels, because a cancelled slide-out still delivers
     * onAnimationEnd. That runs showNext, which then returns on the empty queue.
     */
    fun release() {
        hideJob?.cancel()
        pendingQueue.clear()
        presenter.detachView()
        slideInAnimator?.cancel()
        slideOutAnimator?.cancel()
    }

    private fun setupAnimators() {
        // Both animators move between -190 dp (hidden above) and 40 dp (shown), each taking 400
        // ms.
        slideInAnimator = ObjectAnimator.ofFloat(
            inviteBinding?.root,
            "translationY",
            -SizeHelper.dpToPx(190).toFloat(),
            SizeHelper.dpToPx(40).toFloat()
        ).setDuration(400)

        slideOutAnimator = ObjectAnimator.ofFloat(
            inviteBinding?.root,
            "translationY",
            SizeHelper.dpToPx(40).toFloat(),
            -SizeHelper.dpToPx(190).toFloat()
        ).setDuration(400)

        slideOutAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(p0: Animator) = Unit
            override fun onAnimationEnd(p0: Animator) {
                isBusy = false
                showNext()
            }

            override fun onAnimationRepeat(p0: Animator) = Unit
            override fun onAnimationStart(p0: Animator) = Unit
        })
    }

    private fun showNext() {
        // Stops the previous notice's ticker so only one countdown drives the card.
        hideJob?.cancel()

        if (pendingQueue.isEmpty()) return

        if (inviteBinding == null) {
            binding.stubFour.inflate()
            return
        }

        pendingQueue.pollFirst()?.let { next ->
            if (!isBusy) slideInAnimator?.start()
            bindData(next)
        }
    }
}
