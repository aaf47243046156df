/*
 * A FrameLayout that inflates CallMatchInviteBinding into itself and fills it from a CallUserInfo:
 * avatar with nation flag, name, and an age label with a gender icon and colour. The answer label,
 * answer button and refuse button are returned to the caller, which wires their behaviour.
 * bindUser can be called again to show a different user.
 */
package com.solvotec.call.invite

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.call.binding.CallMatchInviteBinding
import app.helper.TimeFormatHelper
import app.log.getColor
import app.model.CallUserInfo
import com.solvotec.call.R
import com.solvotec.commonbase.weight.IconTextView

class CallMatchInviteView : FrameLayout {
    /**
     * Assigned in every constructor, so bindUser and the getters never see it uninitialised.
     */
    lateinit var mBinding: CallMatchInviteBinding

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
        // Inflated with this as parent and attachToRoot true, so the layout becomes this view's
        // only content.
        mBinding = CallMatchInviteBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindUser(user: CallUserInfo) {
        mBinding.cavAvatar.setData(user.headUrl, user.nationFlag)
        mBinding.nameText.text = user.nickname
        // When isMale() is true the label uses img_friend_male and colorPinkStart; any other value
        // gets common_female_age_icon and colorOrange.
        mBinding.ageText.setStartIcon(
            if (user.isMale()) R.drawable.img_friend_male else R.drawable.common_female_age_icon
        )
        mBinding.ageText.setTextColor(getColor(if (user.isMale()) R.color.colorPinkStart else R.color.colorOrange))
        // The age comes from TimeFormatHelper.birthdayToAge(user.birthday), shown as plain digits.
        mBinding.ageText.text = TimeFormatHelper.birthdayToAge(user.birthday).toString()
    }

    /**
     * Returns the IconTextView for answering, separate from the image button that getIvAnswer
     * returns.
     */
    fun getItvAnswer(): IconTextView {
        return mBinding.itvAnswer
    }

    fun getIvAnswer(): AppCompatImageView {
        return mBinding.ivAnswerBtn
    }

    fun getIvRefuse(): AppCompatImageView {
        return mBinding.ivRefuse
    }
}
