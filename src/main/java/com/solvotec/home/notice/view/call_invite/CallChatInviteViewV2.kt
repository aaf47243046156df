/*
 * Shows a chat invite's caller: each constructor attaches the inflated item layout to this frame,
 * bindUser fills the avatar, nickname and a gender-styled age label, and the accept and refuse
 * images are handed out for the invite container to wire.
 */
package com.solvotec.home.notice.view.call_invite

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.binding2.UserInfoItemBinding
import com.solvotec.home.R
import app.helper.TimeFormatHelper
import app.model.CallUserInfo
import res.getColor

/**
 * 聊天邀请通知
 */
class CallChatInviteViewV2 : FrameLayout {

    constructor(context: Context) : super(context) {
        inflate()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate()
    }

    /**
     * view binding
     */
    private lateinit var binding: UserInfoItemBinding

    private fun inflate() {
        // With this as parent and attach true, the layout becomes this frame's child; bindUser and
        // the getters need binding set first.
        binding = UserInfoItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindUser(user: CallUserInfo) {
        binding.avatar.setData(user.headUrl, national = user.nationFlag)
        binding.text1.text = user.nickname
        // isMale picks both the icon here and the colour below, so the label shows either the male
        // styling for both or the female styling for both.
        binding.iconText.setStartIcon(if (user.isMale()) R.drawable.tab8icon else R.drawable.tab9icon)
        binding.iconText.setTextColor(getColor(if (user.isMale()) R.color.male_color_blue else R.color.female_color_pink))
        binding.iconText.setText(TimeFormatHelper.birthdayToAge(user.birthday).toString())
    }

    fun getIvAccept(): AppCompatImageView {
        return binding.image2
    }

    fun getIvRefuse(): AppCompatImageView {
        return binding.image3
    }
}
