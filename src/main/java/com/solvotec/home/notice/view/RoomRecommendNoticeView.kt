/*
 * Shows a recommended-room card for one Notice.RoomRecommendNotice, with a seconds countdown.
 * Setup in init sets the countdown start, wires the card and close clicks to NoticeCallbacks, and
 * fills up to three user avatars. When the view is attached, a once-per-second job in the view's
 * scope lowers secondsLeft and writes it into titleText, and applyTheme is posted to restyle the
 * card with resources from the top alive activity. The tick only updates the text; dismissing
 * happens through the click handlers.
 */
package com.solvotec.home.notice.view

import app.image.loadImageSafe
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.binding2.FlowCardBinding
import app.common.flow.startIntervalOperate
import app.common.flow.viewScope
import app.helper.SizeHelper
import app.image.setThrottledClickListener
import app.notice.NoticeCallbacks
import app.room.detail.Notice
import app.util2.ActivityUtils
import app.util2.ClickHelper
import com.solvotec.home.R
import kotlinx.coroutines.Job
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class RoomRecommendNoticeView(
    context: Context,
    val state: Notice.RoomRecommendNotice,
    val ability: NoticeCallbacks,
) : FrameLayout(context) {

    val binding: FlowCardBinding =
        FlowCardBinding.inflate(LayoutInflater.from(context), this, true)

    var job: Job? = null
    /**
     * init overwrites this at once, so 6 is never shown.
     */
    var secondsLeft = 6L

    init {
        // Countdown starts one second above the display duration
        secondsLeft = state.displayDuration.milliseconds.inWholeSeconds + 1
        binding.root.setThrottledClickListener {
            // A click on the card enters the room, tagged with this notice as source, and then dismisses
            // the notice.
            ability.enterRoom(
                roomId = state.roomId,
                source = "RecommendRoomInnerNotice"
            )
            ability.dismissNotice()
        }
        // Grows the close button's touch area by 25 dp, in pixels, so the small icon is easier to
        // hit.
        ClickHelper.expandClickArea(binding.ivClose, SizeHelper.dpToPx(25))
        binding.ivClose.setThrottledClickListener {
            ability.dismissNotice()
        }
        bindAvatars()
    }

    fun applyTheme() {
        // With no alive top activity the method returns and the card keeps the colors from its
        // layout file.
        val act = ActivityUtils.aliveTopActivity ?: return
        binding.root.background =
            app.log.getDrawable(act, R.drawable.imoss_bg_FlowCardView_1)
        binding.imageThird.setImageDrawable(
            app.log.getDrawable(act, R.drawable.icon_help_new)
        )
        binding.footerText.setTextColor(
            app.log.getColor(act, R.color.imoss_alert_color2)
        )
        binding.titleText.setTextColor(
            app.log.getColor(act, R.color.LightPrimary)
        )
        binding.ivClose.setColorFilter(
            app.log.getColor(act, R.color.LightPrimary)
        )
        binding.detailText.setTextColor(
            app.log.getColor(act, R.color.text_body_02)
        )
        binding.cardUserCount.setCardBackgroundColor(
            app.log.getColor(act, R.color.DarkPrimary)
        )
    }

    fun bindAvatars() {
        val users = state.users
        // An empty list returns early, leaving the avatars, name, count card and badge as
        // inflated.
        if (users.isEmpty()) return
        val first = users.first()
        // Tints the close icon here with the single-argument color lookup; applyTheme later sets
        // the same color again using the activity.
        binding.ivClose.setColorFilter(
            app.log.getColor(R.color.LightPrimary)
        )
        binding.civAvatar.loadImageSafe(pic = first.headUrl)
        binding.civNationalFlag.loadImageSafe(pic = first.nationFlag)
        binding.detailText.text = first.nickname
        // The second and third avatars are shown only when that user exists; users past the third
        // are not shown.
        if (users.size > 1) {
            val second = users[1]
            binding.commonAvatar1.setData(second.headUrl, second.nationFlag)
            binding.commonAvatar1.isVisible = true
        }
        if (users.size > 2) {
            val third = users[2]
            binding.commonAvatar2.setData(third.headUrl, third.nationFlag)
            binding.commonAvatar2.isVisible = true
        }
        // With roomMembersNum 3 and one user the count card stays hidden, but badgeText is still
        // set to "3".
        binding.cardUserCount.isVisible = state.roomMembersNum >= 2 && users.size > 1
        binding.badgeText.text = "${state.roomMembersNum}"
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Once the job is set, later attaches reuse it instead of starting a second countdown.
        if (null == job) {
            // Tick the remaining seconds down once per second
            job = viewScope().startIntervalOperate(1.seconds.inWholeMilliseconds) {
                // Clamping at zero means the title stops at "0s" instead of going negative.
                secondsLeft = (secondsLeft - 1).coerceAtLeast(0)
                binding.titleText.text = "${secondsLeft}s"
            }
        }
        // Posting runs applyTheme after the current message is handled, and it runs again on every
        // attach.
        post { applyTheme() }
    }
}
