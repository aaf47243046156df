/*
 * Shows queued gift notices one at a time in a banner card that is inflated from a view stub on
 * first use. enqueue adds to a deque and calls showNext only when nothing is queued or animating.
 * On first use, showNext inflates the stub; the inflate listener binds the card, builds the single
 * animator set and calls showNext again. Each shown notice fills the card and runs the set (slide
 * in, hold, slide out), whose end listener hides the stub and pulls the next notice. While the
 * room's statusCode is true, queued notices are dropped, and cancelAll clears the queue and stops
 * the set.
 */
package app.room.manage

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import app.api.AppConfig
import app.binding5.RoomLayoutBinding
import app.binding5.UserCardBinding2
import app.ext.isViewRtl
import app.helper.FontHelper
import app.helper.NickNameHelper
import app.image.loadThumbnail
import app.log.getColor
import app.log.getString
import app.room.RoomGiftNotice
import app.room.voice.RoomPageHost
import app.util2.SpanBuilder
import java.util.concurrent.LinkedBlockingDeque

/**
 * 礼物广播动画管理器。
 * 管理礼物横幅（stubTwo）的入场-停留-退场动画队列。
 */
class GiftBroadcastManage(
    val binding: RoomLayoutBinding,
    val roomCoreSupportAbility: RoomPageHost
) {

    private var inflatedBinding: UserCardBinding2? = null
    private var animatorSet: AnimatorSet? = null
    /**
     * Pending notices in arrival order; showNext always takes from the head.
     */
    private val noticeQueue = LinkedBlockingDeque<RoomGiftNotice>()

    init {
        binding.stubTwo.setOnInflateListener { _, inflated ->
            inflatedBinding = UserCardBinding2.bind(inflated)
            buildAnimators()
            showNext()
        }
    }

    fun enqueue(notice: RoomGiftNotice) {
        // Display starts only when idle; otherwise the animator set's end listener reaches this
        // notice through showNext.
        if (noticeQueue.isEmpty() && animatorSet?.isRunning != true) {
            noticeQueue.add(notice)
            showNext()
        } else {
            noticeQueue.add(notice)
        }
    }

    private fun bindNotice(notice: RoomGiftNotice) {
        val binding2 = inflatedBinding ?: return
        binding2.avatar.setData(
            avatar = notice.sender.avatarOrBlockedId,
            national = notice.sender.countryCode,
            avatarBox = notice.sender.avatarBox
        )
        binding2.nicknameSecondary.text = notice.sender.truncatedDisplayName
        binding2.nicknameSecondary.setTextColor(getColor(R.color.pink_ec))
        binding2.nicknameSecondary.updateUserLevel(
            level = notice.sender.nobleLevel,
            userId = notice.sender.identityValue
        )

        val recipients = notice.recipients
        val firstRecipientName = recipients.getOrNull(0)?.displayName
        val name = when {
            // With one recipient, the first name is truncated with limit 4; with several, with
            // limit 2 plus the placeholder text formatted with the count. For example, three
            // recipients give the short first name followed by the text filled with 3.
            recipients.size <= 1 -> NickNameHelper.truncateNickName(firstRecipientName, 4)
            else -> NickNameHelper.truncateNickName(firstRecipientName, 2) +
                    getString(R.string.auto_and_stringPlaceholder_01).format(recipients.size)
        }
        binding2.nickname.text = name

        binding2.image.loadThumbnail(notice.gift.picUrl, sizeType = 1)
        // The title shows the total value, count times price, so count 3 at price 100 reads x300.
        SpanBuilder(binding2.title).append("x${notice.gift.count * notice.gift.price}")
            .setTypeface(FontHelper.getNunitoExtraBoldItalic()).create()
        binding2.container.visibility = View.VISIBLE
    }

    private fun buildAnimators() {
        // In RTL, startX is -screenWidth, so the card enters from the left and leaves to the
        // right. In LTR on a 1080 px screen it moves from 1080 to 0, then from 0 to -1080.
        val direction = if (binding.root.isViewRtl()) -1f else 1f
        val startX = AppConfig.screenWidth.toFloat() * direction

        val enterAnimator = ObjectAnimator.ofFloat(inflatedBinding?.root, "translationX", startX, 0f)
            .setDuration(400)
        enterAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationStart(animation: Animator) {
                binding.stubTwo.visibility = View.VISIBLE
            }
        })

        val exitAnimator = ObjectAnimator.ofFloat(inflatedBinding?.root, "translationX", 0f, -startX)
            .setDuration(400)
        val animSet = AnimatorSet()
        // 入场后停留 5 秒再退场
        exitAnimator.startDelay = 5000L
        // Exit waits for enter, so each notice takes about 400 + 5000 + 400 = 5800 ms before the
        // set's end listener fires.
        animSet.play(exitAnimator).after(enterAnimator)
        animSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) = Unit

            // Hides the banner and chains to the next queued notice, which keeps the queue
            // draining one notice per animation run.
            override fun onAnimationEnd(animation: Animator) {
                binding.stubTwo.visibility = View.GONE
                showNext()
            }

            override fun onAnimationRepeat(animation: Animator) = Unit

            override fun onAnimationStart(animation: Animator) {
            }
        })
        animatorSet = animSet
    }

    /**
     * The queue must be cleared before cancelling, because cancelling an AnimatorSet also delivers
     * onAnimationEnd. That end callback calls showNext, which then finds nothing to show.
     */
    fun cancelAll() {
        noticeQueue.clear()
        animatorSet?.cancel()
    }

    private fun showNext() {
        if (noticeQueue.isEmpty()) return
        // While the room's statusCode is true, every waiting notice is discarded instead of shown.
        if (roomCoreSupportAbility.roomIno?.statusCode == true) {
            noticeQueue.clear()
            return
        }
        // The head notice is not polled yet, so the inflate listener's showNext call can still
        // show it.
        if (inflatedBinding == null) {
            binding.stubTwo.inflate()
            return
        }
        val next = noticeQueue.pollFirst() ?: return
        bindNotice(next)
        binding.stubTwo.visibility = View.VISIBLE
        // The same set is restarted for every notice; bindNotice has already replaced the card
        // content.
        animatorSet?.start()
    }
}
