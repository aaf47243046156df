/*
 * Draws one room seat that is either an empty slot the current user can apply to or an occupied
 * seat showing a member. Callers set the lover and usable flags and the seat index first, because
 * updateApplyState reads them. bindMember then stores the member and shows exactly one of two
 * containers. An empty seat goes to the apply path. An occupied seat fills in the exhibit or
 * avatar, emoticons, title image, gift, status tag, index badge, nickname styling and speaking
 * frame. stopSpeakingIfMatch and updatePosEmoticons read the stored memberInfo, and detaching from
 * the window releases the title loader.
 */
package com.solvotec.room.weight

import checker.RoomSpeakingTitleChecker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import netdata.NetData
import app.room.ui.RoomAvatarLoader
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.R
import app.binding5.NobleRoomBinding
import image.loadImage
import image.loadImageWithOptions
import app.common.flow.StringUtils
import app.log.FinishListener
import app.log.color
import app.log.getString

class RoomLoveSeatViewV2 : FrameLayout {
    private lateinit var mBinding: NobleRoomBinding
    var memberInfo: RoomMember? = null
    private var loverUser = false
    var usable = false
    private var seatIndex = 0
    /**
     * Created on first use without locking, so it must only be reached from one thread. If no
     * member was ever bound, onDetachedFromWindow is the first access and creates it just to
     * release it.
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

    /**
     * 设置情侣座位的 usable 状态
     */
    fun setLoverState(loverUser: Boolean, usable: Boolean) {
        // Only stores the flags and redraws nothing; they take effect on the next updateApplyState
        // or bindMember call.
        this.usable = usable
        this.loverUser = loverUser
    }

    fun setSeatIndex(index: Int){
        seatIndex = index
    }

    private fun initBinding() {
        mBinding = NobleRoomBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * applyingIndex 等于当前座位时显示申请者头像
     */
    fun updateApplyState(applyingIndex: Int?, selfInfo: RoomMember?) {
        // True only when applyingIndex is non-null and equals this seat. With seatIndex 2, an
        // applyingIndex of 2 gives true, while 5 or null gives false.
        var place = applyingIndex?.let { it == seatIndex } ?: false
        if (place) {
            // Each field falls back to UserInfoManager when selfInfo is null, so the applicant
            // avatar can still be drawn without a member record.
            mBinding.commonAvatarApply.setData(
                avatar = selfInfo?.avatarOrBlockedId ?: UserInfoManager.getDisplayName(),
                national = selfInfo?.countryCode ?: UserInfoManager.getUserCode(),
                avatarBox = selfInfo?.avatarBox
            )
        }
        mBinding.commonAvatarApply.isVisible = place

        // INVISIBLE rather than GONE keeps the apply icon's space in the layout while the
        // applicant avatar is shown.
        mBinding.ivApply.isInvisible = place

        mBinding.lavPkApplying.isVisible = applyingIndex?.let { it == seatIndex } == true

        mBinding.ivApply.setImageResource(
            when {
                // Branch order sets priority: a banned seat wins even over a pending application.
                // With usable true, applyingIndex 4 and seatIndex 2, the second branch picks the
                // other-applying icon.
                !usable -> R.drawable.bg_for_banned_seat_v2
                (applyingIndex != null && !place) || loverUser -> R.drawable.ic_other_applying_seat
                else -> R.drawable.bg_for_usable_seat_v2
            }
        )

        mBinding.nameText.setText(
            getString(
                when {
                    !usable -> R.string.line_room_seat_open
                    place -> R.string.gift_giving_line_seat_place
                    // Reached only when place is false, so a non-null applyingIndex here always
                    // means another seat is being applied for.
                    loverUser || applyingIndex != null -> R.string.line_room_seat_other_applying
                    else -> R.string.line_room_seat_take
                }
            )
        )
    }

    fun updateGift(giftHeaderPic: String?) {
        // Null and empty strings both hide the gift view. The load call below still runs in either
        // case.
        val isShowGift = giftHeaderPic != null && StringUtils.isNotEmpty(giftHeaderPic)
        mBinding.ivGift.isVisible = isShowGift
        mBinding.ivGift.loadImage(giftHeaderPic, loadType = 1)
    }

    fun bindMember(
        memberInfo: RoomMember?,
        applyingIndex: Int?,
        selfInfo: RoomMember?
    ) {
        this.memberInfo = memberInfo
        // The two containers are always opposite, so exactly one is visible after every bind.
        mBinding.clLoveSeatContainer.isVisible = memberInfo != null
        mBinding.llApply.isVisible = memberInfo == null

        // For an empty seat, this returns the Unit result of updateApplyState and skips the
        // occupied-seat binding.
        memberInfo ?: return updateApplyState(applyingIndex, selfInfo)

        bindOccupiedMember(memberInfo)
    }

    private fun bindOccupiedMember(member: RoomMember) {

        // Runs first so the avatar-versus-exhibit visibility is decided before the avatar data is
        // set further down.
        updateExhibit(member)

        //表情
        updatePosEmoticons()
        //尊贵身份
        mRoomSpeakingTitleChecker.loadAvatar(member, mBinding.ivNobleTitle)
        //礼物
        updateGift(member.giftHeaderPicValue)

        mBinding.ivStatusTag.isVisible = (
                member.isMikeBanned()
                        || member.isInteractionStatusZero()
                        || member.isScreenSharing || member.hasVoiceCode()
                )

        mBinding.ivStatusTag.loadImageWithOptions(
            when {
                // The first match wins. A member who is both screen sharing and mike banned gets
                // the share-screen icon, and one with no voice code gets the mic-off icon.
                member.isInteractionIdle -> R.drawable.bg_seat_speech_status_leave
                member.isScreenSharing -> R.drawable.bg_seat_speech_status_share_screen
                member.isMikeBanned() || !member.hasVoiceCode() -> R.drawable.bg_seat_speech_status_mic_off
                else -> R.drawable.bg_seat_speech_status_mute
            },
            dontAnimate = true
        )

        //角标
        val isManager = (member.isRoomOwner() || member.isRoomHost())
        // The badge text is the member's interact index. Owners and hosts get the manager
        // background below, while privileged members get a different text colour.
        mBinding.textView.text = member.interactIndexValue.toString()
        mBinding.textView.setTextColor(
            (if (member.isPrivileged()) {
                R.color.text_gift_amount
            } else {
                R.color.textBlack
            }).color
        )

        mBinding.textView.setBackgroundResource(
            if (isManager) {
                R.drawable.ic_room_index_manage_bg
            } else {
                R.drawable.ic_room_index_bg
            }
        )

        //昵称
        mBinding.nickname.text = member.displayName
        mBinding.nickname.updateUserLevel(member.nobleLevel, member.identityValue)
        mBinding.nickname.setTextColor(
            (when {
                // Below level 7, mysterious access beats VIP, which beats the default. A level 3
                // VIP without mysterious access gets noble_six_nickname, while any member at level
                // 7 or above gets textBlack.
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

        // Every bind either applies or clears the gradient, so the result depends only on the
        // current member.
        if (member.hasMysteriousAccess()) {
            mBinding.nickname.setGradientAsync(
                R.color.super_round_nick_name_start.color,
                R.color.super_round_nick_name_end.color,
                45
            )
        } else {
            mBinding.nickname.clearGradient()
        }

        mBinding.commonAvatar.setData(
            avatar = member.avatarOrBlockedId,
            national = member.countryCode,
            avatarBox = member.avatarBox
        )

        //麦上头像框
        mBinding.speakingSagaView.updateSpeaking(member.nobleLevel, member.isVip())
    }

    private fun showAvatarHideExhibit() {
        mBinding.svgaView.visibility = View.GONE
        mBinding.commonAvatar.visibility = View.VISIBLE
    }

    private fun updateExhibit(memberInfo: RoomMember) {
        // The animated exhibit starts at noble level 3. When it finishes, the callback swaps back
        // to the static avatar. Otherwise the static avatar is shown at once.
        if (memberInfo.isShowNobleExhibit && memberInfo.nobleLevel >= 3) {
            mBinding.commonAvatar.visibility = View.GONE
            mBinding.svgaView.visibility = View.VISIBLE
            // The finish listener is attached before playback starts. When the exhibit ends, it
            // hides the animation and shows the static avatar again.
            mBinding.svgaView.setCallback(FinishListener { showAvatarHideExhibit() })
            mBinding.svgaView.playNobleExhibit(memberInfo.nobleLevel)
        } else {
            showAvatarHideExhibit()
        }
    }

    /**
     * Only acts when [realUid] matches the current [memberInfo] uid, the view is attached
     * to a window and the member is neither mike-banned nor in interaction status zero.
     */
    fun stopSpeakingIfMatch(realUid: Int) {
        // A null memberInfo makes the uid comparison false, so an empty seat never stops the
        // speaking frame.
        if (memberInfo?.uid == realUid && isAttachedToWindow &&
            memberInfo?.isMikeBanned() != true && memberInfo?.isInteractionStatusZero() != true
        ) {
            mBinding.speakingSagaView.stopSpeaking()
        }
    }

    /**
     * 官宣表情的上麦位的标识
     */
    fun updatePosEmoticons() {
        mBinding.posEmoticons.checkEmoticons(memberInfo?.identityValue)
    }

    override fun onDetachedFromWindow() {
        // Releases the title loader before the view finishes detaching.
        mRoomSpeakingTitleChecker.releaseResource(true)
        super.onDetachedFromWindow()
    }

}
