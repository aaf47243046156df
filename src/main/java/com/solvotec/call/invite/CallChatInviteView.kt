/*
 * A FrameLayout that inflates an AvatarIconBinding into itself and fills it from a CallUserInfo:
 * avatar with nation flag, nickname, a gender icon and colour, and an age computed from the
 * birthday. The accept and refuse image views are exposed so the caller can attach its own click
 * handling.
 */
package com.solvotec.call.invite

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.call.binding.AvatarIconBinding
import app.helper.TimeFormatHelper
import app.log.getColor
import app.model.CallUserInfo
import com.solvotec.call.R

class CallChatInviteView : FrameLayout {
    /**
     * Set in every constructor through initBinding, so it is ready before bindUser or the getters
     * can run.
     */
    lateinit var mBinding: AvatarIconBinding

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

    fun initBinding() {
        // Passing this with attachToRoot true puts the inflated layout directly inside this
        // FrameLayout.
        mBinding = AvatarIconBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * When isMale() is true the view shows img_friend_male in colorPinkStart; in every other case
     * it shows common_female_age_icon in colorOrange.
     */
    fun bindUser(user: CallUserInfo) {
        mBinding.cavAvatar.setData(user.headUrl, user.nationFlag)
        mBinding.textOne.text = user.nickname
        mBinding.iconTextView.setStartIcon(
            if (user.isMale()) R.drawable.img_friend_male else R.drawable.common_female_age_icon
        )
        mBinding.iconTextView.setTextColor(getColor(if (user.isMale()) R.color.colorPinkStart else R.color.colorOrange))
        // The age is derived from user.birthday by TimeFormatHelper and shown as plain digits.
        mBinding.iconTextView.text = TimeFormatHelper.birthdayToAge(user.birthday).toString()
    }

    fun getIvAccept(): AppCompatImageView {
        return mBinding.ivAccept
    }

    fun getIvRefuse(): AppCompatImageView {
        return mBinding.ivRefuse
    }
}
