/*
 * A single member cell in the floating window: an avatar, a status icon and a speaking animation.
 * bindMember sets the avatar once and then runs updateStatus, which the container also calls alone
 * for later data on the same member. updateStatus stores the member in the lateinit mRoomMember,
 * so startSpeakingAnimation has to come after one of those two calls. Detaching from the window
 * hides the speaking view.
 */
package com.solvotec.room.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.room.R
import app.binding5.MemberSpeakingBinding

/**
 * @Desc 漂浮窗底部动画视图
 */
class DorvaRelVoiceBottomView : FrameLayout {

    lateinit var mBinding: MemberSpeakingBinding

    private lateinit var mRoomMember: RoomMember

    constructor(context: Context) : super(context) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initBinding()
    }

    fun stopAnimation() {
        mBinding.speakingView.stopSpeaking()
        mBinding.speakingView.clearAnimation()
    }

    fun bindMember(roomMember: RoomMember) {
        mBinding.commonAvatar.setData(
            roomMember.headUrlValue,
            roomMember.countryCode,
            avatarBox = roomMember.avatarBox
        )

        updateStatus(roomMember)
    }

    private fun initBinding() {
        mBinding = MemberSpeakingBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun updateStatus(roomMember: RoomMember) {
        mRoomMember = roomMember

        // An idle interaction dims the whole cell to half opacity.
        alpha = if (roomMember.isInteractionIdle) 0.5f else 1.0f

        // The tag is shown if the mike is banned, the interaction status is zero, the screen is
        // being shared, or a voice code is present.
        val isShow =
            roomMember.isMikeBanned() || roomMember.isInteractionStatusZero() || roomMember.isScreenSharing || roomMember.hasVoiceCode()
        mBinding.ivStatusTag.isVisible = isShow

        // The icon is picked in priority order. For example, a member who is sharing the screen
        // and is also mike-banned gets the screen icon, and an idle member gets the muted icon
        // whatever else is true. It is set even when the tag is hidden.
        mBinding.ivStatusTag.setImageResource(
            if (roomMember.isInteractionIdle) {
                R.drawable.ic_video_muted
            } else if (roomMember.isScreenSharing) {
                R.drawable.ic_screen_full
            } else if (roomMember.isMikeBanned() || !roomMember.hasVoiceCode()) {
                R.drawable.shape_left_ear
            } else {
                R.drawable.ic_bottom_mike
            }
        )

        mBinding.speakingView.updateSpeaking(roomMember.nobleLevel, roomMember.isVip())

        // A banned mike hides the speaking view after updateSpeaking has run.
        if (roomMember.isMikeBanned()) {
            mBinding.speakingView.isInvisible = true
        }
    }

    fun startSpeakingAnimation() {
        // Does nothing while detached, since onDetachedFromWindow has hidden the speaking view.
        if (!isAttachedToWindow) return
        if (!mRoomMember.isMikeBanned()) {
            mBinding.speakingView.startSpeaking()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mBinding.speakingView.isInvisible = true
    }
}

// Views of the bindings above under the names this file reads them by.
private val MemberSpeakingBinding.commonAvatar get() = avatar
private val MemberSpeakingBinding.ivStatusTag get() = icon
private val MemberSpeakingBinding.svgaSpeaking get() = speakingView
