/*
 * Shows one room member as a card built from UserCardBinding: avatar, flag, avatar frame,
 * nickname, status icon, gift icon, gift score and index, plus a noble exhibit animation and a
 * speaking animation. bindMember must run first, because it sets mRoomMember, and applyMemberState
 * compares each new member against that stored member to skip reloading an unchanged avatar or
 * flag. applyMemberState is the single place that restyles every text and icon, and it stores the
 * member at the end. showDefaultState restores the plain card and runs after the exhibit ends, or
 * straight away when no exhibit plays. resetSpeaking, restartSpeakingAnimation and
 * onDetachedFromWindow stop, restart and hide the speaking and exhibit layers.
 */
package com.solvotec.room.weight

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.room.ui.RoomAvatarLoader
import checker.RoomSpeakingTitleChecker
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.palpal.R
import app.binding5.UserCardBinding
import app.log.FinishListener
import app.log.getColor
import app.helper.SizeHelper
import app.image.loadAvatar
import app.image.loadImageSafe
import app.image.loadSizedUrl
import app.image.loadThumbnail
import util.isNotEmptyOrNull

class RoomVoiceView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateBinding()
    }

    /**
     * Created on first use with no locking, so every access must come from the same thread, such
     * as the UI thread.
     */
    private val mRoomSpeakingTitleChecker: RoomAvatarLoader by lazy(LazyThreadSafetyMode.NONE) {
        createSpeakingTitleChecker()
    }

    lateinit var mRoomMember: RoomMember
    lateinit var mBinding: UserCardBinding

    private fun inflateBinding() {
        // The card is inflated without a parent and then added as this layout's only child.
        mBinding = UserCardBinding.inflate(LayoutInflater.from(context)).also { addView(it.root) }
        mBinding.avatarAdornView.keepAfterDetached()
    }

    private fun createSpeakingTitleChecker(): RoomSpeakingTitleChecker {
        return RoomSpeakingTitleChecker()
    }

    fun updateNickname() {
        mBinding.emoticonsView.checkEmoticons(mRoomMember.identityValue)
    }

    fun resetSpeaking() {
        mRoomSpeakingTitleChecker.releaseResource(true)
        mBinding.avatarAdornView.releaseSvga()
        mBinding.speakingSagaView.visibility = View.INVISIBLE
        mBinding.speakingSagaView.stopSpeaking()
        mBinding.speakingSagaView.clearAnimation()
    }

    /**
     * Loads avatar and flag directly and then calls applyMemberState with the same object. Its
     * comparisons against mRoomMember are then equal, so nothing loads twice.
     */
    fun bindMember(roomMember: RoomMember, isOpenGiftScore: Boolean) {
        this.mRoomMember = roomMember
        mBinding.civAvatar.loadAvatar(roomMember.avatarOrBlockedId, roomMember.genderValue, sizeType = 2)

        mBinding.civNationFlag.loadSizedUrl(roomMember.countryCode)

        val avatarBox = roomMember.avatarBox
        // INVISIBLE rather than GONE keeps the frame's space in the layout when the member has no
        // avatar box.
        mBinding.avatarAdornView.visibility = if (avatarBox == null) View.INVISIBLE else View.VISIBLE
        avatarBox?.let {
            mBinding.avatarAdornView.setDecorate(avatarBox.dressId, avatarBox.resource)
        }

        // isInit true stops applyMemberState from calling showDefaultState; the branch below
        // decides that instead.
        applyMemberState(roomMember, true, isOpenGiftScore)

        // The exhibit plays only when the flag is set and nobleLevel is above 2. For example,
        // level 3 plays it, while level 2 goes straight to the default state.
        if (roomMember.isShowNobleExhibit && roomMember.nobleLevel > 2) {
            mBinding.nobleExhibitSvgaView.visibility = View.VISIBLE
            mBinding.nobleExhibitSvgaView.setCallback(FinishListener { onExhibitEnd(roomMember) })
            mBinding.nobleExhibitSvgaView.playNobleExhibit(roomMember.nobleLevel)
        } else {
            showDefaultState(roomMember)
        }
        mBinding.ivNobleTitle.let {
            mRoomSpeakingTitleChecker.checkTitle(roomMember, it)
        }
    }

    /**
     * Runs from the exhibit's finish callback: it hides the exhibit and then shows the plain card.
     */
    private fun onExhibitEnd(roomMember: RoomMember) {
        mBinding.nobleExhibitSvgaView.visibility = View.GONE
        showDefaultState(roomMember)
    }

    fun updateGiftIcon(roomMember: RoomMember) {
        // The icon is GONE when the picture value is null or empty.
        mBinding.ivGift.visibility =
            if (roomMember.giftHeaderPicValue?.isNotEmptyOrNull() == true) View.VISIBLE else View.GONE
        mBinding.ivGift.loadThumbnail(roomMember.giftHeaderPicValue, sizeType = 1)
    }

    fun showDefaultState(roomMember: RoomMember) {
        // The tag appears if any one of the four conditions holds; which icon it shows is chosen
        // in applyMemberState.
        mBinding.ivStatusTag.visibility =
            if (roomMember.isMikeBanned() || roomMember.isInteractionIdle || roomMember.isScreenSharing || roomMember.hasVoiceCode())
                View.VISIBLE else View.GONE

        mBinding.civAvatar.visibility = View.VISIBLE
        mBinding.civNationFlag.visibility = View.VISIBLE
        mBinding.nobleExhibitSvgaView.visibility = View.GONE

        if (roomMember.isMikeBanned()) {
            mBinding.speakingSagaView.visibility = View.INVISIBLE
        }
    }

    /**
     * A null member leaves the card unchanged. mRoomMember must already be set by bindMember,
     * since it is read before the new member is stored.
     */
    fun applyMemberState(
        member: RoomMember?, isInit: Boolean = false,
        isOpenGiftScore: Boolean = false
    ) {
        if (member == null) {
            return
        }

        if (member.avatarOrBlockedId != mRoomMember.avatarOrBlockedId) {
            mBinding.civAvatar.loadAvatar(
                member.avatarOrBlockedId,
                member.genderValue,
                sizeType = 2
            )
        }
        if (member.countryCode != mRoomMember.countryCode) {
            mBinding.civNationFlag.loadSizedUrl(member.countryCode)
        }
        updateNickname()

        val avatarBox = member.avatarBox
        mBinding.avatarAdornView.visibility = if (avatarBox == null) View.INVISIBLE else View.VISIBLE
        if (member.avatarBox != null && mBinding.avatarAdornView.adornDecorateId != member.avatarBox?.dressId)
            mBinding.avatarAdornView.setDecorate(
                member.avatarBox!!.dressId,
                member.avatarBox!!.resource
            )
        // Idle members are drawn at half opacity across the whole card.
        alpha = if (member.isInteractionIdle) 0.5f else 1.0f
        updateGiftIcon(member)

        if (mRoomMember.headUrlValue != member.headUrlValue) {
            mBinding.civAvatar.loadAvatar(
                member.avatarOrBlockedId,
                member.genderValue
            )
        }
        mBinding.speakingSagaView.updateSpeaking(member.nobleLevel, member.isVipValue)
        if (mRoomMember.countryCode != member.countryCode) {
            mBinding.civNationFlag.loadSizedUrl(member.countryCode)
        }
        // The new member is stored only after every comparison with the previous one above.
        mRoomMember = member
        // After the first bind, the default state is restored on each update unless an exhibit is
        // playing.
        if (!isInit && mBinding.nobleExhibitSvgaView.visibility != View.VISIBLE) {
            showDefaultState(member)
        }
        // The tag is reset to 10dp on every call, so a size of 16dp set for the voice-code icon
        // does not persist once another icon is chosen.
        mBinding.ivStatusTag.layoutParams.let {
            it.height = SizeHelper.dpToPx(10)
            it.width = SizeHelper.dpToPx(10)
            mBinding.ivStatusTag.layoutParams = it
        }
        // Order decides ties. A member who is both idle and mike-banned gets the idle icon, and a
        // screen-sharing member gets the recording icon even if banned.
        val vipIconResId = when {
            member.isInteractionIdle -> R.drawable.ic_interact_status_idle
            member.isScreenSharing -> R.drawable.ic_status_screen_recording
            member.isMikeBanned() || !member.hasVoiceCode() -> R.drawable.ic_yuyin_jinyan
            else -> {
                mBinding.ivStatusTag.layoutParams.let {
                    it.height = SizeHelper.dpToPx(16)
                    it.width = SizeHelper.dpToPx(16)
                    mBinding.ivStatusTag.layoutParams = it
                }
                R.drawable.ic_voice_code
            }
        }
        mBinding.ivStatusTag.loadImageSafe(vipIconResId, skipMemoryCache = true)
        mBinding.tvNickname.text = member.displayName
        mBinding.tvNickname.updateUserLevel(member.nobleLevel, member.identityValue)
        // nobleLevel 7 or above is always white. Below 7, mysterious access wins over VIP. For
        // example, a level 3 VIP without that access gets color_FFDE63.
        mBinding.tvNickname.setTextColor(
            if (member.nobleLevel < 7)
                when {
                    member.hasMysteriousAccess() -> R.color.color_FFD585
                    member.isVip() -> R.color.color_FFDE63
                    else -> R.color.white
                }.getColor()
            else R.color.white.getColor()
        )
        // The gradient is cleared explicitly so a card that showed it for one member does not keep
        // it for the next.
        if (member.hasMysteriousAccess()) {
            mBinding.tvNickname.setGradientAsync(
                R.color.color_795CFB.getColor(),
                R.color.color_27E0E4.getColor(),
                45
            )
        } else {
            mBinding.tvNickname.clearGradient()
        }
        mBinding.tvNickname.updateUserLevel(member.nobleLevel, member.identityValue)
        // INVISIBLE keeps the score's space when scores are off; the text is still updated.
        mBinding.tvGiftScore.visibility = if (isOpenGiftScore) View.VISIBLE else View.INVISIBLE
        mBinding.tvGiftScore.text = member.giftScoreValue.toString()
        // Privileged members get the plain background with color_OldWhite text; everyone else gets
        // the red background with white text.
        mBinding.nameText.setBackgroundResource(if (member.isPrivileged()) R.drawable.bg_round_roomtabindex else R.drawable.bg_round_roomtabindex_red)
        mBinding.nameText.text = member.interactIndexValue.toString()
        mBinding.nameText.setTextColor(if (member.isPrivileged()) R.color.color_OldWhite.getColor() else R.color.white.getColor())
        mBinding.nameText.gravity = Gravity.CENTER
    }

    fun restartSpeakingAnimation() {
        // Skipped while detached or while the exhibit is on screen, and also below for banned
        // members or those whose interaction status is zero.
        if (!isAttachedToWindow || mBinding.nobleExhibitSvgaView.visibility == View.VISIBLE) {
            return
        }
        if (mRoomMember.isMikeBanned() || mRoomMember.isInteractionStatusZero() == true) {
            return
        }
        mBinding.speakingSagaView.startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Both layers are hidden on detach, so a reattached card needs restartSpeakingAnimation or
        // a new bind to show them again.
        mBinding.speakingSagaView.visibility = View.INVISIBLE
        mBinding.nobleExhibitSvgaView.visibility = View.GONE
    }
}

// Views of the bindings above under the names this file reads them by.
private val UserCardBinding.nameText get() = commonTextView
