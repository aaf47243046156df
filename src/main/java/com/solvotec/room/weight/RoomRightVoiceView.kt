/*
 * Renders one room member's seat inside a binding inflated into this layout: status icon, avatar,
 * headwear gift icon, speaking animation, order label, nickname styling and gift score. bindMember
 * does the first bind and may play a noble exhibit animation. While that exhibit is visible, icon
 * visibility updates are held back until its finish callback runs. updateViews is the repeat path
 * and stores the member that updateVolume and resumeSpeaking read, so one of the bind methods must
 * run before those two.
 */
package com.solvotec.room.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding5.RoomNobleItemBinding
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.room.R
import app.common.flow.StringUtils
import app.helper.SizeHelper
import app.image.loadImageSafe
import app.image.loadThumbnail
import app.log.FinishListener
import app.log.getColor

class RoomRightVoiceView : FrameLayout {
    lateinit var mBinding: RoomNobleItemBinding
    lateinit var mRoomMember: RoomMember
    private val spacing = SizeHelper.dpToPx(20)

    constructor(context: Context) : super(context) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initBinding()
    }

    fun updateVolume() {
        mBinding.emoticonsView.checkEmoticons(mRoomMember.identityValue)
    }

    fun stopSvgaSpeaking() {
        mBinding.speakingSagaView.stopSpeaking()
    }

    fun bindMember(member: RoomMember, isOpenGiftScore: Boolean) {
        //绑定数据
        updateViews(member, true, isOpenGiftScore)
        if (member.isShowNobleExhibit && member.nobleLevel > 2) {
            mBinding.nobleSvgaView.visibility = VISIBLE
            mBinding.nobleSvgaView.playNobleExhibit(member.nobleLevel)
            // The callback captures this member, so icon visibility uses the data from this bind
            // even if updateViews has stored a newer member since.
            mBinding.nobleSvgaView.setCallback(FinishListener { hideExhibitAndShow(this, member) })
        } else {
            //隐藏svga
            mBinding.nobleSvgaView.visibility = GONE
            updateIconVisibility(member)
        }
    }

    private fun initBinding() {
        mBinding = RoomNobleItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun updateViews(member: RoomMember, isInit: Boolean = false, isOpenGiftScore: Boolean) {
        this.mRoomMember = member
        // Skipped on the first bind because bindMember handles visibility itself, and skipped
        // while the exhibit is showing so icons stay hidden until it finishes.
        if (!isInit && mBinding.nobleSvgaView.visibility == GONE)
            updateIconVisibility(member)
        updateVolume()
        val ivStatusTag = mBinding.ivStatusTag
        // The first match wins: a member who is idle and also mic banned shows the idle icon.
        val resId = if (member.isInteractionIdle) {
            R.drawable.ic_room_right_idle
        } else if (member.isScreenSharing) {
            R.drawable.ic_room_right_cast_screen
        } else if (member.isMikeBanned() || !member.hasVoiceCode()) {
            R.drawable.ic_room_mic_disabled
        } else {
            R.drawable.ic_room_right_speaking
        }
        ivStatusTag.loadImageSafe(resId, supportAnim = true)
        //点亮头饰icon
        val ivGift = mBinding.ivGift
        ivGift.loadThumbnail(member.giftHeaderPicValue)
        val avatarView = mBinding.commonAvatar
        avatarView.setData(
            member.headUrlValue,
            member.countryCode,
            member.genderValue, member.avatarBox
        )
        //设置spaking的值
        val voiceView = mBinding.speakingSagaView
        voiceView.updateSpeaking(member.nobleLevel, member.isVipValue)
        // A banned member's speaking view is hidden and the avatar gets the banned border color.
        if (member.isMikeBanned()) {
            mBinding.speakingSagaView.visibility = INVISIBLE
            mBinding.commonAvatar.setAvatarBorderColor(getColor(R.color.color_FF4444))
        } else {
            mBinding.commonAvatar.applyBorders()
        }
        this.alpha = if (member.isInteractionIdle) 0.5f else 1.0f
        mBinding.commonTextView.text = member.interactIndexValue.toString() + ""
        //房间麦序牌
        mBinding.commonTextView.setTextColor(getColor(if (member.isPrivileged()) R.color.color_FFB300 else R.color.color_FF4444))
        mBinding.commonTextView.setBackgroundResource(if (member.isPrivileged()) R.drawable.bg_rectangle_square_r4_ffc10a else R.drawable.bg_rectangle_square_r4_ffdf70)
        //昵称
        mBinding.nicknameView.text = member.displayName
        mBinding.nicknameView.updateUserLevel(member.nobleLevel, member.identityValue)
        // Noble level 7 and up takes priority over the other colors. The gradient below depends
        // only on mysterious access, so a level 8 member with that access gets the level 7 color
        // plus the angel gradient.
        mBinding.nicknameView.setTextColor(getColor(if (member.nobleLevel >= 7) R.color.color_FF4444 else if (member.hasMysteriousAccess()) R.color.color_angel else if (member.isVip()) R.color.color_0DC4FF else R.color.color_FF4444))
        if (member.hasMysteriousAccess()) {
            mBinding.nicknameView.setGradientAsync(
                getColor(R.color.color_angel_stroke),
                getColor(R.color.color_angel_shadow),
                45
            )
        } else {
            mBinding.nicknameView.clearGradient()
        }
        //火花数量
        mBinding.tvGiftScore.visibility = if (isOpenGiftScore) VISIBLE else GONE
        mBinding.tvGiftScore.text = member.giftScoreValue.toString() + ""
    }

    fun updateIconVisibility(member: RoomMember) {
        mBinding.commonAvatar.visibility = VISIBLE
        mBinding.ivGift.visibility =
            if (StringUtils.isNotEmpty(member.giftHeaderPicValue)) VISIBLE else GONE
        // A member with no voice code and none of the other flags gets the mic-disabled image from
        // updateViews, but it stays hidden here.
        mBinding.ivStatusTag.visibility =
            if (member.isMikeBanned() || member.isInteractionIdle || member.isScreenSharing || member.hasVoiceCode()) VISIBLE else GONE
    }

    fun resumeSpeaking() {
        // Starts the speaking animation only when the view is attached, the member is not banned,
        // and no exhibit is covering the seat.
        if (isAttachedToWindow && mBinding.nobleSvgaView.visibility == GONE && !mRoomMember.isMikeBanned()) {
            mBinding.speakingSagaView.startSpeaking()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Hiding the exhibit on detach lets later updateViews and resumeSpeaking calls treat the
        // seat as having no exhibit playing.
        mBinding.nobleSvgaView.visibility = GONE
    }

    companion object {
        private fun hideExhibitAndShow(self: RoomRightVoiceView, exhibit: RoomMember) {
            val view = self.mBinding.nobleSvgaView
            view.visibility = GONE
            self.updateIconVisibility(exhibit)
        }
    }
}
