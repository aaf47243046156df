/*
 * Renders one seat in a PK room. The seat shows either an apply placeholder when it has no member,
 * or the member's avatar, name styling, status icon, gift and score info. bindSeat and
 * bindSeatInfo are the entry points. They choose between the two layouts and call bindMember,
 * which stores the member in currentMember. refreshEmoticonsUser and startAnimationIfNeeded later
 * read that stored member. A lazily created title loader draws the noble title and is released
 * when the view leaves the window.
 */
package com.solvotec.room.core.pk

import checker.RoomSpeakingTitleChecker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.commonbase.dao.resp.RoomPkSeatInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.R
import com.opensource.svgaplayer.SVGAVideoEntity
import app.log.SvgaUtils
import app.log.getColor
import app.log.getString
import app.image.loadImageSafe
import app.image.loadThumbnail
import netdata.NetData
import app.room.ui.RoomAvatarLoader
import app.common.flow.StringUtils
import app.binding5.RoomSeatItemBinding

class RoomPkSeatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: RoomSeatItemBinding
    /**
     * Holds the last member that was bound. It is used to skip needless avatar reloads and to
     * drive emoticon and speaking animation refreshes. It stays null until a member is first
     * bound.
     */
    private var currentMember: RoomMember? = null

    /**
     * The loader is built on first use. onDetachedFromWindow also reads it, so it gets created
     * there even if no member was ever bound.
     */
    private val speakingTitleCheckerLazy = lazy {
        RoomSpeakingTitleChecker()
    }

    private val mRoomSpeakingTitleChecker: RoomAvatarLoader
        get() = speakingTitleCheckerLazy.value

    init {
        binding = RoomSeatItemBinding.inflate(LayoutInflater.from(context), this, true)
        // The apply avatar is set up and the apply animation started only at runtime. In the
        // layout editor these calls are skipped.
        if (!isInEditMode) {
            initViews()
        }
    }

    fun refreshEmoticonsUser() {
        // This uses the stored member, so it has no effect before bindMember runs, when the id
        // passed is null.
        binding.emoticonsView.checkEmoticons(currentMember?.identityValue)
    }

    private fun initViews() {
        binding.commonAvatarApply.setData(UserInfoManager.getDisplayName(), UserInfoManager.getUserCode())
        binding.lavPkApplying.playAnimation()
    }

    /**
     * 是一个申请座位
     * */
    private fun updateApplyState(isApplying: Boolean, isSelfPart: Boolean, selfInfo: RoomMember?) {
        if(isApplying) {
            // The avatar falls back to the current user's name and code when selfInfo or its
            // fields are null.
            binding.commonAvatarApply.setData(selfInfo?.avatarOrBlockedId ?: UserInfoManager.getDisplayName(), selfInfo?.countryCode ?: UserInfoManager.getUserCode())
        }
        binding.commonAvatarApply.isVisible = isApplying
        binding.ivApply.isInvisible = isApplying
        binding.lavPkApplying.isGone = !isApplying
        binding.ivApply.setImageResource(if (isSelfPart) {
            R.drawable.im_room_icon_applay
        }else {
            R.drawable.im_room_icon_countdown
        })
        // Label choice: the opponent's side always gets the opponent text, whatever isApplying is.
        // On our own side, applying shows the apply-for text and not applying shows the
        // party-apply text.
        binding.textViewName.text = getString(
            when {
            !isSelfPart -> R.string.wx_pk_opponent_apply_part_room
            isApplying -> R.string.im_alert_text_apply_for
            else -> R.string.pk_battle_party_apply
            }
        )
    }

    fun bindMember(member: RoomMember) {
        val current = currentMember
        // The avatar is reloaded when any of these hold: no member was bound before, the uid
        // changed, the previous frame resource was null, the frame changed, or the head url
        // changed. A member with no frame therefore reloads on every bind.
        if (current == null
            || current.uid != member.uid
            || current.avatarBox?.resource == null
            || current.avatarBox?.resource != member.avatarBox?.resource
            || current.headUrlValue != member.headUrlValue
        ) {
            binding.commonAvatar.setData(member.avatarOrBlockedId, national = member.countryCode, avatarBox = member.avatarBox)
        }
        currentMember = member
        refreshEmoticonsUser()

        // Idle members are drawn at half opacity.
        val interactionValue: Float = if (member.isInteractionIdle) {
            0.5f
        } else {
            1f
        }
        binding.clPkSeatContainer.alpha = interactionValue

        binding.nicknameView.text = member.displayName
        binding.nicknameView.updateUserLevel(member.nobleLevel, member.identityValue)

        // The checks run in order, so a noble level of 7 or more wins over the other cases. For
        // example, a level-8 member with mysterious access gets working_theme here, but still gets
        // the gradient below.
        val textColor: Int = when {
            member.nobleLevel >= 7 -> {
                R.color.working_theme
            }
            member.hasMysteriousAccess() -> {
                R.color.mysterious_level
            }
            member.isVip() -> {
                R.color.color_FFB548
            }
            else -> {
                R.color.working_theme
            }
        }
        binding.nicknameView.setTextColor(getColor(textColor))

        if (member.hasMysteriousAccess()) {
            binding.nicknameView.setGradientAsync(getColor(R.color.mysterious_level_gradient_start), getColor(R.color.mysterious_level_gradient_end), 45)
        } else {
            binding.nicknameView.clearGradient()
        }

        // The tag shows when any status applies. A member who is not banned, idle or sharing and
        // has no voice code keeps the tag hidden, even though the silence icon is still picked
        // below.
        val idVisible = member.isMikeBanned() || member.isInteractionIdle || member.isScreenSharing || member.hasVoiceCode()

        binding.ivStatusTag.isVisible = idVisible
        // Icon priority: idle comes first, then screen sharing, then banned or no voice code. A
        // visible tag with only a voice code gets the open-mic icon.
        val id: Int = when {
            member.isInteractionIdle -> R.drawable.room_ic_interaction_idle_seat
            member.isScreenSharing -> R.drawable.room_ic_pk_screen_sharing
            member.isMikeBanned() || !member.hasVoiceCode() -> R.drawable.room_ic_interaction_mike_silence
            else -> R.drawable.room_ic_pk_mic_open
        }
        binding.ivStatusTag.setImageResource(id)

        val giftHeaderPic = member.giftHeaderPicValue
        val isGift = (giftHeaderPic != null) && StringUtils.isValid(giftHeaderPic)
        binding.ivGift.isVisible = isGift
        // The thumbnail load runs even when the gift view is hidden.
        binding.ivGift.loadThumbnail(member.giftHeaderPicValue, sizeType = 1)
        binding.iconTextView.text = member.giftScoreValue.toString()

        binding.commonTextView.text = member.interactIndexValue.toString()
        // Privileged members get black text on the host-style badge. Others get theme text on the
        // audience badge.
        val commonTextColor: Int = if (member.isPrivileged()) {
            R.color.black_000000
        } else {
            R.color.working_theme
        }
        binding.commonTextView.setTextColor(getColor(commonTextColor))

        val commonIcon: Int = if (member.isPrivileged()) {
            R.drawable.im_room_user_card_maipan_icon
        } else {
            R.drawable.im_room_user_card_guanzhong_icon
        }
        binding.commonTextView.setBackgroundResource(commonIcon)
        binding.speakingSagaView.updateSpeaking(member.nobleLevel, member.isVipValue)
    }

    /**
     * This matches bindSeatInfo and also loads the noble title image for an occupied seat.
     */
    fun bindSeat(item: RoomPkSeatInfo, isSelfPart: Boolean, failure: Boolean = false, selfInfo: RoomMember?) {
        val member = item.memberValue
        bindSeatInfo(item, isSelfPart, failure, selfInfo)
        if (member != null) {
            mRoomSpeakingTitleChecker.loadAvatar(member, binding.ivNobleTitle)
        }
    }

    fun bindSeatInfo(item: RoomPkSeatInfo, isSelfPart: Boolean, failure: Boolean = false, selfInfo: RoomMember?) {
        val member = item.memberValue
        // With no member, the apply placeholder replaces the seat and the fail tip is hidden.
        // currentMember keeps its earlier value.
        if (member == null) {
            binding.clPkSeatContainer.isGone = true
            binding.llApply.isVisible = true
            binding.svgaFailTip.isGone = true
            updateApplyState(item.isApplyingFlag, isSelfPart, selfInfo)
        } else {
            binding.clPkSeatContainer.isVisible = true
            binding.llApply.isGone = true
            binding.svgaFailTip.isVisible = failure
            if (failure) {
                // The fail animation is loaded asynchronously on each bind with failure set. It
                // plays once loading finishes.
                SvgaUtils.instance.loadFromPath("room_pk_member_fail.svga", object : SvgaUtils.ParseCallback {
                    override fun onVideoLoaded(videoItem: SVGAVideoEntity) {
                        val svgaFailTip = binding.svgaFailTip
                        svgaFailTip.setVideoItem(videoItem)
                        binding.svgaFailTip.startAnimation()
                    }
                })
            }
            bindMember(member)
        }
    }

    fun startAnimationIfNeeded() {
        val member = currentMember
        // Speaking plays only for an attached view with a bound member who is not mic-banned and
        // whose interaction status is nonzero.
        if (isAttachedToWindow &&
            member != null &&
            !member.isMikeBanned() &&
            !member.isInteractionStatusZero()) {
            binding.speakingSagaView.startSpeaking()
        }
    }

    override fun onDetachedFromWindow() {
        // The title loader's resources are released before the framework detach runs.
        mRoomSpeakingTitleChecker.releaseResource(true)
        super.onDetachedFromWindow()
    }
}
