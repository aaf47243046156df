/*
 * Seat view for a room member, inflated from RoomMemberBinding in every constructor. bind stores
 * the member through updateMember. When the member allows it and the noble level is above 2, bind
 * then plays a noble exhibit animation and delays the status icon and avatar visibility until the
 * animation finishes; otherwise it hides the exhibit and shows them at once. updateMember can be
 * called again at any time to refresh the status icon, avatar, border, index label and name
 * styling. memberInfo, updateEmoticons and playSpeakingAnimation read mRoomMember, so bind or
 * updateMember must run first.
 */
package com.solvotec.room.weight

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding5.RoomMemberBinding
import app.image.loadImageSafe
import app.log.FinishListener
import app.log.getColor
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.room.R

class RoomMiniGameMemberView : FrameLayout {
    /**
     * Set by updateMember. Reading it through memberInfo before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mRoomMember: RoomMember
    lateinit var mBinding: RoomMemberBinding
    private val defaultAvatarBorderColor by lazy { mBinding.commonAvatar.avatarBorderColor }

    val memberInfo: RoomMember
        get() = mRoomMember

    constructor(context: Context) : super(context) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateBinding()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        inflateBinding()
    }

    fun updateEmoticons() {
        mBinding.interactPosEmoticonsView.checkEmoticons(mRoomMember.identityValue)
    }

    fun stopSpeaking() {
        mBinding.sagaView.stopSpeaking()
    }

    fun bind(member: RoomMember) {
        updateMember(member, true)
        // Levels 3 and up qualify, and only when the member's isShowNobleExhibit flag is set.
        if (member.isShowNobleExhibit && member.getNobleLevel() > 2) {
            mBinding.nobleExhibitSvgaView.visibility = VISIBLE
            mBinding.nobleExhibitSvgaView.playNobleExhibit(member.getNobleLevel())
            // Replaces any earlier callback. When it runs, it hides the exhibit and applies status
            // visibility for the member captured by this bind.
            mBinding.nobleExhibitSvgaView.callback = FinishListener {
                mBinding.nobleExhibitSvgaView.visibility = GONE
                updateStatusVisibility(member)
            }
        } else {
            mBinding.nobleExhibitSvgaView.visibility = GONE
            updateStatusVisibility(member)
        }
    }

    private fun inflateBinding() {
        mBinding = RoomMemberBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * UI更新
     */
    @SuppressLint("SetTextI18n")
    fun updateMember(member: RoomMember, isInit: Boolean = false) {
        mRoomMember = member
        // bind passes isInit true because it sets visibility itself. While the exhibit is visible,
        // the finish callback does it instead.
        if (!isInit && mBinding.nobleExhibitSvgaView.visibility == GONE) {
            updateStatusVisibility(member)
        }
        updateEmoticons()
        // 状态图标
        val userStatusIcon = when {
            member.isInteractionIdle -> R.drawable.ic_member_idle
            member.isScreenSharing -> R.drawable.ic_user_status_share
            member.isMikeBanned() || !member.hasVoiceCode() -> R.drawable.roommember_animation_user_status_mute
            else -> R.drawable.ic_user_status_speaker
        }
        mBinding.ivStatusTag.loadImageSafe(pic = userStatusIcon, dontAnimate = true)

        // 头像
        mBinding.commonAvatar.setData(
            member.headUrlValue, member.getCountryCode(), member.genderValue,
            member.getAvatarBox()
        )

        // 用户边框
        mBinding.sagaView.updateSpeaking(member.getNobleLevel(), member.isVipValue)
        val defaultBorderColor = defaultAvatarBorderColor
        // Mike-banned members get their speaking ring hidden and a white avatar border.
        if (member.isMikeBanned()) {
            mBinding.sagaView.visibility = INVISIBLE
            mBinding.commonAvatar.avatarBorderColor = getColor(R.color.white)
        } else {
            mBinding.commonAvatar.avatarBorderColor = defaultBorderColor
        }

        // 空闲状态
        alpha = if (member.isInteractionIdle) 0.5f else 1f

        // 交互位序号
        val isOwner = member.isRoomOwner() || member.isRoomHost()
        mBinding.tvInteractIndex.text =
            "${member.getInteractIndexValue()}"
        mBinding.tvInteractIndex.setTextColor(getColor(if (isOwner) R.color.colorPrimary else R.color.white))
        // Owners and hosts get the primary-color text and background, and everyone else gets
        // white.
        mBinding.tvInteractIndex.setBackgroundResource(if (isOwner) R.drawable.selector_label_date_primary_bg else R.drawable.selector_label_icon_primary_bg)

        // 昵称
        mBinding.titleView.text = member.getDisplayName()

        mBinding.titleView.updateUserLevel(member.getNobleLevel(), member.identityValue)

        mBinding.titleView.setTextColor(
            getColor(
                when {
                    // Level 7 and above stays white even with mysterious access, because the first
                    // matching branch wins.
                    member.getNobleLevel() >= 7 -> R.color.white

                    member.hasMysteriousAccess() -> R.color.mysterious_access

                    member.isVip() -> R.color.vip_user

                    else -> R.color.white
                }
            )
        )

        // Cleared in the else branch so that a view reused for another member does not keep an
        // earlier gradient.
        if (member.hasMysteriousAccess()) {
            mBinding.titleView.setGradientAsync(getColor(R.color.mysterious_access3), getColor(R.color.mysterious_access2), 45)
        } else {
            mBinding.titleView.clearGradient()
        }
    }

    private fun updateStatusVisibility(member: RoomMember) {
        mBinding.commonAvatar.visibility = VISIBLE
        // Hidden only when the member is neither mike-banned, idle nor screen sharing and has no
        // voice code. Any of those flags, or a voice code, shows the icon.
        mBinding.ivStatusTag.visibility =
            if (!member.isMikeBanned() && !member.isInteractionIdle && !member.isScreenSharing && !member.hasVoiceCode()) GONE else VISIBLE
    }

    fun playSpeakingAnimation() {
        // Skipped while detached and while the exhibit plays, and mike-banned members never start
        // the speaking animation.
        if (!isAttachedToWindow) return
        if (mBinding.nobleExhibitSvgaView.visibility == VISIBLE) return
        if (!mRoomMember.isMikeBanned()) {
            mBinding.sagaView.startSpeaking()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Hiding the exhibit on detach means the next updateMember treats it as finished and
        // applies status visibility again.
        mBinding.nobleExhibitSvgaView.visibility = GONE
    }

}

// Views of the bindings above under the names this file reads them by.
private val RoomMemberBinding.interactPosEmoticonsView get() = emoticonContent
