/*
 * Draws one lover-pair seat for a room member using RoomSeatBinding2. Its bindMember fills the
 * view in this order: status tag and dimming, nickname styling, index, avatar and speaking frame,
 * exhibit, title image, gift and emoticons, and finally the relation level from RoomLoveInfo. The
 * member is stored in mMember first, and updatePosEmoticons and stopSpeakingIfMatch read it later.
 * Detaching from the window releases the lazily created title loader. Private extension properties
 * at the end map the names this file uses onto the binding's views.
 */
package com.solvotec.room.weight

import checker.RoomSpeakingTitleChecker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import netdata.NetData
import app.room.ui.RoomAvatarLoader
import com.solvotec.commonbase.dao.resp.RoomLoveInfo
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.room.R
import app.binding5.RoomSeatBinding2
import image.loadImage
import image.loadImageWithOptions
import app.common.flow.StringUtils
import app.log.FinishListener
import app.log.color

class RoomLoverSeatView : FrameLayout {

    private lateinit var mBinding: RoomSeatBinding2
    var mMember: RoomMember? = null
    /**
     * Created on first use without locking, so it must stay on one thread.
     */
    private val mRoomSpeakingTitleChecker: RoomAvatarLoader by lazy(LazyThreadSafetyMode.NONE) { RoomSpeakingTitleChecker() }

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


    private fun initBinding() {
        mBinding = RoomSeatBinding2.inflate(LayoutInflater.from(context), this, true)
    }

    fun updateGift(giftHeaderPic: String?) {
        val isShowGift = giftHeaderPic != null && StringUtils.isNotEmpty(giftHeaderPic)
        mBinding.ivGift.isVisible = isShowGift
        mBinding.ivGift.loadImage(giftHeaderPic, loadType = 1)
    }

    /**
     * @param member 座位对应的用户
     */
    fun bindMember(member: RoomMember?, roomLoveInfo: RoomLoveInfo?) {
        // A null member returns at once without clearing mMember or any view, so the previous
        // member's display stays on screen.
        member ?: return
        mMember = member

        mBinding.ivStatusTag.isVisible = (
                member.isMikeBanned()
                        || member.isInteractionStatusZero()
                        || member.isScreenSharing
                        || member.hasVoiceCode()
                )
        // Seats with interactionStatusValue 0 are drawn at half opacity, and every other value
        // restores full opacity.
        alpha = if (member.interactionStatusValue == 0) 0.5f else 1.0f
        mBinding.ivStatusTag.loadImageWithOptions(
            when {
                member.isInteractionIdle -> R.drawable.bg_seat_speech_status_leave
                member.isScreenSharing -> R.drawable.bg_seat_speech_status_share_screen
                member.isMikeBanned() || !member.hasVoiceCode() -> R.drawable.bg_seat_speech_status_mic_off
                else -> R.drawable.bg_seat_speech_status_mute
            },
            dontAnimate = true
        )

        mBinding.tvNickname.text = member.displayName
        //贵族
        mBinding.tvNickname.updateUserLevel(member.nobleLevel, member.identityValue)
        //超级会员
        mBinding.tvNickname.setTextColor(
            (when {
                // Below level 7, mysterious access takes priority over VIP. For example, a level 5
                // member with both gets super_round_nick_name, while level 7 and up always get
                // textBlack.
                member.nobleLevel < 7 -> {
                    if (member.hasMysteriousAccess()) {
                        R.color.super_round_nick_name
                    } else {
                        if (member.isVip()) {
                            R.color.noble_six_nickname
                        } else {
                            R.color.textBlack
                        }
                    }
                }
                else -> {
                    R.color.textBlack
                }
            }).color
        )

        // Applying or clearing the gradient on every bind keeps the nickname styling tied only to
        // the current member.
        if (member.hasMysteriousAccess()) {
            mBinding.tvNickname.setGradientAsync(
                R.color.super_round_nick_name_start.color,
                R.color.super_round_nick_name_end.color,
                45
            )
        } else {
            mBinding.tvNickname.clearGradient()
        }


        // Shows the member's interact index as plain text, with no manager background or colour
        // switch.
        mBinding.countText.text = member.interactIndexValue.toString()

        mBinding.commonAvatar.setData(
            avatar = member.avatarOrBlockedId,
            national = member.countryCode,
            avatarBox = member.avatarBox,
        )

        //麦上头像框
        mBinding.speakingSagaView.updateSpeaking(member.nobleLevel, member.isVip())

        updateExhibit(member)

        mRoomSpeakingTitleChecker.loadAvatar(member, mBinding.ivNobleTitle)

        updateGift(member.giftHeaderPicValue)

        // Must run after mMember is assigned above, because updatePosEmoticons reads identityValue
        // from mMember rather than from the parameter.
        updatePosEmoticons()

        // A null roomLoveInfo leaves the level view untouched. The room owner's seat reads
        // component4 and any other member's reads component3, with component5 passed alongside
        // both.
        roomLoveInfo?.run {
            val relation = if (member.isRoomOwner()) component4() else component3()
            mBinding.levelView.bindLevel(relation, component5())
        }
    }

    private fun showAvatarHideExhibit() {
        mBinding.nobleHeaderView.visibility = GONE
        mBinding.commonAvatar.visibility = VISIBLE
    }

    private fun updateExhibit(memberInfo: RoomMember) {
        // Same threshold as level 3 and above. Once the exhibit finishes, the callback restores
        // the static avatar. Otherwise the static avatar is shown at once.
        if (memberInfo.isShowNobleExhibit && memberInfo.nobleLevel > 2) {
            mBinding.commonAvatar.visibility = GONE
            mBinding.nobleHeaderView.visibility = VISIBLE
            // The listener is set before playback. When the exhibit ends, it swaps back to the
            // static avatar.
            mBinding.nobleHeaderView.setCallback(FinishListener { showAvatarHideExhibit() })
            mBinding.nobleHeaderView.playNobleExhibit(memberInfo.nobleLevel)
        } else {
            showAvatarHideExhibit()
        }
    }

    /**
     * Only acts when [realUid] matches the current [mMember] uid, the view is attached
     * to a window and the member is neither mike-banned nor in interaction status zero.
     */
    fun stopSpeakingIfMatch(realUid: Int) {
        // Every condition must hold. A null mMember fails the uid check, so nothing stops.
        if (mMember?.uid == realUid && isAttachedToWindow &&
            mMember?.isMikeBanned() != true && mMember?.isInteractionStatusZero() != true
        ) {
            mBinding.speakingSagaView.stopSpeaking()
        }
    }

    /**
     * 官宣表情的上麦位的标识
     */
    fun updatePosEmoticons() {
        mBinding.posEmoticons.checkEmoticons(mMember?.identityValue)
    }

    override fun onDetachedFromWindow() {
        // Releases the title loader before the view detaches.
        mRoomSpeakingTitleChecker.releaseResource(true)
        super.onDetachedFromWindow()
    }

}

// Views of the bindings above under the names this file reads them by.
private val RoomSeatBinding2.loveSeat get() = levelView
/**
 * The names posEmoticons and speakingSagaView used above resolve to the binding's emoticonView and
 * sagaView.
 */
private val RoomSeatBinding2.posEmoticons get() = emoticonView
private val RoomSeatBinding2.speakingSagaView get() = sagaView
