/*
 * Shows a match invite's caller: each constructor attaches the inflated shadow item layout to this
 * frame, and bindUser fills the avatar, nickname and a gender-styled age label. Three getters
 * expose the answer image, the answer icon-text and the refuse image so the invite container can
 * attach its click handling.
 */
package com.solvotec.home.notice.view.call_invite

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.binding2.ShadowUserItemBinding
import com.solvotec.commonbase.weight.IconTextView
import com.solvotec.home.R
import app.helper.TimeFormatHelper
import app.model.CallUserInfo
import res.getColor

/**
 * 匹配邀请通知
 */
class CallMatchInviteViewV2 : FrameLayout {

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
    private lateinit var binding: ShadowUserItemBinding

    private fun inflate() {
        binding = ShadowUserItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Same binding steps as the chat invite view, but against this layout's cavAvatar and
     * iconText2.
     */
    fun bindUser(user: CallUserInfo) {
        binding.cavAvatar.setData(user.headUrl, national = user.nationFlag)
        binding.text1.text = user.nickname
        binding.iconText2.setStartIcon(if (user.isMale()) R.drawable.tab8icon else R.drawable.tab9icon)
        binding.iconText2.setTextColor(getColor(if (user.isMale()) R.color.male_color_blue else R.color.female_color_pink))
        binding.iconText2.setText(TimeFormatHelper.birthdayToAge(user.birthday).toString())
    }

    /**
     * This and getIvAnswer are both answer controls; the container wires each of them to the same
     * accept call.
     */
    fun getItvAnswer(): IconTextView {
        return binding.text2
    }

    fun getIvRefuse(): AppCompatImageView {
        return binding.ivRefuse
    }

    fun getIvAnswer(): AppCompatImageView {
        return binding.ivAnswerBtn
    }
}
