/*
 * Renders an invite-to-game-room notice card from a Notice.InviteJoinGameNotice and forwards user
 * actions to NoticeCallbacks. The constructor binds the state once and sets up the click handlers.
 * Attaching to a window starts a per-second countdown text, and detaching stops it.
 */
package com.solvotec.home.notice.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.helper.SizeHelper
import com.solvotec.home.R
import app.common.flow.startIntervalOperate
import app.common.flow.viewScope
import app.binding2.ProfileHeaderBinding
import app.image.loadUrl
import app.image.setDebouncedClick
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import app.room.detail.Notice
import app.notice.NoticeCallbacks
import util.getString

class InviteJoinGameNoticeView : FrameLayout {

    private var ability: NoticeCallbacks? = null
    /**
     * The layout is inflated on first access and attached to this view. bindState runs in the
     * constructor, so it is inflated there.
     */
    private val binding by lazy(mode = LazyThreadSafetyMode.NONE) {
        ProfileHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val state: Notice.InviteJoinGameNotice
    private var countdownJob: Job? = null

    constructor(
        context: Context,
        state: Notice.InviteJoinGameNotice,
        mAbility: NoticeCallbacks
    ) : super(context) {
        this.state = state
        this.ability = mAbility
        bindState(state)
    }

    fun bindState(state: Notice.InviteJoinGameNotice) {
        binding.cardView.setCardBackgroundColor(state.loadingColor)
        binding.ivNoticeBg.loadUrl(
            state.bg,
            width = SizeHelper.dpToPx(330),
            height = SizeHelper.dpToPx(214),
        )
        binding.commonAvatar.setData(
            state.avatar,
            state.nationFlag
        )
        binding.titleText.text = state.content
        val pageSchema: String
        // A game-room-open notice hides the subtitle group. The chosen pageSchema is passed to
        // enterRoom when the card is clicked.
        if (state.isGameRoomOpenNotice) {
            binding.group.visibility = GONE
            pageSchema = "FollowerGameRoomOpenNotice"
        } else {
            binding.group.visibility = VISIBLE
            binding.subtitleText.text = state.playTimesContent
            pageSchema = "GameRoomInviteNotice"
        }
        // The notice is dismissed before the room is entered, whichever branch chose the schema.
        binding.root.setDebouncedClick {
            ability?.dismissNotice()
            ability?.enterRoom(state.roomId, pageSchema)
        }
        binding.vCloseArea.setDebouncedClick {
            // The countdown is cancelled before dismissing, so the text stops updating.
            countdownJob?.cancel("user click close")
            countdownJob = null
            ability?.dismissNotice()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Milliseconds are truncated to whole seconds, for example 5500ms gives 5. The text then
        // shows 5, 4, 3, and so on, because the decrement follows each update.
        var remainingTime = state.displayDuration.toDuration(DurationUnit.MILLISECONDS).inWholeSeconds
        // Refresh the countdown text once per second
        countdownJob = viewScope().startIntervalOperate(1000) {
            binding.nameText.text = String.format(getString(R.string.countdown_auto_close), remainingTime)
            remainingTime--
        }
    }

    override fun onDetachedFromWindow() {
        // Each attach starts a new job from the full duration, so the job must be cancelled here
        // to avoid two jobs running after a re-attach.
        countdownJob?.cancel("view detach from window")
        countdownJob = null
        super.onDetachedFromWindow()
    }
}
