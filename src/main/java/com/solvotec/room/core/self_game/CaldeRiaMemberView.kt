/*
 * Shows one room member's seat from a RoomMember: avatar, status icon, seat number, nickname
 * colour and a speaking animation. showMember is the first-time entry and may play a noble exhibit
 * before the avatar and status icon appear. bindMember refreshes everything else, and on later
 * calls it shows the avatar only when no exhibit is playing. Every constructor inflates the
 * binding, and showMember or bindMember must set mRoomMember before memberInfo, updateEmoticons or
 * startSpeakingAnimation is called.
 */
package com.solvotec.room.core.self_game

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.binding5.NobleMemberBinding
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.room.R
import app.image.loadUrl
import app.log.FinishListener
import app.log.getColor

class CaldeRiaMemberView : FrameLayout {

    lateinit var mBinding: NobleMemberBinding
    /**
     * Read on the first bindMember, before any mike-ban grey is applied, so the original border
     * colour can be restored later.
     */
    private val defaultAvatarBorderColor by lazy { mBinding.commonAvatar.avatarBorderColor }

    private lateinit var mRoomMember: RoomMember

    val memberInfo: RoomMember
        get() = mRoomMember

    constructor(context: Context) : super(context) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet, @AttrRes defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        initBinding()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The isVisible setter makes the exhibit gone, so after reattaching, bindMember's isGone
        // check and startSpeakingAnimation no longer treat it as playing.
        mBinding.nobleExhibit.isVisible = false
    }

    fun initBinding() {
        mBinding = NobleMemberBinding.inflate(LayoutInflater.from(context), this, true)
    }


    fun showMember(data: RoomMember) {
        bindMember(data, true)
        // The exhibit plays only when it is flagged and nobleLevel is above 2 (for example, level
        // 3); the avatar and status wait for its FinishListener.
        if (data.isShowNobleExhibit && data.nobleLevel > 2) {
            mBinding.nobleExhibit.run {
                isVisible = true
                playNobleExhibit(data.nobleLevel)
                setCallback(FinishListener {
                    mBinding.nobleExhibit.isVisible = false
                    showAvatarAndStatus(data)
                })
            }
        } else {
            mBinding.nobleExhibit.isVisible = false
            showAvatarAndStatus(data)
        }
    }

    fun showAvatarAndStatus(data: RoomMember) {
        mBinding.commonAvatar.isVisible = true
        mBinding.ivStatusTag.isVisible = data.isMikeBanned()
                || data.isInteractionIdle
                || data.isScreenSharing
                || data.hasVoiceCode()
    }

    fun bindMember(data: RoomMember, isInit: Boolean = false) {
        mRoomMember = data

        // showMember passes isInit true, so the exhibit branch decides; later calls show the
        // avatar only once the exhibit is gone.
        if (!isInit && mBinding.nobleExhibit.isGone) {
            showAvatarAndStatus(data)
        }

        updateEmoticons()

        // Earlier branches win, so a member who is both idle and sharing gets iconfont_cxzmz.
        val iconRes = when {
            data.isInteractionIdle -> R.drawable.iconfont_cxzmz
            data.isScreenSharing -> R.drawable.iconfont_gx
            data.isMikeBanned() || !data.hasVoiceCode() -> R.drawable.icon_room_to_mic
            else -> R.drawable.iconfont_jintai
        }

        mBinding.ivStatusTag.setImageResource(iconRes)

        mBinding.commonAvatar.setData(
            data.headUrlValue,
            data.countryCode,
            data.genderValue,
            data.avatarBox
        )

        mBinding.speakingSaga.updateSpeaking(data.nobleLevel, data.isVipValue)
        val defaultBorderColor = defaultAvatarBorderColor
        // A mike ban hides the speaking ring but keeps its space, and greys the border; otherwise
        // the captured default border colour is put back.
        if (data.isMikeBanned()) {
            mBinding.speakingSaga.isInvisible = true
            mBinding.commonAvatar.avatarBorderColor = getColor(R.color.color_A4A4A4)
        } else {
            mBinding.commonAvatar.avatarBorderColor = defaultBorderColor
        }

        // Idle members are drawn at half alpha.
        alpha = if (data.isInteractionIdle) 0.5f else 1f

        val isPrivileged = data.isPrivileged()

        mBinding.title.text = data.interactIndexValue.toString()
        mBinding.title.setTextColor(getColor(if (isPrivileged) R.color.host else R.color.color_A4A4A4))
        mBinding.title.setBackgroundResource(if (isPrivileged) R.drawable.bg_room_host else R.drawable.bg_room_mic_number)

        mBinding.nickname.text = data.displayName
        mBinding.nickname.updateUserLevel(data.nobleLevel, data.identityValue)

        // Noble level 7 and above keeps the default nickname colour
        val rgb = when {
            data.nobleLevel >= 7 -> R.color.color_A4A4A4
            // Mysterious access outranks VIP below level 7; for example, a level-3 VIP with
            // mysterious access gets mysterious_text_color.
            data.hasMysteriousAccess() -> R.color.mysterious_text_color
            data.isVip() -> R.color.color_FFBCC5
            else -> R.color.color_A4A4A4
        }
        mBinding.nickname.setTextColor(getColor(rgb))
        // This check ignores nobleLevel, so a level-7 member with mysterious access still gets the
        // gradient over the grey. Clearing it otherwise stops a reused view from keeping an
        // earlier member's gradient.
        if (data.hasMysteriousAccess()) {
            val start = getColor(R.color.mysterious_text_gradient_color_start)
            val end = getColor(R.color.mysterious_text_gradient_color_end)
            mBinding.nickname.setGradientAsync(start, end, 45)
        } else {
            mBinding.nickname.clearGradient()
        }
    }

    fun updateEmoticons() {
        mBinding.emoticons.checkEmoticons(mRoomMember.identityValue)
    }

    fun startSpeakingAnimation() {
        // Starts only when the view is attached, no exhibit is showing and the bound member is not
        // mike-banned; otherwise the call does nothing.
        if (this.isAttachedToWindow
            && !mBinding.nobleExhibit.isVisible
            && !mRoomMember.isMikeBanned()
        ) {
            mBinding.speakingSaga.startSpeaking()
        }
    }

    fun stopSpeakingAnimation() {
        mBinding.speakingSaga.stopSpeaking()
    }
}
